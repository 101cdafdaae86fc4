/*
 * Keeps the application context in a static field; getContext returns null until init has run.
 */
package com.bj.smartbuilding.ui.util;

import android.content.Context;

/**
 * Holds the application context for code that has none at hand.
 */
public class Utils {

    private static Context context;

    public static void init(Context ctx) {
        // The application context is stored rather than the one passed in, so no screen is held by
        // the static field.
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
