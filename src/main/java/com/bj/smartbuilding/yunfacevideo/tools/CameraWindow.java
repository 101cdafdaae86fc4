/*
 * Keeps the window manager and view of one floating window as shared statics. dismiss removes the
 * view only when both are set and always clears window, so a second call does nothing.
 */
package com.bj.smartbuilding.yunfacevideo.tools;

import android.view.View;
import android.view.WindowManager;

/**
 * The floating camera window shown while a preview picture is taken.
 */
public class CameraWindow {

    public static WindowManager windowManager;
    public static View window;

    /** Removes the window if it is shown. */
    public static void dismiss() {
        if (windowManager != null && window != null) {
            windowManager.removeView(window);
        }
        window = null;
    }
}
