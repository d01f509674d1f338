package com.talroria.ywkjee.entity;

/**
 * The filter menu's last choice, shared by the menu adapter and the search screen: the menu tab
 * (position), the chosen label (positionTitle) and its id (positionTid, e.g. a region id).
 */
public class FilterUrl {

    private static FilterUrl filterUrl;

    public int position;
    public String positionTitle;
    public int positionTid;

    public static FilterUrl instance() {
        // It is made on first use, and the one instance lasts for the process, so a choice
        // persists until clear().
        if (filterUrl == null) {
            filterUrl = new FilterUrl();
        }
        return filterUrl;
    }

    public void clear() {
        // This returns to the state of a fresh instance: zero tab and id, no title.
        position = 0;
        positionTitle = null;
        positionTid = 0;
    }
}
