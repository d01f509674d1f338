/*
 * Connects ChangepswActivity's six annotated view fields to a layout: ButterKnife.bind(this) finds
 * this class by name, and the constructor looks up each ID in source and stores the cast view in
 * the matching field. unbind sets all six fields back to null. The target reference is the only
 * state kept, and clearing it makes a second unbind throw.
 */
package com.talroria.ywkjee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talroria.ywkjee.R;

public class ChangepswActivity_ViewBinding<T extends ChangepswActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChangepswActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the ID is absent or the view has
    // another type, so a layout mismatch shows up at bind time and not later as a null field.
    target.iconChangePswOldPsw = Utils.findRequiredViewAsType(source, R.id.icon_changePsw_oldPsw, "field 'iconChangePswOldPsw'", TextView.class);
    target.editTextChangePswOldPsw = Utils.findRequiredViewAsType(source, R.id.editText_changePsw_oldPsw, "field 'editTextChangePswOldPsw'", EditText.class);
    target.iconChangePswNewPsw = Utils.findRequiredViewAsType(source, R.id.icon_changePsw_newPsw, "field 'iconChangePswNewPsw'", TextView.class);
    target.editTextChangePswNewPsw = Utils.findRequiredViewAsType(source, R.id.editText_changePsw_newPsw, "field 'editTextChangePswNewPsw'", EditText.class);
    target.iconChangePswNewPsw2 = Utils.findRequiredViewAsType(source, R.id.icon_changePsw_newPsw2, "field 'iconChangePswNewPsw2'", TextView.class);
    target.editTextChangePswNewPsw2 = Utils.findRequiredViewAsType(source, R.id.editText_changePsw_newPsw2, "field 'editTextChangePswNewPsw2'", EditText.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // The guard makes a repeated unbind fail loudly, because target is set to null at the end of
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconChangePswOldPsw = null;
    target.editTextChangePswOldPsw = null;
    target.iconChangePswNewPsw = null;
    target.editTextChangePswNewPsw = null;
    target.iconChangePswNewPsw2 = null;
    target.editTextChangePswNewPsw2 = null;

    this.target = null;
  }
}
