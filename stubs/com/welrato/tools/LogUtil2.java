// Stand-in for the video-intercom SDK: the packet trace logger.
package com.welrato.tools;

import android.util.Log;

public class LogUtil2 {

    private static final String TAG = "LogUtil2";

    public static void trace(String msg) {
        Log.v(TAG, msg);
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
