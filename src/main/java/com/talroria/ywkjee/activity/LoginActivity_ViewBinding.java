/*
 * Connects LoginActivity's view fields to the views under a root view and routes clicks to the
 * activity. The constructor looks up each view by id, casts it to the field's declared type and
 * stores it on the target. Seven clickable views also get a debounced listener that forwards to
 * target.onViewClicked, and the raw view is kept in a private field. unbind undoes all of this in
 * reverse: it nulls the target's fields, detaches and forgets each listener's view, and clears
 * target. A second unbind throws because target is already null.
 */
package com.talroria.ywkjee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talroria.ywkjee.R;
import com.wang.avi.AVLoadingIndicatorView;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * The raw clickable views are held here, separate from the target's fields, so unbind can still
   * remove their listeners after nulling those fields.
   */
  private View buttonLoginToLoginView;

  private View buttonLoginToRegisterView;

  private View imageViewLoginQqView;

  private View imageViewLoginWeChatView;

  private View textViewUsernameClearView;

  private View textViewPasswordClearView;

  private View relativeLayoutLoginForgetView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every clickable view: look it up (required), cast it into the target field, keep
    // it for unbind, attach the listener.
    View view;
    // The required lookups throw an exception that names the field when the id is missing from
    // source or the view has a different type.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_Title, "field 'textViewTitle'", TextView.class);
    target.editTextLoginUsername = Utils.findRequiredViewAsType(source, R.id.editText_login_username, "field 'editTextLoginUsername'", EditText.class);
    target.editTextLoginPassword = Utils.findRequiredViewAsType(source, R.id.editText_login_password, "field 'editTextLoginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_login_toLogin, "field 'buttonLoginToLogin' and method 'onViewClicked'");
    target.buttonLoginToLogin = Utils.castView(view, R.id.button_login_toLogin, "field 'buttonLoginToLogin'", Button.class);
    buttonLoginToLoginView = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely and passes
    // the rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onViewClicked, which receives the clicked view and can
        // tell the sources apart by it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_login_toRegister, "field 'buttonLoginToRegister' and method 'onViewClicked'");
    target.buttonLoginToRegister = Utils.castView(view, R.id.button_login_toRegister, "field 'buttonLoginToRegister'", Button.class);
    buttonLoginToRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_login_qq, "field 'imageViewLoginQq' and method 'onViewClicked'");
    // The view is cast to TextView, the declared type of the imageViewLoginQq field; the cast has
    // to match that type.
    target.imageViewLoginQq = Utils.castView(view, R.id.imageView_login_qq, "field 'imageViewLoginQq'", TextView.class);
    imageViewLoginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_login_weChat, "field 'imageViewLoginWeChat' and method 'onViewClicked'");
    target.imageViewLoginWeChat = Utils.castView(view, R.id.imageView_login_weChat, "field 'imageViewLoginWeChat'", TextView.class);
    imageViewLoginWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // loadAnim and relativeLayoutLoadAnim are bound without a listener, so they need no saved
    // view.
    target.loadAnim = Utils.findRequiredViewAsType(source, R.id.load_anim, "field 'loadAnim'", AVLoadingIndicatorView.class);
    target.relativeLayoutLoadAnim = Utils.findRequiredViewAsType(source, R.id.relativeLayout_loadAnim, "field 'relativeLayoutLoadAnim'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.textView_username_clear, "field 'textViewUsernameClear' and method 'onViewClicked'");
    target.textViewUsernameClear = Utils.castView(view, R.id.textView_username_clear, "field 'textViewUsernameClear'", TextView.class);
    textViewUsernameClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_password_clear, "field 'textViewPasswordClear' and method 'onViewClicked'");
    target.textViewPasswordClear = Utils.castView(view, R.id.textView_password_clear, "field 'textViewPasswordClear'", TextView.class);
    textViewPasswordClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_login_forget, "field 'relativeLayoutLoginForget' and method 'onViewClicked'");
    target.relativeLayoutLoginForget = Utils.castView(view, R.id.relativeLayout_login_forget, "field 'relativeLayoutLoginForget'", RelativeLayout.class);
    relativeLayoutLoginForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so this check lets bindings be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding references to its views after unbinding.
    target.textViewTitle = null;
    target.editTextLoginUsername = null;
    target.editTextLoginPassword = null;
    target.buttonLoginToLogin = null;
    target.buttonLoginToRegister = null;
    target.imageViewLoginQq = null;
    target.imageViewLoginWeChat = null;
    target.loadAnim = null;
    target.relativeLayoutLoadAnim = null;
    target.textViewUsernameClear = null;
    target.textViewPasswordClear = null;
    target.relativeLayoutLoginForget = null;

    // Listeners are removed through the saved views, since the target fields were nulled just
    // above.
    buttonLoginToLoginView.setOnClickListener(null);
    buttonLoginToLoginView = null;
    buttonLoginToRegisterView.setOnClickListener(null);
    buttonLoginToRegisterView = null;
    imageViewLoginQqView.setOnClickListener(null);
    imageViewLoginQqView = null;
    imageViewLoginWeChatView.setOnClickListener(null);
    imageViewLoginWeChatView = null;
    textViewUsernameClearView.setOnClickListener(null);
    textViewUsernameClearView = null;
    textViewPasswordClearView.setOnClickListener(null);
    textViewPasswordClearView = null;
    relativeLayoutLoginForgetView.setOnClickListener(null);
    relativeLayoutLoginForgetView = null;

    // Marks the binding as cleared; any later unbind call hits the exception above.
    this.target = null;
  }
}
