/*
 * Binds a BindBackActivity's rows, labels, icons and overlay from the given view tree into the
 * activity's fields. It routes clicks on the four editable rows to onViewClicked through
 * debouncing listeners. Those four row views are also kept in fields so that unbind can detach
 * their listeners. unbind nulls every bound field, then clears the listeners and the target, and a
 * second call throws.
 */
package com.talroria.ywkjee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talroria.ywkjee.R;

public class BindBackActivity_ViewBinding<T extends BindBackActivity> implements Unbinder {
  /**
   * Cleared at the end of unbind; that null is what the guard at its start checks.
   */
  protected T target;

  /**
   * Kept only so unbind can reach the account row and remove its listener; the next three fields
   * do the same for the bank name, opening bank and card number rows.
   */
  private View view2131755299;

  private View view2131755303;

  private View view2131755307;

  private View view2131755311;

  /**
   * Each required id must exist in source with the expected type, or construction fails with an
   * error naming the field, so the layout and these ids must change together.
   */
  @UiThread
  public BindBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.iconAccountRight = Utils.findRequiredViewAsType(source, R.id.icon_account_right, "field 'iconAccountRight'", TextView.class);
    target.textViewAccountHint = Utils.findRequiredViewAsType(source, R.id.textView_account_hint, "field 'textViewAccountHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_account, "field 'relativeLayoutAccount' and method 'onViewClicked'");
    target.relativeLayoutAccount = Utils.castView(view, R.id.relativeLayout_account, "field 'relativeLayoutAccount'", RelativeLayout.class);
    view2131755299 = view;
    // Only these four rows get listeners, matching the ids in the activity's @OnClick; the icons,
    // labels and overlay are bound as fields only.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iconBankNameRight = Utils.findRequiredViewAsType(source, R.id.icon_bank_name_right, "field 'iconBankNameRight'", TextView.class);
    target.textViewBankNameHint = Utils.findRequiredViewAsType(source, R.id.textView_bank_name_hint, "field 'textViewBankNameHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_bank_name, "field 'relativeLayoutBankName' and method 'onViewClicked'");
    target.relativeLayoutBankName = Utils.castView(view, R.id.relativeLayout_bank_name, "field 'relativeLayoutBankName'", RelativeLayout.class);
    view2131755303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iconOpenAccountRight = Utils.findRequiredViewAsType(source, R.id.icon_open_account_right, "field 'iconOpenAccountRight'", TextView.class);
    target.textViewOpenAccountHint = Utils.findRequiredViewAsType(source, R.id.textView_open_account_hint, "field 'textViewOpenAccountHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_open_account, "field 'relativeLayoutOpenAccount' and method 'onViewClicked'");
    target.relativeLayoutOpenAccount = Utils.castView(view, R.id.relativeLayout_open_account, "field 'relativeLayoutOpenAccount'", RelativeLayout.class);
    view2131755307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iconBankNumRight = Utils.findRequiredViewAsType(source, R.id.icon_bank_num_right, "field 'iconBankNumRight'", TextView.class);
    target.textViewBankNumHint = Utils.findRequiredViewAsType(source, R.id.textView_bank_num_hint, "field 'textViewBankNumHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_bank_num, "field 'relativeLayoutBankNum' and method 'onViewClicked'");
    target.relativeLayoutBankNum = Utils.castView(view, R.id.relativeLayout_bank_num, "field 'relativeLayoutBankNum'", RelativeLayout.class);
    view2131755311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frameLayoutAnim = Utils.findRequiredViewAsType(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.iconAccountRight = null;
    target.textViewAccountHint = null;
    target.relativeLayoutAccount = null;
    target.iconBankNameRight = null;
    target.textViewBankNameHint = null;
    target.relativeLayoutBankName = null;
    target.iconOpenAccountRight = null;
    target.textViewOpenAccountHint = null;
    target.relativeLayoutOpenAccount = null;
    target.iconBankNumRight = null;
    target.textViewBankNumHint = null;
    target.relativeLayoutBankNum = null;
    target.frameLayoutAnim = null;

    // Each listener is detached through the saved view, since the activity's own row fields were
    // already nulled above, and only then is the saved reference dropped.
    view2131755299.setOnClickListener(null);
    view2131755299 = null;
    view2131755303.setOnClickListener(null);
    view2131755303 = null;
    view2131755307.setOnClickListener(null);
    view2131755307 = null;
    view2131755311.setOnClickListener(null);
    view2131755311 = null;

    this.target = null;
  }
}
