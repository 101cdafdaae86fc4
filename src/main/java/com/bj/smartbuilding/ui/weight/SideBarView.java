/*
 * Holds the letters in order and draws them in equal-height rows; onTouchEvent maps the finger's y
 * position to a row with the same arithmetic and tells the listener whenever the touched row
 * changes. touchedIndex remembers the last reported row between events, so moves within one row
 * are not reported twice and the up event can report that row once more.
 */
package com.bj.smartbuilding.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Vertical letter index. Touching or dragging over a letter reports it with show = true; lifting
 * the finger reports the last letter with show = false.
 */
public class SideBarView extends View {

    public interface OnLetterTouchListener {
        void onLetterTouched(CharSequence letter, boolean show);
    }

    public List<String> letters = new ArrayList<>();
    public OnLetterTouchListener onLetterTouchListener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no touch is in progress; it is set back on up or cancel.
     */
    public int touchedIndex = -1;

    public SideBarView(Context context) {
        this(context, null);
    }

    public SideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public void setOnLetterTouchListener(OnLetterTouchListener listener) {
        onLetterTouchListener = listener;
    }

    /** Shows each distinct letter once, in the order given. */
    public void setIndex(List<String> index) {
        // A LinkedHashSet drops repeats but keeps first-seen order: A, B, A, C becomes A, B, C.
        letters = new ArrayList<>(new LinkedHashSet<>(index));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (letters.isEmpty()) {
            return;
        }
        float itemHeight = (float) getHeight() / letters.size();
        for (int i = 0; i < letters.size(); i++) {
            // Row centre, shifted by half of descent plus ascent so the middle of the text, not
            // its baseline, sits on it.
            float y = itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(letters.get(i), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) {
            // With no letters the view does not consume the touch, so it goes on to other views.
            return false;
        }
        // Rows are equal slices of the height: at 260 pixels with 26 letters, y = 55 gives 5.5,
        // truncated to row 5; the clamp below catches a finger dragged above or below the view.
        int index = (int) (event.getY() / getHeight() * letters.size());
        index = Math.max(0, Math.min(letters.size() - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != touchedIndex) {
                    touchedIndex = index;
                    if (onLetterTouchListener != null) {
                        onLetterTouchListener.onLetterTouched(letters.get(index), true);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (onLetterTouchListener != null && touchedIndex >= 0) {
                    onLetterTouchListener.onLetterTouched(letters.get(touchedIndex), false);
                }
                touchedIndex = -1;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
