/*
 * Wraps a PopupWindow around a content view. The nested builder writes straight into a single
 * instance's fields, and create() builds the PopupWindow from them. showAsDropDown dims the
 * activity window before showing; the dismiss listener restores full brightness and then passes
 * the dismissal on to the caller's listener.
 */
package com.bj.smartbuilding.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Pop-up menu of the older screens, built with {@link PopupWindowBuilder}; while it shows, the screen
 * behind it can be dimmed.
 */
public class CustomPopWindow {
    private final Activity activity;
    /**
     * Null until create() runs build(), so showAsDropDown may only be called after create().
     */
    private PopupWindow popupWindow;
    private View contentView;
    private boolean backgroundDark;
    /**
     * The window alpha used while the pop-up shows with dimming on; 0.7 unless the builder sets
     * another value.
     */
    private float bgDarkAlpha = 0.7f;
    private PopupWindow.OnDismissListener onDismissListener;

    private CustomPopWindow(Activity activity) {
        this.activity = activity;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        if (backgroundDark) {
            setWindowAlpha(bgDarkAlpha);
        }
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public void dissmiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private void setWindowAlpha(float alpha) {
        // Changes the alpha of the whole activity window, which darkens everything behind the
        // pop-up; passing 1f restores it.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    private CustomPopWindow build() {
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable (fully transparent colour 0), together with outside touch, lets a
        // tap outside the pop-up dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Brightness is restored on every dismissal, whether it comes from dissmiss() or
                // from a tap outside.
                if (backgroundDark) {
                    setWindowAlpha(1f);
                }
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });
        return this;
    }

    public static class PopupWindowBuilder {
        private final CustomPopWindow window;

        public PopupWindowBuilder(Activity activity) {
            window = new CustomPopWindow(activity);
        }

        public PopupWindowBuilder setView(View view) {
            window.contentView = view;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            window.backgroundDark = dark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            window.bgDarkAlpha = alpha;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener listener) {
            window.onDismissListener = listener;
            return this;
        }

        public CustomPopWindow create() {
            return window.build();
        }
    }
}
