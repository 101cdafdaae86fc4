/*
 * Receives the outcome of the device-info report started by ConnectionReporter.start6. On success
 * it clears IS_REPORT_INFO so later start6 calls stop reporting, and on failure it only logs,
 * which leaves the flag set so the report is tried again.
 */
package com.lanlevio.preview;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.lanlevio.listenerInterface.ReportCallback;
import com.welrato.tools.CustomLog;

public final class DeviceReportListener implements ReportCallback {

    public final ConnectionReporter reporter;

    public DeviceReportListener(ConnectionReporter reporter){
        this.reporter =reporter;
    }

    @Override
    public final void onResult(int errorCode, String msg) {
        String message;
        if (errorCode == 0) {
            SharedPreferences preferences = CallController.getContext().getSharedPreferences("yunzhixun_preference", Context.MODE_PRIVATE);
            Editor editor = preferences.edit();
            // commit() writes synchronously, so a start6 called right after this already reads
            // false.
            editor.putBoolean("IS_REPORT_INFO", false).commit();
            message = "REPORT DEVICES SUCCESS ... ";
        } else {
            CustomLog.v(("REPORT DEVICES FAILUER ... "));
            // A failure is logged as code and message, for example errorCode 5 with msg "bad"
            // gives "5:bad".
            message = errorCode + ":" + msg;
        }

        CustomLog.v((message));
    }

}
