// Stand-in for BadgeView (q.rorbin): draws a number badge (a dot for negative numbers, nothing for
// 0, "99+" above 99) over a corner of the bound target view, in the target's overlay.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

public class QBadgeView extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Drawable badge = new BadgeDrawable();
    private final OnLayoutChangeListener resize = new OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
            refresh();
        }
    };
    private View target;
    private int number;
    private int gravity = Gravity.END | Gravity.TOP;
    private final float padding;
    private final float offset;

    public QBadgeView(Context context) {
        this(context, null);
    }

    public QBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This badge starts plain red with no shadow, whereas BadgeView starts with its own shade
        // of red and the shadow turned on.
        backgroundPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(px(11, true));
        padding = px(5, false);
        offset = px(1, false);
    }

    /**
     * A null target here just unbinds the badge, unlike BadgeView, which throws an
     * IllegalStateException when the target view is null.
     */
    public QBadgeView bindTarget(View targetView) {
        if (targetView != target) {
            if (target != null) {
                target.getOverlay().remove(badge);
                target.removeOnLayoutChangeListener(resize);
            }
            target = targetView;
            if (target != null) {
                target.getOverlay().add(badge);
                target.addOnLayoutChangeListener(resize);
            }
        }
        refresh();
        return this;
    }

    public QBadgeView setBadgeNumber(int badgeNumber) {
        number = badgeNumber;
        refresh();
        return this;
    }

    public QBadgeView setBadgeBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        refresh();
        return this;
    }

    public QBadgeView setBadgeGravity(int gravity) {
        this.gravity = gravity;
        refresh();
        return this;
    }

    public QBadgeView setShowShadow(boolean showShadow) {
        backgroundPaint.setShadowLayer(showShadow ? px(1, false) : 0, 0, showShadow ? px(1, false) : 0, 0x55000000);
        refresh();
        return this;
    }

    /** Sizes below zero keep the current size. */
    public QBadgeView setBadgeTextSize(float size, boolean isSpValue) {
        if (size >= 0) {
            textPaint.setTextSize(px(size, isSpValue));
            refresh();
        }
        return this;
    }

    private float px(float value, boolean sp) {
        return TypedValue.applyDimension(sp ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_DIP,
                value, getResources().getDisplayMetrics());
    }

    private String text() {
        if (number <= 0) {
            return null;
        }
        return number > 99 ? "99+" : String.valueOf(number);
    }

    private void refresh() {
        if (target != null) {
            badge.setBounds(0, 0, target.getWidth(), target.getHeight());
            target.invalidate();
        }
    }

    private final class BadgeDrawable extends Drawable {
        @Override
        public void draw(Canvas canvas) {
            if (number == 0) {
                return;
            }
            String text = text();
            float height = text == null ? padding * 2 : textPaint.getFontSpacing() + padding;
            float width = text == null ? height : Math.max(height, textPaint.measureText(text) + padding * 2);
            Rect bounds = getBounds();
            Rect out = new Rect();
            Gravity.apply(gravity, Math.round(width), Math.round(height), bounds,
                    Math.round(offset), Math.round(offset), out, getLayoutDirection());
            float radius = height / 2;
            canvas.drawRoundRect(out.left, out.top, out.right, out.bottom, radius, radius, backgroundPaint);
            if (text != null) {
                Paint.FontMetrics metrics = textPaint.getFontMetrics();
                canvas.drawText(text, out.exactCenterX(), out.exactCenterY() - (metrics.ascent + metrics.descent) / 2, textPaint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            backgroundPaint.setAlpha(alpha);
            textPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            backgroundPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
