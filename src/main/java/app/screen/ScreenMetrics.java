/*
 * Converts real screen size into scale factors against a 1080×1920 portrait design. One shared
 * instance holds the measured width and height. updateScreenSize must run before the ratio
 * getters, or both return 0.
 */
package app.screen;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 相对比例工具类
 */

public class ScreenMetrics {

    public static final float designWidth =1080f;
    public static final float designHeight = 1920f;
    public int screenWidth;
    public int screenHeight;
    public static volatile ScreenMetrics instance;

    public static ScreenMetrics getInstance(Context context) {
        if(instance == null) {
            synchronized (ScreenMetrics.class) {
                if(instance == null) {
                    // Double-checked locking on the volatile field builds one instance; the
                    // context argument is not used here.
                    instance = new ScreenMetrics();
                }
            }
        }
        return instance;
    }

    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // An id of 0 means the platform has no such dimension, and the height then stays 0.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelOffset(resourceId);
        }
        return result;
    }

    public void updateScreenSize(Context context) {
        WindowManager manager = (WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        int realWidth = metrics.widthPixels;
        int realHeight = metrics.heightPixels;
        // In landscape the sides are swapped so that width is always the short side; the status
        // bar is subtracted only in the portrait branch. Example: a 720×1280 portrait screen with
        // a 50 px status bar gives a width of 720 and a height of 1230, so the ratios are about
        // 0.667 and 0.641.
        if (realWidth > realHeight) {
            screenHeight = realWidth;
            screenWidth = realHeight;
        } else {
            screenHeight = realHeight;
            screenWidth = realWidth;
            screenHeight -= getStatusBarHeight(context);
        }
    }

    public float getWidthRatio(){
        return screenWidth/designWidth;
    }

    public float getHeightRatio(){
        return screenHeight/designHeight;
    }
}
