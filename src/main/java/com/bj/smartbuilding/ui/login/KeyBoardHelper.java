/*
 * Works out whether the keyboard is open from how much of the screen lies below the window's
 * visible frame. onCreate records the screen height and registers the layout listener on the
 * content view, and onDestory removes it, so the two must be called as a pair. Each layout pass
 * compares that gap with a fifth of the screen height and notifies the listener only when the
 * state or height changes.
 */
package com.bj.smartbuilding.ui.login;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the window layout and reports when the soft keyboard opens or closes.
 */
public class KeyBoardHelper {

    private final Activity activity;
    private OnKeyBoardStatusChangeListener onKeyBoardStatusChangeListener;
    private int screenHeight;
    /** Height of the keyboard while shown, 0 while hidden. */
    private int keyboardHeight;

    public interface OnKeyBoardStatusChangeListener {
        void OnKeyBoardPop(int keyBoardheight);

        void OnKeyBoardClose(int oldKeyBoardheight);
    }

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect rect = new Rect();
                    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                    // Gap below the visible frame; for example, a 2000 px screen with the frame
                    // bottom at 1200 gives 800.
                    int height = screenHeight - rect.bottom;
                    // The threshold is screenHeight / 5, here 400, so 800 counts as open while
                    // smaller gaps such as a navigation bar count as closed.
                    if (height > screenHeight / 5) {
                        // Only a changed height calls OnKeyBoardPop, so repeated layouts fire
                        // once, while a keyboard resize fires again with its new height.
                        if (keyboardHeight != height) {
                            keyboardHeight = height;
                            if (onKeyBoardStatusChangeListener != null) {
                                onKeyBoardStatusChangeListener.OnKeyBoardPop(height);
                            }
                        }
                    } else if (keyboardHeight != 0) {
                        int old = keyboardHeight;
                        keyboardHeight = 0;
                        if (onKeyBoardStatusChangeListener != null) {
                            onKeyBoardStatusChangeListener.OnKeyBoardClose(old);
                        }
                    }
                }
            };

    public KeyBoardHelper(Activity activity) {
        this.activity = activity;
    }

    public void onCreate() {
        // Read here before the listener is registered, so every layout pass compares against this
        // height.
        screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        View content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void onDestory() {
        View content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    public void setOnKeyBoardStatusChangeListener(OnKeyBoardStatusChangeListener listener) {
        this.onKeyBoardStatusChangeListener = listener;
    }
}
