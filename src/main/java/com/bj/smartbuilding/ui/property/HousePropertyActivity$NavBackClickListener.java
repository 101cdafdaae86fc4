/*
 * Closes HousePropertyActivity when its navigation-bar back button is clicked, after
 * HookClickFilter approves the click. A shared static part is built in the static initializer.
 * onClick combines it with this listener and the view into a join point for onClickFiltered, which
 * calls goBack, and so onBackPressedSupport, only when HookClickFilter.isFastClick() returns true.
 */
package com.bj.smartbuilding.ui.property;

import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HousePropertyActivity$NavBackClickListener implements View.OnClickListener {
    /**
     * Shared by every instance of this listener and assigned only in initPointcut, which runs when
     * the class loads.
     */
    public static JoinPoint.StaticPart clickPointcut = null;
    /**
     * The screen that goBack closes; it is fixed when the listener is constructed.
     */
    public final HousePropertyActivity activity;
    
    public static void initPointcut() {
        final Factory factory = new Factory("HousePropertyActivity.java", HousePropertyActivity$NavBackClickListener.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.bj.smartbuilding.ui.property.HousePropertyActivity$1", "android.view.View", "v", "", "void"), 94);
    }
    
    public HousePropertyActivity$NavBackClickListener(final HousePropertyActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        // Builds a new join point for each click, with this listener as both "this" and target and
        // the view as the single argument.
        final JoinPoint joinPoint = Factory.makeJP(HousePropertyActivity$NavBackClickListener.clickPointcut, this, this, view);
        onClickFiltered(this, view, joinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint)joinPoint);
    }
    
    public static final void goBack(final HousePropertyActivity$NavBackClickListener housePropertyActivity$NavBackClickListener, final View view, final JoinPoint joinPoint) {
        housePropertyActivity$NavBackClickListener.activity.onBackPressedSupport();
    }
    
    // Runs the back action only when HookClickFilter lets the click through.
    public static final void onClickFiltered(final HousePropertyActivity$NavBackClickListener housePropertyActivity$NavBackClickListener, final View view, final JoinPoint joinPoint, final HookClickFilter hookClickFilter, final ProceedingJoinPoint proceedingJoinPoint) {
        final boolean fastClick = HookClickFilter.isFastClick();
        // The same text is logged on both paths, so the log shows the filter's answer for every
        // click.
        Log.e(HookClickFilter.TAG, "HookClickFilter fastClick=" + fastClick);
        if (fastClick) {
            goBack(housePropertyActivity$NavBackClickListener, view, proceedingJoinPoint);
        }
        else {
            Log.e(HookClickFilter.TAG, "HookClickFilter fastClick=" + fastClick);
        }
    }
    
    static {
        // Class loading runs this before any instance exists, so onClick never sees clickPointcut
        // unset.
        initPointcut();
    }
}
