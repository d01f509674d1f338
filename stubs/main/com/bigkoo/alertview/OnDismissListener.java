// Stand-in for AlertView (com.bigkoo.alertview): a small working replacement written from its callers in this app.
package com.bigkoo.alertview;

/** o is the AlertView that closed. */
public interface OnDismissListener {
    void onDismiss(Object o);
}
