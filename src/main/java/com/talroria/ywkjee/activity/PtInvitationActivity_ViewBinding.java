/*
 * Assigns the invitation screen's views to the target's fields, and wires the job row's click to
 * target.onViewClicked through a debouncing listener. The clickable view is also kept in
 * view2131755595 so unbind can detach its listener. unbind nulls every bound field and the target,
 * and a second call throws.
 */
package com.talroria.ywkjee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talroria.ywkjee.R;

public class PtInvitationActivity_ViewBinding<T extends PtInvitationActivity> implements Unbinder {
  protected T target;

  private View view2131755595;

  @UiThread
  public PtInvitationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a view missing from the layout, or of the wrong type, fails here
    // during binding.
    target.textViewInvitationTitle = Utils.findRequiredViewAsType(source, R.id.textView_invitation_title, "field 'textViewInvitationTitle'", TextView.class);
    target.relativeLayoutInvitationTitle = Utils.findRequiredViewAsType(source, R.id.relativeLayout_invitation_title, "field 'relativeLayoutInvitationTitle'", RelativeLayout.class);
    target.textViewInterviewPost = Utils.findRequiredViewAsType(source, R.id.textView_interview_post, "field 'textViewInterviewPost'", TextView.class);
    // Looked up first as a plain View, so one reference serves both the field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.relativeLayout_interview_post, "field 'relativeLayoutInterviewPost' and method 'onViewClicked'");
    target.relativeLayoutInterviewPost = Utils.castView(view, R.id.relativeLayout_interview_post, "field 'relativeLayoutInterviewPost'", RelativeLayout.class);
    view2131755595 = view;
    // The debouncing listener ignores a click that follows too closely on the previous one, so a
    // quick double tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.frameLayoutAnim = Utils.findRequiredViewAsType(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind clears target, so calling unbind again throws this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewInvitationTitle = null;
    target.relativeLayoutInvitationTitle = null;
    target.textViewInterviewPost = null;
    target.relativeLayoutInterviewPost = null;
    target.frameLayoutAnim = null;

    // Removing the listener drops the anonymous class, which holds a reference to target.
    view2131755595.setOnClickListener(null);
    view2131755595 = null;

    this.target = null;
  }
}
