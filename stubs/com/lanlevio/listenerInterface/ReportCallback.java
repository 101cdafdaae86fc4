// Stand-in for the video-intercom SDK: result of a device-info report (0 = success).
package com.lanlevio.listenerInterface;

public interface ReportCallback {
    void onResult(int errorCode, String msg);
}
