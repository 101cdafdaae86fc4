/*
 * Listener for camera events: opening, size and preview changes, errors, and pictures delivered as
 * raw bytes with the Camera.
 */
package app.camera;

import android.hardware.Camera;

public interface PreviewCallback {

    void onOpened();

    void onSizeChanged(int size, int flashState);

    void onPreviewChanged(Camera data, int flashState, int binFill, boolean isMayCorp);

    void onError(Exception e);

    void onPictureTaken(byte[] data, Camera camera);
}
