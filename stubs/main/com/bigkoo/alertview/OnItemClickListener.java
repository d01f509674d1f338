// Stand-in for AlertView (com.bigkoo.alertview): a small working replacement written from its callers in this app.
package com.bigkoo.alertview;

/** o is the AlertView; position is AlertView.CANCELPOSITION (-1) for cancel, else the button index. */
public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
