/*
 * Connects WelfareActivity's annotated fields to views in a source view tree and sends clicks on
 * the add button to onViewClicked. The constructor looks up each view by id, failing when one is
 * missing or has the wrong type, and keeps the button so unbind can detach its listener. unbind
 * clears every field and that listener, and it may be called only once.
 */
package com.talroria.ywkjee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.talroria.ywkjee.R;

public class WelfareActivity_ViewBinding<T extends WelfareActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the click listener set in the constructor.
   */
  private View viewButtonWelfareAdd;

  @UiThread
  public WelfareActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tagcontainerLayoutMyWelfare = Utils.findRequiredViewAsType(source, R.id.tagcontainerLayout_myWelfare, "field 'tagcontainerLayoutMyWelfare'", TagContainerLayout.class);
    target.tagcontainerLayoutAllWelfare = Utils.findRequiredViewAsType(source, R.id.tagcontainerLayout_allWelfare, "field 'tagcontainerLayoutAllWelfare'", TagContainerLayout.class);
    target.editTextWelfareAdd = Utils.findRequiredViewAsType(source, R.id.editText_welfareAdd, "field 'editTextWelfareAdd'", EditText.class);
    View view;
    // The button is looked up once, then both stored in the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.button_welfareAdd, "field 'buttonWelfareAdd' and method 'onViewClicked'");
    target.buttonWelfareAdd = Utils.castView(view, R.id.button_welfareAdd, "field 'buttonWelfareAdd'", Button.class);
    viewButtonWelfareAdd = view;
    // The debouncing listener ignores repeat clicks until the current one has been handled, so one
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.activityWelfare = Utils.findRequiredViewAsType(source, R.id.activity_welfare, "field 'activityWelfare'", RelativeLayout.class);
    target.frameLayoutAnim = Utils.findRequiredViewAsType(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one made after target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tagcontainerLayoutMyWelfare = null;
    target.tagcontainerLayoutAllWelfare = null;
    target.editTextWelfareAdd = null;
    target.buttonWelfareAdd = null;
    target.activityWelfare = null;
    target.frameLayoutAnim = null;

    viewButtonWelfareAdd.setOnClickListener(null);
    viewButtonWelfareAdd = null;

    this.target = null;
  }
}
