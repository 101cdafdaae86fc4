/*
 * Handles clicks on the wallet screen's navigation bar. onClick turns each click into a join point
 * from the static part made at class load and passes it to filterClick. When
 * HookClickFilter.isFastClick returns true, doClick calls onPostInit on the WaletFragment given to
 * the constructor; otherwise only a log line is written. WaletFragment.initEvents installs one
 * instance on its NavigationBar.
 */
package com.bj.smartbuilding.ui.fragment.mine.fragment;

import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public   class NavigationClickListener implements View.OnClickListener{
    /**
     * The fragment whose onPostInit runs on an accepted click.
     */
    private final WaletFragment fragment;
    public NavigationClickListener(WaletFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        JoinPoint thisJoinPoint = Factory.makeJP(joinPoint, this, this, v);
        filterClick(this, v, thisJoinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) thisJoinPoint);
    }
    public static JoinPoint.StaticPart joinPoint;
    /** Creates the static join point of onClick. */
    public static void initJoinPoint(){
        Factory factory=new Factory("WaletFragment.java",NavigationClickListener.class);
        joinPoint=factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick", "com.bj.smartbuilding.ui.fragment.mine.fragment.WaletFragment$1", "android.view.View", "v", "", "void"), 80);
    }
    static {
        // Ensures joinPoint exists before onClick can use it in makeJP.
        initJoinPoint();
    }
    /** Runs the click body only when HookClickFilter reports a fast click; logs the result either way. */
    public static final void filterClick(NavigationClickListener target, View view, JoinPoint thisJoinPoint,
                                         HookClickFilter filter, ProceedingJoinPoint proceedingJoinPoint) {
        boolean fastClick = HookClickFilter.isFastClick();
        Log.e(HookClickFilter.TAG,
                "HookClickFilter fastClick=" + fastClick);
        if (fastClick) {
            doClick(target, view, proceedingJoinPoint);
        } else {
            Log.e(HookClickFilter.TAG,
                    "HookClickFilter fastClick=" + fastClick);
        }
    }
    /** Click body. */
    public static final void doClick(NavigationClickListener target, View view, JoinPoint thisJoinPoint){
       // Whatever onPostInit does comes from the fragment's base class; this listener keeps no
       // state beyond the fragment reference.
       target.fragment.onPostInit();
    }
}
