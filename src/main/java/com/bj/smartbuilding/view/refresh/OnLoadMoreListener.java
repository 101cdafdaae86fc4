/*
 * Callback for fetching the next page. The View argument is the footer, which the handler can cast
 * to update its status.
 */
package com.bj.smartbuilding.view.refresh;

import android.view.View;

/**
 * Called by CommonRecyclerView when the list is scrolled to its end while load-more is enabled;
 * loadMoreView is the list's LoadMoreFooterView.
 */
public interface OnLoadMoreListener {
    void onLoadMore(View loadMoreView);
}
