/*
 * Binds the two text views of a language row into MyListViewLanguageAdapter.ViewHolder and clears
 * them on unbind, which may run only once per binding. A missing or wrongly typed view makes the
 * lookup throw an exception.
 */
package com.talroria.ywkjee.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talroria.ywkjee.R;

public class MyListViewLanguageAdapter$ViewHolder_ViewBinding<T extends MyListViewLanguageAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyListViewLanguageAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.itemListViewData = Utils.findRequiredViewAsType(source, R.id.item_listView_data, "field 'itemListViewData'", TextView.class);
    target.itemListViewData2 = Utils.findRequiredViewAsType(source, R.id.item_listView_data2, "field 'itemListViewData2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind lands here, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemListViewData = null;
    target.itemListViewData2 = null;

    this.target = null;
  }
}
