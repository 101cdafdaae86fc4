/*
 * Opens one camera, previews into a throwaway SurfaceTexture so that takePicture has a running
 * preview, and saves the JPEG bytes to a fixed file on external storage. The callback receives the
 * saved path, or null when opening, previewing or saving fails. On success the camera is released
 * in the picture callback; otherwise it is released in the catch block.
 */
package com.bj.smartbuilding.yunfacevideo.tools;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes the preview picture for a video dial with the front camera (else the first one) and hands
 * the path of the saved JPEG to the callback; null when no picture could be taken.
 */
public class TakeCameraTool {

    public final Callback callback;

    public TakeCameraTool(Callback callback) {
        this.callback = callback;
    }

    public static TakeCameraTool getInstance(Callback callback) {
        return new TakeCameraTool(callback);
    }

    public void takeCamera() {
        Camera camera = null;
        try {
            camera = Camera.open(frontCameraId());
            // The texture is never drawn. It only gives the preview a target, which takePicture
            // needs.
            camera.setPreviewTexture(new SurfaceTexture(0));
            camera.startPreview();
            // takePicture returns at once and the result arrives later in onPictureTaken, so on
            // success the release happens there, not here.
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera taken) {
                    taken.release();
                    callback.callback(save(data));
                }
            });
        } catch (Exception e) {
            if (camera != null) {
                camera.release();
            }
            callback.callback(null);
        }
    }

    private static int frontCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        // Without a front camera this returns camera 0. With no cameras at all, Camera.open(0)
        // fails and the callback gets null.
        return 0;
    }

    private static String save(byte[] data) {
        // The file name is fixed, so every capture overwrites the previous picture.
        File file = new File(Environment.getExternalStorageDirectory(), "preview_img.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }

    public interface Callback {
        void callback(String imgPath);
    }
}
