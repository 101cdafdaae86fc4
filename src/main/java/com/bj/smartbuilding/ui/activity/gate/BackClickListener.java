/*
 * Handles the back tap on LookFaceActivity's navigation bar, running each click through a
 * HookClickFilter check before calling the activity's onBackPressedSupport. A static join-point
 * descriptor is built once when the class loads. onClick wraps the view in a join point, and
 * aroundClick asks HookClickFilter.isFastClick(). Only a true result passes the click on to the
 * static onClick body, which uses the held activity.
 */
package com.bj.smartbuilding.ui.activity.gate;

import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BackClickListener implements View.OnClickListener {

    /**
     * Set once by the static initializer through initStaticPart and read by every onClick, so it
     * is in place before the first click.
     */
    public static JoinPoint.StaticPart onClickStaticPart = null;

    /**
     * The activity whose back action runs, fixed by the constructor.
     */
    public final LookFaceActivity activity;

    static {
        initStaticPart();
    }

    public BackClickListener(LookFaceActivity activity) {
        this.activity = activity;
    }

    /**
     * Describes the execution of a public void onClick(View v) method; the strings and the
     * trailing number go to Factory as they stand.
     */
    public static void initStaticPart() {
        Factory factory = new Factory("LookFaceActivity.java", BackClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.bj.smartbuilding.ui.activity.gate.LookFaceActivity$1", "android.view.View",
                        "v", "", "void"), 81);
    }

    @Override
    public void onClick(View v) {
        /*
        用于排除重复点击的情况
         */
        JoinPoint jp = Factory.makeJP(onClickStaticPart, this, this, v);
        BackClickListener_aroundClick(this, v, jp, HookClickFilter.aspectOf(), (ProceedingJoinPoint) jp);
    }

    /**
     * Both branches log the same message, so a false isFastClick() result drops the click with
     * nothing but that log line.
     */
    public static final void BackClickListener_aroundClick(BackClickListener self, View v, JoinPoint jp, HookClickFilter aspectOf, ProceedingJoinPoint point) {
        boolean fastClick = HookClickFilter.isFastClick();
        Log.e(HookClickFilter.TAG,
                "HookClickFilter fastClick=" + fastClick);
        if (fastClick) {
            BackClickListener_onClick(self, v, point);
        } else {
            Log.e(HookClickFilter.TAG,
                    "HookClickFilter fastClick=" + fastClick);
        }
    }

    public static final void BackClickListener_onClick(BackClickListener self, View v, JoinPoint joinPoint) {
        self.activity.onBackPressedSupport();
    }
}
