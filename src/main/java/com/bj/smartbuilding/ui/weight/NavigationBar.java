/*
 * Builds the whole bar in the constructor: a left LinearLayout holding the back arrow and a hidden
 * text, a title centred in the parent, and a right LinearLayout holding a hidden icon and a hidden
 * text, then reads the title attributes from XML and installs a default left listener. The public
 * setters later fill in and reveal the hidden children or replace the click listeners; every
 * left-listener variant funnels into setOnLeftClickListener and both right variants into
 * setOnRightClickListener.
 */
package com.bj.smartbuilding.ui.weight;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar that builds its own children: on the left a back arrow and an optional text, a
 * centred title, and on the right an optional icon or text. The title can come from android:text
 * in the layout (and its colour from android:textColor). Without a left listener a left tap
 * finishes the hosting activity.
 */
public class NavigationBar extends RelativeLayout {
    /**
     * The side layouts, not their children, carry the click listeners, so a tap anywhere in a
     * side's padded area counts.
     */
    public LinearLayout leftLayout;
    public ImageView backView;
    public TextView leftTextView;
    public TextView titleView;
    public LinearLayout rightLayout;
    public ImageView rightIconView;
    public TextView rightTextView;

    public NavigationBar(Context context) {
        this(context, null);
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must come first: the side layouts below take getMinimumHeight() as their height, so both
        // sides span the full 48dp as tap areas.
        setMinimumHeight(dp(48));
        int textColor = Color.parseColor("#333333");

        leftLayout = new LinearLayout(context);
        leftLayout.setOrientation(LinearLayout.HORIZONTAL);
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);
        leftLayout.setPadding(dp(12), 0, dp(12), 0);
        backView = new ImageView(context);
        // The arrow is drawn in the same dark grey as the texts, with a 2dp stroke.
        backView.setImageDrawable(new ArrowDrawable(textColor, dp(2)));
        leftLayout.addView(backView, new LinearLayout.LayoutParams(dp(20), dp(20)));
        leftTextView = new TextView(context);
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        leftTextView.setTextColor(textColor);
        // The left text, right icon and right text start GONE and take no space until a setter
        // makes them VISIBLE.
        leftTextView.setVisibility(GONE);
        leftLayout.addView(leftTextView);
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, getMinimumHeight());
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(leftLayout, leftParams);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(textColor);
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred in the whole bar rather than between the side layouts, so the title stays
        // centred whatever the sides hold.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        rightLayout = new LinearLayout(context);
        rightLayout.setOrientation(LinearLayout.HORIZONTAL);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        rightLayout.setPadding(dp(12), 0, dp(12), 0);
        rightIconView = new ImageView(context);
        rightIconView.setVisibility(GONE);
        rightLayout.addView(rightIconView, new LinearLayout.LayoutParams(dp(22), dp(22)));
        rightTextView = new TextView(context);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightTextView.setTextColor(textColor);
        rightTextView.setVisibility(GONE);
        rightLayout.addView(rightTextView);
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, getMinimumHeight());
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightLayout, rightParams);

        if (attrs != null) {
            // TypedArray indexes follow this array: 0 is android:textColor and 1 is android:text.
            TypedArray a = context.obtainStyledAttributes(attrs,
                    new int[]{android.R.attr.textColor, android.R.attr.text});
            // The colour is replaced only when the layout sets textColor; otherwise the default
            // dark grey stays.
            if (a.hasValue(0)) {
                titleView.setTextColor(a.getColor(0, textColor));
            }
            CharSequence title = a.getText(1);
            if (title != null) {
                titleView.setText(title);
            }
            // The TypedArray is returned to the pool once read, so it must not be used after this.
            a.recycle();
        }

        leftLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Default back behaviour: it finishes only when the view's context is itself an
                // Activity; a wrapped context such as a ContextThemeWrapper fails this check and
                // the tap does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    /**
     * Converts dp to pixels and truncates: at density 1.5, 48 becomes 72 and 2 becomes 3.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Replaces any title given through android:text in the layout.
     */
    public void setMianTitle(String title) {
        titleView.setText(title);
    }

    public void setMianTitle(int resId) {
        titleView.setText(resId);
    }

    /**
     * Reveals the left text beside the arrow; the arrow stays visible.
     */
    public void setLeftText(String text) {
        leftTextView.setText(text);
        leftTextView.setVisibility(VISIBLE);
    }

    /** colorRes is a colour resource id. */
    public void setLeftTextColor(int colorRes) {
        leftTextView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setRightText(String text) {
        rightTextView.setText(text);
        rightTextView.setVisibility(VISIBLE);
    }

    public void setRightIcon(int resId) {
        rightIconView.setImageResource(resId);
        rightIconView.setVisibility(VISIBLE);
    }

    /** Listener for the left side (back arrow and left text). */
    public void setOnLeftClickListener(OnClickListener listener) {
        // Replaces the default finish-the-activity listener set in the constructor; afterwards a
        // left tap runs only the given listener, and null leaves it doing nothing.
        leftLayout.setOnClickListener(listener);
    }

    /**
     * Like the other back and navigation variants below, only an alias that forwards to
     * setOnLeftClickListener.
     */
    public void setLeftClickListener(OnClickListener listener) {
        setOnLeftClickListener(listener);
    }

    public void setBackClickListener(OnClickListener listener) {
        setOnLeftClickListener(listener);
    }

    public void setOnBackClickListener(OnClickListener listener) {
        setOnLeftClickListener(listener);
    }

    public void setBackListener(OnClickListener listener) {
        setOnLeftClickListener(listener);
    }

    public void setOnBackListener(OnClickListener listener) {
        setOnLeftClickListener(listener);
    }

    public void setNavigationClickListener(OnClickListener listener) {
        setOnLeftClickListener(listener);
    }

    public void setNavigationBackListener(OnClickListener listener) {
        setOnLeftClickListener(listener);
    }

    /** Listener for the right side (icon and text). */
    public void setOnRightClickListener(OnClickListener listener) {
        // The right side has no default listener; until one is set, taps on it are not handled by
        // it.
        rightLayout.setOnClickListener(listener);
    }

    public void setRightClickListener(OnClickListener listener) {
        setOnRightClickListener(listener);
    }

    /** A left-pointing chevron drawn with lines, so the bar needs no image resource. */
    public static class ArrowDrawable extends Drawable {
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        /**
         * Round caps and joins soften the chevron's ends and its bend; STROKE paints only the line
         * of the path, not its inside.
         */
        public ArrowDrawable(int color, float strokeWidth) {
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            // Points are fractions of the bounds, so the arrow scales with them: in 40-pixel
            // bounds at the origin it runs from (26, 6) to (12, 20) to (26, 34).
            float w = getBounds().width();
            float h = getBounds().height();
            Path path = new Path();
            path.moveTo(getBounds().left + w * 0.65f, getBounds().top + h * 0.15f);
            path.lineTo(getBounds().left + w * 0.3f, getBounds().top + h * 0.5f);
            path.lineTo(getBounds().left + w * 0.65f, getBounds().top + h * 0.85f);
            canvas.drawPath(path, paint);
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
            // TRANSLUCENT because only the stroke is painted and the rest of the bounds stays
            // transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
