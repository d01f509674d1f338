/*
 * Binds a SearchdetailsActivity's layout views to its fields and sends their clicks to it. The
 * constructor looks up each view under source by resource id, casts it to the field's type and
 * stores it on target. Six clickable views also get a DebouncingOnClickListener that calls
 * target.onViewClicked, and this binding keeps its own reference to each of them. unbind undoes
 * all of this: it nulls the target's fields, detaches the listeners and drops the target, so a
 * binding can be cleared only once.
 */
package com.talroria.ywkjee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.baiiu.filter.DropDownMenu;
import com.talroria.ywkjee.R;

public class SearchdetailsActivity_ViewBinding<T extends SearchdetailsActivity> implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  protected T target;

  /**
   * These six fields keep the clickable views separately from the target's fields, so unbind can
   * still detach their listeners after it has nulled the target's fields.
   */
  private View searchBackLayoutView;
  private View searchTitleRightView;
  private View relativeLayoutSearchTopView;
  private View imageViewPositionNodataView;
  private View frameLayoutPositionNodataView;
  private View relativeLayoutSearchContentView;

  /**
   * source is the root view searched for every id; each description string names the field and
   * method and is used in the error raised when a required id is missing from the layout.
   */
  @UiThread
  public SearchdetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable, reused for each view that needs both a field and a click listener.
    View view;
    view = Utils.findRequiredView(source, R.id.search_backLayout, "field 'searchBackLayout' and method 'onViewClicked'");
    target.searchBackLayout = Utils.castView(view, R.id.search_backLayout, "field 'searchBackLayout'", RelativeLayout.class);
    searchBackLayoutView = view;
    // The debouncing listener collapses rapid repeated taps, so onViewClicked runs once per burst
    // rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share one handler, so the target has to tell them apart by the
        // id of the clicked view p0.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept in this
    // binding.
    target.textViewSearchIcon = Utils.findRequiredViewAsType(source, R.id.textView_search_icon, "field 'textViewSearchIcon'", TextView.class);
    target.editTextSearchHint = Utils.findRequiredViewAsType(source, R.id.editText_search_hint, "field 'editTextSearchHint'", EditText.class);
    target.textViewSearchIcon2 = Utils.findRequiredViewAsType(source, R.id.textView_search_icon2, "field 'textViewSearchIcon2'", TextView.class);
    target.frameLayoutSearch = Utils.findRequiredViewAsType(source, R.id.frameLayout_search, "field 'frameLayoutSearch'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.search_titleRight, "field 'searchTitleRight' and method 'onViewClicked'");
    target.searchTitleRight = Utils.castView(view, R.id.search_titleRight, "field 'searchTitleRight'", TextView.class);
    searchTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_search_top, "field 'relativeLayoutSearchTop' and method 'onViewClicked'");
    target.relativeLayoutSearchTop = Utils.castView(view, R.id.relativeLayout_search_top, "field 'relativeLayoutSearchTop'", RelativeLayout.class);
    relativeLayoutSearchTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewShow = Utils.findRequiredViewAsType(source, R.id.recyclerView_show, "field 'recyclerViewShow'", RecyclerView.class);
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
    view = Utils.findRequiredView(source, R.id.imageView_position_nodata, "field 'imageViewPositionNodata' and method 'onViewClicked'");
    target.imageViewPositionNodata = Utils.castView(view, R.id.imageView_position_nodata, "field 'imageViewPositionNodata'", ImageView.class);
    imageViewPositionNodataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frameLayout_position_nodata, "field 'frameLayoutPositionNodata' and method 'onViewClicked'");
    target.frameLayoutPositionNodata = Utils.castView(view, R.id.frameLayout_position_nodata, "field 'frameLayoutPositionNodata'", FrameLayout.class);
    frameLayoutPositionNodataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frameLayoutAnim = Utils.findRequiredViewAsType(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'", FrameLayout.class);
    target.filterDropDownView = Utils.findRequiredViewAsType(source, R.id.filterDropDownView, "field 'filterDropDownView'", DropDownMenu.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_search_content, "field 'relativeLayoutSearchContent' and method 'onViewClicked'");
    target.relativeLayoutSearchContent = Utils.castView(view, R.id.relativeLayout_search_content, "field 'relativeLayoutSearchContent'", RelativeLayout.class);
    relativeLayoutSearchContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so callers must unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding views that belong to a destroyed layout.
    target.searchBackLayout = null;
    target.textViewSearchIcon = null;
    target.editTextSearchHint = null;
    target.textViewSearchIcon2 = null;
    target.frameLayoutSearch = null;
    target.searchTitleRight = null;
    target.relativeLayoutSearchTop = null;
    target.recyclerViewShow = null;
    target.xrefreshview = null;
    target.imageViewPositionNodata = null;
    target.frameLayoutPositionNodata = null;
    target.frameLayoutAnim = null;
    target.filterDropDownView = null;
    target.relativeLayoutSearchContent = null;

    // Each listener captures target, so removing it stops the view from keeping the activity
    // reachable.
    searchBackLayoutView.setOnClickListener(null);
    searchBackLayoutView = null;
    searchTitleRightView.setOnClickListener(null);
    searchTitleRightView = null;
    relativeLayoutSearchTopView.setOnClickListener(null);
    relativeLayoutSearchTopView = null;
    imageViewPositionNodataView.setOnClickListener(null);
    imageViewPositionNodataView = null;
    frameLayoutPositionNodataView.setOnClickListener(null);
    frameLayoutPositionNodataView = null;
    relativeLayoutSearchContentView.setOnClickListener(null);
    relativeLayoutSearchContentView = null;

    // Cleared last, so the null check above only catches calls made after a full unbind.
    this.target = null;
  }
}
