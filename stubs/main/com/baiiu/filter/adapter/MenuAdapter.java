// Stand-in for the baiiu filter DropDownMenu: a small working replacement written from its callers in this app.
package com.baiiu.filter.adapter;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Supplies a DropDownMenu's headers and, for each, the view shown below the headers when it is
 * opened. getView is asked once per menu when the adapter is set; the view may be inflated into
 * parentContainer (it is added there if it has no parent).
 */
public interface MenuAdapter {

    int getMenuCount();

    String getMenuTitle(int position);

    View getView(int position, FrameLayout parentContainer);
}
