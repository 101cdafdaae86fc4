// Stand-in for SwipeToLoadLayout (Aspsine): a FrameLayout that starts a refresh when its content is
// pulled down at the top, and a load-more when pulled up at the bottom. The header / footer views
// are shown at the top / bottom while the matching action runs.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private View headerView;
    private View footerView;
    private float downY;
    private final int pullDistance;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    /** Children with the ids swipe_refresh_header / swipe_load_more_footer act as header / footer. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View header = childNamed("swipe_refresh_header");
        View footer = childNamed("swipe_load_more_footer");
        if (header != null) {
            setRefreshHeaderView(header);
        }
        if (footer != null) {
            setLoadMoreFooterView(footer);
        }
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshHeaderView(View view) {
        headerView = place(headerView, view, Gravity.TOP);
        show(headerView, refreshing);
    }

    public void setLoadMoreFooterView(View view) {
        footerView = place(footerView, view, Gravity.BOTTOM);
        show(footerView, loadingMore);
    }

    /** true starts a refresh and calls the OnRefreshListener; false ends it. */
    public void setRefreshing(boolean refresh) {
        if (refresh && (!refreshEnabled || refreshing)) {
            return;
        }
        refreshing = refresh;
        show(headerView, refresh);
        if (refresh && refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /** true starts loading more and calls the OnLoadMoreListener; false ends it. */
    public void setLoadingMore(boolean loadMore) {
        if (loadMore && (!loadMoreEnabled || loadingMore)) {
            return;
        }
        loadingMore = loadMore;
        show(footerView, loadMore);
        if (loadMore && loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && !loadingMore) {
            float dy = ev.getY() - downY;
            View target = contentView();
            // A pull starts the action during the move, once it passes four touch slops, and the
            // touch is never intercepted. The library instead acts when the finger lifts past the
            // trigger offset.
            if (dy > pullDistance && refreshEnabled && (target == null || !target.canScrollVertically(-1))) {
                setRefreshing(true);
            } else if (dy < -pullDistance && loadMoreEnabled && (target == null || !target.canScrollVertically(1))) {
                setLoadingMore(true);
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    private View childNamed(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View child = id == 0 ? null : findViewById(id);
        return child != null && child.getParent() == this ? child : null;
    }

    /**
     * Any first child that is neither header nor footer counts as the content, whereas the library
     * takes the child with id swipe_target.
     */
    private View contentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    private View place(View old, View view, int gravity) {
        if (old != null && old != view && old.getParent() == this) {
            removeView(old);
        }
        if (view != null) {
            LayoutParams lp = view.getLayoutParams() instanceof LayoutParams
                    ? (LayoutParams) view.getLayoutParams()
                    : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.gravity = gravity;
            if (view.getParent() == null) {
                addView(view, lp);
            } else {
                view.setLayoutParams(lp);
            }
        }
        return view;
    }

    private static void show(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
