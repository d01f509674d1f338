/*
 * Binds the six views of one received-resume row into a MyListViewCollectAdapter.ViewHolder and
 * releases them again. The constructor looks up each id in the inflated row and stores the view in
 * the holder's matching field. unbind nulls those same fields and forgets the target, so it may
 * run only once per binding.
 */
package com.talroria.ywkjee.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talroria.ywkjee.R;

public class MyListViewCollectAdapter$ViewHolder_ViewBinding<T extends MyListViewCollectAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyListViewCollectAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the layout lacks the id or the view
    // has another type, so the layout and the holder must stay in step.
    target.imageViewResumeAvatar = Utils.findRequiredViewAsType(source, R.id.imageView_resume_avatar, "field 'imageViewResumeAvatar'", ImageView.class);
    target.textViewResumeName = Utils.findRequiredViewAsType(source, R.id.textView_resume_name, "field 'textViewResumeName'", TextView.class);
    target.textViewResumeData = Utils.findRequiredViewAsType(source, R.id.textView_resume_data, "field 'textViewResumeData'", TextView.class);
    target.textViewResumeTime = Utils.findRequiredViewAsType(source, R.id.textView_resume_time, "field 'textViewResumeTime'", TextView.class);
    target.textViewResumeIntention = Utils.findRequiredViewAsType(source, R.id.textView_resume_intention, "field 'textViewResumeIntention'", TextView.class);
    target.textViewResumeStatus = Utils.findRequiredViewAsType(source, R.id.textView_resume_status, "field 'textViewResumeStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind ends here, because the first one cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageViewResumeAvatar = null;
    target.textViewResumeName = null;
    target.textViewResumeData = null;
    target.textViewResumeTime = null;
    target.textViewResumeIntention = null;
    target.textViewResumeStatus = null;

    this.target = null;
  }
}
