/*
 * Assigns Web2Activity's web view and loading overlay from the inflated layout, failing if either
 * id is missing or has the wrong type. unbind sets both fields back to null and clears target, so
 * a second unbind throws.
 */
package com.talroria.ywkjee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talroria.ywkjee.R;

public class Web2Activity_ViewBinding<T extends Web2Activity> implements Unbinder {
    protected T target;

    @UiThread
    public Web2Activity_ViewBinding(T target, View source) {
        this.target = target;

        target.webViewShow = Utils.findRequiredViewAsType(source, R.id.webView_show, "field 'webViewShow'", WebView.class);
        target.frameLayoutAnim = Utils.findRequiredViewAsType(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.webViewShow = null;
        target.frameLayoutAnim = null;

        this.target = null;
    }
}
