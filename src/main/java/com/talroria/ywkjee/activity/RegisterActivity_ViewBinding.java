/*
 * Connects a registration screen's fields to the views in an inflated layout and wires its
 * register button to the screen's click handler. The constructor looks up each view by resource id
 * in source, casts it to the field's type and stores it on target. The button's view is also kept
 * in a private field so its listener can be detached later. unbind reverses this by nulling the
 * fields it set, clearing the button listener and dropping target, and a second call throws
 * instead of running twice. The constructor must run once, with a fully inflated source, before
 * any of the target's view fields are read.
 */
package com.talroria.ywkjee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talroria.ywkjee.R;
import com.wang.avi.AVLoadingIndicatorView;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * The screen whose fields are filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept apart from target's field because unbind nulls that field first and still needs the view
   * to remove its click listener.
   */
  private View buttonRegisterToregisterView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_Title, "field 'baseTitle'", TextView.class);
    target.baseTitleRight = Utils.findRequiredViewAsType(source, R.id.base_titleRight, "field 'baseTitleRight'", TextView.class);
    // The button is fetched as a plain View first so the same reference can both be cast into the
    // field and receive the listener.
    view = Utils.findRequiredView(source, R.id.button_register_toregister, "field 'buttonRegisterToregister' and method 'onViewClicked'");
    target.buttonRegisterToregister = Utils.castView(view, R.id.button_register_toregister, "field 'buttonRegisterToregister'", Button.class);
    buttonRegisterToregisterView = view;
    // The debouncing listener drops clicks that arrive in rapid succession, so a quick double tap
    // calls onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.editTextRegisterUsername = Utils.findRequiredViewAsType(source, R.id.editText_register_username, "field 'editTextRegisterUsername'", EditText.class);
    target.editTextRegisterPassword = Utils.findRequiredViewAsType(source, R.id.editText_register_password, "field 'editTextRegisterPassword'", EditText.class);
    target.editTextRegisterPasswordSure = Utils.findRequiredViewAsType(source, R.id.editText_register_passwordSure, "field 'editTextRegisterPasswordSure'", EditText.class);
    target.editTextRegisterPhone = Utils.findRequiredViewAsType(source, R.id.editText_register_phone, "field 'editTextRegisterPhone'", EditText.class);
    target.editTextRegisterPhoneToUser = Utils.findRequiredViewAsType(source, R.id.editText_register_phoneToUser, "field 'editTextRegisterPhoneToUser'", EditText.class);
    target.editTextRegisterComName = Utils.findRequiredViewAsType(source, R.id.editText_register_comName, "field 'editTextRegisterComName'", EditText.class);
    target.editTextRegisterEmail = Utils.findRequiredViewAsType(source, R.id.editText_register_email, "field 'editTextRegisterEmail'", EditText.class);
    target.editTextRegisterOfficePhone = Utils.findRequiredViewAsType(source, R.id.editText_register_officePhone, "field 'editTextRegisterOfficePhone'", EditText.class);
    target.loadAnim = Utils.findRequiredViewAsType(source, R.id.load_anim, "field 'loadAnim'", AVLoadingIndicatorView.class);
    target.frameLayoutAnim = Utils.findRequiredViewAsType(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'", FrameLayout.class);
    target.relativeLayoutLoadAnim = Utils.findRequiredViewAsType(source, R.id.relativeLayout_loadAnim, "field 'relativeLayoutLoadAnim'", RelativeLayout.class);
    target.iconRegisterUsername = Utils.findRequiredViewAsType(source, R.id.icon_register_username, "field 'iconRegisterUsername'", TextView.class);
    target.iconRegisterPassword = Utils.findRequiredViewAsType(source, R.id.icon_register_password, "field 'iconRegisterPassword'", TextView.class);
    target.iconRegisterPasswordSure = Utils.findRequiredViewAsType(source, R.id.icon_register_passwordSure, "field 'iconRegisterPasswordSure'", TextView.class);
    target.iconRegisterPhone = Utils.findRequiredViewAsType(source, R.id.icon_register_phone, "field 'iconRegisterPhone'", TextView.class);
    target.iconRegisterPhoneToUser = Utils.findRequiredViewAsType(source, R.id.icon_register_phoneToUser, "field 'iconRegisterPhoneToUser'", TextView.class);
    target.iconRegisterComName = Utils.findRequiredViewAsType(source, R.id.icon_register_comName, "field 'iconRegisterComName'", TextView.class);
    target.iconRegisterEmail = Utils.findRequiredViewAsType(source, R.id.icon_register_email, "field 'iconRegisterEmail'", TextView.class);
    target.iconRegisterOfficePhone = Utils.findRequiredViewAsType(source, R.id.icon_register_officePhone, "field 'iconRegisterOfficePhone'", TextView.class);
    target.iconRegisterCode = Utils.findRequiredViewAsType(source, R.id.icon_register_code, "field 'iconRegisterCode'", TextView.class);
    target.editTextRegisterCode = Utils.findRequiredViewAsType(source, R.id.editText_register_code, "field 'editTextRegisterCode'", EditText.class);
    target.buttonRegisterGetCode = Utils.findRequiredViewAsType(source, R.id.button_register_getCode, "field 'buttonRegisterGetCode'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTitle = null;
    target.baseTitleRight = null;
    target.buttonRegisterToregister = null;
    target.editTextRegisterUsername = null;
    target.editTextRegisterPassword = null;
    target.editTextRegisterPasswordSure = null;
    target.editTextRegisterPhone = null;
    target.editTextRegisterPhoneToUser = null;
    target.editTextRegisterComName = null;
    target.editTextRegisterEmail = null;
    target.editTextRegisterOfficePhone = null;
    target.loadAnim = null;
    target.frameLayoutAnim = null;
    target.relativeLayoutLoadAnim = null;
    target.iconRegisterUsername = null;
    target.iconRegisterPassword = null;
    target.iconRegisterPasswordSure = null;
    target.iconRegisterPhone = null;
    target.iconRegisterPhoneToUser = null;
    target.iconRegisterComName = null;
    target.iconRegisterEmail = null;
    target.iconRegisterOfficePhone = null;
    target.iconRegisterCode = null;
    target.editTextRegisterCode = null;
    target.buttonRegisterGetCode = null;

    // Removing the listener stops the button from calling back into a screen whose view fields are
    // now cleared.
    buttonRegisterToregisterView.setOnClickListener(null);
    buttonRegisterToregisterView = null;

    this.target = null;
  }
}
