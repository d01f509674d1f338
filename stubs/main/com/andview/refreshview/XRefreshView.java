// Stand-in for XRefreshView (com.andview.refreshview): a small working replacement written from its callers in this app.
package com.andview.refreshview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

/**
 * Holds one list (a RecyclerView somewhere inside it). Pulling the list down from its top past a
 * threshold calls onRefresh(true). Scrolling it to its end, or pulling up there, calls
 * onLoadMore(false) while pull-load is on and the list is not complete; the next load-more waits
 * for stopLoadMore, setLoadComplete or a refresh.
 */
public class XRefreshView extends FrameLayout {

    /** The listener the app extends; both methods do nothing unless overridden. */
    public static class SimpleXRefreshListener {
        public void onRefresh(boolean isPullDown) {
        }

        public void onLoadMore(boolean isSilence) {
        }
    }

    private SimpleXRefreshListener listener;
    private RecyclerView recyclerView;
    private boolean pullLoadEnable;
    private boolean loadComplete;
    private boolean loading;
    private float downY;
    private int pulling; // 1 pulling down to refresh, -1 pulling up to load more, 0 none
    private final int touchSlop;
    private final int threshold;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            // At the end of a list that has really moved (a short list sitting still never asks).
            if ((dy > 0 || rv.canScrollVertically(-1)) && !rv.canScrollVertically(1)) {
                loadMore();
            }
        }
    };

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setXRefreshViewListener(SimpleXRefreshListener listener) {
        this.listener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void setLoadComplete(boolean hasComplete) {
        loadComplete = hasComplete;
        loading = false;
        updateFooter();
    }

    /**
     * No header shows here, so this only ends a load-more wait, while the library's stopRefresh
     * also closes its refresh header.
     */
    public void stopRefresh() {
        loading = false;
        updateFooter();
    }

    public void stopLoadMore() {
        loading = false;
        updateFooter();
    }

    /** Load-more here always starts when the list reaches its end; the mode is not kept. */
    public void setAutoLoadMore(boolean autoLoadMore) {
    }

    /** This view shows no header to pin; the time is not kept. */
    public void setPinnedTime(int pinnedTime) {
    }

    /** Horizontal moves always go to the children here; the flag is not kept. */
    public void setMoveForHorizontal(boolean isForHorizontalMove) {
    }

    private RecyclerView list() {
        if (recyclerView == null) {
            recyclerView = find(this);
            if (recyclerView != null) {
                recyclerView.addOnScrollListener(scrollListener);
            }
        }
        return recyclerView;
    }

    private static RecyclerView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView found = find((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        list();
    }

    private void loadMore() {
        if (listener == null || !pullLoadEnable || loadComplete || loading) {
            return;
        }
        loading = true;
        updateFooter();
        // Posted, so the app's handler never runs inside a RecyclerView layout or scroll pass.
        post(new Runnable() {
            @Override
            public void run() {
                listener.onLoadMore(false);
            }
        });
    }

    private void updateFooter() {
        RecyclerView rv = list();
        if (rv != null && rv.getAdapter() instanceof BaseRecyclerAdapter) {
            View footer = ((BaseRecyclerAdapter<?>) rv.getAdapter()).getCustomLoadMoreView();
            if (footer instanceof XRefreshViewFooter) {
                ((TextView) footer).setText(loadComplete ? "没有更多数据了" : loading ? "正在加载..." : "上拉加载更多");
            }
        }
    }

    private boolean canScroll(int direction) {
        RecyclerView rv = list();
        return rv != null && rv.getVisibility() == VISIBLE && rv.canScrollVertically(direction);
    }

    /** Follows a gesture; true while it is a pull this view handles. */
    private boolean track(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (pulling == 0) {
                    if (dy > touchSlop && !canScroll(-1)) {
                        pulling = 1;
                    } else if (dy < -touchSlop && pullLoadEnable && !loadComplete && !canScroll(1)) {
                        pulling = -1;
                    }
                }
                if (pulling != 0 && list() != null) {
                    recyclerView.setTranslationY(pulling > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
                }
                return pulling != 0;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling == 0) {
                    return false;
                }
                if (list() != null) {
                    recyclerView.setTranslationY(0);
                }
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy / 2) >= threshold;
                if (released && pulling > 0 && listener != null) {
                    listener.onRefresh(true);
                } else if (released && pulling < 0) {
                    loadMore();
                }
                pulling = 0;
                return true;
            default:
                return pulling != 0;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!track(ev)) {
            super.onTouchEvent(ev);
        }
        return true;
    }
}
