/*
 * Assigns the four checkbox fields of a PermitActivity from the given source view, and clears them
 * again on unbind. Each lookup is required, so a missing or wrongly typed view fails while binding
 * rather than leaving a null field.
 */
package com.talroria.ywkjee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talroria.ywkjee.R;

public class PermitActivity_ViewBinding<T extends PermitActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PermitActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.permit1 = Utils.findRequiredViewAsType(source, R.id.permit1, "field 'permit1'", CheckBox.class);
    target.permit2 = Utils.findRequiredViewAsType(source, R.id.permit2, "field 'permit2'", CheckBox.class);
    target.permit3 = Utils.findRequiredViewAsType(source, R.id.permit3, "field 'permit3'", CheckBox.class);
    target.permit4 = Utils.findRequiredViewAsType(source, R.id.permit4, "field 'permit4'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.permit1 = null;
    target.permit2 = null;
    target.permit3 = null;
    target.permit4 = null;

    this.target = null;
  }
}
