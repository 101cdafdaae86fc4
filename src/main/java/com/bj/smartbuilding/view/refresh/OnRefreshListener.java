/*
 * Single no-argument callback with no return value, used to start a refresh.
 */
package com.bj.smartbuilding.view.refresh;

/**
 * Called by CommonRecyclerView when the user pulls the list down far enough to refresh.
 */
public interface OnRefreshListener {
    void onRefresh();
}
