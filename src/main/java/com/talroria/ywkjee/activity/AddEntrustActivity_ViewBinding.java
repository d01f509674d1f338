/*
 * Connects an AddEntrustActivity to its layout: the constructor looks up each required view under
 * source, assigns it to the matching field on target, and gives thirteen RelativeLayout rows a
 * debounced click listener that forwards to target.onViewClicked. Each clickable row is also kept
 * in a private field so its listener can be removed later. unbind undoes this in order: it nulls
 * every view field on target, detaches and drops the thirteen rows, then clears target, so a
 * second unbind throws. Build once on the UI thread after the layout exists, and call unbind at
 * most once.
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

public class AddEntrustActivity_ViewBinding<T extends AddEntrustActivity> implements Unbinder {
  /**
   * The bound activity, set in the constructor and reset to null by unbind, which treats null as
   * its already-cleared marker.
   */
  protected T target;

  /**
   * Raw reference to the name row, held only so unbind can remove its click listener; each of the
   * other twelve View fields below does the same for one other row.
   */
  private View view2131755177;

  private View view2131755181;

  private View view2131755189;

  private View view2131755209;

  private View view2131755213;

  private View view2131755217;

  private View view2131755226;

  /**
   * Holds the installment row; the fields here are not in constructor binding order, but each one
   * pairs with exactly one row.
   */
  private View view2131755185;

  private View view2131755193;

  private View view2131755197;

  private View view2131755201;

  private View view2131755205;

  private View view2131755221;

  /**
   * Must run on the main thread once the layout is inflated; every lookup is required, so a view
   * missing from source makes the call throw with the quoted field description in its message,
   * leaving target only partly bound.
   */
  @UiThread
  public AddEntrustActivity_ViewBinding(final T target, View source) {
    // Stored first so unbind can reach the same activity; the listeners below capture the final
    // parameter, not this field.
    this.target = target;

    // Right and Input text views are lookups only: they get no listener and no private field, and
    // unbind just nulls them on target.
    target.textViewPositionNameRight = Utils.findRequiredViewAsType(source, R.id.textView_positionName_right, "field 'textViewPositionNameRight'", TextView.class);
    target.textViewPositionNameInput = Utils.findRequiredViewAsType(source, R.id.textView_positionName_input, "field 'textViewPositionNameInput'", TextView.class);
    // Untyped lookup followed by a separate cast, so one View serves both as target's
    // RelativeLayout field and as the raw reference kept for unbind; a view of the wrong type
    // makes castView throw.
    View view = Utils.findRequiredView(source, R.id.relativeLayout_positionName, "field 'relativeLayoutPositionName' and method 'onViewClicked'");
    target.relativeLayoutPositionName = Utils.castView(view, R.id.relativeLayout_positionName, "field 'relativeLayoutPositionName'", RelativeLayout.class);
    // unbind removes the listener through this field after it has already nulled target's own
    // reference to the row.
    view2131755177 = view;
    // Debounced, so rapid repeated taps on the row produce one doClick instead of several; the
    // anonymous class keeps target reachable until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row sends the clicked view to the same handler, so onViewClicked has to tell the
        // rows apart from p0, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.textViewPositionPermitRight = Utils.findRequiredViewAsType(source, R.id.textView_positionPermit_right, "field 'textViewPositionPermitRight'", TextView.class);
    target.textViewPositionPermitInput = Utils.findRequiredViewAsType(source, R.id.textView_positionPermit_input, "field 'textViewPositionPermitInput'", TextView.class);
    // Reuses the local variable; the name row is already saved in view2131755177, so overwriting
    // it loses nothing.
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionPermit, "field 'relativeLayoutPositionPermit' and method 'onViewClicked'");
    target.relativeLayoutPositionPermit = Utils.castView(view, R.id.relativeLayout_positionPermit, "field 'relativeLayoutPositionPermit'", RelativeLayout.class);
    view2131755181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewPositionPriceRight = Utils.findRequiredViewAsType(source, R.id.textView_positionPrice_right, "field 'textViewPositionPriceRight'", TextView.class);
    target.textViewPositionPriceInput = Utils.findRequiredViewAsType(source, R.id.textView_positionPrice_input, "field 'textViewPositionPriceInput'", TextView.class);
    // The price row follows the same four steps: find, cast into target, keep in view2131755189,
    // attach the listener.
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionPrice, "field 'relativeLayoutPositionPrice' and method 'onViewClicked'");
    target.relativeLayoutPositionPrice = Utils.castView(view, R.id.relativeLayout_positionPrice, "field 'relativeLayoutPositionPrice'", RelativeLayout.class);
    view2131755189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewPositionNumRight = Utils.findRequiredViewAsType(source, R.id.textView_positionNum_right, "field 'textViewPositionNumRight'", TextView.class);
    target.textViewPositionNumInput = Utils.findRequiredViewAsType(source, R.id.textView_positionNum_input, "field 'textViewPositionNumInput'", TextView.class);
    // The steps are identical for each row; adding a row means a new private field here, a field
    // on target, and matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionNum, "field 'relativeLayoutPositionNum' and method 'onViewClicked'");
    target.relativeLayoutPositionNum = Utils.castView(view, R.id.relativeLayout_positionNum, "field 'relativeLayoutPositionNum'", RelativeLayout.class);
    view2131755209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewPositionOrderNumRight = Utils.findRequiredViewAsType(source, R.id.textView_positionOrderNum_right, "field 'textViewPositionOrderNumRight'", TextView.class);
    target.textViewPositionOrderNumInput = Utils.findRequiredViewAsType(source, R.id.textView_positionOrderNum_input, "field 'textViewPositionOrderNumInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionOrderNum, "field 'relativeLayoutPositionOrderNum' and method 'onViewClicked'");
    target.relativeLayoutPositionOrderNum = Utils.castView(view, R.id.relativeLayout_positionOrderNum, "field 'relativeLayoutPositionOrderNum'", RelativeLayout.class);
    view2131755213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewPositionDepositRight = Utils.findRequiredViewAsType(source, R.id.textView_positionDeposit_right, "field 'textViewPositionDepositRight'", TextView.class);
    target.textViewPositionDepositInput = Utils.findRequiredViewAsType(source, R.id.textView_positionDeposit_input, "field 'textViewPositionDepositInput'", TextView.class);
    // The deposit row is kept in view2131755217 and is unbound through that field.
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionDeposit, "field 'relativeLayoutPositionDeposit' and method 'onViewClicked'");
    target.relativeLayoutPositionDeposit = Utils.castView(view, R.id.relativeLayout_positionDeposit, "field 'relativeLayoutPositionDeposit'", RelativeLayout.class);
    view2131755217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewPositionConditionRight = Utils.findRequiredViewAsType(source, R.id.textView_positionCondition_right, "field 'textViewPositionConditionRight'", TextView.class);
    target.textViewPositionConditionInput = Utils.findRequiredViewAsType(source, R.id.textView_positionCondition_input, "field 'textViewPositionConditionInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionCondition, "field 'relativeLayoutPositionCondition' and method 'onViewClicked'");
    target.relativeLayoutPositionCondition = Utils.castView(view, R.id.relativeLayout_positionCondition, "field 'relativeLayoutPositionCondition'", RelativeLayout.class);
    view2131755226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The animation frame is only looked up; it takes no listener, so it has no private field.
    target.frameLayoutAnim = Utils.findRequiredViewAsType(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'", FrameLayout.class);
    target.textViewPositionInstallmentRight = Utils.findRequiredViewAsType(source, R.id.textView_positionInstallment_right, "field 'textViewPositionInstallmentRight'", TextView.class);
    target.textViewPositionInstallmentInput = Utils.findRequiredViewAsType(source, R.id.textView_positionInstallment_input, "field 'textViewPositionInstallmentInput'", TextView.class);
    // The installment row is bound after the animation frame and kept in view2131755185; each row
    // field is independent, so the order of the field declarations does not matter to unbind.
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionInstallment, "field 'relativeLayoutPositionInstallment' and method 'onViewClicked'");
    target.relativeLayoutPositionInstallment = Utils.castView(view, R.id.relativeLayout_positionInstallment, "field 'relativeLayoutPositionInstallment'", RelativeLayout.class);
    view2131755185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewGuaranteeRight = Utils.findRequiredViewAsType(source, R.id.textView_guarantee_right, "field 'textViewGuaranteeRight'", TextView.class);
    target.textViewGuaranteeInput = Utils.findRequiredViewAsType(source, R.id.textView_guarantee_input, "field 'textViewGuaranteeInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_guarantee, "field 'relativeLayoutGuarantee' and method 'onViewClicked'");
    target.relativeLayoutGuarantee = Utils.castView(view, R.id.relativeLayout_guarantee, "field 'relativeLayoutGuarantee'", RelativeLayout.class);
    view2131755193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Rows One, Two and Three repeat the pattern with view2131755197, view2131755201 and
    // view2131755205.
    target.textViewOneRight = Utils.findRequiredViewAsType(source, R.id.textView_one_right, "field 'textViewOneRight'", TextView.class);
    target.textViewOneInput = Utils.findRequiredViewAsType(source, R.id.textView_one_input, "field 'textViewOneInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_one, "field 'relativeLayoutOne' and method 'onViewClicked'");
    target.relativeLayoutOne = Utils.castView(view, R.id.relativeLayout_one, "field 'relativeLayoutOne'", RelativeLayout.class);
    view2131755197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewTwoRight = Utils.findRequiredViewAsType(source, R.id.textView_two_right, "field 'textViewTwoRight'", TextView.class);
    target.textViewTwoInput = Utils.findRequiredViewAsType(source, R.id.textView_two_input, "field 'textViewTwoInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_two, "field 'relativeLayoutTwo' and method 'onViewClicked'");
    target.relativeLayoutTwo = Utils.castView(view, R.id.relativeLayout_two, "field 'relativeLayoutTwo'", RelativeLayout.class);
    view2131755201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewThreeRight = Utils.findRequiredViewAsType(source, R.id.textView_three_right, "field 'textViewThreeRight'", TextView.class);
    target.textViewThreeInput = Utils.findRequiredViewAsType(source, R.id.textView_three_input, "field 'textViewThreeInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_three, "field 'relativeLayoutThree' and method 'onViewClicked'");
    target.relativeLayoutThree = Utils.castView(view, R.id.relativeLayout_three, "field 'relativeLayoutThree'", RelativeLayout.class);
    view2131755205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last clickable row, thirteenth in binding order, is stored in view2131755221.
    target.textViewPositionQuickRight = Utils.findRequiredViewAsType(source, R.id.textView_positionQuick_right, "field 'textViewPositionQuickRight'", TextView.class);
    target.textViewPositionQuickInput = Utils.findRequiredViewAsType(source, R.id.textView_positionQuick_input, "field 'textViewPositionQuickInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionQuick, "field 'relativeLayoutPositionQuick' and method 'onViewClicked'");
    target.relativeLayoutPositionQuick = Utils.castView(view, R.id.relativeLayout_positionQuick, "field 'relativeLayoutPositionQuick'", RelativeLayout.class);
    view2131755221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Final lookup, a text view with no listener; if it is missing, every row above is already
    // bound and listening when the exception is thrown.
    target.textViewNeedPrice = Utils.findRequiredViewAsType(source, R.id.textView_needPrice, "field 'textViewNeedPrice'", TextView.class);
  }

  /**
   * Releases everything the constructor set up, and may be called only once; afterwards every
   * bound field on target reads null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the guard and the nulling below work on one value.
    T target = this.target;
    // A second call finds null here, because the last step clears this.target, and throws instead
    // of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the 41 view fields means target no longer reaches the layout through them; any later
    // access gives a NullPointerException.
    target.textViewPositionNameRight = null;
    target.textViewPositionNameInput = null;
    target.relativeLayoutPositionName = null;
    target.textViewPositionPermitRight = null;
    target.textViewPositionPermitInput = null;
    target.relativeLayoutPositionPermit = null;
    target.textViewPositionPriceRight = null;
    target.textViewPositionPriceInput = null;
    target.relativeLayoutPositionPrice = null;
    target.textViewPositionNumRight = null;
    target.textViewPositionNumInput = null;
    target.relativeLayoutPositionNum = null;
    target.textViewPositionOrderNumRight = null;
    target.textViewPositionOrderNumInput = null;
    target.relativeLayoutPositionOrderNum = null;
    target.textViewPositionDepositRight = null;
    target.textViewPositionDepositInput = null;
    target.relativeLayoutPositionDeposit = null;
    target.textViewPositionConditionRight = null;
    target.textViewPositionConditionInput = null;
    target.relativeLayoutPositionCondition = null;
    // frameLayoutAnim is nulled too, even though it never had a listener.
    target.frameLayoutAnim = null;
    target.textViewPositionInstallmentRight = null;
    target.textViewPositionInstallmentInput = null;
    target.relativeLayoutPositionInstallment = null;
    target.textViewGuaranteeRight = null;
    target.textViewGuaranteeInput = null;
    target.relativeLayoutGuarantee = null;
    target.textViewOneRight = null;
    target.textViewOneInput = null;
    target.relativeLayoutOne = null;
    target.textViewTwoRight = null;
    target.textViewTwoInput = null;
    target.relativeLayoutTwo = null;
    target.textViewThreeRight = null;
    target.textViewThreeInput = null;
    target.relativeLayoutThree = null;
    target.textViewPositionQuickRight = null;
    target.textViewPositionQuickInput = null;
    target.relativeLayoutPositionQuick = null;
    target.textViewNeedPrice = null;

    // Removing the listener drops the anonymous object that captured target, so the row view stops
    // referring to the activity.
    view2131755177.setOnClickListener(null);
    // The setOnClickListener call must come before this nulling, or it would hit null.
    view2131755177 = null;
    view2131755181.setOnClickListener(null);
    view2131755181 = null;
    view2131755189.setOnClickListener(null);
    view2131755189 = null;
    view2131755209.setOnClickListener(null);
    view2131755209 = null;
    view2131755213.setOnClickListener(null);
    view2131755213 = null;
    view2131755217.setOnClickListener(null);
    view2131755217 = null;
    view2131755226.setOnClickListener(null);
    view2131755226 = null;
    // The installment row, bound eighth in the constructor, is also cleared eighth here.
    view2131755185.setOnClickListener(null);
    view2131755185 = null;
    view2131755193.setOnClickListener(null);
    view2131755193 = null;
    view2131755197.setOnClickListener(null);
    view2131755197 = null;
    view2131755201.setOnClickListener(null);
    view2131755201 = null;
    view2131755205.setOnClickListener(null);
    view2131755205 = null;
    // Last row listener; all thirteen stored rows are detached before target is forgotten.
    view2131755221.setOnClickListener(null);
    view2131755221 = null;

    // Done last because the guard above reads this.target; once it is null, the binding holds no
    // activity and a repeat unbind throws.
    this.target = null;
  }
}
