/*
 * Draws a green arc whose sweep follows progress out of MAX. setProgress stores and clamps the
 * value and fires the end listener on the step that reaches MAX. setCancel hides the arc, and
 * onDraw turns the state into an arc that starts at twelve o'clock.
 */
package com.bj.smartbuilding.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Ring around the record button filled by setProgress (in 100 ms ticks; MAX ticks = 10 s). When
 * it reaches MAX the OnProgressEndListener is told once. setCancel(true) empties the ring.
 */
public class VideoProgressBar extends View {
    public static final int MAX = 100;

    public interface OnProgressEndListener {
        void onProgressEnd();
    }

    public int progress;
    /**
     * Starts true, so nothing is drawn until the first setProgress.
     */
    public boolean cancel = true;
    public OnProgressEndListener onProgressEndListener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF oval = new RectF();

    public VideoProgressBar(Context context) {
        this(context, null);
    }

    public VideoProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics()));
        paint.setColor(Color.parseColor("#00C853"));
    }

    public void setOnProgressEndListener(OnProgressEndListener listener) {
        onProgressEndListener = listener;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
        if (cancel) {
            progress = 0;
        }
        invalidate();
    }

    public void setProgress(int progress) {
        // Only the call that moves progress from below MAX to MAX or above fires the listener.
        // Later calls at MAX do not fire it again until progress drops below MAX.
        boolean reachedEnd = this.progress < MAX && progress >= MAX;
        this.progress = Math.min(progress, MAX);
        // Any progress update shows the ring again after a cancel.
        cancel = false;
        invalidate();
        if (reachedEnd && onProgressEndListener != null) {
            onProgressEndListener.onProgressEnd();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cancel || progress <= 0) {
            return;
        }
        // Inset by half the stroke so the 4 dp line is not clipped at the view's edges.
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Starts at -90 degrees (the top) and sweeps clockwise; progress 25 gives a 90-degree arc.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, paint);
    }
}
