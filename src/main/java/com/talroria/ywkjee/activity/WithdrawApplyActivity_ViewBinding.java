/*
 * Wires WithdrawApplyActivity's annotated fields and click handler to the views of a layout, and
 * undoes that wiring on unbind. The constructor looks up each view by id inside source, casts it
 * to the field's type and assigns it to target. For the three clickable containers it also keeps
 * the view in a field and attaches a listener that forwards to target.onViewClicked. unbind nulls
 * every target field, detaches those three listeners and drops target, so it may run only once.
 */
package com.talroria.ywkjee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talroria.ywkjee.R;

public class WithdrawApplyActivity_ViewBinding<T extends WithdrawApplyActivity> implements Unbinder {
  /**
   * Held until unbind; null marks the binding as already cleared.
   */
  protected T target;

  /**
   * The clickable views are kept so that unbind can remove the listeners attached in the
   * constructor.
   */
  private View view2131756139;

  private View view2131756143;

  private View view2131755233;

  @UiThread
  public WithdrawApplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field in the message, when
    // the id is absent from source. A view of another type fails the same way.
    target.editTextRechargeAmount = Utils.findRequiredViewAsType(source, R.id.editText_recharge_amount, "field 'editTextRechargeAmount'", EditText.class);
    target.iconWithdrawWayRight = Utils.findRequiredViewAsType(source, R.id.icon_withdraw_way_right, "field 'iconWithdrawWayRight'", TextView.class);
    // The description names both the field and the method, so the error for a missing view lists
    // every binding that needed it.
    view = Utils.findRequiredView(source, R.id.relativeLayout_withdraw_way, "field 'relativeLayoutWithdrawWay' and method 'onViewClicked'");
    target.relativeLayoutWithdrawWay = Utils.castView(view, R.id.relativeLayout_withdraw_way, "field 'relativeLayoutWithdrawWay'", RelativeLayout.class);
    view2131756139 = view;
    // ButterKnife's DebouncingOnClickListener ignores repeat clicks until the current one has been
    // handled, then passes the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iconWithdrawAccountRight = Utils.findRequiredViewAsType(source, R.id.icon_withdraw_account_right, "field 'iconWithdrawAccountRight'", TextView.class);
    target.textViewWithdrawAccountHint = Utils.findRequiredViewAsType(source, R.id.textView_withdraw_account_hint, "field 'textViewWithdrawAccountHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_withdraw_account, "field 'relativeLayoutWithdrawAccount' and method 'onViewClicked'");
    target.relativeLayoutWithdrawAccount = Utils.castView(view, R.id.relativeLayout_withdraw_account, "field 'relativeLayoutWithdrawAccount'", RelativeLayout.class);
    view2131756143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim' and method 'onViewClicked'");
    target.frameLayoutAnim = Utils.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'", FrameLayout.class);
    view2131755233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewWithdrawHint = Utils.findRequiredViewAsType(source, R.id.textView_withdraw_hint, "field 'textViewWithdrawHint'", TextView.class);
    target.textViewPoundageHint = Utils.findRequiredViewAsType(source, R.id.textView_poundage_hint, "field 'textViewPoundageHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editTextRechargeAmount = null;
    target.iconWithdrawWayRight = null;
    target.relativeLayoutWithdrawWay = null;
    target.iconWithdrawAccountRight = null;
    target.textViewWithdrawAccountHint = null;
    target.relativeLayoutWithdrawAccount = null;
    target.frameLayoutAnim = null;
    target.textViewWithdrawHint = null;
    target.textViewPoundageHint = null;

    // The anonymous listeners hold the captured target, so removing them releases that reference
    // along with the nulled fields.
    view2131756139.setOnClickListener(null);
    view2131756139 = null;
    view2131756143.setOnClickListener(null);
    view2131756143 = null;
    view2131755233.setOnClickListener(null);
    view2131755233 = null;

    this.target = null;
  }
}
