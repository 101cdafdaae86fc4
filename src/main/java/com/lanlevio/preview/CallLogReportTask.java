/*
 * Runnable that saves a call log under a file name and then uploads it through
 * NetworkStateNotifier. It is meant for a background thread, since both steps run inline in run().
 */
package com.lanlevio.preview;

import com.lanlevio.tools.NetworkStateNotifier;
import com.welrato.tools.CustomLog;

public  final class CallLogReportTask implements Runnable {
    public final String fileName;
    public final String logPath;

    public CallLogReportTask(String fileName, String logPath) {
        this.fileName = fileName;
        this.logPath = logPath;
    }

    @Override
    public final void run() {
        // Saving comes first so the upload, which gets the name with ".txt" appended (for example
        // "abc" becomes "abc.txt"), runs after the log has been written.
        NetworkStateNotifier.saveCallLog(this.fileName, this.logPath);
        CustomLog.v("sdkPhoneReport is going to launch launchUploadCalllog");
        NetworkStateNotifier.uploadCallLog(this.fileName + ".txt");
        CustomLog.v("sdkPhoneReport thread ends");
    }

}
