/*
 * Handles the navigation bar's back click for SubmitOrderActivity. It builds an AspectJ join point
 * by hand and passes it to a click filter before going back. The static part describing the
 * onClick execution is created once, in the static initializer. Each click then wraps it with this
 * listener and the clicked view, asks HookClickFilter whether to proceed, and on a true result
 * calls the activity's onBackPressedSupport.
 */
package com.bj.smartbuilding.ui.mall;

import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class NavigationBackListener implements View.OnClickListener {
    /**
     * Set by initPointcuts during class initialization, so it is non-null before any onClick runs.
     */
    public static JoinPoint.StaticPart clickPointcut = null;

    static {
        initPointcuts();
    }

    public static void initPointcuts() {
        Factory factory = new Factory("SubmitOrderActivity.java", NavigationBackListener.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick",
                "com.bj.smartbuilding.ui.mall.SubmitOrderActivity$1",
                "android.view.View",
                "v",
                "",
                "void"),
                97);
    }

    public final SubmitOrderActivity activity;

    public NavigationBackListener(SubmitOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dynamic join point pairs the shared static part with this listener as both this and
        // target, and the clicked view as the only argument.
        JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, v);
        checkFastClick(this, v, joinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }


    /**
     * 根据 HookClickFilter 的结果决定是否执行点击
     */
    public static final void checkFastClick(NavigationBackListener activity, View v, JoinPoint joinPoint, HookClickFilter plugin, ProceedingJoinPoint joinpoint) {
        boolean fastClick = HookClickFilter.isFastClick();
        Log.e(HookClickFilter.TAG,"HookClickFilter fastClick="+fastClick);
        // Only a true result from isFastClick leads to the back action; a false one is only
        // logged.
        if(fastClick){
            backPressAction(activity, v, joinpoint);
        }else{
            Log.e(HookClickFilter.TAG,"HookClickFilter fastClick="+fastClick);
        }
    }

    /**
     * 执行返回操作
     */
    public static final void backPressAction(NavigationBackListener activity, View v, JoinPoint joinPoint) {
        activity.activity.onBackPressedSupport();
    }
}
