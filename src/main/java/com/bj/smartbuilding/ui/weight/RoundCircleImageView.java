/*
 * Builds a clip path on every draw from the view's current size and the mode, clips the canvas to
 * it and lets ImageView draw inside; MODE_NONE skips the path and draws directly. Any mode value
 * other than MODE_NONE and MODE_CIRCLE takes the rounded-rectangle branch.
 */
package com.bj.smartbuilding.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * ImageView clipped to a shape: MODE_CIRCLE (the default), MODE_ROUND (rounded corners) or
 * MODE_NONE (plain).
 */
public class RoundCircleImageView extends AppCompatImageView {
    public static final int MODE_NONE = 0;
    public static final int MODE_CIRCLE = 1;
    public static final int MODE_ROUND = 2;

    public int mode = MODE_CIRCLE;
    public float cornerRadius;
    public final Path clipPath = new Path();
    public final RectF rect = new RectF();

    public RoundCircleImageView(Context context) {
        this(context, null);
    }

    public RoundCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fixed at 6dp; no setter changes it.
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                getResources().getDisplayMetrics());
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mode == MODE_NONE) {
            super.onDraw(canvas);
            return;
        }
        clipPath.reset();
        rect.set(0, 0, getWidth(), getHeight());
        if (mode == MODE_CIRCLE) {
            // The circle uses half the shorter side, so a 200 by 120 view gets a 60-pixel circle
            // centred at (100, 60), and the rest is cut away.
            clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f,
                    Path.Direction.CW);
        } else {
            clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        // Saving and restoring around the draw keeps the clip from affecting anything drawn on
        // this canvas afterwards.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
