/*
 * Connects AuthenticationActivity's annotated fields to views found under a source view and routes
 * clicks from five of them to the activity's onViewClicked methods. The constructor looks up each
 * id through Utils, which fails when a required view is missing or has the wrong type. It keeps
 * each clickable view in one of the view2131755… fields so unbind can detach its listener later.
 * unbind clears the target's view fields, removes the listeners, and may run only once.
 */
package com.talroria.ywkjee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talroria.ywkjee.R;

public class AuthenticationActivity_ViewBinding<T extends AuthenticationActivity>
        implements Unbinder {
    /**
     * Cleared at the end of unbind; its null value is what makes a second unbind throw.
     */
    protected T target;

    private View view2131755271;

    private View view2131755256;

    private View view2131755260;

    private View view2131755261;

    private View view2131755233;

    @UiThread
    public AuthenticationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused as a temporary for each clickable lookup, so each view is stored in its own field
        // right after the cast.
        View view;
        target.textViewTitleLeft = Utils.findRequiredViewAsType(source, R.id.textView_titleLeft, "field 'textViewTitleLeft'", TextView.class);
        target.baseBackLayout = Utils.findRequiredViewAsType(source, R.id.base_backLayout, "field 'baseBackLayout'", RelativeLayout.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_Title, "field 'textViewTitle'", TextView.class);
        // Found untyped first so the same View can both be cast into the typed field and receive
        // the click listener.
        view = Utils.findRequiredView(source, R.id.textView_titleRight, "field 'textViewTitleRight' and method 'onViewClicked'");
        target.textViewTitleRight = Utils.castView(view, R.id.textView_titleRight, "field 'textViewTitleRight'", TextView.class);
        view2131755271 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding one to
        // onViewClicked(View), which dispatches by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textViewComName = Utils.findRequiredViewAsType(source, R.id.textView_com_name, "field 'textViewComName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relativeLayout_com_name, "field 'relativeLayoutComName' and method 'onViewClicked'");
        target.relativeLayoutComName = Utils.castView(view, R.id.relativeLayout_com_name, "field 'relativeLayoutComName'", RelativeLayout.class);
        view2131755256 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageView_com_authentication, "field 'imageViewComAuthentication' and method 'onViewClicked'");
        target.imageViewComAuthentication = Utils.castView(view, R.id.imageView_com_authentication, "field 'imageViewComAuthentication'", ImageView.class);
        view2131755260 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textViewComAuthenticationAdd = Utils.findRequiredViewAsType(source, R.id.textView_com_authenticationAdd, "field 'textViewComAuthenticationAdd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relativeLayout_com_authenticationAdd, "field 'relativeLayoutComAuthenticationAdd' and method 'onViewClicked'");
        target.relativeLayoutComAuthenticationAdd = Utils.castView(view, R.id.relativeLayout_com_authenticationAdd, "field 'relativeLayoutComAuthenticationAdd'", RelativeLayout.class);
        view2131755261 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim' and method 'onViewClicked'");
        target.frameLayoutAnim = Utils.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'", FrameLayout.class);
        view2131755233 = view;
        // Routes to the no-argument onViewClicked, which does nothing, so overlay taps are
        // absorbed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call fails here because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Dropping the field references lets the views be released while the activity object may
        // still be alive.
        target.textViewTitleLeft = null;
        target.baseBackLayout = null;
        target.textViewTitle = null;
        target.textViewTitleRight = null;
        target.textViewComName = null;
        target.relativeLayoutComName = null;
        target.imageViewComAuthentication = null;
        target.textViewComAuthenticationAdd = null;
        target.relativeLayoutComAuthenticationAdd = null;
        target.frameLayoutAnim = null;

        // Listeners are detached before the view fields are cleared, so the views no longer call
        // back into a target that has been unbound.
        view2131755271.setOnClickListener(null);
        view2131755271 = null;
        view2131755256.setOnClickListener(null);
        view2131755256 = null;
        view2131755260.setOnClickListener(null);
        view2131755260 = null;
        view2131755261.setOnClickListener(null);
        view2131755261 = null;
        view2131755233.setOnClickListener(null);
        view2131755233 = null;

        this.target = null;
    }
}
