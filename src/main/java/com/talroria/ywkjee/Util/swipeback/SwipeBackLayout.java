/*
 * FrameLayout with only the Context constructor, so it can be built in code but not inflated from
 * XML.
 */
package com.talroria.ywkjee.Util.swipeback;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The layout SwipeBackActivityBase hands out.
 */
public class SwipeBackLayout extends FrameLayout {

    public SwipeBackLayout(Context context) {
        super(context);
    }
}
