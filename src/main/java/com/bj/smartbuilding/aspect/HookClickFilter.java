package com.bj.smartbuilding.aspect;

import android.util.Log;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Drops clicks that arrive within TIME_INTERVAL of the previous click, across all views, because
 * lastClickTime is a single static.
 */
@Aspect
public class HookClickFilter {
    public static final String TAG = HookClickFilter.class.getSimpleName();

    public static final long TIME_INTERVAL = 300L;

    public static long lastClickTime = 0;

    // The member that ajc would generate when it weaves this aspect; the listeners were woven ahead of
    // time and call it, and ajc does not weave this aspect again (aop-ajc.xml), so it is written here.
    private static final HookClickFilter INSTANCE = new HookClickFilter();

    public static HookClickFilter aspectOf() {
        return INSTANCE;
    }

    public static String getTag() {
        return TAG;
    }

    public static String getTAG() {
        return TAG;
    }

    /**
     * 方法切入点，对View的onClick方法进行切入
     */
    @Pointcut("execution(void android.view.View.OnClickListener.onClick(..))")
    public void methodViewOnClick() {

    }

    
    /**
     * Despite its name, isFastClick is true when enough time has passed, so only then does the
     * click go ahead.
     */
    @Around("methodViewOnClick()")
    public void aroundViewOnClick(ProceedingJoinPoint joinPoint) throws Throwable {
        boolean isFastClick = isFastClick();
        Log.e(TAG, "HookClickFilter fastClick=" + isFastClick);
        if (isFastClick) {
            joinPoint.proceed();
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
