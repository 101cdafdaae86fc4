/*
 * Lays out KEYS as four rows of three TextViews and turns each click into a receive() call on the
 * single InputReceiver field. Digits pass their own text, the delete key passes null, and the
 * blank key has no listener.
 */
package com.bj.smartbuilding.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Number pad built in code (1-9, 0 and a delete key). Key presses go to the InputReceiver set by
 * PayPwdView.setInputMethodView.
 */
public class PwdInputMethodView extends LinearLayout {

    public interface InputReceiver {
        /** key is a digit "0".."9", or null for delete. */
        void receive(String key);
    }

    /**
     * Read row by row at index row * 3 + col, so the array must stay 12 long; the blank entry sits
     * to the left of "0".
     */
    public static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};

    public InputReceiver inputReceiver;

    public PwdInputMethodView(Context context) {
        this(context, null);
    }

    public PwdInputMethodView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#DDDDDD"));
        int keyHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52,
                getResources().getDisplayMetrics());
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            for (int col = 0; col < 3; col++) {
                // Final so that the click listener can capture this key.
                final String key = KEYS[row * 3 + col];
                TextView keyView = new TextView(context);
                keyView.setText(key);
                keyView.setGravity(Gravity.CENTER);
                // One-character keys (the digits) get 22 sp text on white; the blank key and the
                // delete key get 16 sp on a transparent background.
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, key.length() == 1 ? 22 : 16);
                keyView.setTextColor(Color.parseColor("#333333"));
                keyView.setBackgroundColor(key.length() == 1 ? Color.WHITE : Color.TRANSPARENT);
                if (!key.isEmpty()) {
                    keyView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (inputReceiver != null) {
                                // Any key longer than one character is treated as delete and sends
                                // null.
                                inputReceiver.receive(key.length() == 1 ? key : null);
                            }
                        }
                    });
                }
                // Zero width with weight 1 splits each row into three equal keys; the 1 px margins
                // let the grey background show as lines between the keys.
                LayoutParams params = new LayoutParams(0, keyHeight, 1);
                params.setMargins(1, 1, 1, 1);
                line.addView(keyView, params);
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setInputReceiver(InputReceiver receiver) {
        inputReceiver = receiver;
    }
}
