/*
 * Binds the search screen's views from a layout into fields of a SearchActivity target, and sends
 * clicks on two of those views to the target's onViewClicked. The constructor looks up each view
 * by id. A required view that is missing or of the wrong type fails with the given field
 * description. It keeps the two clickable views so unbind can detach their listeners later. unbind
 * nulls all ten bound fields and clears both listeners. It may run only once, because a second
 * call throws.
 */
package com.talroria.ywkjee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.talroria.ywkjee.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
    /**
     * Set to null at the end of unbind, and that null is what marks the bindings as cleared.
     */
    protected T target;
    /**
     * Kept only so unbind can remove this view's click listener. The target has its own field for
     * the view.
     */
    private View searchTitleRightView;
    private View searchBackLayoutView;

    @UiThread
    public SearchActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.textViewSearchIcon = Utils.findRequiredViewAsType(source, R.id.textView_search_icon, "field 'textViewSearchIcon'", TextView.class);
        target.editTextSearchHint = Utils.findRequiredViewAsType(source, R.id.editText_search_hint, "field 'editTextSearchHint'", EditText.class);
        target.textViewSearchIcon2 = Utils.findRequiredViewAsType(source, R.id.textView_search_icon2, "field 'textViewSearchIcon2'", TextView.class);
        target.frameLayoutSearch = Utils.findRequiredViewAsType(source, R.id.frameLayout_search, "field 'frameLayoutSearch'", FrameLayout.class);
        View view;
        // This uses findRequiredView and castView separately rather than findRequiredViewAsType
        // because the untyped View is also needed to attach and later clear the listener.
        view = Utils.findRequiredView(source, R.id.search_titleRight, "field 'searchTitleRight' and method 'onViewClicked'");
        target.searchTitleRight = Utils.castView(view, R.id.search_titleRight, "field 'searchTitleRight'", TextView.class);
        searchTitleRightView = view;
        // Both clickable views forward to the same onViewClicked, so the target has to tell them
        // apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.relativeLayoutSearchTop = Utils.findRequiredViewAsType(source, R.id.relativeLayout_search_top, "field 'relativeLayoutSearchTop'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.search_backLayout, "field 'searchBackLayout' and method 'onViewClicked'");
        target.searchBackLayout = Utils.castView(view, R.id.search_backLayout, "field 'searchBackLayout'", RelativeLayout.class);
        searchBackLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tagcontainerLayoutAllSearch = Utils.findRequiredViewAsType(source, R.id.tagcontainerLayout_allSearch, "field 'tagcontainerLayoutAllSearch'", TagContainerLayout.class);
        target.relativeLayoutSearchContent = Utils.findRequiredViewAsType(source, R.id.relativeLayout_search_content, "field 'relativeLayoutSearchContent'", RelativeLayout.class);
        target.tagcontainerLayoutMySearch = Utils.findRequiredViewAsType(source, R.id.tagcontainerLayout_mySearch, "field 'tagcontainerLayoutMySearch'", TagContainerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice. Without it, the listener lines below would hit null
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.textViewSearchIcon = null;
        target.editTextSearchHint = null;
        target.textViewSearchIcon2 = null;
        target.frameLayoutSearch = null;
        target.searchTitleRight = null;
        target.relativeLayoutSearchTop = null;
        target.searchBackLayout = null;
        target.tagcontainerLayoutAllSearch = null;
        target.relativeLayoutSearchContent = null;
        target.tagcontainerLayoutMySearch = null;

        // Removing the listeners means the views stop holding the anonymous listeners, which
        // capture the target.
        searchTitleRightView.setOnClickListener(null);
        searchTitleRightView = null;
        searchBackLayoutView.setOnClickListener(null);
        searchBackLayoutView = null;

        this.target = null;
    }
}
