/*
 * Binds the two text views of a skill row into MyListViewSkillAdapter.ViewHolder, throwing if
 * either id is missing or of another type. unbind nulls both views and may run only once.
 */
package com.talroria.ywkjee.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talroria.ywkjee.R;

public class MyListViewSkillAdapter$ViewHolder_ViewBinding<T extends MyListViewSkillAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyListViewSkillAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.itemListViewData = Utils.findRequiredViewAsType(source, R.id.item_listView_data, "field 'itemListViewData'", TextView.class);
    target.itemListViewData2 = Utils.findRequiredViewAsType(source, R.id.item_listView_data2, "field 'itemListViewData2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemListViewData = null;
    target.itemListViewData2 = null;

    this.target = null;
  }
}
