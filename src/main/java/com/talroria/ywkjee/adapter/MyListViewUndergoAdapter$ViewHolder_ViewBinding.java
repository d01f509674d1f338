/*
 * Binds and releases the three TextView fields of a MyListViewUndergoAdapter row holder. The
 * constructor looks each view up by id in the inflated row, and unbind clears them again. The
 * constructor must run first, and unbind may run only once per binding.
 */
package com.talroria.ywkjee.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talroria.ywkjee.R;

@SuppressWarnings("WeakerAccess")
public class MyListViewUndergoAdapter$ViewHolder_ViewBinding<T extends MyListViewUndergoAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyListViewUndergoAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView, and the error names the given field.
    target.itemListViewTime = Utils.findRequiredViewAsType(source, R.id.item_listView_time, "field 'itemListViewTime'", TextView.class);
    target.itemListViewData = Utils.findRequiredViewAsType(source, R.id.item_listView_data, "field 'itemListViewData'", TextView.class);
    target.itemListViewContent = Utils.findRequiredViewAsType(source, R.id.item_listView_content, "field 'itemListViewContent'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second call to unbind lands here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemListViewTime = null;
    target.itemListViewData = null;
    target.itemListViewContent = null;

    this.target = null;
  }
}
