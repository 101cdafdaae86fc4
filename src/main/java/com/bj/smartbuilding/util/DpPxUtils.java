/*
 * Converts dp to pixels using the screen density.
 */
package com.bj.smartbuilding.util;

import android.content.Context;

/**
 * dp to pixel conversion.
 */
public class DpPxUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // giving 5.
        return (int) (dpValue * scale + 0.5f);
    }
}
