/*
 * Binds WalletActivity's annotated fields to the views of its layout and routes clicks on the
 * withdraw, recharge and empty-state views to onViewClicked. The constructor finds each view by
 * id. unbind reverses that work: it clears the fields and detaches the click listeners. The three
 * view fields are kept only so that unbind can reach the views that were given listeners.
 */
package com.talroria.ywkjee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.talroria.ywkjee.R;

public class WalletActivity_ViewBinding<T extends WalletActivity> implements Unbinder {
  protected T target;

  private View view2131756110;

  private View view2131756111;

  private View view2131755243;

  @UiThread
  public WalletActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so a broken layout fails at bind time.
    target.textViewMoney = Utils.findRequiredViewAsType(source, R.id.textView_money, "field 'textViewMoney'", TextView.class);
    target.textViewNonPresentMoney = Utils.findRequiredViewAsType(source, R.id.textView_non_present_money, "field 'textViewNonPresentMoney'", TextView.class);
    target.textViewFreezingMoney = Utils.findRequiredViewAsType(source, R.id.textView_freezing_money, "field 'textViewFreezingMoney'", TextView.class);
    // For clickable views, the lookup and the cast are split so the raw view can be stored for
    // unbind. The description names both the field and the method so that error messages show
    // both.
    view = Utils.findRequiredView(source, R.id.button_withdrawals, "field 'buttonWithdrawals' and method 'onViewClicked'");
    target.buttonWithdrawals = Utils.castView(view, R.id.button_withdrawals, "field 'buttonWithdrawals'", Button.class);
    view2131756110 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap starts one screen
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_recharge, "field 'buttonRecharge' and method 'onViewClicked'");
    target.buttonRecharge = Utils.castView(view, R.id.button_recharge, "field 'buttonRecharge'", Button.class);
    view2131756111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewShow = Utils.findRequiredViewAsType(source, R.id.recyclerView_show, "field 'recyclerViewShow'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_position_nodata, "field 'relativeLayoutPositionNodata' and method 'onViewClicked'");
    target.relativeLayoutPositionNodata = Utils.castView(view, R.id.relativeLayout_position_nodata, "field 'relativeLayoutPositionNodata'", RelativeLayout.class);
    view2131755243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frameLayoutPositionNodata = Utils.findRequiredViewAsType(source, R.id.frameLayout_position_nodata, "field 'frameLayoutPositionNodata'", FrameLayout.class);
    target.frameLayoutAnim = Utils.findRequiredViewAsType(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'", FrameLayout.class);
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewMoney = null;
    target.textViewNonPresentMoney = null;
    target.textViewFreezingMoney = null;
    target.buttonWithdrawals = null;
    target.buttonRecharge = null;
    target.recyclerViewShow = null;
    target.relativeLayoutPositionNodata = null;
    target.frameLayoutPositionNodata = null;
    target.frameLayoutAnim = null;
    target.xrefreshview = null;

    // Clearing the listeners stops the views from holding the anonymous listeners, which reference
    // the target activity.
    view2131756110.setOnClickListener(null);
    view2131756110 = null;
    view2131756111.setOnClickListener(null);
    view2131756111 = null;
    view2131755243.setOnClickListener(null);
    view2131755243 = null;

    this.target = null;
  }
}
