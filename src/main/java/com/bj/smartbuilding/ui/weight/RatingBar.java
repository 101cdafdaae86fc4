/*
 * Keeps a clamped value in star and a rounding mode in stepSize; onDraw rounds the value down with
 * getShownStar, then for each of the five slots rebuilds starPath with buildStar, paints it grey
 * and paints a clipped part of it gold. Both setters call invalidate, so they belong on the UI
 * thread.
 */
package com.bj.smartbuilding.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Five stars drawn in code; setStar fills them, rounded to whole or half stars per setStepSize.
 */
public class RatingBar extends View {
    public static final int STAR_COUNT = 5;

    public enum StepSize {
        Half, Full
    }

    public float star;
    public StepSize stepSize = StepSize.Full;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path starPath = new Path();

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStar(float star) {
        // Out-of-range input is clamped: -1 shows no stars and 7 shows five.
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    public void setStepSize(StepSize stepSize) {
        this.stepSize = stepSize;
        invalidate();
    }

    /** The shown value: whole stars round down, half steps round down to the nearest half. */
    private float getShownStar() {
        // With star 3.7, Half gives floor(7.4) / 2 = 3.5 and Full gives 3.
        return stepSize == StepSize.Half ? (float) Math.floor(star * 2) / 2f : (float) Math.floor(star);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Stars sit in square cells of the smaller of the height and a fifth of the width: 500 by
        // 80 pixels gives 80-pixel cells, leaving the rest of the width blank.
        float size = Math.min(getHeight(), (float) getWidth() / STAR_COUNT);
        float shown = getShownStar();
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = i * size;
            buildStar(left + size / 2, size / 2, size * 0.45f);
            paint.setColor(Color.parseColor("#DDDDDD"));
            canvas.drawPath(starPath, paint);
            // How much of star i is gold, from 0 to 1: with 3.5 shown, stars 0 to 2 are full, star
            // 3 is clipped to its left half and star 4 stays grey.
            float fill = Math.max(0, Math.min(1, shown - i));
            if (fill > 0) {
                int save = canvas.save();
                canvas.clipRect(left, 0, left + size * fill, size);
                paint.setColor(Color.parseColor("#FFB400"));
                canvas.drawPath(starPath, paint);
                canvas.restoreToCount(save);
            }
        }
    }

    private void buildStar(float cx, float cy, float radius) {
        starPath.reset();
        float inner = radius * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten points alternate between the outer radius and 0.4 of it, 36 degrees apart,
            // starting straight up at minus 90 degrees.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? radius : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
