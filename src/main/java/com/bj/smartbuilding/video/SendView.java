/*
 * Builds two round buttons in code and positions them with RelativeLayout rules. Callers reach the
 * buttons through the public fields to attach click listeners, and toggle the whole panel with
 * show() and hide().
 */
package com.bj.smartbuilding.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Panel shown after a clip is recorded: cancelButton (retake) on the left and confirmButton on
 * the right. Hidden until show().
 */
public class SendView extends RelativeLayout {
    public TextView cancelButton;
    public TextView confirmButton;

    public SendView(Context context) {
        this(context, null);
    }

    public SendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The buttons are 70 dp squares; the oval background turns each one into a circle.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70,
                getResources().getDisplayMetrics());
        // Each button sits half its own size in from its side edge (35 dp), and both are centred
        // vertically.
        int margin = size / 2;
        cancelButton = createButton(context, "重拍");
        LayoutParams cancelParams = new LayoutParams(size, size);
        cancelParams.addRule(ALIGN_PARENT_LEFT);
        cancelParams.addRule(CENTER_VERTICAL);
        cancelParams.leftMargin = margin;
        addView(cancelButton, cancelParams);
        confirmButton = createButton(context, "确定");
        LayoutParams confirmParams = new LayoutParams(size, size);
        confirmParams.addRule(ALIGN_PARENT_RIGHT);
        confirmParams.addRule(CENTER_VERTICAL);
        confirmParams.rightMargin = margin;
        addView(confirmButton, confirmParams);
        // GONE rather than INVISIBLE, so the hidden panel takes no room in its parent's layout.
        setVisibility(GONE);
    }

    /**
     * Shared by both buttons: centred dark text on a white oval drawable, sized at 16 sp so it
     * follows the user's font scale.
     */
    private static TextView createButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.parseColor("#333333"));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.WHITE);
        button.setBackground(background);
        return button;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
