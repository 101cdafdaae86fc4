// Stand-in for the in-house "commonlibrary" module's BottomBar (module absent from the tree): a row of
// tabs; clicking a child tab marks it as the selected one.
package com.common.app.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import org.aspectj.lang.JoinPoint;

public class BottomBar extends LinearLayout {

    public BottomBar(Context context) {
        super(context);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(new ClickListener(this, i));
        }
    }

    void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    /** Tab click listener; its body is the static onClickBody, which the click aspect's closure calls. */
    public static class ClickListener implements View.OnClickListener {

        private final BottomBar bar;
        private final int position;

        public ClickListener(BottomBar bar, int position) {
            this.bar = bar;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            onClickBody(this, view, null);
        }

        public static void onClickBody(ClickListener listener, View view, JoinPoint joinPoint) {
            listener.bar.select(listener.position);
        }
    }
}
