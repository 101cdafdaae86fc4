/*
 * Places a wrapping adapter and a touch-driven pull header in front of a RecyclerView. The
 * wrapper's observer relays the inner adapter's changes shifted by HEADER_ROWS. dispatchTouchEvent
 * grows the row-0 header by half the finger's travel while the list is at its top, and decides on
 * release whether to refresh. A scroll listener checks after every scroll whether the last rows
 * are visible. The refreshing flag blocks both pulling and load-more until setRefreshing(false).
 */
package com.bj.smartbuilding.view.refresh;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * RecyclerView with pull-to-refresh, header views and a load-more footer. The adapter given to
 * setIAdapter is wrapped: row 0 is the refresh header, row 1 holds the added header views, then
 * the adapter's rows, then the LoadMoreFooterView. Pulling down at the top past the trigger height
 * calls OnRefreshListener.onRefresh(); scrolling to the last row with load-more enabled sets the
 * footer to loading and calls OnLoadMoreListener.onLoadMore(footer).
 */
public class CommonRecyclerView extends RecyclerView {
    /**
     * Types at the bottom of the int range, reserved for the three fixed rows; the inner adapter's
     * view types must avoid these three values.
     */
    public static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    public static final int TYPE_HEADER = Integer.MIN_VALUE + 1;
    public static final int TYPE_LOAD_MORE_FOOTER = Integer.MIN_VALUE + 2;
    /** Rows placed before the wrapped adapter's rows. */
    public static final int HEADER_ROWS = 2;

    /**
     * The header row: its height is 0 when idle and is changed through its layout params while
     * pulling or refreshing.
     */
    public LinearLayout refreshHeaderView;
    public TextView refreshTextView;
    public LinearLayout headerContainer;
    /**
     * Created once and reused; the same instance is the footer row every time.
     */
    public LoadMoreFooterView loadMoreFooterView;
    public RecyclerView.Adapter innerAdapter;
    public WrapperAdapter wrapperAdapter;
    public OnRefreshListener onRefreshListener;
    public OnLoadMoreListener onLoadMoreListener;
    /**
     * Setting this to false stops load-more, but getItemCount still includes the footer row.
     */
    public boolean loadMoreEnabled = true;
    /**
     * True from startRefresh until setRefreshing(false); while it is true, touches pass straight
     * through and load-more is not triggered.
     */
    public boolean refreshing;
    public boolean pulling;
    public float lastY;
    /**
     * 60 dp in pixels: the header height a pull must reach to refresh, and the height held while
     * refreshing.
     */
    public int refreshTriggerHeight;

    public CommonRecyclerView(Context context) {
        this(context, null);
    }

    public CommonRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshTriggerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        refreshHeaderView = new LinearLayout(context);
        refreshHeaderView.setGravity(Gravity.CENTER);
        refreshHeaderView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        refreshTextView = new TextView(context);
        refreshTextView.setTextColor(Color.parseColor("#999999"));
        refreshTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        refreshHeaderView.addView(refreshTextView);
        headerContainer = new LinearLayout(context);
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        headerContainer.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        loadMoreFooterView = new LoadMoreFooterView(context);
        loadMoreFooterView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // onScrolled also fires with zero deltas after a layout, so a first page too short to
        // scroll can still trigger load-more.
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    public void setIAdapter(RecyclerView.Adapter adapter) {
        // Stops the previous inner adapter from notifying the old wrapper, which is being
        // replaced.
        if (wrapperAdapter != null && innerAdapter != null) {
            innerAdapter.unregisterAdapterDataObserver(wrapperAdapter.observer);
        }
        innerAdapter = adapter;
        wrapperAdapter = new WrapperAdapter();
        // adapter must not be null; the new wrapper relays this adapter's change notifications
        // from now on.
        innerAdapter.registerAdapterDataObserver(wrapperAdapter.observer);
        setAdapter(wrapperAdapter);
    }

    public View getLoadMoreFooterView() {
        return loadMoreFooterView;
    }

    public void addHeaderView(View view) {
        headerContainer.addView(view);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /** true shows the refreshing header and calls onRefresh; false ends the refresh. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            // A second true while refreshing does nothing, so onRefresh is called once per
            // refresh.
            if (!this.refreshing) {
                startRefresh();
            }
        } else {
            // Only ends a running refresh; the header collapses at once, with no animation.
            this.refreshing = false;
            setRefreshHeaderHeight(0);
        }
    }

    private void startRefresh() {
        refreshing = true;
        // Clears pulling because the gesture that started the refresh is over. The header is held
        // at exactly the trigger height, however far the pull went.
        pulling = false;
        setRefreshHeaderHeight(refreshTriggerHeight);
        refreshTextView.setText("正在刷新...");
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    private void setRefreshHeaderHeight(int height) {
        ViewGroup.LayoutParams params = refreshHeaderView.getLayoutParams();
        params.height = height;
        refreshHeaderView.setLayoutParams(params);
    }

    private void checkLoadMore() {
        // Nothing here records that a load is running. Repeat calls on later scroll events are
        // stopped only by what canLoadMore() returns after setStatus(STATUS_LOADING).
        if (!loadMoreEnabled || refreshing || onLoadMoreListener == null || wrapperAdapter == null
                || innerAdapter.getItemCount() == 0 || !loadMoreFooterView.canLoadMore()) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        // Fires when the last inner row or the footer is visible. With 10 inner rows the wrapper
        // has 13 (positions 0-12), so a last visible position of 11 or 12 triggers it. Only
        // LinearLayoutManager and its subclasses are handled.
        if (layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition()
                >= wrapperAdapter.getItemCount() - 2) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.STATUS_LOADING);
            onLoadMoreListener.onLoadMore(loadMoreFooterView);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Pull handling is off without a refresh listener, during a refresh or before setIAdapter;
        // touches then go to the list unchanged.
        if (onRefreshListener == null || refreshing || wrapperAdapter == null) {
            return super.dispatchTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                lastY = event.getY();
                // A pull already under way follows the finger in both directions. A new pull
                // starts only when the finger moves down while row 0 is at the top.
                if (pulling || (dy > 0 && isAtTop())) {
                    // The header grows by half the finger's travel and never goes below 0. At
                    // density 2 the trigger is 120 px, which a 240 px drag reaches.
                    int height = Math.max(0, refreshHeaderView.getLayoutParams().height + (int) (dy / 2));
                    setRefreshHeaderHeight(height);
                    refreshTextView.setText(height >= refreshTriggerHeight ? "释放立即刷新" : "下拉刷新");
                    if (!pulling && height > 0) {
                        // The rows must not see the rest of this gesture as a tap or scroll.
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                    // When dragging back up collapses the header to 0, pulling ends and later
                    // moves scroll the list normally again.
                    pulling = height > 0;
                    // Consumed moves are not passed on, so the list does not scroll while the
                    // header changes.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    // A release at or past the trigger height refreshes; a release short of it
                    // closes the header without calling onRefresh.
                    if (refreshHeaderView.getLayoutParams().height >= refreshTriggerHeight) {
                        startRefresh();
                    } else {
                        setRefreshHeaderHeight(0);
                    }
                    // The up event is swallowed because the rows already received a cancel when
                    // the pull began.
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /** True when the refresh header row is laid out at the top, i.e. the list shows its start. */
    private boolean isAtTop() {
        LayoutManager layoutManager = getLayoutManager();
        View first = layoutManager == null ? null : layoutManager.findViewByPosition(0);
        // Row 0 can be found only while it is attached. A list scrolled away from its start
        // returns false, as does one whose first row sits above the top padding.
        return first != null && first.getTop() >= getPaddingTop();
    }

    /** Puts the refresh header, header views and footer around the wrapped adapter's rows. */
    public class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Relays inner notifications with positions moved down by HEADER_ROWS; for example, an
         * insert at inner position 0 becomes wrapper position 2.
         */
        public final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + HEADER_ROWS, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + HEADER_ROWS, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + HEADER_ROWS, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + HEADER_ROWS, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // notifyItemMoved covers only one row, so a move of any size refreshes everything.
                notifyDataSetChanged();
            }
        };

        @Override
        public int getItemCount() {
            // The inner rows plus the two header rows and the footer; an empty inner adapter still
            // yields 3 rows.
            return innerAdapter.getItemCount() + HEADER_ROWS + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            } else if (position == 1) {
                return TYPE_HEADER;
            } else if (position == getItemCount() - 1) {
                return TYPE_LOAD_MORE_FOOTER;
            }
            return innerAdapter.getItemViewType(position - HEADER_ROWS);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (viewType == TYPE_REFRESH_HEADER) {
                view = refreshHeaderView;
            } else if (viewType == TYPE_HEADER) {
                view = headerContainer;
            } else if (viewType == TYPE_LOAD_MORE_FOOTER) {
                view = loadMoreFooterView;
            } else {
                return innerAdapter.onCreateViewHolder(parent, viewType);
            }
            // A View can have only one parent, and these fixed views are reused whenever
            // RecyclerView creates a new holder for their type. They are therefore detached from
            // any earlier parent first.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The fixed rows need no binding because their content lives in the shared views;
            // inner rows get their positions shifted back by HEADER_ROWS.
            if (position >= HEADER_ROWS && position < getItemCount() - 1) {
                innerAdapter.onBindViewHolder(holder, position - HEADER_ROWS);
            }
        }
    }
}
