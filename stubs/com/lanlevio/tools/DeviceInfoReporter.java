// Stand-in for the video-intercom SDK: sends the device info to the intercom server (the stand-in only checks it has an id).
package com.lanlevio.tools;

import android.content.Context;

import com.lanlevio.device.DeviceInfo;
import com.lanlevio.listenerInterface.ReportCallback;

public class DeviceInfoReporter {

    public static void report(Context context, DeviceInfo info, ReportCallback callback) {
        if (info == null || info.id == null) {
            callback.onResult(-1, "no device info");
            return;
        }
        callback.onResult(0, "");
    }
}
