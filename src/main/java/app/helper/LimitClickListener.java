/*
 * A click handler that forwards a click to its ClickListener only when more than two seconds have
 * passed since the last accepted click.
 */
package app.helper;

import android.view.View;

import app.callback.ClickListener;

import java.util.Calendar;

public class LimitClickListener implements View.OnClickListener {
    public static final int CLICK_INTERVAL = 2000;
    public long lastClickTime = 0l;
    public ClickListener listener = null;

    public LimitClickListener() {
    }

    /*
     * 定义点击执行的方法
     */
    @Override
    public void onClick(View v) {
        long now = Calendar.getInstance().getTimeInMillis();
        // 间隔内的重复点击被忽略
        if (now - lastClickTime > CLICK_INTERVAL) {
            lastClickTime = now;
            if (listener != null) {
                listener.onClick(v);
            }
        }
    }

}
