/*
 * Connects InvitationActivity's annotated fields and click handlers to the views of its layout,
 * and undoes that connection in unbind. The constructor looks up each view by id, casts it to the
 * field's type and stores it on the target. Four clickable views also get a
 * DebouncingOnClickListener: the three rows forward the tapped view to onViewClicked(View), and
 * the overlay calls the no-argument onViewClicked. Those four views are kept in fields so unbind
 * can remove their listeners.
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

public class InvitationActivity_ViewBinding<T extends InvitationActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind, which also marks the bindings as
   * released.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View view2131755595;

  private View view2131755598;

  private View view2131755601;

  private View view2131755233;

  @UiThread
  public InvitationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is absent or of the
    // wrong type.
    target.textViewInvitationTitle = Utils.findRequiredViewAsType(source, R.id.textView_invitation_title, "field 'textViewInvitationTitle'", TextView.class);
    target.textViewInterviewPost = Utils.findRequiredViewAsType(source, R.id.textView_interview_post, "field 'textViewInterviewPost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_interview_post, "field 'relativeLayoutInterviewPost' and method 'onViewClicked'");
    target.relativeLayoutInterviewPost = Utils.castView(view, R.id.relativeLayout_interview_post, "field 'relativeLayoutInterviewPost'", RelativeLayout.class);
    view2131755595 = view;
    // The debouncing listener drops repeat taps that arrive before the previous click has been
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewInterviewTime = Utils.findRequiredViewAsType(source, R.id.textView_interview_time, "field 'textViewInterviewTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_interview_time, "field 'relativeLayoutInterviewTime' and method 'onViewClicked'");
    target.relativeLayoutInterviewTime = Utils.castView(view, R.id.relativeLayout_interview_time, "field 'relativeLayoutInterviewTime'", RelativeLayout.class);
    view2131755598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewInterviewRemark = Utils.findRequiredViewAsType(source, R.id.textView_interview_remark, "field 'textViewInterviewRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_interview_remark, "field 'relativeLayoutInterviewRemark' and method 'onViewClicked'");
    target.relativeLayoutInterviewRemark = Utils.castView(view, R.id.relativeLayout_interview_remark, "field 'relativeLayoutInterviewRemark'", RelativeLayout.class);
    view2131755601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim' and method 'onViewClicked'");
    target.frameLayoutAnim = Utils.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'", FrameLayout.class);
    view2131755233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The overlay uses the no-argument overload, whose empty body just absorbs the tap.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity drop its view references after unbinding.
    target.textViewInvitationTitle = null;
    target.textViewInterviewPost = null;
    target.relativeLayoutInterviewPost = null;
    target.textViewInterviewTime = null;
    target.relativeLayoutInterviewTime = null;
    target.textViewInterviewRemark = null;
    target.relativeLayoutInterviewRemark = null;
    target.frameLayoutAnim = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // into the target.
    view2131755595.setOnClickListener(null);
    view2131755595 = null;
    view2131755598.setOnClickListener(null);
    view2131755598 = null;
    view2131755601.setOnClickListener(null);
    view2131755601 = null;
    view2131755233.setOnClickListener(null);
    view2131755233 = null;

    this.target = null;
  }
}
