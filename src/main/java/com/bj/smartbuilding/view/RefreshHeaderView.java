/*
 * Reuses the pull-to-refresh library's classic header unchanged; setUp only configures the frame
 * the header is placed in.
 */
package com.bj.smartbuilding.view;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Pull-to-refresh header of the older "mine" page (arrow, state text and last update time).
 */
public class RefreshHeaderView extends PtrClassicDefaultHeader {

    public RefreshHeaderView(Context context) {
        super(context);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Keeps the header shown while the frame refreshes. */
    public void setUp(PtrFrameLayout frame) {
        // Must be called with the frame that holds this header; constructing the view alone does
        // not change the frame.
        frame.setKeepHeaderWhenRefresh(true);
    }
}
