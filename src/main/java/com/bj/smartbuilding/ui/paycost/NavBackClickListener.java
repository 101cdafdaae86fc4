/*
 * Routes a tap on the navigation bar's back button to PayOrderActivity.onBackPressed, gated by
 * HookClickFilter. onClick wraps the tap in an AspectJ join point built from clickStaticPart and
 * passes it to onClickAroundAdvice. That method asks HookClickFilter.isFastClick() and calls
 * onClickBody only when the answer is true.
 */
package com.bj.smartbuilding.ui.paycost;

import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class NavBackClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart clickStaticPart;

    public final PayOrderActivity activity;

    static {
        // clickStaticPart is built once when the class loads, so it is already set before any
        // onClick passes it to Factory.makeJP.
        initStaticPart();
    }

    public NavBackClickListener(PayOrderActivity activity) {
        this.activity = activity;
    }

    // Static join point describing onClick, used by the HookClickFilter advice.
    public static void initStaticPart() {
        Factory factory;
        clickStaticPart = (factory = new Factory("PayOrderActivity.java", NavBackClickListener.class))
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.bj.smartbuilding.ui.paycost.PayOrderActivity$1",
                                "android.view.View", "v", "", "void"), 46);
    }

    @Override
    public void onClick(View v) {
        // The listener serves as both the this and the target of the join point, and v is its only
        // argument.
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAroundAdvice(this, v, joinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // HookClickFilter's around advice: runs the click body only when isFastClick() allows it.
    public static final void onClickAroundAdvice(NavBackClickListener listener, View v, JoinPoint joinPoint,
                                                 HookClickFilter filter, ProceedingJoinPoint proceedingJoinPoint) {
        boolean fastClick = HookClickFilter.isFastClick();
        Log.e(HookClickFilter.TAG,
                "HookClickFilter fastClick=" + fastClick);
        // A true result runs the back action; a false one drops the tap after logging the same
        // message again.
        if (fastClick) {
            onClickBody(listener, v, proceedingJoinPoint);
        } else {
            Log.e(HookClickFilter.TAG,
                    "HookClickFilter fastClick=" + fastClick);
        }
    }

    public static final void onClickBody(NavBackClickListener listener, View v, JoinPoint joinPoint) {
        listener.activity.onBackPressed();
    }
}
