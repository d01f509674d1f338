/*
 * Connects WalletRechargeActivity's annotated fields to the views of its inflated layout and sends
 * clicks to its onViewClicked. The constructor looks each view up by id and assigns it to the
 * activity. For the four clickable views it also installs a listener that forwards the click, and
 * keeps those views in fields so unbind can detach the listeners. unbind then sets every bound
 * field to null so the activity no longer holds the views.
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

/**
 * Generic over T, so the same binding also serves subclasses of the activity.
 */
public class WalletRechargeActivity_ViewBinding<T extends WalletRechargeActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listeners set on these views.
     */
    private View viewRechargeAmountClear;
    private View viewAlipay;
    private View viewWechatpay;
    private View viewSureToPay;

    /**
     * findRequiredView and findRequiredViewAsType throw an IllegalStateException naming the field
     * when an id is missing from source, and castView fails when a view has the wrong class, so
     * the layout must contain every id below with a matching type.
     */
    @UiThread
    public WalletRechargeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.editTextRechargeAmount = Utils.findRequiredViewAsType(source, R.id.editText_recharge_amount, "field 'editTextRechargeAmount'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.textView_recharge_amount_clear, "field 'textViewRechargeAmountClear' and method 'onViewClicked'");
        target.textViewRechargeAmountClear = Utils.castView(view, R.id.textView_recharge_amount_clear, "field 'textViewRechargeAmountClear'", TextView.class);
        viewRechargeAmountClear = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has processed the
        // current one, which guards these views against double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.textViewIconAlipay = Utils.findRequiredViewAsType(source, R.id.textView_icon_alipay, "field 'textViewIconAlipay'", TextView.class);
        target.textViewIconAlipaySelected = Utils.findRequiredViewAsType(source, R.id.textView_icon_alipaySelected, "field 'textViewIconAlipaySelected'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relativeLayout_alipay, "field 'relativeLayoutAlipay' and method 'onViewClicked'");
        target.relativeLayoutAlipay = Utils.castView(view, R.id.relativeLayout_alipay, "field 'relativeLayoutAlipay'", RelativeLayout.class);
        viewAlipay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.textViewIconWechatpay = Utils.findRequiredViewAsType(source, R.id.textView_icon_wechatpay, "field 'textViewIconWechatpay'", TextView.class);
        target.textViewIconWechatpaySelected = Utils.findRequiredViewAsType(source, R.id.textView_icon_wechatpaySelected, "field 'textViewIconWechatpaySelected'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relativeLayout_wechatpay, "field 'relativeLayoutWechatpay' and method 'onViewClicked'");
        target.relativeLayoutWechatpay = Utils.castView(view, R.id.relativeLayout_wechatpay, "field 'relativeLayoutWechatpay'", RelativeLayout.class);
        viewWechatpay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_sureToPay, "field 'buttonSureToPay' and method 'onViewClicked'");
        target.buttonSureToPay = Utils.castView(view, R.id.button_sureToPay, "field 'buttonSureToPay'", Button.class);
        viewSureToPay = view;
        // The confirm button goes through the same handler; its id selects the pay branch in
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws, because the first call sets target to null at its end.
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.editTextRechargeAmount = null;
        target.textViewRechargeAmountClear = null;
        target.textViewIconAlipay = null;
        target.textViewIconAlipaySelected = null;
        target.relativeLayoutAlipay = null;
        target.textViewIconWechatpay = null;
        target.textViewIconWechatpaySelected = null;
        target.relativeLayoutWechatpay = null;
        target.buttonSureToPay = null;

        // Listeners are removed before the view references are dropped, so the views can no longer
        // call back into the activity.
        viewRechargeAmountClear.setOnClickListener(null);
        viewRechargeAmountClear = null;
        viewAlipay.setOnClickListener(null);
        viewAlipay = null;
        viewWechatpay.setOnClickListener(null);
        viewWechatpay = null;
        viewSureToPay.setOnClickListener(null);
        viewSureToPay = null;

        this.target = null;
    }
}
