/*
 * Rotates with filtering on, so the result is smoothed. At 90 or 270 degrees width and height
 * swap, so 100x50 becomes 50x100.
 */
package app.module.common.media.camera.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Bitmap rotation.
 */
public class ImageRotateUtil {

    /** Returns a copy of bitmap turned clockwise by degrees. */
    public static Bitmap rotate(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
