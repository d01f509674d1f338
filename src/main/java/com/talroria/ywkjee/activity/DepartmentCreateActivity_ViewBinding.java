/*
 * Connects DepartmentCreateActivity's layout to its fields and its click handler through
 * ButterKnife. The constructor looks up each required view in source and stores it on the target
 * activity. The six department rows, the delete row and frameLayout_anim each get a debouncing
 * click listener that forwards to onViewClicked. Those clickable views are also kept in private
 * fields so that unbind can later detach their listeners. unbind must run once, after the
 * constructor: it nulls every target field, removes the listeners and drops the target, and a
 * second call throws IllegalStateException.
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

/**
 * T is the activity type being bound, so the same binding also serves any subclass of
 * DepartmentCreateActivity.
 */
public class DepartmentCreateActivity_ViewBinding<T extends DepartmentCreateActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to mark that the bindings were
     * already cleared.
     */
    protected T target;

    /**
     * Each viewNNN field holds one clickable view only so that unbind can remove its listener; the
     * target's own view fields are nulled separately.
     */
    private View view2131755424;

    private View view2131755428;

    private View view2131755432;

    private View view2131755436;

    private View view2131755440;

    private View view2131755444;

    private View view2131755448;

    private View view2131755233;

    /**
     * Must run on the UI thread, with source being the inflated root that holds every id below.
     * findRequiredView and findRequiredViewAsType throw if an id is absent or is of another class,
     * so a layout change that drops one of these views fails here rather than on first use.
     */
    @UiThread
    public DepartmentCreateActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.textViewDepartmentNameRight = Utils.findRequiredViewAsType(source, R.id.textView_departmentName_right, "field 'textViewDepartmentNameRight'", TextView.class);
        target.textViewDepartmentNameInput = Utils.findRequiredViewAsType(source, R.id.textView_departmentName_input, "field 'textViewDepartmentNameInput'", TextView.class);
        // One local view is reused for each clickable row: it is found once, cast into the typed
        // field, remembered for unbind, then given a listener. The description string names both
        // the field and the method, so a lookup failure points at both.
        View view = Utils.findRequiredView(source, R.id.relativeLayout_departmentName, "field 'relativeLayoutDepartmentName' and method 'onViewClicked'");
        target.relativeLayoutDepartmentName = Utils.castView(view, R.id.relativeLayout_departmentName, "field 'relativeLayoutDepartmentName'", RelativeLayout.class);
        view2131755424 = view;
        // DebouncingOnClickListener filters rapid repeated taps and then calls onViewClicked with
        // the clicked view, so a single handler in the activity can tell the rows apart by that
        // view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textViewDepartmentContactsRight = Utils.findRequiredViewAsType(source, R.id.textView_departmentContacts_right, "field 'textViewDepartmentContactsRight'", TextView.class);
        target.textViewDepartmentContactsInput = Utils.findRequiredViewAsType(source, R.id.textView_departmentContacts_input, "field 'textViewDepartmentContactsInput'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relativeLayout_departmentContacts, "field 'relativeLayoutDepartmentContacts' and method 'onViewClicked'");
        target.relativeLayoutDepartmentContacts = Utils.castView(view, R.id.relativeLayout_departmentContacts, "field 'relativeLayoutDepartmentContacts'", RelativeLayout.class);
        view2131755428 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textViewDepartmentPhoneRight = Utils.findRequiredViewAsType(source, R.id.textView_departmentPhone_right, "field 'textViewDepartmentPhoneRight'", TextView.class);
        target.textViewDepartmentPhoneInput = Utils.findRequiredViewAsType(source, R.id.textView_departmentPhone_input, "field 'textViewDepartmentPhoneInput'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relativeLayout_departmentPhone, "field 'relativeLayoutDepartmentPhone' and method 'onViewClicked'");
        target.relativeLayoutDepartmentPhone = Utils.castView(view, R.id.relativeLayout_departmentPhone, "field 'relativeLayoutDepartmentPhone'", RelativeLayout.class);
        view2131755432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textViewDepartmentLandlineRight = Utils.findRequiredViewAsType(source, R.id.textView_departmentLandline_right, "field 'textViewDepartmentLandlineRight'", TextView.class);
        target.textViewDepartmentLandlineInput = Utils.findRequiredViewAsType(source, R.id.textView_departmentLandline_input, "field 'textViewDepartmentLandlineInput'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relativeLayout_departmentLandline, "field 'relativeLayoutDepartmentLandline' and method 'onViewClicked'");
        target.relativeLayoutDepartmentLandline = Utils.castView(view, R.id.relativeLayout_departmentLandline, "field 'relativeLayoutDepartmentLandline'", RelativeLayout.class);
        view2131755436 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textViewDepartmentFaxRight = Utils.findRequiredViewAsType(source, R.id.textView_departmentFax_right, "field 'textViewDepartmentFaxRight'", TextView.class);
        target.textViewDepartmentFaxInput = Utils.findRequiredViewAsType(source, R.id.textView_departmentFax_input, "field 'textViewDepartmentFaxInput'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relativeLayout_departmentFax, "field 'relativeLayoutDepartmentFax' and method 'onViewClicked'");
        target.relativeLayoutDepartmentFax = Utils.castView(view, R.id.relativeLayout_departmentFax, "field 'relativeLayoutDepartmentFax'", RelativeLayout.class);
        view2131755440 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textViewDepartmentEmailRight = Utils.findRequiredViewAsType(source, R.id.textView_departmentEmail_right, "field 'textViewDepartmentEmailRight'", TextView.class);
        target.textViewDepartmentEmailInput = Utils.findRequiredViewAsType(source, R.id.textView_departmentEmail_input, "field 'textViewDepartmentEmailInput'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relativeLayout_departmentEmail, "field 'relativeLayoutDepartmentEmail' and method 'onViewClicked'");
        target.relativeLayoutDepartmentEmail = Utils.castView(view, R.id.relativeLayout_departmentEmail, "field 'relativeLayoutDepartmentEmail'", RelativeLayout.class);
        view2131755444 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The delete row has no text views of its own here; iconDelete is bound separately below
        // and gets no click listener.
        view = Utils.findRequiredView(source, R.id.relativeLayout_department_delete, "field 'relativeLayoutDepartmentDelete' and method 'onViewClicked'");
        target.relativeLayoutDepartmentDelete = Utils.castView(view, R.id.relativeLayout_department_delete, "field 'relativeLayoutDepartmentDelete'", RelativeLayout.class);
        view2131755448 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iconDelete = Utils.findRequiredViewAsType(source, R.id.icon_delete, "field 'iconDelete'", TextView.class);
        view = Utils.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim' and method 'onViewClicked'");
        target.frameLayoutAnim = Utils.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'", FrameLayout.class);
        view2131755233 = view;
        // Unlike the rows, frameLayout_anim calls the no-argument onViewClicked overload, so its
        // click does not pass the view along.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Each anonymous listener captured target, so the views keep the activity reachable. That is
     * why the listeners are removed here and not only the fields nulled.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws, so callers must not unbind twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.textViewDepartmentNameRight = null;
        target.textViewDepartmentNameInput = null;
        target.relativeLayoutDepartmentName = null;
        target.textViewDepartmentContactsRight = null;
        target.textViewDepartmentContactsInput = null;
        target.relativeLayoutDepartmentContacts = null;
        target.textViewDepartmentPhoneRight = null;
        target.textViewDepartmentPhoneInput = null;
        target.relativeLayoutDepartmentPhone = null;
        target.textViewDepartmentLandlineRight = null;
        target.textViewDepartmentLandlineInput = null;
        target.relativeLayoutDepartmentLandline = null;
        target.textViewDepartmentFaxRight = null;
        target.textViewDepartmentFaxInput = null;
        target.relativeLayoutDepartmentFax = null;
        target.textViewDepartmentEmailRight = null;
        target.textViewDepartmentEmailInput = null;
        target.relativeLayoutDepartmentEmail = null;
        target.relativeLayoutDepartmentDelete = null;
        target.iconDelete = null;
        target.frameLayoutAnim = null;

        // Removing each listener breaks the link from the view to the listener that holds the
        // activity.
        view2131755424.setOnClickListener(null);
        view2131755424 = null;
        view2131755428.setOnClickListener(null);
        view2131755428 = null;
        view2131755432.setOnClickListener(null);
        view2131755432 = null;
        view2131755436.setOnClickListener(null);
        view2131755436 = null;
        view2131755440.setOnClickListener(null);
        view2131755440 = null;
        view2131755444.setOnClickListener(null);
        view2131755444 = null;
        view2131755448.setOnClickListener(null);
        view2131755448 = null;
        view2131755233.setOnClickListener(null);
        view2131755233 = null;

        // Cleared last, so the null check above trips on any later call.
        this.target = null;
    }
}
