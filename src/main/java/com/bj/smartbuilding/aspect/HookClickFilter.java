package com.bj.smartbuilding.aspect;

import android.util.Log;

import k.a.b.d_2;
import k.a.b.f.e_2;
import k.a.b.f.f_2;
import k.a.b.f.n;

/**
 * Drops clicks that arrive within TIME_INTERVAL of the previous click, across all views, because
 * lastClickTime is a single static.
 */
@f_2
public class HookClickFilter {
    public static final String TAG = HookClickFilter.class.getSimpleName();

    public static final long TIME_INTERVAL = 300L;

    public static long lastClickTime = 0;

    /**
     * 方法切入点，对View的onClick方法进行切入
     */
    @n("execution(void android.view.View.OnClickListener.onClick(..))")
    public void methodViewOnClick() {

    }

    
    /**
     * Despite its name, isFastClick is true when enough time has passed, so only then does the
     * click go ahead.
     */
    @e_2("methodViewOnClick()")
    public void aroundViewOnClick(d_2 joinPoint) throws Throwable {
        boolean isFastClick = isFastClick();
        Log.e(TAG, "HookClickFilter fastClick=" + isFastClick);
        if (isFastClick) {
            joinPoint.i();
        } else {
            Log.e(TAG, "HookClickFilter fastClick=" + isFastClick);
        }
    }

    /**
     * 距上次点击是否已超过时间间隔
     *
     * @return true为已超过间隔，false为快速点击
     */
    public static boolean isFastClick() {
        // Returns true when at least TIME_INTERVAL ms have passed since the last call. The first
        // call always passes because lastClickTime starts at 0.
        boolean isFastClick = true;
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < TIME_INTERVAL) {
            isFastClick = false;
        }

        // The time is updated even for rejected clicks, so steady rapid tapping keeps being
        // blocked. For example, clicks at 0, 200 and 400 ms pass only at 0, since each gap is 200
        // < 300.
        lastClickTime = currentTime;
        return isFastClick;
    }
}
