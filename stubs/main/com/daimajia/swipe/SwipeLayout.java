// Stand-in for AndroidSwipeLayout: a small working replacement written from its callers in this app.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A row whose last child (the surface) can be dragged left to uncover the first child (the
 * bottom view, e.g. a delete button placed at the right). Let go past half way and it stays open.
 * With click-to-close, a tap on the surface of an open row closes it.
 */
public class SwipeLayout extends FrameLayout {

    private final int touchSlop;
    private boolean clickToClose;
    private boolean dragging;
    private float downX;
    private float startX;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setClickToClose(boolean clickToClose) {
        this.clickToClose = clickToClose;
    }

    private View surface() {
        return getChildAt(getChildCount() - 1);
    }

    private int reach() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return track(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        return true;
    }

    /** Follows one gesture; true once it is this layout's to handle. */
    private boolean track(MotionEvent event) {
        if (getChildCount() == 0) return false;
        View surface = surface();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                startX = surface.getTranslationX();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // Only a leftward drag that uncovers the first child is followed; the
                    // library's SwipeLayout also drags toward the other edges its drag-edge
                    // setting names.
                    surface.setTranslationX(Math.max(-reach(), Math.min(0, startX + dx)));
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean open = startX < 0;
                if (dragging) {
                    open = surface.getTranslationX() < -reach() / 2f;
                } else if (open && clickToClose && event.getX() < getWidth() + startX) {
                    open = false;
                }
                surface.animate().translationX(open ? -reach() : 0).setDuration(150);
                boolean handled = dragging || (startX < 0 && !open);
                dragging = false;
                return handled;
        }
        return dragging;
    }
}
