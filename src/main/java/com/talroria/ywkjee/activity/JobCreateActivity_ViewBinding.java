/*
 * Connects a JobCreateActivity instance to the views of an already inflated layout and routes taps
 * on its rows back to the activity. The constructor looks up each required view under source and
 * stores it in a field of the target. Each of the 23 clickable RelativeLayout rows gets two
 * TextViews (a right-hand one and an input one) and then the row layout. The row view is also kept
 * in a private field here, and a debouncing listener on it forwards to target.onViewClicked.
 * unbind reverses all of this once: it clears the target's fields, detaches the listeners and
 * drops the reference, and a second call fails.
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
 * The type parameter lets one binding serve JobCreateActivity or a subclass of it. Every
 * assignment goes through target, so each bound field on that class must be visible from this
 * package, that is, not private.
 */
public class JobCreateActivity_ViewBinding<T extends JobCreateActivity> implements Unbinder {
    /**
     * Held from the constructor until unbind, where it also acts as the guard: null here means the
     * bindings were already cleared. It is protected, so a subclass binding can reach it.
     */
    protected T target;

    /**
     * Each of these 23 fields keeps one clickable row view that received a listener in the
     * constructor, so unbind can detach that listener later. The matching field on the target
     * cannot be used for this, because unbind nulls the target's fields before it removes
     * listeners.
     */
    private View view2131755177;
    private View view2131755610;
    private View view2131755614;
    private View view2131755618;
    private View view2131755622;
    private View view2131755626;
    private View view2131755630;
    private View view2131755634;
    private View view2131755642;
    private View view2131755646;
    private View view2131755650;
    private View view2131755654;
    private View view2131755658;
    private View view2131755662;
    private View view2131755666;
    private View view2131755606;
    private View view2131755670;
    private View view2131755638;
    private View view2131755674;
    private View view2131755678;
    private View view2131755682;
    private View view2131755686;
    private View view2131755690;

    /**
     * Must run on the main thread, since it reads views and sets listeners on them. source must
     * contain every id below. If an id is missing, or is bound to a view of another class, an
     * exception stops binding at that point: the target is left partly filled and the caller never
     * receives this Unbinder.
     */
    @UiThread
    public JobCreateActivity_ViewBinding(final T target, View source) {
        // Stored first so unbind can reach the target later. The click listeners below never read
        // this field; they capture the constructor parameter, which is why that parameter is
        // final.
        this.target = target;

        // findRequiredViewAsType combines lookup and cast in one call. The quoted text only names
        // the field in the error raised when the view is absent or of the wrong class, and has no
        // effect when binding succeeds.
        target.textViewPositionNameRight = Utils.findRequiredViewAsType(source, R.id.textView_positionName_right, "field 'textViewPositionNameRight'", TextView.class);
        target.textViewPositionNameInput = Utils.findRequiredViewAsType(source, R.id.textView_positionName_input, "field 'textViewPositionNameInput'", TextView.class);
        // For clickable rows the lookup and the cast are split. The plain View is kept in a
        // private field for later listener removal, and the message names both the field and
        // onViewClicked because a missing view breaks both bindings at once.
        view2131755177 = Utils.findRequiredView(source, R.id.relativeLayout_positionName, "field 'relativeLayoutPositionName' and method 'onViewClicked'");
        // castView checks that the found view really is a RelativeLayout before it is stored on
        // the target. It is the same object as view2131755177, so both references point at one
        // view.
        target.relativeLayoutPositionName = Utils.castView(view2131755177, R.id.relativeLayout_positionName, "field 'relativeLayoutPositionName'", RelativeLayout.class);
        // DebouncingOnClickListener turns onClick into doClick and drops a click that arrives
        // while an earlier one is still being handled, re-enabling only after the main thread has
        // run again. The gate is shared by all such listeners, so two rows tapped together yield
        // one callback.
        view2131755177.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every row calls the same method with the tapped view, so onViewClicked must tell
                // the rows apart from p0, for example by its id. This anonymous class holds the
                // target strongly until unbind removes the listener.
                target.onViewClicked(p0);
            }
        });
        // The sort row repeats the name row's steps exactly, and each later row differs only in
        // ids and field names. Adding a row therefore means a new kept-view field, the same three
        // lookups and a listener here, plus three null assignments and one listener removal in
        // unbind.
        target.textViewPositionSortRight = Utils.findRequiredViewAsType(source, R.id.textView_positionSort_right, "field 'textViewPositionSortRight'", TextView.class);
        target.textViewPositionSortInput = Utils.findRequiredViewAsType(source, R.id.textView_positionSort_input, "field 'textViewPositionSortInput'", TextView.class);
        view2131755610 = Utils.findRequiredView(source, R.id.relativeLayout_positionSort, "field 'relativeLayoutPositionSort' and method 'onViewClicked'");
        target.relativeLayoutPositionSort = Utils.castView(view2131755610, R.id.relativeLayout_positionSort, "field 'relativeLayoutPositionSort'", RelativeLayout.class);
        view2131755610.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textViewPositionIndustryRight = Utils.findRequiredViewAsType(source, R.id.textView_positionIndustry_right, "field 'textViewPositionIndustryRight'", TextView.class);
        target.textViewPositionIndustryInput = Utils.findRequiredViewAsType(source, R.id.textView_positionIndustry_input, "field 'textViewPositionIndustryInput'", TextView.class);
        view2131755614 = Utils.findRequiredView(source, R.id.relativeLayout_positionIndustry, "field 'relativeLayoutPositionIndustry' and method 'onViewClicked'");
        target.relativeLayoutPositionIndustry = Utils.castView(view2131755614, R.id.relativeLayout_positionIndustry, "field 'relativeLayoutPositionIndustry'", RelativeLayout.class);
        view2131755614.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textViewPositionAddressRight = Utils.findRequiredViewAsType(source, R.id.textView_positionAddress_right, "field 'textViewPositionAddressRight'", TextView.class);
        target.textViewPositionAddressInput = Utils.findRequiredViewAsType(source, R.id.textView_positionAddress_input, "field 'textViewPositionAddressInput'", TextView.class);
        view2131755618 = Utils.findRequiredView(source, R.id.relativeLayout_positionAddress, "field 'relativeLayoutPositionAddress' and method 'onViewClicked'");
        target.relativeLayoutPositionAddress = Utils.castView(view2131755618, R.id.relativeLayout_positionAddress, "field 'relativeLayoutPositionAddress'", RelativeLayout.class);
        view2131755618.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textViewPositionDepartmentRight = Utils.findRequiredViewAsType(source, R.id.textView_positionDepartment_right, "field 'textViewPositionDepartmentRight'", TextView.class);
        target.textViewPositionDepartmentInput = Utils.findRequiredViewAsType(source, R.id.textView_positionDepartment_input, "field 'textViewPositionDepartmentInput'", TextView.class);
        view2131755622 = Utils.findRequiredView(source, R.id.relativeLayout_positionDepartment, "field 'relativeLayoutPositionDepartment' and method 'onViewClicked'");
        target.relativeLayoutPositionDepartment = Utils.castView(view2131755622, R.id.relativeLayout_positionDepartment, "field 'relativeLayoutPositionDepartment'", RelativeLayout.class);
        view2131755622.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textViewPositionNopRight = Utils.findRequiredViewAsType(source, R.id.textView_positionNop_right, "field 'textViewPositionNopRight'", TextView.class);
        target.textViewPositionNopInput = Utils.findRequiredViewAsType(source, R.id.textView_positionNop_input, "field 'textViewPositionNopInput'", TextView.class);
        view2131755626 = Utils.findRequiredView(source, R.id.relativeLayout_positionNop, "field 'relativeLayoutPositionNop' and method 'onViewClicked'");
        target.relativeLayoutPositionNop = Utils.castView(view2131755626, R.id.relativeLayout_positionNop, "field 'relativeLayoutPositionNop'", RelativeLayout.class);
        view2131755626.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The minimum and maximum wage rows are independent views with separate listeners; nothing
        // in the binding relates their values or checks one against the other.
        target.textViewPositionMinWageRight = Utils.findRequiredViewAsType(source, R.id.textView_positionMinWage_right, "field 'textViewPositionMinWageRight'", TextView.class);
        target.textViewPositionMinWageInput = Utils.findRequiredViewAsType(source, R.id.textView_positionMinWage_input, "field 'textViewPositionMinWageInput'", TextView.class);
        view2131755630 = Utils.findRequiredView(source, R.id.relativeLayout_positionMinWage, "field 'relativeLayoutPositionMinWage' and method 'onViewClicked'");
        target.relativeLayoutPositionMinWage = Utils.castView(view2131755630, R.id.relativeLayout_positionMinWage, "field 'relativeLayoutPositionMinWage'", RelativeLayout.class);
        view2131755630.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textViewPositionMaxWageRight = Utils.findRequiredViewAsType(source, R.id.textView_positionMaxWage_right, "field 'textViewPositionMaxWageRight'", TextView.class);
        target.textViewPositionMaxWageInput = Utils.findRequiredViewAsType(source, R.id.textView_positionMaxWage_input, "field 'textViewPositionMaxWageInput'", TextView.class);
        view2131755634 = Utils.findRequiredView(source, R.id.relativeLayout_positionMaxWage, "field 'relativeLayoutPositionMaxWage' and method 'onViewClicked'");
        target.relativeLayoutPositionMaxWage = Utils.castView(view2131755634, R.id.relativeLayout_positionMaxWage, "field 'relativeLayoutPositionMaxWage'", RelativeLayout.class);
        view2131755634.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textViewPositionDescribeRight = Utils.findRequiredViewAsType(source, R.id.textView_positionDescribe_right, "field 'textViewPositionDescribeRight'", TextView.class);
        target.textViewPositionDescribeInput = Utils.findRequiredViewAsType(source, R.id.textView_positionDescribe_input, "field 'textViewPositionDescribeInput'", TextView.class);
        view2131755642 = Utils.findRequiredView(source, R.id.relativeLayout_positionDescribe, "field 'relativeLayoutPositionDescribe' and method 'onViewClicked'");
        target.relativeLayoutPositionDescribe = Utils.castView(view2131755642, R.id.relativeLayout_positionDescribe, "field 'relativeLayoutPositionDescribe'", RelativeLayout.class);
        view2131755642.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textViewPositionEduRight = Utils.findRequiredViewAsType(source, R.id.textView_positionEdu_right, "field 'textViewPositionEduRight'", TextView.class);
        target.textViewPositionEduInput = Utils.findRequiredViewAsType(source, R.id.textView_positionEdu_input, "field 'textViewPositionEduInput'", TextView.class);
        view2131755646 = Utils.findRequiredView(source, R.id.relativeLayout_positionEdu, "field 'relativeLayoutPositionEdu' and method 'onViewClicked'");
        target.relativeLayoutPositionEdu = Utils.castView(view2131755646, R.id.relativeLayout_positionEdu, "field 'relativeLayoutPositionEdu'", RelativeLayout.class);
        view2131755646.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textViewPositionExpRight = Utils.findRequiredViewAsType(source, R.id.textView_positionExp_right, "field 'textViewPositionExpRight'", TextView.class);
        target.textViewPositionExpInput = Utils.findRequiredViewAsType(source, R.id.textView_positionExp_input, "field 'textViewPositionExpInput'", TextView.class);
        view2131755650 = Utils.findRequiredView(source, R.id.relativeLayout_positionExp, "field 'relativeLayoutPositionExp' and method 'onViewClicked'");
        target.relativeLayoutPositionExp = Utils.castView(view2131755650, R.id.relativeLayout_positionExp, "field 'relativeLayoutPositionExp'", RelativeLayout.class);
        view2131755650.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The age bounds follow the same independent pair pattern as the wage bounds; any ordering
        // check between them has to live in the activity's handler.
        target.textViewPositionMinAgeRight = Utils.findRequiredViewAsType(source, R.id.textView_positionMinAge_right, "field 'textViewPositionMinAgeRight'", TextView.class);
        target.textViewPositionMinAgeInput = Utils.findRequiredViewAsType(source, R.id.textView_positionMinAge_input, "field 'textViewPositionMinAgeInput'", TextView.class);
        view2131755654 = Utils.findRequiredView(source, R.id.relativeLayout_positionMinAge, "field 'relativeLayoutPositionMinAge' and method 'onViewClicked'");
        target.relativeLayoutPositionMinAge = Utils.castView(view2131755654, R.id.relativeLayout_positionMinAge, "field 'relativeLayoutPositionMinAge'", RelativeLayout.class);
        view2131755654.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textViewPositionMaxAgeRight = Utils.findRequiredViewAsType(source, R.id.textView_positionMaxAge_right, "field 'textViewPositionMaxAgeRight'", TextView.class);
        target.textViewPositionMaxAgeInput = Utils.findRequiredViewAsType(source, R.id.textView_positionMaxAge_input, "field 'textViewPositionMaxAgeInput'", TextView.class);
        view2131755658 = Utils.findRequiredView(source, R.id.relativeLayout_positionMaxAge, "field 'relativeLayoutPositionMaxAge' and method 'onViewClicked'");
        target.relativeLayoutPositionMaxAge = Utils.castView(view2131755658, R.id.relativeLayout_positionMaxAge, "field 'relativeLayoutPositionMaxAge'", RelativeLayout.class);
        view2131755658.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textViewPositionSexRight = Utils.findRequiredViewAsType(source, R.id.textView_positionSex_right, "field 'textViewPositionSexRight'", TextView.class);
        target.textViewPositionSexInput = Utils.findRequiredViewAsType(source, R.id.textView_positionSex_input, "field 'textViewPositionSexInput'", TextView.class);
        view2131755662 = Utils.findRequiredView(source, R.id.relativeLayout_positionSex, "field 'relativeLayoutPositionSex' and method 'onViewClicked'");
        target.relativeLayoutPositionSex = Utils.castView(view2131755662, R.id.relativeLayout_positionSex, "field 'relativeLayoutPositionSex'", RelativeLayout.class);
        view2131755662.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textViewPositionLanguageRight = Utils.findRequiredViewAsType(source, R.id.textView_positionLanguage_right, "field 'textViewPositionLanguageRight'", TextView.class);
        target.textViewPositionLanguageInput = Utils.findRequiredViewAsType(source, R.id.textView_positionLanguage_input, "field 'textViewPositionLanguageInput'", TextView.class);
        view2131755666 = Utils.findRequiredView(source, R.id.relativeLayout_positionLanguage, "field 'relativeLayoutPositionLanguage' and method 'onViewClicked'");
        target.relativeLayoutPositionLanguage = Utils.castView(view2131755666, R.id.relativeLayout_positionLanguage, "field 'relativeLayoutPositionLanguage'", RelativeLayout.class);
        view2131755666.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textViewPositionStatusRight = Utils.findRequiredViewAsType(source, R.id.textView_positionStatus_right, "field 'textViewPositionStatusRight'", TextView.class);
        target.textViewPositionStatusInput = Utils.findRequiredViewAsType(source, R.id.textView_positionStatus_input, "field 'textViewPositionStatusInput'", TextView.class);
        // This kept-view field sits in a different position among the declarations than where it
        // is bound. Declaration order has no effect; what matters is that the constructor and
        // unbind use the same field for the same row.
        view2131755606 = Utils.findRequiredView(source, R.id.relativeLayout_positionStatus, "field 'relativeLayoutPositionStatus' and method 'onViewClicked'");
        target.relativeLayoutPositionStatus = Utils.castView(view2131755606, R.id.relativeLayout_positionStatus, "field 'relativeLayoutPositionStatus'", RelativeLayout.class);
        view2131755606.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textViewPositionContactRight = Utils.findRequiredViewAsType(source, R.id.textView_positionContact_right, "field 'textViewPositionContactRight'", TextView.class);
        target.textViewPositionContactInput = Utils.findRequiredViewAsType(source, R.id.textView_positionContact_input, "field 'textViewPositionContactInput'", TextView.class);
        // Contact and the later Contacts row are distinct rows with distinct ids, fields and kept
        // views. Swapping one name for the other in an edit would bind one row's views to the
        // other's fields without any error.
        view2131755670 = Utils.findRequiredView(source, R.id.relativeLayout_positionContact, "field 'relativeLayoutPositionContact' and method 'onViewClicked'");
        target.relativeLayoutPositionContact = Utils.castView(view2131755670, R.id.relativeLayout_positionContact, "field 'relativeLayoutPositionContact'", RelativeLayout.class);
        view2131755670.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textViewPositionWelfareRight = Utils.findRequiredViewAsType(source, R.id.textView_positionWelfare_right, "field 'textViewPositionWelfareRight'", TextView.class);
        target.textViewPositionWelfareInput = Utils.findRequiredViewAsType(source, R.id.textView_positionWelfare_input, "field 'textViewPositionWelfareInput'", TextView.class);
        view2131755638 = Utils.findRequiredView(source, R.id.relativeLayout_positionWelfare, "field 'relativeLayoutPositionWelfare' and method 'onViewClicked'");
        target.relativeLayoutPositionWelfare = Utils.castView(view2131755638, R.id.relativeLayout_positionWelfare, "field 'relativeLayoutPositionWelfare'", RelativeLayout.class);
        view2131755638.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // frameLayoutAnim gets no click listener, so there is no private field for it here, and
        // unbind only nulls it on the target.
        target.frameLayoutAnim = Utils.findRequiredViewAsType(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'", FrameLayout.class);
        target.textViewPositionContactsRight = Utils.findRequiredViewAsType(source, R.id.textView_positionContacts_right, "field 'textViewPositionContactsRight'", TextView.class);
        target.textViewPositionContactsInput = Utils.findRequiredViewAsType(source, R.id.textView_positionContacts_input, "field 'textViewPositionContactsInput'", TextView.class);
        view2131755674 = Utils.findRequiredView(source, R.id.relativeLayout_positionContacts, "field 'relativeLayoutPositionContacts' and method 'onViewClicked'");
        target.relativeLayoutPositionContacts = Utils.castView(view2131755674, R.id.relativeLayout_positionContacts, "field 'relativeLayoutPositionContacts'", RelativeLayout.class);
        view2131755674.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textViewPositionMobileRight = Utils.findRequiredViewAsType(source, R.id.textView_positionMobile_right, "field 'textViewPositionMobileRight'", TextView.class);
        target.textViewPositionMobileInput = Utils.findRequiredViewAsType(source, R.id.textView_positionMobile_input, "field 'textViewPositionMobileInput'", TextView.class);
        view2131755678 = Utils.findRequiredView(source, R.id.relativeLayout_positionMobile, "field 'relativeLayoutPositionMobile' and method 'onViewClicked'");
        target.relativeLayoutPositionMobile = Utils.castView(view2131755678, R.id.relativeLayout_positionMobile, "field 'relativeLayoutPositionMobile'", RelativeLayout.class);
        view2131755678.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textViewPositionPhoneRight = Utils.findRequiredViewAsType(source, R.id.textView_positionPhone_right, "field 'textViewPositionPhoneRight'", TextView.class);
        target.textViewPositionPhoneInput = Utils.findRequiredViewAsType(source, R.id.textView_positionPhone_input, "field 'textViewPositionPhoneInput'", TextView.class);
        view2131755682 = Utils.findRequiredView(source, R.id.relativeLayout_positionPhone, "field 'relativeLayoutPositionPhone' and method 'onViewClicked'");
        target.relativeLayoutPositionPhone = Utils.castView(view2131755682, R.id.relativeLayout_positionPhone, "field 'relativeLayoutPositionPhone'", RelativeLayout.class);
        view2131755682.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // textViewDrop is also bound without a listener. It sits between the phone and fax rows
        // but belongs to no row's three-field group.
        target.textViewDrop = Utils.findRequiredViewAsType(source, R.id.textView_drop, "field 'textViewDrop'", TextView.class);
        target.textViewPositionFaxRight = Utils.findRequiredViewAsType(source, R.id.textView_positionFax_right, "field 'textViewPositionFaxRight'", TextView.class);
        target.textViewPositionFaxInput = Utils.findRequiredViewAsType(source, R.id.textView_positionFax_input, "field 'textViewPositionFaxInput'", TextView.class);
        view2131755686 = Utils.findRequiredView(source, R.id.relativeLayout_positionFax, "field 'relativeLayoutPositionFax' and method 'onViewClicked'");
        target.relativeLayoutPositionFax = Utils.castView(view2131755686, R.id.relativeLayout_positionFax, "field 'relativeLayoutPositionFax'", RelativeLayout.class);
        view2131755686.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textViewPositionEmailRight = Utils.findRequiredViewAsType(source, R.id.textView_positionEmail_right, "field 'textViewPositionEmailRight'", TextView.class);
        target.textViewPositionEmailInput = Utils.findRequiredViewAsType(source, R.id.textView_positionEmail_input, "field 'textViewPositionEmailInput'", TextView.class);
        // This is the last row. Once its listener is set, every kept-view field has been assigned,
        // which unbind depends on because it calls setOnClickListener on each of them without a
        // null check.
        view2131755690 = Utils.findRequiredView(source, R.id.relativeLayout_positionEmail, "field 'relativeLayoutPositionEmail' and method 'onViewClicked'");
        target.relativeLayoutPositionEmail = Utils.castView(view2131755690, R.id.relativeLayout_positionEmail, "field 'relativeLayoutPositionEmail'", RelativeLayout.class);
        view2131755690.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local that shadows it, so every line below works on the same
        // instance even though this.target is cleared at the end.
        T target = this.target;
        // The first call sets this.target to null as its last step, so a second call stops here
        // with an exception instead of running over cleared fields and kept views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Target fields are cleared before listeners are detached. From here on, any activity code
        // that reads these fields sees null, so nothing may touch them after unbind.
        target.textViewPositionNameRight = null;
        target.textViewPositionNameInput = null;
        target.relativeLayoutPositionName = null;
        target.textViewPositionSortRight = null;
        target.textViewPositionSortInput = null;
        target.relativeLayoutPositionSort = null;
        target.textViewPositionIndustryRight = null;
        target.textViewPositionIndustryInput = null;
        target.relativeLayoutPositionIndustry = null;
        target.textViewPositionAddressRight = null;
        target.textViewPositionAddressInput = null;
        target.relativeLayoutPositionAddress = null;
        target.textViewPositionDepartmentRight = null;
        target.textViewPositionDepartmentInput = null;
        target.relativeLayoutPositionDepartment = null;
        target.textViewPositionNopRight = null;
        target.textViewPositionNopInput = null;
        target.relativeLayoutPositionNop = null;
        target.textViewPositionMinWageRight = null;
        target.textViewPositionMinWageInput = null;
        target.relativeLayoutPositionMinWage = null;
        target.textViewPositionMaxWageRight = null;
        target.textViewPositionMaxWageInput = null;
        target.relativeLayoutPositionMaxWage = null;
        target.textViewPositionDescribeRight = null;
        target.textViewPositionDescribeInput = null;
        target.relativeLayoutPositionDescribe = null;
        target.textViewPositionEduRight = null;
        target.textViewPositionEduInput = null;
        target.relativeLayoutPositionEdu = null;
        target.textViewPositionExpRight = null;
        target.textViewPositionExpInput = null;
        target.relativeLayoutPositionExp = null;
        target.textViewPositionMinAgeRight = null;
        target.textViewPositionMinAgeInput = null;
        target.relativeLayoutPositionMinAge = null;
        target.textViewPositionMaxAgeRight = null;
        target.textViewPositionMaxAgeInput = null;
        target.relativeLayoutPositionMaxAge = null;
        target.textViewPositionSexRight = null;
        target.textViewPositionSexInput = null;
        target.relativeLayoutPositionSex = null;
        target.textViewPositionLanguageRight = null;
        target.textViewPositionLanguageInput = null;
        target.relativeLayoutPositionLanguage = null;
        target.textViewPositionStatusRight = null;
        target.textViewPositionStatusInput = null;
        target.relativeLayoutPositionStatus = null;
        target.textViewPositionContactRight = null;
        target.textViewPositionContactInput = null;
        target.relativeLayoutPositionContact = null;
        target.textViewPositionWelfareRight = null;
        target.textViewPositionWelfareInput = null;
        target.relativeLayoutPositionWelfare = null;
        // The two listener-less views are nulled at the same points in the sequence where they
        // were bound, keeping this list aligned with the constructor for review.
        target.frameLayoutAnim = null;
        target.textViewPositionContactsRight = null;
        target.textViewPositionContactsInput = null;
        target.relativeLayoutPositionContacts = null;
        target.textViewPositionMobileRight = null;
        target.textViewPositionMobileInput = null;
        target.relativeLayoutPositionMobile = null;
        target.textViewPositionPhoneRight = null;
        target.textViewPositionPhoneInput = null;
        target.relativeLayoutPositionPhone = null;
        target.textViewDrop = null;
        target.textViewPositionFaxRight = null;
        target.textViewPositionFaxInput = null;
        target.relativeLayoutPositionFax = null;
        target.textViewPositionEmailRight = null;
        target.textViewPositionEmailInput = null;
        target.relativeLayoutPositionEmail = null;

        // Listeners must be removed explicitly because each one captured the target directly.
        // Nulling the target's fields above does not detach them, and a view that outlived the
        // activity would otherwise still forward taps to it.
        view2131755177.setOnClickListener(null);
        // Each kept view is dropped right after its listener is removed, so this object no longer
        // references any part of the view tree.
        view2131755177 = null;
        view2131755610.setOnClickListener(null);
        view2131755610 = null;
        view2131755614.setOnClickListener(null);
        view2131755614 = null;
        view2131755618.setOnClickListener(null);
        view2131755618 = null;
        view2131755622.setOnClickListener(null);
        view2131755622 = null;
        view2131755626.setOnClickListener(null);
        view2131755626 = null;
        view2131755630.setOnClickListener(null);
        view2131755630 = null;
        view2131755634.setOnClickListener(null);
        view2131755634 = null;
        view2131755642.setOnClickListener(null);
        view2131755642 = null;
        view2131755646.setOnClickListener(null);
        view2131755646 = null;
        view2131755650.setOnClickListener(null);
        view2131755650 = null;
        view2131755654.setOnClickListener(null);
        view2131755654 = null;
        view2131755658.setOnClickListener(null);
        view2131755658 = null;
        view2131755662.setOnClickListener(null);
        view2131755662 = null;
        view2131755666.setOnClickListener(null);
        view2131755666 = null;
        view2131755606.setOnClickListener(null);
        view2131755606 = null;
        view2131755670.setOnClickListener(null);
        view2131755670 = null;
        view2131755638.setOnClickListener(null);
        view2131755638 = null;
        view2131755674.setOnClickListener(null);
        view2131755674 = null;
        view2131755678.setOnClickListener(null);
        view2131755678 = null;
        view2131755682.setOnClickListener(null);
        view2131755682 = null;
        view2131755686.setOnClickListener(null);
        view2131755686 = null;
        // The removal list mirrors the constructor's 23 listener assignments one for one. Leaving
        // an entry out would keep that row's listener, and the target it captured, attached to the
        // view.
        view2131755690.setOnClickListener(null);
        view2131755690 = null;

        // Cleared last, after all work that needs the target, so the guard at the top only trips
        // once a previous call has fully finished.
        this.target = null;
    }
}
