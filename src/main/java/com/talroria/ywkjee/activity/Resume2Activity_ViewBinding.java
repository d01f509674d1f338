/*
 * Connects the resume-detail screen's fields to views in an inflated layout, without attaching any
 * listeners. The constructor looks up each view by resource id in source, checks it has the
 * field's type and stores it on target. It fails with an exception that names the field if a view
 * is missing or of another type. unbind nulls each of those fields and then drops target, so the
 * activity stops holding views after its layout is gone. A binding supports one unbind; a second
 * call throws IllegalStateException.
 */
package com.talroria.ywkjee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talroria.ywkjee.R;
import com.wang.avi.AVLoadingIndicatorView;

public class Resume2Activity_ViewBinding<T extends Resume2Activity> implements Unbinder {
  /**
   * The bound activity; nulled by unbind and used there to detect a repeated call.
   */
  protected T target;

  @UiThread
  public Resume2Activity_ViewBinding(T target, View source) {
    this.target = target;

    // No lookup depends on another, so their order can change freely; a field the activity reads
    // that is not assigned here stays null.
    target.imageViewResumeBg = Utils.findRequiredViewAsType(source, R.id.imageView_resume_bg, "field 'imageViewResumeBg'", ImageView.class);
    target.imageViewResumeAvatar = Utils.findRequiredViewAsType(source, R.id.imageView_resume_avatar, "field 'imageViewResumeAvatar'", ImageView.class);
    target.textViewResumeName = Utils.findRequiredViewAsType(source, R.id.textView_resume_name, "field 'textViewResumeName'", TextView.class);
    target.textViewResumeBasic = Utils.findRequiredViewAsType(source, R.id.textView_resume_basic, "field 'textViewResumeBasic'", TextView.class);
    target.textViewResumeWant = Utils.findRequiredViewAsType(source, R.id.textView_resume_want, "field 'textViewResumeWant'", TextView.class);
    target.textViewResumeAddressNow = Utils.findRequiredViewAsType(source, R.id.textView_resume_addressNow, "field 'textViewResumeAddressNow'", TextView.class);
    target.relativeLayoutResumeAddressNow = Utils.findRequiredViewAsType(source, R.id.relativeLayout_resume_addressNow, "field 'relativeLayoutResumeAddressNow'", RelativeLayout.class);
    target.relativeLayoutResumeEvaluate = Utils.findRequiredViewAsType(source, R.id.relativeLayout_resume_evaluate, "field 'relativeLayoutResumeEvaluate'", RelativeLayout.class);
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
    target.textViewResumeIntentionIcon = Utils.findRequiredViewAsType(source, R.id.textView_resume_intentionIcon, "field 'textViewResumeIntentionIcon'", TextView.class);
    target.textViewResumeMoreIcon = Utils.findRequiredViewAsType(source, R.id.textView_resume_moreIcon, "field 'textViewResumeMoreIcon'", TextView.class);
    target.textViewResumeContactIcon = Utils.findRequiredViewAsType(source, R.id.textView_resume_contactIcon, "field 'textViewResumeContactIcon'", TextView.class);
    target.textViewResumeEvaluateIcon = Utils.findRequiredViewAsType(source, R.id.textView_resume_evaluateIcon, "field 'textViewResumeEvaluateIcon'", TextView.class);
    // FillData sets this section's visibility from the response, so it must be bound before the
    // request completes.
    target.relativeLayoutResumeMore = Utils.findRequiredViewAsType(source, R.id.relativeLayout_resume_more, "field 'relativeLayoutResumeMore'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageViewResumeBg = null;
    target.imageViewResumeAvatar = null;
    target.textViewResumeName = null;
    target.textViewResumeBasic = null;
    target.textViewResumeWant = null;
    target.textViewResumeAddressNow = null;
    target.relativeLayoutResumeAddressNow = null;
    target.relativeLayoutResumeEvaluate = null;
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
    target.textViewResumeIntentionIcon = null;
    target.textViewResumeMoreIcon = null;
    target.textViewResumeContactIcon = null;
    target.textViewResumeEvaluateIcon = null;
    target.relativeLayoutResumeMore = null;

    // Cleared last so the check above fails on any later call.
    this.target = null;
  }
}
