/*
 * Binds VisitorActivity's radio buttons, radio group and fragment container from a source view,
 * and nulls them again in unbind. No click handlers are wired here; the activity sets its own
 * radio listener.
 */
package com.talroria.ywkjee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talroria.ywkjee.R;

public class VisitorActivity_ViewBinding<T extends VisitorActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VisitorActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a missing or wrongly typed view in activity_visitor fails during
    // binding and not later at first use.
    target.radioButtonVisitorPosition = Utils.findRequiredViewAsType(source, R.id.radioButton_visitor_position, "field 'radioButtonVisitorPosition'", RadioButton.class);
    target.radioButtonVisitorCom = Utils.findRequiredViewAsType(source, R.id.radioButton_visitor_com, "field 'radioButtonVisitorCom'", RadioButton.class);
    target.radioGroupVisitor = Utils.findRequiredViewAsType(source, R.id.radioGroup_visitor, "field 'radioGroupVisitor'", RadioGroup.class);
    target.layoutVisitorContainer = Utils.findRequiredViewAsType(source, R.id.layout_visitor_container, "field 'layoutVisitorContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.radioButtonVisitorPosition = null;
    target.radioButtonVisitorCom = null;
    target.radioGroupVisitor = null;
    target.layoutVisitorContainer = null;

    this.target = null;
  }
}
