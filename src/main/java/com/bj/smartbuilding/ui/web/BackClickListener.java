/*
 * Handles taps on the web screen's back area. Each tap wraps itself in an AspectJ join point built
 * from the static JOIN_POINT and asks HookClickFilter whether to act. When it does, the owning
 * GoodsWebActivity is closed through finishCurrentActivity. JOIN_POINT is created once in the
 * static initializer, before any instance can receive a click.
 */
package com.bj.smartbuilding.ui.web;

import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 自动生成的类，点击后检查，保证点击不要重复触发
 */
public class BackClickListener implements View.OnClickListener {
    /**
     * Activity that a passing check closes; set once by the constructor.
     */
    public final GoodsWebActivity activity;

    public static JoinPoint.StaticPart JOIN_POINT;

    public BackClickListener(GoodsWebActivity activity) {
        this.activity = activity;
    }

    static {
        initJoinPoint();
    }

    /**
     * Describes the intercepted onClick(View) signature once, so every click reuses the same
     * static part instead of rebuilding it.
     */
    public static void initJoinPoint() {
        Factory factory = new Factory("GoodsWebActivity.java", BackClickListener.class);
        JOIN_POINT = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.bj.smartbuilding.ui.web.GoodsWebActivity$1", "android.view.View", "v", "", "void"), 158);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(JOIN_POINT, this, this, v);
        handleClick(BackClickListener.this, v, joinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Proceeds only when HookClickFilter.isFastClick() returns true; a false result is logged and
     * the click has no other effect.
     */
    public static final void handleClick(BackClickListener thisObject, View v, JoinPoint joinPoint, HookClickFilter hookClickFilter, ProceedingJoinPoint proceedingJoinPoint) {
        final boolean fastClick = HookClickFilter.isFastClick();
        Log.e(HookClickFilter.TAG, "HookClickFilter fastClick=" + fastClick);
        if (fastClick) {
            finishActivity(thisObject, v, proceedingJoinPoint);
        } else {
            Log.e(HookClickFilter.TAG, "HookClickFilter fastClick=" + fastClick);
        }
    }

    public static final void finishActivity(BackClickListener thisObject, View v, JoinPoint joinPoint) {
        thisObject.activity.finishCurrentActivity();
    }

}
