/*
 * Reports soft keyboard show and hide by checking, on each layout of the activity's content view,
 * how far the visible window frame ends above the screen height read at construction. The
 * constructor switches the window to adjust-resize and forces portrait so that fixed height stays
 * comparable; addLayoutListener() and removeLayoutListener() attach and detach the same listener
 * object.
 */
package app.device;

import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

/**
 *   通过布局变化监听软键盘的弹出与收起，不再使用时调用removeLayoutListener移除监听。
 *
 */

public class SoftKeyboardHelper {

    private int lastKeyboardHeight = 0;
    private KeyboardListener listener;
    private AppCompatActivity activity;
    private int screenHeight;

    /**
     * Constructor
     *
     * @param activity the current activity
     */
    public SoftKeyboardHelper(AppCompatActivity activity) {
        this.activity = activity;
        // Read once, so later display changes are not reflected.
        this.screenHeight = activity.getResources().getDisplayMetrics().heightPixels; //get screen height
        //keep the window resizable
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //only portrait
        if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void removeLayoutListener() {
        ViewTreeObserver observer = activity.findViewById(android.R.id.content).getViewTreeObserver();
        observer.removeOnGlobalLayoutListener(globalLayoutListener);
    }

    public void addLayoutListener() {
        ViewTreeObserver observer = activity.findViewById(android.R.id.content).getViewTreeObserver();
        observer.addOnGlobalLayoutListener(globalLayoutListener);
    }

    ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

            // Example: on a 1920 pixel screen a frame ending at 1120 gives 800, and one ending at
            // 1920 gives 0.
            int heightDifference = screenHeight - r.bottom;  //input from bottom

            // Any rise counts as shown and any fall as hidden: 800 to 850 fires
            // onKeyboardShown(850), and 800 to 0 fires onKeyboardHidden(800) with the previous
            // height.
            if (heightDifference != lastKeyboardHeight) {
                if (heightDifference > lastKeyboardHeight) {
                    if (null != listener)
                        listener.onKeyboardShown(heightDifference); //show keyboard
                } else {
                    if (null != listener)
                        listener.onKeyboardHidden(lastKeyboardHeight); //hide keyboard
                }
            }
            // Updated on every pass even without a listener, so a listener set later sees only
            // changes from then on.
            lastKeyboardHeight = heightDifference;
        }
    };

    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public interface KeyboardListener {

        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden(int keyboardHeight);
    }

}
