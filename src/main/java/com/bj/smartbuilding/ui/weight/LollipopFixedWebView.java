/*
 * Swaps the context before it reaches WebView: on API levels 21 and 22 every constructor passes a
 * context made by createConfigurationContext with an empty Configuration, on other levels the
 * given context unchanged.
 */
package com.bj.smartbuilding.ui.weight;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that can be inflated on Android 5.0/5.1, where a WebView built with the activity's
 * (AppCompat) context crashes on inflation; there it is given a fresh configuration context.
 */
public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context) {
        super(getFixedContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    public static Context getFixedContext(Context context) {
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 23) {
            // On these levels getContext() on this WebView then returns the new context, not the
            // Activity that was passed in.
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
