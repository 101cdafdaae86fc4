// Stand-in for the video-intercom SDK: crash-file upload. There is no log server here, so nothing is sent and the reply is empty.
package com.lanlevio.tools;

import android.content.Context;

public class FileTools {

    public static String uploadCrashFile(Context context, String filePath, String url) {
        return "";
    }
}
