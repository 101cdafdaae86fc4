/*
 * Collects the payment password one digit at a time in result and draws it. setInputMethodView
 * installs a receiver on the number pad that appends digits, removes the last digit on delete and
 * redraws after each change. Reaching six digits calls the callback with the text, and clearResult
 * empties it for another attempt.
 */
package com.bj.smartbuilding.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Six boxes showing a dot per entered digit of the payment password. Digits come from a
 * PwdInputMethodView; when the sixth is entered InputCallBack.onInputFinish gets all six.
 */
public class PayPwdView extends View {
    public static final int PWD_LENGTH = 6;

    public interface InputCallBack {
        void onInputFinish(String result);
    }

    /**
     * Holds at most PWD_LENGTH digits; its length is the number of dots drawn.
     */
    public final StringBuilder result = new StringBuilder();
    public InputCallBack inputCallBack;
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PayPwdView(Context context) {
        this(context, null);
    }

    public PayPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        borderPaint.setStrokeWidth(2);
        dotPaint.setColor(Color.parseColor("#333333"));
    }

    public void setInputCallBack(InputCallBack callBack) {
        inputCallBack = callBack;
    }

    public void setInputMethodView(PwdInputMethodView inputMethodView) {
        inputMethodView.setInputReceiver(new PwdInputMethodView.InputReceiver() {
            @Override
            public void receive(String key) {
                // A null key means delete; on an empty entry it does nothing.
                if (key == null) {
                    if (result.length() > 0) {
                        result.deleteCharAt(result.length() - 1);
                        invalidate();
                    }
                } else if (result.length() < PWD_LENGTH) {
                    result.append(key);
                    invalidate();
                    if (result.length() == PWD_LENGTH && inputCallBack != null) {
                        inputCallBack.onInputFinish(result.toString());
                    }
                }
            }
        });
    }

    public void clearResult() {
        result.setLength(0);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height defaults to one box width, which keeps the boxes square. A 600 px width asks
        // for 100 px, and resolveSize keeps that unless the height spec is exact or smaller.
        setMeasuredDimension(width, resolveSize(width / PWD_LENGTH, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float box = (float) getWidth() / PWD_LENGTH;
        float height = getHeight();
        // Inset by 1 px so the 2 px border is not half clipped at the view's edges.
        canvas.drawRect(1, 1, getWidth() - 1, height - 1, borderPaint);
        for (int i = 1; i < PWD_LENGTH; i++) {
            canvas.drawLine(box * i, 0, box * i, height, borderPaint);
        }
        // Each dot's radius is an eighth of the smaller box side (12.5 px for 100 px boxes), and
        // the dot is centred in its filled box.
        float radius = Math.min(box, height) / 8;
        for (int i = 0; i < result.length(); i++) {
            canvas.drawCircle(box * i + box / 2, height / 2, radius, dotPaint);
        }
    }
}
