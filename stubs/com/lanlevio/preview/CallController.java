// Stand-in for the video-intercom SDK: the call controller of the SDK core: holds the context, the login session and the
// call id / preview image of the last preview push.
package com.lanlevio.preview;

import android.content.Context;

import com.welrato.core.WelraToCore;

public class CallController extends ConnectionReporter {

    public static final CallController instance = new CallController();
    public static String sessionId;

    public String callId;
    public String previewUrl;

    public static Context getContext() {
        return WelraToCore.getContext();
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static String getCallId(CallController controller) {
        return controller.callId;
    }

    public static void setCallId(CallController controller, String callId) {
        controller.callId = callId;
    }

    public static String getPreviewUrl(CallController controller) {
        return controller.previewUrl;
    }

    public static void setPreviewUrl(CallController controller, String previewUrl) {
        controller.previewUrl = previewUrl;
    }
}
