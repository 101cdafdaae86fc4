// Stand-in for the video-intercom SDK: what the SDK reports about this device.
package com.lanlevio.device;

import android.content.Context;

import com.welrato.tools.DeviceIdUtil;

public class DeviceInfo {

    private static String deviceId;

    public String id;

    /** Reads this device's id; the id is kept for getDeviceId. */
    public static DeviceInfo collect(Context context) {
        DeviceInfo info = new DeviceInfo();
        info.id = DeviceIdUtil.getDeviceId(context);
        deviceId = info.id;
        return info;
    }

    public static String getDeviceId() {
        return deviceId;
    }
}
