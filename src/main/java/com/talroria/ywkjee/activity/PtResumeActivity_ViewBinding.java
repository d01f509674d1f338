/*
 * Wires a resume screen's views into a PtResumeActivity and clears them again. The constructor
 * looks up each view under the given source view by resource id, casts it to the field's declared
 * type and stores it on the target. It also attaches a click handler on the frame layout that
 * forwards to the activity's onViewClicked. unbind reverses this: it nulls every field, detaches
 * that listener and drops the target. It must be called at most once, after construction.
 */
package com.talroria.ywkjee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talroria.ywkjee.R;
import com.talroria.ywkjee.view.MyGridView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * The type parameter lets a subclass of PtResumeActivity be bound through the same class. The
 * fields assigned here must be non-private members of the activity, because they are written
 * directly.
 */
public class PtResumeActivity_ViewBinding<T extends PtResumeActivity> implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind. unbind uses a null value here to
   * detect that it has already run.
   */
  protected T target;

  /**
   * Keeps the one view that got a click listener, so unbind can detach that listener. No other
   * view is kept, because no other view has a listener.
   */
  private View view2131755233;

  /**
   * Must run on the UI thread because it reads views and sets listeners on them. source is the
   * root to search, such as the activity's decor view. Construction fails with an exception rather
   * than leaving a field null if a view is missing.
   */
  @UiThread
  public PtResumeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent under source or the view is not of the given class. A layout edit that removes or
    // retypes any of these views therefore fails at bind time, not later at first use.
    target.imageViewResumeAvatar = Utils.findRequiredViewAsType(source, R.id.imageView_resume_avatar, "field 'imageViewResumeAvatar'", ImageView.class);
    target.textViewResumeName = Utils.findRequiredViewAsType(source, R.id.textView_resume_name, "field 'textViewResumeName'", TextView.class);
    target.textViewResumePhone = Utils.findRequiredViewAsType(source, R.id.textView_resume_phone, "field 'textViewResumePhone'", TextView.class);
    target.textViewResumePhoneIcon = Utils.findRequiredViewAsType(source, R.id.textView_resume_phoneIcon, "field 'textViewResumePhoneIcon'", TextView.class);
    target.relativeLayoutResumePhone = Utils.findRequiredViewAsType(source, R.id.relativeLayout_resume_phone, "field 'relativeLayoutResumePhone'", RelativeLayout.class);
    target.textViewResumeQq = Utils.findRequiredViewAsType(source, R.id.textView_resume_qq, "field 'textViewResumeQq'", TextView.class);
    target.textViewResumeQqIcon = Utils.findRequiredViewAsType(source, R.id.textView_resume_qqIcon, "field 'textViewResumeQqIcon'", TextView.class);
    target.relativeLayoutResumeQq = Utils.findRequiredViewAsType(source, R.id.relativeLayout_resume_qq, "field 'relativeLayoutResumeQq'", RelativeLayout.class);
    target.textViewResumeWeChat = Utils.findRequiredViewAsType(source, R.id.textView_resume_weChat, "field 'textViewResumeWeChat'", TextView.class);
    target.textViewResumeWeChatIcon = Utils.findRequiredViewAsType(source, R.id.textView_resume_weChatIcon, "field 'textViewResumeWeChatIcon'", TextView.class);
    target.relativeLayoutResumeWeChat = Utils.findRequiredViewAsType(source, R.id.relativeLayout_resume_weChat, "field 'relativeLayoutResumeWeChat'", RelativeLayout.class);
    target.linearLayoutResumeQqAndWeChat = Utils.findRequiredViewAsType(source, R.id.linearLayout_resume_qqAndWeChat, "field 'linearLayoutResumeQqAndWeChat'", LinearLayout.class);
    target.relativeLayoutResumeHeader = Utils.findRequiredViewAsType(source, R.id.relativeLayout_resume_header, "field 'relativeLayoutResumeHeader'", RelativeLayout.class);
    target.textViewResumeBasicIcon = Utils.findRequiredViewAsType(source, R.id.textView_resume_basicIcon, "field 'textViewResumeBasicIcon'", TextView.class);
    target.textViewResumeBasicTitle = Utils.findRequiredViewAsType(source, R.id.textView_resume_basicTitle, "field 'textViewResumeBasicTitle'", TextView.class);
    target.relativeLayoutResumeBasicTitle = Utils.findRequiredViewAsType(source, R.id.relativeLayout_resume_basicTitle, "field 'relativeLayoutResumeBasicTitle'", RelativeLayout.class);
    target.textViewResumeBasic1 = Utils.findRequiredViewAsType(source, R.id.textView_resume_basic1, "field 'textViewResumeBasic1'", TextView.class);
    target.textViewResumeBasic2 = Utils.findRequiredViewAsType(source, R.id.textView_resume_basic2, "field 'textViewResumeBasic2'", TextView.class);
    target.textViewResumeBasic3 = Utils.findRequiredViewAsType(source, R.id.textView_resume_basic3, "field 'textViewResumeBasic3'", TextView.class);
    target.textViewResumeBasic4 = Utils.findRequiredViewAsType(source, R.id.textView_resume_basic4, "field 'textViewResumeBasic4'", TextView.class);
    target.relativeLayoutResumeBasicContent = Utils.findRequiredViewAsType(source, R.id.relativeLayout_resume_basicContent, "field 'relativeLayoutResumeBasicContent'", RelativeLayout.class);
    target.relativeLayoutResumeBasic = Utils.findRequiredViewAsType(source, R.id.relativeLayout_resume_basic, "field 'relativeLayoutResumeBasic'", RelativeLayout.class);
    target.textViewResumeFreeTimeIcon = Utils.findRequiredViewAsType(source, R.id.textView_resume_freeTimeIcon, "field 'textViewResumeFreeTimeIcon'", TextView.class);
    target.textViewResumeFreeTimeTitle = Utils.findRequiredViewAsType(source, R.id.textView_resume_freeTimeTitle, "field 'textViewResumeFreeTimeTitle'", TextView.class);
    target.relativeLayoutResumeFreeTimeTitle = Utils.findRequiredViewAsType(source, R.id.relativeLayout_resume_freeTimeTitle, "field 'relativeLayoutResumeFreeTimeTitle'", RelativeLayout.class);
    // Uses the project's own MyGridView class, so the layout must declare that exact class for
    // this cast to succeed.
    target.gridViewChoosePtTime = Utils.findRequiredViewAsType(source, R.id.gridView_choosePtTime, "field 'gridViewChoosePtTime'", MyGridView.class);
    target.relativeLayoutResumeFreeTime = Utils.findRequiredViewAsType(source, R.id.relativeLayout_resume_freeTime, "field 'relativeLayoutResumeFreeTime'", RelativeLayout.class);
    target.textViewResumeWantIcon = Utils.findRequiredViewAsType(source, R.id.textView_resume_wantIcon, "field 'textViewResumeWantIcon'", TextView.class);
    target.textViewResumeWantTitle = Utils.findRequiredViewAsType(source, R.id.textView_resume_wantTitle, "field 'textViewResumeWantTitle'", TextView.class);
    target.relativeLayoutResumeWantTitle = Utils.findRequiredViewAsType(source, R.id.relativeLayout_resume_wantTitle, "field 'relativeLayoutResumeWantTitle'", RelativeLayout.class);
    target.textViewResumeWant = Utils.findRequiredViewAsType(source, R.id.textView_resume_want, "field 'textViewResumeWant'", TextView.class);
    target.relativeLayoutResumeWant = Utils.findRequiredViewAsType(source, R.id.relativeLayout_resume_want, "field 'relativeLayoutResumeWant'", RelativeLayout.class);
    target.textViewResumeAddressIcon = Utils.findRequiredViewAsType(source, R.id.textView_resume_addressIcon, "field 'textViewResumeAddressIcon'", TextView.class);
    target.textViewResumeAddressTitle = Utils.findRequiredViewAsType(source, R.id.textView_resume_addressTitle, "field 'textViewResumeAddressTitle'", TextView.class);
    target.relativeLayoutResumeAddressTitle = Utils.findRequiredViewAsType(source, R.id.relativeLayout_resume_addressTitle, "field 'relativeLayoutResumeAddressTitle'", RelativeLayout.class);
    target.textViewResumeAddress = Utils.findRequiredViewAsType(source, R.id.textView_resume_address, "field 'textViewResumeAddress'", TextView.class);
    target.relativeLayoutResumeAddress = Utils.findRequiredViewAsType(source, R.id.relativeLayout_resume_address, "field 'relativeLayoutResumeAddress'", RelativeLayout.class);
    target.textViewResumeMeIcon = Utils.findRequiredViewAsType(source, R.id.textView_resume_meIcon, "field 'textViewResumeMeIcon'", TextView.class);
    target.textViewResumeMeTitle = Utils.findRequiredViewAsType(source, R.id.textView_resume_meTitle, "field 'textViewResumeMeTitle'", TextView.class);
    target.relativeLayoutResumeMeTitle = Utils.findRequiredViewAsType(source, R.id.relativeLayout_resume_meTitle, "field 'relativeLayoutResumeMeTitle'", RelativeLayout.class);
    target.textViewResumeMe = Utils.findRequiredViewAsType(source, R.id.textView_resume_me, "field 'textViewResumeMe'", TextView.class);
    target.relativeLayoutResumeMe = Utils.findRequiredViewAsType(source, R.id.relativeLayout_resume_me, "field 'relativeLayoutResumeMe'", RelativeLayout.class);
    // The loading indicator comes from the AVLoadingIndicatorView library. Like the other views,
    // it is required to exist.
    target.loadAnim = Utils.findRequiredViewAsType(source, R.id.load_anim, "field 'loadAnim'", AVLoadingIndicatorView.class);
    target.relativeLayoutLoadAnim = Utils.findRequiredViewAsType(source, R.id.relativeLayout_loadAnim, "field 'relativeLayoutLoadAnim'", RelativeLayout.class);
    // Lookup and cast are split here, unlike the other fields. The raw View is needed both for the
    // field and for the listener, and the description names both uses so either failure reports
    // clearly.
    view = Utils.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim' and method 'onViewClicked'");
    target.frameLayoutAnim = Utils.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'", FrameLayout.class);
    // The reference is saved before the listener is set, so unbind can always reach the view it
    // must detach.
    view2131755233 = view;
    // DebouncingOnClickListener ignores further clicks that arrive before its re-enable is posted
    // back to the main thread. A rapid double tap therefore calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the final constructor parameter, so the listener holds the activity for as
        // long as it stays attached.
        target.onViewClicked();
      }
    });
    // Bound after the listener, but the order does not matter: each lookup is independent of the
    // others.
    target.textViewLine = Utils.findRequiredViewAsType(source, R.id.textView_line, "field 'textViewLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so the check and every assignment below work on the same
    // instance.
    T target = this.target;
    // A second unbind, or one after a failed construction cleared nothing, throws here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to the view tree. Code that touches these
    // fields after unbind will hit a NullPointerException.
    target.imageViewResumeAvatar = null;
    target.textViewResumeName = null;
    target.textViewResumePhone = null;
    target.textViewResumePhoneIcon = null;
    target.relativeLayoutResumePhone = null;
    target.textViewResumeQq = null;
    target.textViewResumeQqIcon = null;
    target.relativeLayoutResumeQq = null;
    target.textViewResumeWeChat = null;
    target.textViewResumeWeChatIcon = null;
    target.relativeLayoutResumeWeChat = null;
    target.linearLayoutResumeQqAndWeChat = null;
    target.relativeLayoutResumeHeader = null;
    target.textViewResumeBasicIcon = null;
    target.textViewResumeBasicTitle = null;
    target.relativeLayoutResumeBasicTitle = null;
    target.textViewResumeBasic1 = null;
    target.textViewResumeBasic2 = null;
    target.textViewResumeBasic3 = null;
    target.textViewResumeBasic4 = null;
    target.relativeLayoutResumeBasicContent = null;
    target.relativeLayoutResumeBasic = null;
    target.textViewResumeFreeTimeIcon = null;
    target.textViewResumeFreeTimeTitle = null;
    target.relativeLayoutResumeFreeTimeTitle = null;
    target.gridViewChoosePtTime = null;
    target.relativeLayoutResumeFreeTime = null;
    target.textViewResumeWantIcon = null;
    target.textViewResumeWantTitle = null;
    target.relativeLayoutResumeWantTitle = null;
    target.textViewResumeWant = null;
    target.relativeLayoutResumeWant = null;
    target.textViewResumeAddressIcon = null;
    target.textViewResumeAddressTitle = null;
    target.relativeLayoutResumeAddressTitle = null;
    target.textViewResumeAddress = null;
    target.relativeLayoutResumeAddress = null;
    target.textViewResumeMeIcon = null;
    target.textViewResumeMeTitle = null;
    target.relativeLayoutResumeMeTitle = null;
    target.textViewResumeMe = null;
    target.relativeLayoutResumeMe = null;
    target.loadAnim = null;
    target.relativeLayoutLoadAnim = null;
    target.frameLayoutAnim = null;
    target.textViewLine = null;

    // Removing the listener breaks the view's reference to the anonymous listener, and through it
    // to the activity.
    view2131755233.setOnClickListener(null);
    // Drops the saved view so this binding no longer references the view tree.
    view2131755233 = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
