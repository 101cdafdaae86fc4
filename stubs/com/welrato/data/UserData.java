// Stand-in for the video-intercom SDK: the logged-in intercom user and the pending crash file.
package com.welrato.data;

public class UserData {

    public static String userId;
    public static String appId;
    private static String crashFile;

    public static String getUserId() {
        return userId;
    }

    public static String getAppid() {
        return appId;
    }

    public static String getCrashFile() {
        return crashFile;
    }

    public static void saveCrash(String path) {
        crashFile = path;
    }
}
