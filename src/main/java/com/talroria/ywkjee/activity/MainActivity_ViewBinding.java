/*
 * Assigns MainActivity's seven bound fields from the root view by id. Each lookup throws an
 * exception naming the field if the view is missing or has another type. No listeners are attached
 * here; MainActivity.initView wires the tab changes itself. unbind nulls the fields and then
 * clears target, so calling it a second time throws IllegalStateException.
 */
package com.talroria.ywkjee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talroria.ywkjee.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.radioButtonMainNews = Utils.findRequiredViewAsType(source, R.id.radioButton_main_news, "field 'radioButtonMainNews'", RadioButton.class);
    target.radioButtonMainDiscover = Utils.findRequiredViewAsType(source, R.id.radioButton_main_discover, "field 'radioButtonMainDiscover'", RadioButton.class);
    target.radioButtonMainPosition = Utils.findRequiredViewAsType(source, R.id.radioButton_main_position, "field 'radioButtonMainPosition'", RadioButton.class);
    target.radioButtonMainManager = Utils.findRequiredViewAsType(source, R.id.radioButton_main_manager, "field 'radioButtonMainManager'", RadioButton.class);
    target.radioGroupMain = Utils.findRequiredViewAsType(source, R.id.radioGroup_main, "field 'radioGroupMain'", RadioGroup.class);
    target.allUnreadNumber = Utils.findRequiredViewAsType(source, R.id.all_unread_number, "field 'allUnreadNumber'", TextView.class);
    target.frameLayoutAnim = Utils.findRequiredViewAsType(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's references to its views; none has a listener set here, so none needs
    // detaching.
    target.radioButtonMainNews = null;
    target.radioButtonMainDiscover = null;
    target.radioButtonMainPosition = null;
    target.radioButtonMainManager = null;
    target.radioGroupMain = null;
    target.allUnreadNumber = null;
    target.frameLayoutAnim = null;

    this.target = null;
  }
}
