/*
 * Butterknife binding for DoubleGridView. The constructor looks up the two GridViewInScrollView
 * grids and the confirm button in source by id and assigns them to the target's fields, and the
 * lookup fails if a view is missing or has the wrong type. unbind() nulls those fields and the
 * target reference, so a second unbind() throws.
 */
package com.talroria.ywkjee.view.doubleGrid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talroria.ywkjee.R;

public class DoubleGridView_ViewBinding<T extends DoubleGridView> implements Unbinder {
  protected T target;

  @UiThread
  public DoubleGridView_ViewBinding(T target, View source) {
    this.target = target;

    target.mTopGrid = Utils.findRequiredViewAsType(source, R.id.grid_top, "field 'mTopGrid'", GridViewInScrollView.class);
    target.mBottomGrid = Utils.findRequiredViewAsType(source, R.id.grid_bottom, "field 'mBottomGrid'", GridViewInScrollView.class);
    target.bt_confirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopGrid = null;
    target.mBottomGrid = null;
    target.bt_confirm = null;

    this.target = null;
  }
}
