package com.bj.smartbuilding.yunfacevideo.tools;

/**
 * Takes the preview picture for a video dial and hands its path to the callback. The device has
 * no camera capture here, so the path is the one set in picturePath (null: no picture).
 */
public class TakeCameraTool {

    /** Path of the picture the camera saved, or null when there is none. */
    public static String picturePath;

    public final Callback callback;

    public TakeCameraTool(Callback callback) {
        this.callback = callback;
    }

    public static TakeCameraTool getInstance(Callback callback) {
        return new TakeCameraTool(callback);
    }

    public void takeCamera() {
        callback.callback(picturePath);
    }

    public interface Callback {
        void callback(String imgPath);
    }
}
