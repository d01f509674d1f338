/*
 * Wires ComConfirmActivity's five annotated view fields to views found by id under a source view,
 * and clears them again on unbind. Construction fills the fields; unbind nulls them and then drops
 * the target, so each instance can be unbound only once.
 */
package com.talroria.ywkjee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talroria.ywkjee.R;

public class ComConfirmActivity_ViewBinding<T extends ComConfirmActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ComConfirmActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another type. The quoted text
        // names the field in that error message.
        target.radioButtonGrab = Utils.findRequiredViewAsType(source, R.id.radioButton_grab, "field 'radioButtonGrab'", RadioButton.class);
        target.radioButtonGrab2 = Utils.findRequiredViewAsType(source, R.id.radioButton_grab2, "field 'radioButtonGrab2'", RadioButton.class);
        target.radioGroupGrab = Utils.findRequiredViewAsType(source, R.id.radioGroup_grab, "field 'radioGroupGrab'", RadioGroup.class);
        target.relativeLayoutGrabChoose = Utils.findRequiredViewAsType(source, R.id.relativeLayout_grab_choose, "field 'relativeLayoutGrabChoose'", RelativeLayout.class);
        target.viewPagerComConfirm = Utils.findRequiredViewAsType(source, R.id.viewPager_com_confirm, "field 'viewPagerComConfirm'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.radioButtonGrab = null;
        target.radioButtonGrab2 = null;
        target.radioGroupGrab = null;
        target.relativeLayoutGrabChoose = null;
        target.viewPagerComConfirm = null;

        this.target = null;
    }
}
