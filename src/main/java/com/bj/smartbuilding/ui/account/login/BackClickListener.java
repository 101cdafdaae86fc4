/*
 * Handles the navigation bar's back button by wrapping each click in an AspectJ join point and
 * passing it through HookClickFilter. Only when HookClickFilter.isFastClick() returns true does it
 * call the owning activity's onBackPressed. The static join-point description is built once when
 * the class loads, and every click reuses it.
 */
package com.bj.smartbuilding.ui.account.login;

import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BackClickListener implements View.OnClickListener {
    public final WebServiceActivity activity;

    public BackClickListener(WebServiceActivity activity) {
        this.activity = activity;
    }

    /**
     * Built once by the static initializer below before any instance exists, and shared by every
     * listener instance.
     */
    public static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory joinPointFactory = new Factory("WebServiceActivity.java",
                BackClickListener.class);
        clickJoinPoint = joinPointFactory.makeSJP(JoinPoint.METHOD_EXECUTION,
                joinPointFactory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.bj.smartbuilding.ui.account.login.WebServiceActivity$1",
                        "android.view.View",
                        "v", "", "void"),
                121);
    }

    @Override
    public void onClick(View view) {
        // Builds a per-click join point with this listener as both this and target and the clicked
        // view as its only argument.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        filterFastClick(this, view, joinPoint, HookClickFilter.aspectOf(), ((ProceedingJoinPoint) joinPoint));
    }


    public static final void filterFastClick(BackClickListener backClickListener,
                                             View view,
                                             JoinPoint joinPoint,
                                             HookClickFilter aspectHookClick,
                                             ProceedingJoinPoint proceedingJoinPoint) {
        /** 过滤快速点击事件 */
        boolean fastClick = HookClickFilter.isFastClick();
        Log.e(HookClickFilter.TAG,
                "HookClickFilter fastClick=" + fastClick);
        // The back action runs only on true; on false the result is only logged and the click is
        // dropped.
        if (fastClick) {
            onBackClick(backClickListener, view, proceedingJoinPoint);
        } else {
            Log.e(HookClickFilter.TAG,
                    "HookClickFilter fastClick=" + fastClick);
        }

    }

    /**
     * Ignores the view and join point and only asks the activity to handle back.
     */
    public static final void onBackClick(BackClickListener backClickListener,
                                         View mView, JoinPoint join) {
        //退出activity前关闭页面
        backClickListener.activity.onBackPressed();
    }
}
