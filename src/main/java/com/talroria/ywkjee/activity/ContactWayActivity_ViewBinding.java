/*
 * Binds ContactWayActivity's view fields to views found by id under a source view, and routes
 * clicks on thirteen of them to the target's onViewClicked. Each clickable view is looked up, cast
 * into its field, remembered in a private field of this binding, and given a
 * DebouncingOnClickListener that forwards the clicked View. The remaining views are only looked up
 * and cast. unbind nulls every target field, then uses the remembered references to detach each
 * click listener, and finally drops the target, so it can run once per instance.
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

public class ContactWayActivity_ViewBinding<T extends ContactWayActivity> implements Unbinder {
    protected T target;

    /**
     * These references duplicate the clickable views so unbind can remove their listeners without
     * reading the target's fields, which it has already set to null by then. Each is non-null only
     * between a completed construction and unbind.
     */
    private View titleRightView;
    private View contactView;
    private View phoneView;
    private View landlineNumberView;
    private View faxNoView;
    private View emailNoView;
    private View qqView;
    private View comWebView;
    private View areaView;
    private View addressView;
    private View busRouteView;
    private View coordinateView;
    private View coordinateAddressView;

    @UiThread
    public ContactWayActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws if R.id.textView_Title is missing or is not a TextView; the quoted text names the
        // field in that error message.
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_Title, "field 'textViewTitle'", TextView.class);
        // One local reused for each clickable view in turn; it holds the found view while that
        // view is cast, remembered and given its listener.
        View view;
        // findRequiredView only checks that the id exists, and castView on the next line checks
        // the type. The description names both the field and the click method, so either failure
        // points at this binding.
        view = Utils.findRequiredView(source, R.id.textView_titleRight, "field 'textViewTitleRight' and method 'onViewClicked'");
        target.textViewTitleRight = Utils.castView(view, R.id.textView_titleRight, "field 'textViewTitleRight'", TextView.class);
        // Kept here so unbind can later call setOnClickListener(null) on this same view.
        titleRightView = view;
        // DebouncingOnClickListener passes a click on to doClick only when no earlier debounced
        // click is still waiting for its re-enable task to run. A quick second tap is therefore
        // dropped instead of reaching onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view forwards to this same onViewClicked with itself as the
                // argument, so that method must tell the sources apart on its own.
                target.onViewClicked(p0);
            }
        });
        // Same sequence as the title-right view: find by id, cast to RelativeLayout, remember for
        // unbind, then attach a forwarding listener.
        view = Utils.findRequiredView(source, R.id.relativeLayout_contact, "field 'relativeLayoutContact' and method 'onViewClicked'");
        target.relativeLayoutContact = Utils.castView(view, R.id.relativeLayout_contact, "field 'relativeLayoutContact'", RelativeLayout.class);
        contactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field is typed RelativeLayout, so castView throws if the layout puts this id on a
        // view of another class.
        view = Utils.findRequiredView(source, R.id.relativeLayout_phone, "field 'relativeLayoutPhone' and method 'onViewClicked'");
        target.relativeLayoutPhone = Utils.castView(view, R.id.relativeLayout_phone, "field 'relativeLayoutPhone'", RelativeLayout.class);
        phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each block stands alone; their order only decides which missing or mistyped id is
        // reported first.
        view = Utils.findRequiredView(source, R.id.relativeLayout_landline_number, "field 'relativeLayoutLandlineNumber' and method 'onViewClicked'");
        target.relativeLayoutLandlineNumber = Utils.castView(view, R.id.relativeLayout_landline_number, "field 'relativeLayoutLandlineNumber'", RelativeLayout.class);
        landlineNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remembered reference is assigned before the listener is attached, so any view that
        // has a listener can also be reached by unbind.
        view = Utils.findRequiredView(source, R.id.relativeLayout_fax_no, "field 'relativeLayoutFaxNo' and method 'onViewClicked'");
        target.relativeLayoutFaxNo = Utils.castView(view, R.id.relativeLayout_fax_no, "field 'relativeLayoutFaxNo'", RelativeLayout.class);
        faxNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same find, cast, remember and listen sequence, here for R.id.relativeLayout_email_no.
        view = Utils.findRequiredView(source, R.id.relativeLayout_email_no, "field 'relativeLayoutEmailNo' and method 'onViewClicked'");
        target.relativeLayoutEmailNo = Utils.castView(view, R.id.relativeLayout_email_no, "field 'relativeLayoutEmailNo'", RelativeLayout.class);
        emailNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same sequence for R.id.relativeLayout_qq; its clicks reach onViewClicked through a
        // listener object of its own.
        view = Utils.findRequiredView(source, R.id.relativeLayout_qq, "field 'relativeLayoutQq' and method 'onViewClicked'");
        target.relativeLayoutQq = Utils.castView(view, R.id.relativeLayout_qq, "field 'relativeLayoutQq'", RelativeLayout.class);
        qqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each block creates a fresh listener instance, but all of them capture the same final
        // target.
        view = Utils.findRequiredView(source, R.id.relativeLayout_com_web, "field 'relativeLayoutComWeb' and method 'onViewClicked'");
        target.relativeLayoutComWeb = Utils.castView(view, R.id.relativeLayout_com_web, "field 'relativeLayoutComWeb'", RelativeLayout.class);
        comWebView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same sequence for R.id.relativeLayout_area; its clicks are forwarded unchanged to the
        // shared handler.
        view = Utils.findRequiredView(source, R.id.relativeLayout_area, "field 'relativeLayoutArea' and method 'onViewClicked'");
        target.relativeLayoutArea = Utils.castView(view, R.id.relativeLayout_area, "field 'relativeLayoutArea'", RelativeLayout.class);
        areaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same sequence for R.id.relativeLayout_address.
        view = Utils.findRequiredView(source, R.id.relativeLayout_address, "field 'relativeLayoutAddress' and method 'onViewClicked'");
        target.relativeLayoutAddress = Utils.castView(view, R.id.relativeLayout_address, "field 'relativeLayoutAddress'", RelativeLayout.class);
        addressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same sequence for R.id.relativeLayout_bus_route.
        view = Utils.findRequiredView(source, R.id.relativeLayout_bus_route, "field 'relativeLayoutBusRoute' and method 'onViewClicked'");
        target.relativeLayoutBusRoute = Utils.castView(view, R.id.relativeLayout_bus_route, "field 'relativeLayoutBusRoute'", RelativeLayout.class);
        busRouteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same sequence for R.id.relativeLayout_coordinate; it is clickable, and no text field
        // below is bound for it.
        view = Utils.findRequiredView(source, R.id.relativeLayout_coordinate, "field 'relativeLayoutCoordinate' and method 'onViewClicked'");
        target.relativeLayoutCoordinate = Utils.castView(view, R.id.relativeLayout_coordinate, "field 'relativeLayoutCoordinate'", RelativeLayout.class);
        coordinateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last clickable view; after this block all thirteen remembered references are set.
        view = Utils.findRequiredView(source, R.id.relativeLayout_coordinate_address, "field 'relativeLayoutCoordinateAddress' and method 'onViewClicked'");
        target.relativeLayoutCoordinateAddress = Utils.castView(view, R.id.relativeLayout_coordinate_address, "field 'relativeLayoutCoordinateAddress'", RelativeLayout.class);
        coordinateAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on, views are bound without listeners and without a private reference, so
        // unbind only has to null their target fields.
        target.textViewContact = Utils.findRequiredViewAsType(source, R.id.textView_contact, "field 'textViewContact'", TextView.class);
        target.textViewPhone = Utils.findRequiredViewAsType(source, R.id.textView_phone, "field 'textViewPhone'", TextView.class);
        target.textViewLandlineNumber = Utils.findRequiredViewAsType(source, R.id.textView_landline_number, "field 'textViewLandlineNumber'", TextView.class);
        target.textViewFaxNo = Utils.findRequiredViewAsType(source, R.id.textView_fax_no, "field 'textViewFaxNo'", TextView.class);
        target.textViewEmailNo = Utils.findRequiredViewAsType(source, R.id.textView_email_no, "field 'textViewEmailNo'", TextView.class);
        target.textViewQq = Utils.findRequiredViewAsType(source, R.id.textView_qq, "field 'textViewQq'", TextView.class);
        target.textViewComWeb = Utils.findRequiredViewAsType(source, R.id.textView_com_web, "field 'textViewComWeb'", TextView.class);
        target.textViewArea = Utils.findRequiredViewAsType(source, R.id.textView_area, "field 'textViewArea'", TextView.class);
        target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textView_address, "field 'textViewAddress'", TextView.class);
        target.textViewBusRoute = Utils.findRequiredViewAsType(source, R.id.textView_bus_route, "field 'textViewBusRoute'", TextView.class);
        target.textViewCoordinateAddress = Utils.findRequiredViewAsType(source, R.id.textView_coordinate_address, "field 'textViewCoordinateAddress'", TextView.class);
        target.textViewTitleLeft = Utils.findRequiredViewAsType(source, R.id.textView_titleLeft, "field 'textViewTitleLeft'", TextView.class);
        target.baseBackLayout = Utils.findRequiredViewAsType(source, R.id.base_backLayout, "field 'baseBackLayout'", RelativeLayout.class);
        // If any lookup throws, construction stops partway and the fields assigned before it stay
        // set on the target.
        target.frameLayoutAnim = Utils.findRequiredViewAsType(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'", FrameLayout.class);
    }

    /**
     * Must be called at most once, and only after the constructor completed; otherwise a
     * remembered view reference may be null when its listener is removed.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the target's fields stops the activity from holding these views; the order among
        // these assignments has no effect.
        target.textViewTitle = null;
        target.textViewTitleRight = null;
        target.relativeLayoutContact = null;
        target.relativeLayoutPhone = null;
        target.relativeLayoutLandlineNumber = null;
        target.relativeLayoutFaxNo = null;
        target.relativeLayoutEmailNo = null;
        target.relativeLayoutQq = null;
        target.relativeLayoutComWeb = null;
        target.relativeLayoutArea = null;
        target.relativeLayoutAddress = null;
        target.relativeLayoutBusRoute = null;
        target.relativeLayoutCoordinate = null;
        target.relativeLayoutCoordinateAddress = null;
        target.textViewContact = null;
        target.textViewPhone = null;
        target.textViewLandlineNumber = null;
        target.textViewFaxNo = null;
        target.textViewEmailNo = null;
        target.textViewQq = null;
        target.textViewComWeb = null;
        target.textViewArea = null;
        target.textViewAddress = null;
        target.textViewBusRoute = null;
        target.textViewCoordinateAddress = null;
        target.textViewTitleLeft = null;
        target.baseBackLayout = null;
        target.frameLayoutAnim = null;

        // Each listener holds target, so removing it breaks the link from the view back to the
        // activity. Nulling the remembered reference then stops this binding from holding the
        // view.
        titleRightView.setOnClickListener(null);
        titleRightView = null;
        contactView.setOnClickListener(null);
        contactView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
        landlineNumberView.setOnClickListener(null);
        landlineNumberView = null;
        faxNoView.setOnClickListener(null);
        faxNoView = null;
        emailNoView.setOnClickListener(null);
        emailNoView = null;
        qqView.setOnClickListener(null);
        qqView = null;
        comWebView.setOnClickListener(null);
        comWebView = null;
        areaView.setOnClickListener(null);
        areaView = null;
        addressView.setOnClickListener(null);
        addressView = null;
        busRouteView.setOnClickListener(null);
        busRouteView = null;
        coordinateView.setOnClickListener(null);
        coordinateView = null;
        coordinateAddressView.setOnClickListener(null);
        coordinateAddressView = null;

        // Clearing target last makes the null check at the top reject any further unbind call.
        this.target = null;
    }
}
