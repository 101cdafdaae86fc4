/*
 * Handles the navigation bar's back click for MyServiceOrderActivity by passing each click through
 * HookClickFilter before calling the activity's onBackPressed. A static join point describing the
 * onClick execution is built once when the class loads. Every onClick wraps it, together with the
 * listener and view, into a JoinPoint. guardClick then asks the shared aspect instance whether
 * goBack may run.
 */
package com.bj.smartbuilding.ui.fragment.mine.fragment.service_order;

import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BackClickListener implements View.OnClickListener {
    /**
     * Kept so that the static goBack can reach the activity; it is set once in the constructor.
     */
    public final MyServiceOrderActivity activity;

    public BackClickListener(MyServiceOrderActivity activity) {
        this.activity = activity;
    }

    public static JoinPoint.StaticPart JOIN_POINT = null;

    static {
        // Runs when the class loads, so JOIN_POINT is set before the first onClick builds a join
        // point from it.
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("MyServiceOrderActivity.java", BackClickListener.class);
        JOIN_POINT = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick", "com.bj.smartbuilding.ui.fragment.mine.fragment.service_order.MyServiceOrderActivity$1", "android.view.View",
                "v", "", "void"), 45);
    }

    @Override
    public void onClick(View v) {
        // The listener is passed as both the executing object and the target, with the clicked
        // view as the single argument.
        JoinPoint joinPoint = Factory.makeJP(JOIN_POINT, this, this, v);
        // The same join point is passed twice, the second time cast to ProceedingJoinPoint, which
        // is what goBack receives.
        guardClick(this, v, joinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Goes back only when HookClickFilter.isFastClick() returns true; otherwise the click is only logged.
    public static final void guardClick(BackClickListener clickListener, View view,
                                        JoinPoint joinPoint, HookClickFilter HookClickFilter, ProceedingJoinPoint proceedingJoinPoint) {
        boolean fastClick = HookClickFilter.isFastClick();
        // Logged before branching, so a dropped click writes the same line to the log twice.
        Log.e(HookClickFilter.TAG,
                "HookClickFilter fastClick=" + fastClick);
        if (fastClick) {
            goBack(clickListener, view, proceedingJoinPoint);
        } else {
            Log.e(HookClickFilter.TAG,
                    "HookClickFilter fastClick=" + fastClick);
        }
    }

    public static final void goBack(BackClickListener clickListener, View view, JoinPoint joinPoint) {
        // The view and join point are not used; only the activity's back handling runs.
        clickListener.activity.onBackPressed();
    }
}
