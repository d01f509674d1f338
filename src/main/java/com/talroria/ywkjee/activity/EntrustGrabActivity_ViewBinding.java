/*
 * Connects EntrustGrabActivity's annotated view fields to its inflated layout. The constructor
 * looks up each view id in the source view and assigns the result to the matching field, and
 * unbind sets every field back to null. The binding holds the activity in target until unbind, and
 * a second unbind throws because target is then null.
 */
package com.talroria.ywkjee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talroria.ywkjee.R;

public class EntrustGrabActivity_ViewBinding<T extends EntrustGrabActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, and its null value marks the bindings as cleared.
     */
    protected T target;

    @UiThread
    public EntrustGrabActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
        // absent from the source view or the view has another type. All thirteen ids must
        // therefore exist in the layout set before ButterKnife.bind.
        target.radioButtonGrab = Utils.findRequiredViewAsType(source, R.id.radioButton_grab, "field 'radioButtonGrab'", RadioButton.class);
        target.radioButtonGrab2 = Utils.findRequiredViewAsType(source, R.id.radioButton_grab2, "field 'radioButtonGrab2'", RadioButton.class);
        target.radioGroupGrab = Utils.findRequiredViewAsType(source, R.id.radioGroup_grab, "field 'radioGroupGrab'", RadioGroup.class);
        target.viewPagerCourse = Utils.findRequiredViewAsType(source, R.id.viewPager_course, "field 'viewPagerCourse'", ViewPager.class);
        target.frameLayoutAnim = Utils.findRequiredViewAsType(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'", FrameLayout.class);
        target.textViewPositionName = Utils.findRequiredViewAsType(source, R.id.textView_position_name, "field 'textViewPositionName'", TextView.class);
        target.textViewPositionPrice = Utils.findRequiredViewAsType(source, R.id.textView_position_price, "field 'textViewPositionPrice'", TextView.class);
        target.textViewPositionSalary = Utils.findRequiredViewAsType(source, R.id.textView_position_salary, "field 'textViewPositionSalary'", TextView.class);
        target.textViewPositionAvailableDeposit = Utils.findRequiredViewAsType(source, R.id.textView_position_available_deposit, "field 'textViewPositionAvailableDeposit'", TextView.class);
        target.textViewPositionFreezingDeposit = Utils.findRequiredViewAsType(source, R.id.textView_position_freezing_deposit, "field 'textViewPositionFreezingDeposit'", TextView.class);
        target.textViewPositionAllDeposit = Utils.findRequiredViewAsType(source, R.id.textView_position_all_deposit, "field 'textViewPositionAllDeposit'", TextView.class);
        target.textViewPositionNum = Utils.findRequiredViewAsType(source, R.id.textView_position_num, "field 'textViewPositionNum'", TextView.class);
        target.textViewPositionRemark = Utils.findRequiredViewAsType(source, R.id.textView_position_remark, "field 'textViewPositionRemark'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing each field stops the activity from holding views after unbinding.
        target.radioButtonGrab = null;
        target.radioButtonGrab2 = null;
        target.radioGroupGrab = null;
        target.viewPagerCourse = null;
        target.frameLayoutAnim = null;
        target.textViewPositionName = null;
        target.textViewPositionPrice = null;
        target.textViewPositionSalary = null;
        target.textViewPositionAvailableDeposit = null;
        target.textViewPositionFreezingDeposit = null;
        target.textViewPositionAllDeposit = null;
        target.textViewPositionNum = null;
        target.textViewPositionRemark = null;

        // Dropping the reference releases the activity and makes any later unbind call fail at the
        // check above.
        this.target = null;
    }
}
