/*
 * Fills the activity's view fields from its layout and routes clicks on six of those views to
 * onViewClicked, then undoes all of it on unbind. The constructor looks up each required view by
 * id and casts it to the field's type. Clickable views are kept in private fields so unbind can
 * remove their listeners after it clears the activity's fields. unbind may run only once; a second
 * call throws because target is already null.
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

/**
 * Typed on the activity class so one binder serves PtSearchdetailsActivity and its subclasses.
 */
public class PtSearchdetailsActivity_ViewBinding<T extends PtSearchdetailsActivity> implements Unbinder {
  protected T target;

  /**
   * These six fields exist only so unbind can remove click listeners; views without click bindings
   * are not kept here.
   */
  private View searchBackIconView;

  private View searchTitleRightView;

  private View relativeLayoutSearchTopView;

  private View imageViewPositionNodataView;

  private View frameLayoutPositionNodataView;

  private View frameLayoutAnimView;

  /**
   * Must run on the UI thread with source being the activity's content view, so every required id
   * can be found.
   */
  @UiThread
  public PtSearchdetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view: it is found, cast into the activity
    // field, saved for unbind and given a click listener.
    View view;
    view = Utils.findRequiredView(source, R.id.search_backIcon, "field 'searchBackIcon' and method 'onViewClicked'");
    target.searchBackIcon = Utils.castView(view, R.id.search_backIcon, "field 'searchBackIcon'", ImageView.class);
    searchBackIconView = view;
    // DebouncingOnClickListener drops extra clicks that come in quick succession, so one tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding are found and cast in a single call and are not kept by the
    // binder.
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
    view = Utils.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim' and method 'onViewClicked'");
    target.frameLayoutAnim = Utils.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'", FrameLayout.class);
    frameLayoutAnimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.filterDropDownView = Utils.findRequiredViewAsType(source, R.id.filterDropDownView, "field 'filterDropDownView'", DropDownMenu.class);
    target.relativeLayoutSearchContent = Utils.findRequiredViewAsType(source, R.id.relativeLayout_search_content, "field 'relativeLayoutSearchContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields first means any later use of them fails fast instead of
    // touching a released layout.
    target.searchBackIcon = null;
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

    // Each stored view has its listener removed so it no longer calls back into the activity, then
    // the reference is dropped.
    searchBackIconView.setOnClickListener(null);
    searchBackIconView = null;
    searchTitleRightView.setOnClickListener(null);
    searchTitleRightView = null;
    relativeLayoutSearchTopView.setOnClickListener(null);
    relativeLayoutSearchTopView = null;
    imageViewPositionNodataView.setOnClickListener(null);
    imageViewPositionNodataView = null;
    frameLayoutPositionNodataView.setOnClickListener(null);
    frameLayoutPositionNodataView = null;
    frameLayoutAnimView.setOnClickListener(null);
    frameLayoutAnimView = null;

    // Marks this binder as used; any further unbind call reaches the guard above and throws.
    this.target = null;
  }
}
