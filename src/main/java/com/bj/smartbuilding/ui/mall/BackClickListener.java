/*
 * Handles the back tap on the navigation bar of CommodityDetailActivity. onClick wraps the tap in
 * an AspectJ join point built from the static pointcut. filterFastClick then asks
 * HookClickFilter.isFastClick(). Only when that returns true does it call onBackClicked, which
 * forwards to the activity's onBackPressedSupport; otherwise it only logs. The static initializer
 * builds the pointcut once, at class load, before any instance can receive a click.
 */
package com.bj.smartbuilding.ui.mall;

import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BackClickListener implements View.OnClickListener {
    /**
     * Activity whose back behaviour runs. It is set once in the constructor and read by the static
     * handlers through the listener argument.
     */
    public final CommodityDetailActivity activity;

    public BackClickListener(CommodityDetailActivity activity) {
        this.activity = activity;
    }

    public static final void onBackClicked(BackClickListener listener, View view, JoinPoint joinPoint) {
        listener.activity.onBackPressedSupport();
    }

    @Override
    public void onClick(View v) {
        // The join point records this listener as both "this" and target and the clicked view as
        // its only argument. It relies on pointcut already being set.
        JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, v);
        filterFastClick(this, v, joinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }


    public static JoinPoint.StaticPart pointcut;

    // Runs the click only when HookClickFilter lets it through.
    public static final void filterFastClick(BackClickListener listener,
                                      View v,
                                      JoinPoint thisJoinPoint,
                                      HookClickFilter onClickListenerFilter,
                                      ProceedingJoinPoint joinPoint) {
        boolean isFastClick = HookClickFilter.isFastClick();
        // The same error-level line is written again on the rejected branch, so a blocked tap
        // leaves two identical log entries.
        Log.e(HookClickFilter.TAG,
                "HookClickFilter fastClick=" + isFastClick);
        if (isFastClick) {
            onBackClicked(listener, v, joinPoint);
        } else {
            Log.e(HookClickFilter.TAG,
                    "HookClickFilter fastClick=" + isFastClick);
        }
    }

    public static void initPointcut() {
        Factory factory = new Factory("CommodityDetailActivity.java", BackClickListener.class);
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick",
                "com.bj.smartbuilding.ui.mall.CommodityDetailActivity$1",
                "android.view.View",
                "v",
                "",
                "void"), 134);
    }

    static {
        // Runs when the class is first loaded, so pointcut is non-null before onClick can use it.
        initPointcut();
    }
}
