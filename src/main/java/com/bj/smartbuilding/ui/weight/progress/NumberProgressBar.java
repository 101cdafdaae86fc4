/*
 * Clamps progress into 0..100 and redraws; onDraw splits the width into a coloured reached bar,
 * the percentage text and a grey unreached bar, using the text's measured width so the text sits
 * in a gap between the two bars. onMeasure asks only for the text height plus vertical padding.
 */
package com.bj.smartbuilding.ui.weight.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Horizontal bar 0..100 with the percentage drawn after the reached part. setProgress may be
 * called from any thread.
 */
public class NumberProgressBar extends View {
    public static final int MAX = 100;

    public int progress;
    public int progressColor = Color.parseColor("#3498DB");
    public int bgColor = Color.parseColor("#CCCCCC");
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float barHeight;
    public final float textOffset;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        textOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped: 150 shows 100% and -5 shows 0%.
        this.progress = Math.max(0, Math.min(MAX, progress));
        postInvalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        postInvalidate();
    }

    public void setBgColor(int color) {
        bgColor = color;
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps this text height unless the parent demands an exact height or offers
        // less.
        int wanted = (int) (paint.descent() - paint.ascent()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = paint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float cy = getHeight() / 2f;
        // The bars share the width left after the text and a textOffset gap on each side of it:
        // width 300, no padding, text 30 wide and offset 8 give 254.
        float barSpace = right - left - textWidth - textOffset * 2;
        // At 50% the reached bar ends at 127, the text starts at 135 and the grey bar runs from
        // 173 to 300.
        float reachedEnd = left + barSpace * progress / MAX;
        paint.setColor(progressColor);
        // At 0% no reached bar is drawn and the text starts one offset in from the left padding.
        if (progress > 0) {
            canvas.drawRect(left, cy - barHeight / 2, reachedEnd, cy + barHeight / 2, paint);
        }
        canvas.drawText(text, reachedEnd + textOffset, cy - (paint.descent() + paint.ascent()) / 2, paint);
        float unreachedStart = reachedEnd + textOffset * 2 + textWidth;
        if (unreachedStart < right) {
            paint.setColor(bgColor);
            canvas.drawRect(unreachedStart, cy - barHeight / 2, right, cy + barHeight / 2, paint);
        }
    }
}
