// Stand-in for the video-intercom SDK: holds the application context given to UCSService.init.
package com.welrato.core;

import android.content.Context;

public class WelraToCore {

    public static Context context;

    public static Context getContext() {
        return context;
    }
}
