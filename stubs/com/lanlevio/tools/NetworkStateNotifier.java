// Stand-in for the video-intercom SDK: keeps the network type and the call logs in memory; there is no log server to send them to.
package com.lanlevio.tools;

import java.util.ArrayList;
import java.util.List;

public class NetworkStateNotifier {

    public static int networkType = -1;
    public static final List<String> callLogs = new ArrayList<>();

    public static void notifyNetworkChanged(int type, boolean force) {
        networkType = type;
    }

    public static void saveCallLog(String fileName, String logPath) {
        callLogs.add(fileName + ".txt");
    }

    /** Nothing waits for upload: the saved log is dropped from the queue. */
    public static void uploadCallLog(String fileName) {
        callLogs.remove(fileName);
    }

    public static void checkUpload(String target) {
        if (target != null) {
            uploadCallLog(target);
        }
    }
}
