/*
 * Closes BuyAndToRentActivity when its navigation-bar back button is clicked, but only after
 * HookClickFilter approves the click. The static initializer builds one shared static part.
 * onClick wraps that static part, this listener and the clicked view into a join point and passes
 * it to onClickFiltered. onClickFiltered calls goBack, and so the activity's onBackPressedSupport,
 * only when HookClickFilter.isFastClick() returns true.
 */
package com.bj.smartbuilding.ui.property;

import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BuyAndToRentActivity$NavBackClickListener implements View.OnClickListener {
    /**
     * Set once by initPointcut when the class loads and shared by all instances; every click
     * builds a new join point from it.
     */
    public static JoinPoint.StaticPart clickPointcut = null;
    /**
     * Kept so that the static goBack can reach the activity through the listener it receives.
     */
    public final BuyAndToRentActivity activity;
    
    public static void initPointcut() {
        final Factory factory = new Factory("BuyAndToRentActivity.java", BuyAndToRentActivity$NavBackClickListener.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.bj.smartbuilding.ui.property.BuyAndToRentActivity$1", "android.view.View", "v", "", "void"), 89);
    }
    
    public BuyAndToRentActivity$NavBackClickListener(final BuyAndToRentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        // This listener is both the "this" and the target of the join point, and the clicked view
        // is its only argument.
        final JoinPoint joinPoint = Factory.makeJP(BuyAndToRentActivity$NavBackClickListener.clickPointcut, this, this, view);
        onClickFiltered(this, view, joinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint)joinPoint);
    }
    
    public static final void goBack(final BuyAndToRentActivity$NavBackClickListener buyAndToRentActivity$NavBackClickListener, final View view, final JoinPoint joinPoint) {
        buyAndToRentActivity$NavBackClickListener.activity.onBackPressedSupport();
    }
    
    // Runs the back action only when HookClickFilter lets the click through.
    public static final void onClickFiltered(final BuyAndToRentActivity$NavBackClickListener buyAndToRentActivity$NavBackClickListener, final View view, final JoinPoint joinPoint, final HookClickFilter hookClickFilter, final ProceedingJoinPoint proceedingJoinPoint) {
        final boolean fastClick = HookClickFilter.isFastClick();
        // Both branches log the same text, so the flag is recorded for every click whether or not
        // the screen closes.
        Log.e(HookClickFilter.TAG, "HookClickFilter fastClick=" + fastClick);
        if (fastClick) {
            goBack(buyAndToRentActivity$NavBackClickListener, view, proceedingJoinPoint);
        }
        else {
            Log.e(HookClickFilter.TAG, "HookClickFilter fastClick=" + fastClick);
        }
    }
    
    static {
        // Runs at class load, so clickPointcut is already set before any onClick can pass it to
        // makeJP.
        initPointcut();
    }
}
