// Stand-in for SwipeToLoadLayout (Aspsine): callback run when loading more starts.
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
