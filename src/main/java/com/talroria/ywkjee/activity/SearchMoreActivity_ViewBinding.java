/*
 * Binds the views of a search-filter layout into the fields of a SearchMoreActivity and sends
 * clicks from six filter rows and a search button to the activity's one onViewClicked handler. The
 * constructor finds each required view in the source view by resource id, checks its type and
 * stores it in the matching target field. For each clickable view it also keeps a private
 * reference, so that unbind can detach the listener later. unbind reverses every binding and then
 * nulls target, so a second call throws IllegalStateException.
 */
package com.talroria.ywkjee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talroria.ywkjee.R;

/**
 * The type parameter lets this binding fill any subclass of SearchMoreActivity, because the fields
 * it assigns are inherited.
 */
public class SearchMoreActivity_ViewBinding<T extends SearchMoreActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared last in unbind; a null value is how unbind detects that
     * the bindings were already cleared.
     */
    protected T target;

    /**
     * These hold the seven clickable views as plain View, since only setOnClickListener is needed
     * on them. They stay valid after the target's typed fields are nulled, so unbind can still
     * reach the listeners.
     */
    private View relativeLayoutSearcherSortView;
    private View relativeLayoutSearcherAddressNowView;
    private View relativeLayoutSearcherSexView;
    private View relativeLayoutSearcherAgeView;
    private View relativeLayoutSearcherHometownView;
    private View relativeLayoutSearcherTimeView;
    private View buttonSearcherSearchView;

    /**
     * Runs on the main thread because it looks up views and installs listeners. A missing id or a
     * wrong view type stops construction with IllegalStateException, leaving the target partly
     * bound.
     */
    @UiThread
    public SearchMoreActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType does the lookup and the cast in one call. The description string
        // only feeds the error message, naming the field whose id was not found or had the wrong
        // type.
        target.textViewSearcherSortRight = Utils.findRequiredViewAsType(source, R.id.textView_searcherSort_right, "field 'textViewSearcherSortRight'", TextView.class);
        // One local is reused for every clickable view, because each view is needed twice: once
        // cast into the target field and once stored untyped for unbind.
        View view;
        // The description names both the field and the click method, so a failed lookup points at
        // both bindings that depend on this id.
        view = Utils.findRequiredView(source, R.id.relativeLayout_searcherSort, "field 'relativeLayoutSearcherSort' and method 'onViewClicked'");
        target.relativeLayoutSearcherSort = Utils.castView(view, R.id.relativeLayout_searcherSort, "field 'relativeLayoutSearcherSort'", RelativeLayout.class);
        relativeLayoutSearcherSortView = view;
        // All seven listeners forward to the same onViewClicked, so the activity has to tell the
        // rows and the button apart by the clicked view's id. The Butter Knife debouncing base
        // class drops rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textViewSearcherNowRight = Utils.findRequiredViewAsType(source, R.id.textView_searcherNow_right, "field 'textViewSearcherNowRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relativeLayout_searcherAddressNow, "field 'relativeLayoutSearcherAddressNow' and method 'onViewClicked'");
        target.relativeLayoutSearcherAddressNow = Utils.castView(view, R.id.relativeLayout_searcherAddressNow, "field 'relativeLayoutSearcherAddressNow'", RelativeLayout.class);
        relativeLayoutSearcherAddressNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textViewSearcherSexRight = Utils.findRequiredViewAsType(source, R.id.textView_searcherSex_right, "field 'textViewSearcherSexRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relativeLayout_searcherSex, "field 'relativeLayoutSearcherSex' and method 'onViewClicked'");
        target.relativeLayoutSearcherSex = Utils.castView(view, R.id.relativeLayout_searcherSex, "field 'relativeLayoutSearcherSex'", RelativeLayout.class);
        relativeLayoutSearcherSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textViewSearcherAgeRight = Utils.findRequiredViewAsType(source, R.id.textView_searcherAge_right, "field 'textViewSearcherAgeRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relativeLayout_searcherAge, "field 'relativeLayoutSearcherAge' and method 'onViewClicked'");
        target.relativeLayoutSearcherAge = Utils.castView(view, R.id.relativeLayout_searcherAge, "field 'relativeLayoutSearcherAge'", RelativeLayout.class);
        relativeLayoutSearcherAgeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textViewSearcherHometownRight = Utils.findRequiredViewAsType(source, R.id.textView_searcherHometown_right, "field 'textViewSearcherHometownRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relativeLayout_searcherHometown, "field 'relativeLayoutSearcherHometown' and method 'onViewClicked'");
        target.relativeLayoutSearcherHometown = Utils.castView(view, R.id.relativeLayout_searcherHometown, "field 'relativeLayoutSearcherHometown'", RelativeLayout.class);
        relativeLayoutSearcherHometownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textViewSearcherTimeRight = Utils.findRequiredViewAsType(source, R.id.textView_searcherTime_right, "field 'textViewSearcherTimeRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relativeLayout_searcherTime, "field 'relativeLayoutSearcherTime' and method 'onViewClicked'");
        target.relativeLayoutSearcherTime = Utils.castView(view, R.id.relativeLayout_searcherTime, "field 'relativeLayoutSearcherTime'", RelativeLayout.class);
        relativeLayoutSearcherTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The bottom layout and the six input text views are only read or updated by the activity.
        // They get no listener, so no private reference is kept for them.
        target.relativeLayoutSearcherBottom = Utils.findRequiredViewAsType(source, R.id.relativeLayout_searcher_bottom, "field 'relativeLayoutSearcherBottom'", RelativeLayout.class);
        target.textViewSearcherSortInput = Utils.findRequiredViewAsType(source, R.id.textView_searcherSort_input, "field 'textViewSearcherSortInput'", TextView.class);
        target.textViewSearcherNowInput = Utils.findRequiredViewAsType(source, R.id.textView_searcherNow_input, "field 'textViewSearcherNowInput'", TextView.class);
        target.textViewSearcherSexInput = Utils.findRequiredViewAsType(source, R.id.textView_searcherSex_input, "field 'textViewSearcherSexInput'", TextView.class);
        target.textViewSearcherAgeInput = Utils.findRequiredViewAsType(source, R.id.textView_searcherAge_input, "field 'textViewSearcherAgeInput'", TextView.class);
        target.textViewSearcherHometownInput = Utils.findRequiredViewAsType(source, R.id.textView_searcherHometown_input, "field 'textViewSearcherHometownInput'", TextView.class);
        target.textViewSearcherTimeInput = Utils.findRequiredViewAsType(source, R.id.textView_searcherTime_input, "field 'textViewSearcherTimeInput'", TextView.class);
        // The search button follows the same pattern as the filter rows, but it is cast to Button
        // rather than RelativeLayout.
        view = Utils.findRequiredView(source, R.id.button_searcher_search, "field 'buttonSearcherSearch' and method 'onViewClicked'");
        target.buttonSearcherSearch = Utils.castView(view, R.id.button_searcher_search, "field 'buttonSearcherSearch'", Button.class);
        buttonSearcherSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Subclasses that override unbind must call this implementation, or the fields and listeners
     * set up here stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // This guard relies on this.target being nulled at the very end of the method, which makes
        // any repeated call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the target fields means the activity no longer holds views from the bound
        // layout after unbinding.
        target.textViewSearcherSortRight = null;
        target.relativeLayoutSearcherSort = null;
        target.textViewSearcherNowRight = null;
        target.relativeLayoutSearcherAddressNow = null;
        target.textViewSearcherSexRight = null;
        target.relativeLayoutSearcherSex = null;
        target.textViewSearcherAgeRight = null;
        target.relativeLayoutSearcherAge = null;
        target.textViewSearcherHometownRight = null;
        target.relativeLayoutSearcherHometown = null;
        target.textViewSearcherTimeRight = null;
        target.relativeLayoutSearcherTime = null;
        target.relativeLayoutSearcherBottom = null;
        target.textViewSearcherSortInput = null;
        target.textViewSearcherNowInput = null;
        target.textViewSearcherSexInput = null;
        target.textViewSearcherAgeInput = null;
        target.textViewSearcherHometownInput = null;
        target.textViewSearcherTimeInput = null;
        target.buttonSearcherSearch = null;

        // The listeners are removed through the private references, since the target's typed
        // fields were nulled above. Each anonymous listener captures target, so removing it also
        // drops the view's link back to the activity.
        relativeLayoutSearcherSortView.setOnClickListener(null);
        relativeLayoutSearcherSortView = null;
        relativeLayoutSearcherAddressNowView.setOnClickListener(null);
        relativeLayoutSearcherAddressNowView = null;
        relativeLayoutSearcherSexView.setOnClickListener(null);
        relativeLayoutSearcherSexView = null;
        relativeLayoutSearcherAgeView.setOnClickListener(null);
        relativeLayoutSearcherAgeView = null;
        relativeLayoutSearcherHometownView.setOnClickListener(null);
        relativeLayoutSearcherHometownView = null;
        relativeLayoutSearcherTimeView.setOnClickListener(null);
        relativeLayoutSearcherTimeView = null;
        buttonSearcherSearchView.setOnClickListener(null);
        buttonSearcherSearchView = null;

        // Done last, so the null check at the top of unbind is only tripped once every field and
        // listener above has been released.
        this.target = null;
    }
}
