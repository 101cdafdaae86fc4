/*
 * Starts the connection-time background reports and turns internal connection failure reasons into
 * public error codes for the registered listeners. start6 launches a device-report thread, sends
 * device info while the IS_REPORT_INFO preference is true, and uploads a stored crash file if one
 * is set. DeviceReportListener clears IS_REPORT_INFO on success, so device info goes out on each
 * start6 until a report succeeds. CrashUploader runs on its own thread with the crash file path.
 */
package com.lanlevio.preview;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lanlevio.api.UCSService;
import com.lanlevio.device.DeviceInfo;
import com.lanlevio.listenerInterface.ConnectionListener;
import com.lanlevio.tools.DeviceInfoReporter;
import com.welrato.data.UcsReason;
import com.welrato.data.UserData;
import com.welrato.tools.CustomLog;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ConnectionReporter {

    public final void start6() {
        new Thread(new DeviceReportTask(this)).start();

        SharedPreferences preferences = CallController.getContext().getSharedPreferences("yunzhixun_preference", Context.MODE_PRIVATE);
        // The flag defaults to true when absent, so the first start6 on a device always reports; a
        // failed report leaves it true so a later start6 tries again.
        if (preferences.getBoolean("IS_REPORT_INFO", true)) {
            DeviceInfoReporter.report(CallController.getContext(), DeviceInfo.collect(CallController.getContext()), new DeviceReportListener(this));
        }

        String crashFile = UserData.getCrashFile();
        // No crash path stored means no crash thread is started.
        if (!TextUtils.isEmpty(crashFile)) {
            (new Thread(new CrashUploader(this ,crashFile))).start();
        }

    }

    // Maps internal connection reasons to the public error codes reported to listeners
    public final synchronized void notifyConnectionFailed(UcsReason ucsReason) {
        // The cast throws ClassCastException if the listener collection is not an ArrayList. The
        // method is synchronized on this reporter, so two failures are never dispatched to
        // listeners at the same time.
        Iterator<ConnectionListener> iterator = ((ArrayList<ConnectionListener>) UCSService.getConnectionListener()).iterator();

        // The outer loop only ever runs once: the inner loop visits each listener, then the method
        // returns.
        while(true) {
            while(iterator.hasNext()) {
                ConnectionListener connectionListener = (ConnectionListener) iterator.next();
                switch(ucsReason.getReason()) {
                    case 300100:
                    case 300101:
                        // The original reason is appended to the message, so a message "x" with
                        // reason 300100 reaches listeners as code 300001 with message "x[300100]".
                        connectionListener.onConnectionFailed(new UcsReason(300001).setMsg(ucsReason.getMsg() + "[" + ucsReason.getReason() + "]"));
                        break;
                    case 300103:
                        connectionListener.onConnectionFailed(new UcsReason(300017).setMsg(ucsReason.getMsg() + "[" + ucsReason.getReason() + "]"));
                        break;
                    case 300104:
                        connectionListener.onConnectionFailed(new UcsReason(300014).setMsg(ucsReason.getMsg() + "[" + ucsReason.getReason() + "]"));
                        break;
                    case 300106:
                        // Reason 300106 is only logged, once per listener, and no listener is
                        // notified.
                        CustomLog.v("重新连接服务器");
                        break;
                    case 300105:
                    case 300600:
                        connectionListener.onConnectionFailed(new UcsReason(300009).setMsg(ucsReason.getMsg() + "[" + ucsReason.getReason() + "]"));
                        break;
                    // Any reason not listed is dropped silently for every listener.
                    default:
                        break;

                }
            }

            return;
        }
    }
}
