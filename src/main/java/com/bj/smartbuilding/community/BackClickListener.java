/*
 * Handles the navigation bar's back tap by building an AspectJ join point and running a click
 * filter around the back action. onClick creates the join point from the static part prepared in
 * the class initializer. onClickAroundAdvice then asks HookClickFilter.isFastClick() and calls
 * onClickBody only when the answer is true; otherwise it just logs. onClickBody invokes the
 * activity's onBackPressedSupport.
 */
package com.bj.smartbuilding.community;

import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Back button listener of the navigation bar; the click is routed through the
 * HookClickFilter aspect, which only lets the back action run when isFastClick() allows it.
 */
public class BackClickListener implements View.OnClickListener {

    /**
     * Describes the intercepted onClick method; it is built once in the static block and reused
     * for every click.
     */
    public static JoinPoint.StaticPart onClickStaticPart = null;

    /**
     * Activity whose back handling runs; fixed at construction.
     */
    public final MyCommunityActivity activity;

    static {
        initStaticParts();
    }

    public BackClickListener(MyCommunityActivity activity) {
        this.activity = activity;
    }

    public static void initStaticParts() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("MyCommunityActivity.java", BackClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.bj.smartbuilding.community.MyCommunityActivity$1",
                        "android.view.View", "v", "", "void"), 80);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        onClickAroundAdvice(this, view, joinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static final void onClickAroundAdvice(BackClickListener listener, View view, JoinPoint joinPoint,
            HookClickFilter filter, ProceedingJoinPoint proceedingJoinPoint) {
        // The back action runs only when this is true; both outcomes log the same message at error
        // level.
        boolean fastClick = HookClickFilter.isFastClick();
        Log.e(HookClickFilter.TAG,
                "HookClickFilter fastClick=" + fastClick);
        if (fastClick) {
            onClickBody(listener, view, proceedingJoinPoint);
        } else {
            Log.e(HookClickFilter.TAG,
                    "HookClickFilter fastClick=" + fastClick);
        }
    }

    public static final void onClickBody(BackClickListener listener, View view, JoinPoint joinPoint) {
        // The action depends only on the stored activity; the view and join point passed in are
        // not read.
        listener.activity.onBackPressedSupport();
    }
}
