/*
 * Keeps a clear button in the right compound-drawable slot in step with the text and focus: a
 * TextWatcher and the focus callback both call updateClearIcon, and onTouchEvent reads the same
 * slot to decide whether an up event hit the icon; clearing the text runs the watcher again, which
 * hides the icon.
 */
package com.bj.smartbuilding.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

/**
 * EditText that shows a clear icon at its right end while it has focus and holds text; tapping
 * the icon empties the field. The icon is drawn in code.
 */
public class ClearWriteEditText extends AppCompatEditText {
    /**
     * Shared by updateClearIcon and onTouchEvent; the touch test compares the right compound
     * drawable to this exact instance to learn whether the icon is showing.
     */
    public Drawable clearDrawable;

    public ClearWriteEditText(Context context) {
        this(context, null);
    }

    public ClearWriteEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearWriteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        clearDrawable = new ClearDrawable();
        // Bounds must be set by hand because setCompoundDrawables uses a drawable's own bounds; at
        // density 2 the 16dp icon becomes a 32 by 32 pixel square.
        clearDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    private void updateClearIcon() {
        if (clearDrawable == null) {
            return;
        }
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // Indexes 0, 1 and 3 are the left, top and bottom drawables, which are kept as they were.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == clearDrawable) {
            // The hit area runs from the icon's left edge to the view's right edge, padding
            // included: width 300, right padding 24 and a 32-pixel icon give iconLeft 244.
            int iconLeft = getWidth() - getPaddingRight() - clearDrawable.getBounds().width();
            if (event.getX() >= iconLeft) {
                // Emptying the text fires afterTextChanged, which hides the icon; returning true
                // keeps this up event from reaching the EditText handling.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /** A grey circle with a white cross. */
    public static class ClearDrawable extends Drawable {
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(Canvas canvas) {
            // The radius is half the shorter side, the cross arms reach 0.4 of it and the lines
            // are a quarter of it thick: 32-pixel bounds give radius 16, arms 6.4 and stroke 4.
            Rect b = getBounds();
            float r = Math.min(b.width(), b.height()) / 2f;
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#C8C8C8"));
            canvas.drawCircle(cx, cy, r, paint);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(r / 4);
            float d = r * 0.4f;
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, paint);
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
