package com.talroria.ywkjee.Util.swipeback;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

/**
 * The layout SwipeBackActivityBase hands out: holds whether swipe-back is on and can finish its
 * activity.
 */
public class SwipeBackLayout extends FrameLayout {

    private boolean enable = true;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public void setEnableGesture(boolean enable) {
        this.enable = enable;
    }

    public void scrollToFinishActivity() {
        if (enable && getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }
}
