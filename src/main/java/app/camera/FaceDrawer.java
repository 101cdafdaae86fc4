/*
 * Strokes the outline of the frame's crop rectangle with an anti-aliased paint of the given colour
 * and pixel width, and does nothing when the canvas, frame or rectangle is missing.
 */
package app.camera;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws the outline of a face frame's crop rectangle.
 */
public class FaceDrawer {

    public static void drawFaceRect(Canvas canvas, FrameInfo frameInfo, int color, int strokeWidth) {
        if (canvas == null || frameInfo == null || frameInfo.getCropRect() == null) {
            return;
        }
        // A new Paint is made on every call, so no paint state carries over between calls.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawRect(frameInfo.getCropRect(), paint);
    }
}
