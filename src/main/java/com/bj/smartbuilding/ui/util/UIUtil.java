/*
 * Reads the screen width from the context's display metrics.
 */
package com.bj.smartbuilding.ui.util;

import android.content.Context;

/**
 * Screen metrics.
 */
public class UIUtil {

    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
