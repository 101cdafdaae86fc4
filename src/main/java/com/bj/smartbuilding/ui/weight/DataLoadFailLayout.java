/*
 * Builds its own content in the constructor, a single grey message centred on a white vertical
 * layout, and makes the whole layout one click target that forwards to the listener held in
 * dataLoadFailListener.
 */
package com.bj.smartbuilding.ui.weight;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Full-size "load failed" page; a tap anywhere on it calls DataLoadFailListener.onReload.
 */
public class DataLoadFailLayout extends LinearLayout {

    public interface DataLoadFailListener {
        void onReload(DataLoadFailLayout dataLoadFailLayout);
    }

    /**
     * May stay null; a tap then does nothing, because the click handler checks for null before
     * calling it.
     */
    public DataLoadFailListener dataLoadFailListener;

    public DataLoadFailLayout(Context context) {
        this(context, null);
    }

    public DataLoadFailLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        TextView textView = new TextView(context);
        textView.setText("加载失败，点击重新加载");
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(textView);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataLoadFailListener != null) {
                    // Passes this layout itself, so one listener can serve several of these views
                    // and tell which was tapped.
                    dataLoadFailListener.onReload(DataLoadFailLayout.this);
                }
            }
        });
    }

    public void setDataLoadFailListener(DataLoadFailListener listener) {
        dataLoadFailListener = listener;
    }
}
