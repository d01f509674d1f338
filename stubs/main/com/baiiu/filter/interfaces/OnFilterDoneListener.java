// Stand-in for the baiiu filter DropDownMenu: a small working replacement written from its callers in this app.
package com.baiiu.filter.interfaces;

/**
 * Told when a choice is made in one of the menus.
 */
public interface OnFilterDoneListener {

    void onFilterDone(int position, String positionTitle, String urlValue);
}
