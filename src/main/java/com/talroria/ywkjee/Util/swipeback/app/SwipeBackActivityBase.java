/*
 * Contract an activity implements for swipe-back: expose its SwipeBackLayout, turn swiping on or
 * off, and scroll away to finish.
 */
package com.talroria.ywkjee.Util.swipeback.app;

import com.talroria.ywkjee.Util.swipeback.SwipeBackLayout;

/**
 * 使用activity，基类需要实现此接口
 */
public interface SwipeBackActivityBase {
    SwipeBackLayout getSwipeBackLayout();

    void setSwipeBackEnable(boolean enable);

    void scrollToFinishActivity();
}
