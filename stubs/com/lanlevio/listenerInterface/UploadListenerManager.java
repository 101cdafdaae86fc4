// Stand-in for the video-intercom SDK: holds the one upload listener.
package com.lanlevio.listenerInterface;

public class UploadListenerManager {

    private static final UploadListenerManager INSTANCE = new UploadListenerManager();
    private static UploadListener uploadListener;

    public static UploadListenerManager getInstance() {
        return INSTANCE;
    }

    public static UploadListener getUploadListener() {
        return uploadListener;
    }

    public static void setUploadListener(UploadListener listener) {
        uploadListener = listener;
    }
}
