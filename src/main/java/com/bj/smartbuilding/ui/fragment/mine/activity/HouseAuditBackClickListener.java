/*
 * Turns a tap on the audit screen's back button into a filtered back navigation. onClick builds a
 * join point from the static part clickPointcut and hands it to handleClick. handleClick asks
 * HookClickFilter.isFastClick and calls navigateBack only on true. clickPointcut is set by the
 * static initializer, so it is ready before any instance's onClick runs.
 */
package com.bj.smartbuilding.ui.fragment.mine.activity;

import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * This handles a tap on the navigation bar's back button. Like the row buttons, it passes the tap
 * through HookClickFilter before going back.
 */
public class HouseAuditBackClickListener implements View.OnClickListener {
    public final HouseAuditActivity activity;

    public HouseAuditBackClickListener(HouseAuditActivity activity) {
        this.activity = activity;
    }

    /**
     * This is built once when the class loads, and every click reuses it to make the join point
     * passed to HookClickFilter.
     */
    public static JoinPoint.StaticPart clickPointcut = null;

    /**
     * This method is public and static. Calling it again replaces clickPointcut with a new static
     * part built from the same arguments.
     */
    public static void initJoinPoint() {
        Factory makeClickEventFactory = new Factory("HouseAuditActivity.java", HouseAuditBackClickListener.class);
        clickPointcut = makeClickEventFactory.makeSJP("method-execution", makeClickEventFactory.makeMethodSig("1", "onClick", "com.bj.smartbuilding.ui.fragment.mine.activity.HouseAuditActivity$1", "android.view.View", "v", "", "void"), 100);
    }

    static {
        initJoinPoint();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, v);
        // The same join point object is passed twice, once as JoinPoint and once cast to
        // ProceedingJoinPoint. The cast succeeds only if makeJP returns an object that also
        // implements ProceedingJoinPoint.
        handleClick(this, v, joinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }


    public static final void handleClick(HouseAuditBackClickListener backClickListener,
                                         View view,
                                         JoinPoint joinPoint,
                                         HookClickFilter aspectOf,
                                         ProceedingJoinPoint proceedingJoinPoint) {
        // The activity goes back only when isFastClick() returns true; otherwise the tap is logged
        // and ignored.
        boolean fastClick = HookClickFilter.isFastClick();
        // This line is logged at error level for every tap. A rejected tap logs it twice.
        Log.e(HookClickFilter.TAG, "HookClickFilter fastClick=" + fastClick);
        if (fastClick) {
            navigateBack(backClickListener, view, proceedingJoinPoint);
        } else {
            Log.e(HookClickFilter.TAG, "HookClickFilter fastClick=" + fastClick);
        }
    }

    public static final void navigateBack(HouseAuditBackClickListener backClickListener,
                                          View view,
                                          JoinPoint joinPoint) {
        // This calls onBackPressedSupport, not onBackPressed, so the back handling of the
        // activity's base class applies.
        backClickListener.activity.onBackPressedSupport();
    }
}
