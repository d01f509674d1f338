/*
 * Wires a ResumeActivity to its layout: the constructor looks up each view by resource id in the
 * given source tree, casts it to the type its field expects and stores it on the target. Four of
 * those views, the invite, call and chat buttons and the share text, also get click listeners that
 * forward to target.onViewClicked. Those four views are kept in fields of this object so that
 * unbind can later detach their listeners. Call the constructor on the UI thread once the layout
 * exists, then call unbind once; it nulls the view fields it assigned and throws on a second call.
 */
package com.talroria.ywkjee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talroria.ywkjee.R;
import com.talroria.ywkjee.view.MyListView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * The type parameter lets a subclass of ResumeActivity be bound by the same code, since every
 * assignment goes through fields declared on ResumeActivity.
 */
public class ResumeActivity_ViewBinding<T extends ResumeActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect that the bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Holds the invite button so unbind can remove its click listener; that anonymous listener
   * captures target, so leaving it attached would keep the activity reachable from the view.
   */
  private View view2131755941;

  /**
   * Same role for the call button.
   */
  private View view2131755988;

  /**
   * Same role for the chat button.
   */
  private View view2131755987;

  /**
   * Same role for the share text view.
   */
  private View view2131755952;

  /**
   * Each lookup fails fast: a missing id or a view of another class throws an
   * IllegalStateException whose message carries the quoted field description. A layout change that
   * drops or retypes a view therefore breaks here, not later with a null field, and because
   * lookups run in source order the first missing view is the one reported.
   */
  @UiThread
  public ResumeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch reference reused by the four clickable lookups; after each one it holds the untyped
    // view that receives the listener.
    View view;
    target.imageViewResumeBg = Utils.findRequiredViewAsType(source, R.id.imageView_resume_bg, "field 'imageViewResumeBg'", ImageView.class);
    target.imageViewResumeAvatar = Utils.findRequiredViewAsType(source, R.id.imageView_resume_avatar, "field 'imageViewResumeAvatar'", ImageView.class);
    target.textViewResumeName = Utils.findRequiredViewAsType(source, R.id.textView_resume_name, "field 'textViewResumeName'", TextView.class);
    target.textViewResumeBasic = Utils.findRequiredViewAsType(source, R.id.textView_resume_basic, "field 'textViewResumeBasic'", TextView.class);
    target.textViewResumeWant = Utils.findRequiredViewAsType(source, R.id.textView_resume_want, "field 'textViewResumeWant'", TextView.class);
    target.textViewResumeWorkAddress = Utils.findRequiredViewAsType(source, R.id.textView_resume_workAddress, "field 'textViewResumeWorkAddress'", TextView.class);
    target.textViewResumeWantOther = Utils.findRequiredViewAsType(source, R.id.textView_resume_wantOther, "field 'textViewResumeWantOther'", TextView.class);
    target.textViewResumeAddressNow = Utils.findRequiredViewAsType(source, R.id.textView_resume_addressNow, "field 'textViewResumeAddressNow'", TextView.class);
    target.relativeLayoutResumeAddressNow = Utils.findRequiredViewAsType(source, R.id.relativeLayout_resume_addressNow, "field 'relativeLayoutResumeAddressNow'", RelativeLayout.class);
    target.textViewResumeAddress = Utils.findRequiredViewAsType(source, R.id.textView_resume_address, "field 'textViewResumeAddress'", TextView.class);
    target.relativeLayoutResumeAddress = Utils.findRequiredViewAsType(source, R.id.relativeLayout_resume_address, "field 'relativeLayoutResumeAddress'", RelativeLayout.class);
    target.textViewResumeNative = Utils.findRequiredViewAsType(source, R.id.textView_resume_native, "field 'textViewResumeNative'", TextView.class);
    target.relativeLayoutResumeNative = Utils.findRequiredViewAsType(source, R.id.relativeLayout_resume_native, "field 'relativeLayoutResumeNative'", RelativeLayout.class);
    target.textViewResumeHeight = Utils.findRequiredViewAsType(source, R.id.textView_resume_height, "field 'textViewResumeHeight'", TextView.class);
    target.relativeLayoutResumeHeight = Utils.findRequiredViewAsType(source, R.id.relativeLayout_resume_height, "field 'relativeLayoutResumeHeight'", RelativeLayout.class);
    target.textViewResumeMarriage = Utils.findRequiredViewAsType(source, R.id.textView_resume_marriage, "field 'textViewResumeMarriage'", TextView.class);
    target.relativeLayoutResumeMarriage = Utils.findRequiredViewAsType(source, R.id.relativeLayout_resume_marriage, "field 'relativeLayoutResumeMarriage'", RelativeLayout.class);
    target.relativeLayoutResumeEvaluate = Utils.findRequiredViewAsType(source, R.id.relativeLayout_resume_evaluate, "field 'relativeLayoutResumeEvaluate'", RelativeLayout.class);
    target.myListViewResumeUndergo = Utils.findRequiredViewAsType(source, R.id.myListView_resume_undergo, "field 'myListViewResumeUndergo'", MyListView.class);
    target.relativeLayoutResumeUndergo = Utils.findRequiredViewAsType(source, R.id.relativeLayout_resume_undergo, "field 'relativeLayoutResumeUndergo'", RelativeLayout.class);
    target.myListViewResumeProject = Utils.findRequiredViewAsType(source, R.id.myListView_resume_project, "field 'myListViewResumeProject'", MyListView.class);
    target.relativeLayoutResumeProject = Utils.findRequiredViewAsType(source, R.id.relativeLayout_resume_project, "field 'relativeLayoutResumeProject'", RelativeLayout.class);
    target.myListViewResumeEducation = Utils.findRequiredViewAsType(source, R.id.myListView_resume_education, "field 'myListViewResumeEducation'", MyListView.class);
    target.relativeLayoutResumeEducation = Utils.findRequiredViewAsType(source, R.id.relativeLayout_resume_education, "field 'relativeLayoutResumeEducation'", RelativeLayout.class);
    target.myListViewResumeCcie = Utils.findRequiredViewAsType(source, R.id.myListView_resume_ccie, "field 'myListViewResumeCcie'", MyListView.class);
    target.relativeLayoutResumeCcie = Utils.findRequiredViewAsType(source, R.id.relativeLayout_resume_ccie, "field 'relativeLayoutResumeCcie'", RelativeLayout.class);
    target.myListViewResumeSkill = Utils.findRequiredViewAsType(source, R.id.myListView_resume_skill, "field 'myListViewResumeSkill'", MyListView.class);
    target.relativeLayoutResumeSkill = Utils.findRequiredViewAsType(source, R.id.relativeLayout_resume_skill, "field 'relativeLayoutResumeSkill'", RelativeLayout.class);
    target.myListViewResumeLanguage = Utils.findRequiredViewAsType(source, R.id.myListView_resume_language, "field 'myListViewResumeLanguage'", MyListView.class);
    target.relativeLayoutResumeLanguage = Utils.findRequiredViewAsType(source, R.id.relativeLayout_resume_language, "field 'relativeLayoutResumeLanguage'", RelativeLayout.class);
    target.myListViewResumeOther = Utils.findRequiredViewAsType(source, R.id.myListView_resume_other, "field 'myListViewResumeOther'", MyListView.class);
    target.relativeLayoutResumeOther = Utils.findRequiredViewAsType(source, R.id.relativeLayout_resume_other, "field 'relativeLayoutResumeOther'", RelativeLayout.class);
    // Clickable views are found untyped first and cast afterwards, so the same object is stored
    // both as the typed target field and as the View whose listener unbind must clear.
    view = Utils.findRequiredView(source, R.id.button_resume_invite, "field 'buttonResumeInvite' and method 'onViewClicked'");
    target.buttonResumeInvite = Utils.castView(view, R.id.button_resume_invite, "field 'buttonResumeInvite'", Button.class);
    view2131755941 = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run the
    // re-enable it posts after each handled click, so a fast double tap on the invite button calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners forward to this one method, so the activity has to tell them apart by
        // the id of the passed view.
        target.onViewClicked(p0);
      }
    });
    // The loading indicator and its frame are bound like any other view; nothing here starts or
    // stops the animation.
    target.loadAnim = Utils.findRequiredViewAsType(source, R.id.load_anim, "field 'loadAnim'", AVLoadingIndicatorView.class);
    target.frameLayoutAnim = Utils.findRequiredViewAsType(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'", FrameLayout.class);
    target.textViewResumePhone = Utils.findRequiredViewAsType(source, R.id.textView_resume_phone, "field 'textViewResumePhone'", TextView.class);
    target.textViewResumeEmail = Utils.findRequiredViewAsType(source, R.id.textView_resume_email, "field 'textViewResumeEmail'", TextView.class);
    target.textViewResumeQq = Utils.findRequiredViewAsType(source, R.id.textView_resume_qq, "field 'textViewResumeQq'", TextView.class);
    target.relativeLayoutResumeContact = Utils.findRequiredViewAsType(source, R.id.relativeLayout_resume_contact, "field 'relativeLayoutResumeContact'", RelativeLayout.class);
    target.relativeLayoutResumePhone = Utils.findRequiredViewAsType(source, R.id.relativeLayout_resume_phone, "field 'relativeLayoutResumePhone'", RelativeLayout.class);
    target.relativeLayoutResumeEmail = Utils.findRequiredViewAsType(source, R.id.relativeLayout_resume_email, "field 'relativeLayoutResumeEmail'", RelativeLayout.class);
    target.relativeLayoutResumeQq = Utils.findRequiredViewAsType(source, R.id.relativeLayout_resume_qq, "field 'relativeLayoutResumeQq'", RelativeLayout.class);
    target.textViewResumeEvaluateSelf = Utils.findRequiredViewAsType(source, R.id.textView_resume_evaluateSelf, "field 'textViewResumeEvaluateSelf'", TextView.class);
    target.linearLayoutResumeBottom = Utils.findRequiredViewAsType(source, R.id.linearLayout_resume_bottom, "field 'linearLayoutResumeBottom'", LinearLayout.class);
    target.textViewResumeIntentionIcon = Utils.findRequiredViewAsType(source, R.id.textView_resume_intentionIcon, "field 'textViewResumeIntentionIcon'", TextView.class);
    target.textViewResumeMoreIcon = Utils.findRequiredViewAsType(source, R.id.textView_resume_moreIcon, "field 'textViewResumeMoreIcon'", TextView.class);
    target.textViewResumeContactIcon = Utils.findRequiredViewAsType(source, R.id.textView_resume_contactIcon, "field 'textViewResumeContactIcon'", TextView.class);
    target.textViewResumeEvaluateIcon = Utils.findRequiredViewAsType(source, R.id.textView_resume_evaluateIcon, "field 'textViewResumeEvaluateIcon'", TextView.class);
    target.textViewResumeUndergoIcon = Utils.findRequiredViewAsType(source, R.id.textView_resume_undergoIcon, "field 'textViewResumeUndergoIcon'", TextView.class);
    target.textViewResumeProjectIcon = Utils.findRequiredViewAsType(source, R.id.textView_resume_projectIcon, "field 'textViewResumeProjectIcon'", TextView.class);
    target.textViewResumeEducationIcon = Utils.findRequiredViewAsType(source, R.id.textView_resume_educationIcon, "field 'textViewResumeEducationIcon'", TextView.class);
    target.textViewResumeCcieIcon = Utils.findRequiredViewAsType(source, R.id.textView_resume_ccieIcon, "field 'textViewResumeCcieIcon'", TextView.class);
    target.textViewResumeSkillIcon = Utils.findRequiredViewAsType(source, R.id.textView_resume_skillIcon, "field 'textViewResumeSkillIcon'", TextView.class);
    target.textViewResumeLanguageIcon = Utils.findRequiredViewAsType(source, R.id.textView_resume_languageIcon, "field 'textViewResumeLanguageIcon'", TextView.class);
    target.textViewResumeOtherIcon = Utils.findRequiredViewAsType(source, R.id.textView_resume_otherIcon, "field 'textViewResumeOtherIcon'", TextView.class);
    // Call button: same find-then-cast pattern, with its view kept in view2131755988 for unbind.
    view = Utils.findRequiredView(source, R.id.button_resume_callIcon, "field 'buttonResumeCallIcon' and method 'onViewClicked'");
    target.buttonResumeCallIcon = Utils.castView(view, R.id.button_resume_callIcon, "field 'buttonResumeCallIcon'", Button.class);
    view2131755988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewResumeSalary = Utils.findRequiredViewAsType(source, R.id.textView_resume_salary, "field 'textViewResumeSalary'", TextView.class);
    // Chat button: same pattern, kept in view2131755987.
    view = Utils.findRequiredView(source, R.id.button_resume_chat, "field 'buttonResumeChat' and method 'onViewClicked'");
    target.buttonResumeChat = Utils.castView(view, R.id.button_resume_chat, "field 'buttonResumeChat'", Button.class);
    view2131755987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relativeLayoutResumeMore = Utils.findRequiredViewAsType(source, R.id.relativeLayout_resume_more, "field 'relativeLayoutResumeMore'", RelativeLayout.class);
    // The share control is a TextView rather than a Button, yet it is wired for debounced clicks
    // exactly like the three buttons.
    view = Utils.findRequiredView(source, R.id.textView_share, "field 'textViewShare' and method 'onViewClicked'");
    target.textViewShare = Utils.castView(view, R.id.textView_share, "field 'textViewShare'", TextView.class);
    view2131755952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of doing nothing, which makes double unbinding visible at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the view fields lets the activity's views be collected even if the activity object
    // outlives its layout.
    target.imageViewResumeBg = null;
    target.imageViewResumeAvatar = null;
    target.textViewResumeName = null;
    target.textViewResumeBasic = null;
    target.textViewResumeWant = null;
    target.textViewResumeWorkAddress = null;
    target.textViewResumeWantOther = null;
    target.textViewResumeAddressNow = null;
    target.relativeLayoutResumeAddressNow = null;
    target.textViewResumeAddress = null;
    target.relativeLayoutResumeAddress = null;
    target.textViewResumeNative = null;
    target.relativeLayoutResumeNative = null;
    target.textViewResumeHeight = null;
    target.relativeLayoutResumeHeight = null;
    target.textViewResumeMarriage = null;
    target.relativeLayoutResumeMarriage = null;
    target.relativeLayoutResumeEvaluate = null;
    target.myListViewResumeUndergo = null;
    target.relativeLayoutResumeUndergo = null;
    target.myListViewResumeProject = null;
    target.relativeLayoutResumeProject = null;
    target.myListViewResumeEducation = null;
    target.relativeLayoutResumeEducation = null;
    target.myListViewResumeCcie = null;
    target.relativeLayoutResumeCcie = null;
    target.myListViewResumeSkill = null;
    target.relativeLayoutResumeSkill = null;
    target.myListViewResumeLanguage = null;
    target.relativeLayoutResumeLanguage = null;
    target.myListViewResumeOther = null;
    target.relativeLayoutResumeOther = null;
    target.buttonResumeInvite = null;
    target.loadAnim = null;
    target.frameLayoutAnim = null;
    target.textViewResumePhone = null;
    target.textViewResumeEmail = null;
    target.textViewResumeQq = null;
    target.relativeLayoutResumeContact = null;
    target.relativeLayoutResumePhone = null;
    target.relativeLayoutResumeEmail = null;
    target.relativeLayoutResumeQq = null;
    target.textViewResumeEvaluateSelf = null;
    target.linearLayoutResumeBottom = null;
    target.textViewResumeIntentionIcon = null;
    target.textViewResumeMoreIcon = null;
    target.textViewResumeContactIcon = null;
    target.textViewResumeEvaluateIcon = null;
    target.textViewResumeUndergoIcon = null;
    target.textViewResumeProjectIcon = null;
    target.textViewResumeEducationIcon = null;
    target.textViewResumeCcieIcon = null;
    target.textViewResumeSkillIcon = null;
    target.textViewResumeLanguageIcon = null;
    target.textViewResumeOtherIcon = null;
    target.buttonResumeCallIcon = null;
    target.textViewResumeSalary = null;
    target.buttonResumeChat = null;
    target.relativeLayoutResumeMore = null;
    target.textViewShare = null;

    // Listeners are removed from the saved views because each anonymous listener still references
    // target; the saved view fields are then dropped too.
    view2131755941.setOnClickListener(null);
    view2131755941 = null;
    view2131755988.setOnClickListener(null);
    view2131755988 = null;
    view2131755987.setOnClickListener(null);
    view2131755987 = null;
    view2131755952.setOnClickListener(null);
    view2131755952 = null;

    // Clearing target last marks this binder as spent for the check at the start of unbind.
    this.target = null;
  }
}
