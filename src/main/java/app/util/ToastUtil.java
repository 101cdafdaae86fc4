/*
 * Shows toasts through shared static Toast instances, so that messages replace one another rather
 * than queue. showToastWithDuration, where most overloads end up, cancels the current toast and
 * builds a new centred one on each call while reusing one inflated text view. The custom and sized
 * variants instead build one toast on first use and only change its text after that. Toasts need a
 * thread with a Looper, usually the main thread.
 */
package app.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.common.app.commonlibrary.R;

public class ToastUtil {

    /**
     * Replaced on every showToastWithDuration call and kept so that the next call can cancel it.
     */
    public static Toast globalToast;

    /**
     * Inflated once with the application context and reused by each new globalToast.
     */
    public static TextView globalToastView;

    /**
     * Shared by showCustomToast and showSizedToast; whichever runs first fixes the view, duration,
     * gravity and text size for both.
     */
    public static Toast customToast;

    public static void showToast(Context context, String information) {
        showToastWithDuration(context, information, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, int resId) {
        showToastRes(context, resId);
    }

    public static void show(Context context, String information) {
        showToast(context, information);
    }

    public static void show(Context context, String information, int length) {
        showToastWithDuration(context, information, length);
    }

    public static void show(Context context, int resId) {
        showToastRes(context, resId);
    }

    public static void makeShortText(Context context, String information) {
        showToastWithDuration(context, information, Toast.LENGTH_SHORT);
    }

    public static void makeLongText(Context context, String information) {
        showToastWithDuration(context, information, Toast.LENGTH_LONG);
    }

    public static void showCustomToast(Context context, String information, int length) {
        if (customToast == null) {
            TextView v = (TextView) ViewInflater.inflate(context.getApplicationContext(),
                                                         R.layout.toast_normal, null);
            customToast = new Toast(context.getApplicationContext());
            customToast.setView(v);
            // The duration is applied only when the toast is first built, so later length
            // arguments have no effect.
            customToast.setDuration(length);
        }
        ((TextView)customToast.getView()).setText(information);
        customToast.show();
    }

    public static void showToastRes(Context context, int resId) {
        // Resolves the string resource and shows it with the short duration.
        showToast(context, context.getResources().getString(resId));
    }

    public static void showToastResWithDuration(Context context, int resId, int length) {
        showToastWithDuration(context, context.getResources().getString(resId), length);
    }

    // Cancels the toast currently shown and shows a new centred one.
    public static void showToastWithDuration(Context context, String information, int length) {
        if (globalToast == null) {
            globalToastView = (TextView) ViewInflater.inflate(context.getApplicationContext(),
                                                              R.layout.toast_normal, null);
            globalToast = new Toast(context.getApplicationContext());
        } else {
            // Cancelling first hides the previous message at once, instead of letting the new one
            // wait behind it.
            globalToast.cancel();
            globalToast = new Toast(context.getApplicationContext());
        }

        globalToast.setGravity(Gravity.CENTER, 0, 0);
        globalToast.setView(globalToastView);
        globalToast.setDuration(length);
        ((TextView)globalToast.getView()).setText(information);
        globalToast.show();
    }

    public static void showSizedToast(Context context, String information, int length, int textSize) {
        if (customToast == null) {
            // Unlike showCustomToast, this uses the given context rather than the application
            // context.
            TextView v = (TextView) ViewInflater.inflate(context,
                                                         R.layout.toast_normal, null);
            v.setTextSize(textSize);
            customToast = new Toast(context);
            customToast.setGravity(Gravity.CENTER, 0, 0);
            customToast.setView(v);
            customToast.setDuration(length);
        }
        ((TextView)customToast.getView()).setText(information);
        customToast.show();
    }
}
