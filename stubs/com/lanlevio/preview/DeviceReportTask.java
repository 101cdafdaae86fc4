// Stand-in for the video-intercom SDK: collects this device's info when the connection starts, so its id is known to the packets.
package com.lanlevio.preview;

import com.lanlevio.device.DeviceInfo;

public class DeviceReportTask implements Runnable {

    public final ConnectionReporter reporter;

    public DeviceReportTask(ConnectionReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void run() {
        DeviceInfo.collect(CallController.getContext());
    }
}
