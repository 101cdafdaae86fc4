/*
 * Gates PublishActivity's back button behind HookClickFilter.isFastClick. onClick wraps the tap in
 * a join point built from clickJoinPoint. filterFastClick reads the filter and logs the result,
 * and onBackClicked performs the back navigation when the result is true. The only shared state is
 * the static clickJoinPoint, which is set once when the class loads.
 */
package com.bj.smartbuilding.ui.fragment.neighbour;

import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Back button handler for the navigation bar. It calls onBackPressedSupport only when the click
 * filter lets the click through.
 */
public class PublishBackClickListener implements View.OnClickListener {

    public final PublishActivity publishActivity;

    public PublishBackClickListener(PublishActivity publishActivity) {
        super();
        this.publishActivity = publishActivity;
    }

    @Override
    public void onClick(View v) {
        // Builds the join point from the static part that the static initializer has already set
        // up.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        filterFastClick(this, v, joinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // 快速点击筛选，通过后才执行返回
    public static final void filterFastClick(PublishBackClickListener backClickListener, View v, JoinPoint clickJoinPoint, HookClickFilter aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        // The method goes by the boolean that isFastClick returns: true carries out the back
        // action, false only logs it.
        boolean fastClick = HookClickFilter.isFastClick();
        Log.e(HookClickFilter.TAG,
                "HookClickFilter fastClick=" + fastClick);

        if (fastClick) {
            onBackClicked(backClickListener, v, proceedingJoinPoint);
        } else {
            Log.e(HookClickFilter.TAG,
                    "HookClickFilter fastClick=" + fastClick);
        }
    }

    /**
     * Static initializers run in textual order. This field is first set to null, then assigned by
     * initJoinPoints in the static block that follows.
     */
    public static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        // Runs when the class is first loaded, so clickJoinPoint is set before any onClick can
        // happen.
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("PublishActivity.java", PublishBackClickListener.class);
        // The arguments are passed as they stand. Only the returned static part is used, by
        // onClick.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.bj.smartbuilding.ui.fragment.neighbour.PublishActivity$2", "android.view.View", "v", "", "void"), 166);
    }

    /**
     * The method is static, so it reaches the activity through the listener passed in.
     */
    public static final void onBackClicked(PublishBackClickListener backClickListener, View v, JoinPoint clickJoinPoint) {
        backClickListener.publishActivity.onBackPressedSupport();
    }
}
