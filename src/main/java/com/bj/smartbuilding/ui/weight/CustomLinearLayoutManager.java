/*
 * Extends GridLayoutManager with one flag; while scrollEnabled is false canScrollVertically
 * reports false, so the RecyclerView stops scrolling vertically, and horizontal behaviour is left
 * to the superclass.
 */
package com.bj.smartbuilding.ui.weight;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid layout manager (spanCount columns) whose vertical scrolling can be switched off with
 * setScrollEnabled(false).
 */
public class CustomLinearLayoutManager extends GridLayoutManager {
    public boolean scrollEnabled = true;

    public CustomLinearLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
