// Stand-in for SwipeToLoadLayout (Aspsine): callback run when a refresh starts.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
