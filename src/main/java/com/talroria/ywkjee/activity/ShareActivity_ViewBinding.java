/*
 * Binds ShareActivity's eight annotated view fields to views in a source view and wires the share
 * text's click to onViewClicked. ButterKnife.bind finds this class by the activity's name. unbind
 * clears every field and the listener, and it may be called only once.
 */
package com.talroria.ywkjee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talroria.ywkjee.R;

public class ShareActivity_ViewBinding<T extends ShareActivity> implements Unbinder {
  protected T target;

  private View textViewShareView;

  @UiThread
  public ShareActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, so this view must exist in the layout
    // or binding fails at this point.
    view = Utils.findRequiredView(source, R.id.textView_share, "field 'textViewShare' and method 'onViewClicked'");
    target.textViewShare = Utils.castView(view, R.id.textView_share, "field 'textViewShare'", TextView.class);
    // The view is kept here so that unbind can remove its listener after the target's field has
    // been nulled.
    textViewShareView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();      }
    });
    target.imageViewTop = Utils.findRequiredViewAsType(source, R.id.imageView_top, "field 'imageViewTop'", ImageView.class);
    target.imageViewText = Utils.findRequiredViewAsType(source, R.id.imageView_text, "field 'imageViewText'", ImageView.class);
    target.textViewShare1 = Utils.findRequiredViewAsType(source, R.id.textView_share1, "field 'textViewShare1'", TextView.class);
    target.textViewShare2 = Utils.findRequiredViewAsType(source, R.id.textView_share2, "field 'textViewShare2'", TextView.class);
    target.imageViewBottom = Utils.findRequiredViewAsType(source, R.id.imageView_bottom, "field 'imageViewBottom'", ImageView.class);
    target.relativeLayoutBackLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout_backLayout, "field 'relativeLayoutBackLayout'", RelativeLayout.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_Title, "field 'textViewTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target was nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewShare = null;
    target.imageViewTop = null;
    target.imageViewText = null;
    target.textViewShare1 = null;
    target.textViewShare2 = null;
    target.imageViewBottom = null;
    target.relativeLayoutBackLayout = null;
    target.textViewTitle = null;

    textViewShareView.setOnClickListener(null);
    textViewShareView = null;

    this.target = null;
  }
}
