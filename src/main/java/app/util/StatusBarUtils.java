/*
 * Both methods change the Activity's window and do nothing on API levels too old for the feature.
 */
package app.util;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and icon tint.
 */
public class StatusBarUtils {

    /** Colours the status bar with the colour resource colorRes. */
    public static void setStatusBarColorRes(Activity activity, int colorRes) {
        // The colour resource is resolved before the API check, even on versions where it is then
        // ignored.
        setStatusBarColor(activity, ContextCompat.getColor(activity, colorRes));
    }

    /** Colours the status bar with the colour value color (API 21+). */
    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The colour is only drawn when the window draws system bar backgrounds and the
            // translucent status flag is off, so both flags are set before the colour.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /** dark = true draws dark status bar icons for a light background (API 23+). */
    public static void setLightStatusBar(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // Starts from the current flags so only the light-status-bar bit changes and every
            // other visibility setting is kept.
            int flags = decor.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }
}
