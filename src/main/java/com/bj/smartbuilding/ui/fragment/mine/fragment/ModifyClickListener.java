/*
 * Handles a tap on a row's modify control in the same way as the delete listener. Each click
 * builds an AspectJ join point from a static part created once at class load, then asks
 * HookClickFilter whether to go on. When the filter allows it, control passes to performModify
 * with the listener, the view and the join point.
 */
package com.bj.smartbuilding.ui.fragment.mine.fragment;

import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ModifyClickListener implements View.OnClickListener {

    /**
     * Holds the adapter that created this listener. Unlike the delete listener, it keeps no view
     * holder.
     */
    private final HousingRentalAdapter adapter;

    ModifyClickListener(HousingRentalAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Static part shared by all instances and built once in the static initializer. Each click
     * pairs it with the listener and the view.
     */
    private static JoinPoint.StaticPart joinPoint;

    static { createJoinPoints(); }

    @Override
    public void onClick(View view) {
        // The listener is recorded as both the executing and the target object, and the view is
        // the sole argument.
        JoinPoint joinPoint = Factory.makeJP(ModifyClickListener.joinPoint, this, this, view);
        aroundClick(this, view, joinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }


    private static void createJoinPoints() {
        // The factory is keyed by a source-file name and this class. The signature describes an
        // onClick method that takes one View parameter named v and returns void.
        Factory factory = new Factory("HousingRentalFragment.java", ModifyClickListener.class);
        ModifyClickListener.joinPoint =
                factory.makeSJP(
                        "method-execution",
                        factory.makeMethodSig(
                                "1",
                                "onClick",
                                "com.bj.smartbuilding.ui.fragment.mine.fragment.HousingRentalFragment$2$2",
                                "android.view.View",
                                "v",
                                "",
                                "void"),
                        226);
    }

    // Runs the click body only when the click filter lets it through
    private static final void aroundClick(
            ModifyClickListener clickListener,
            View view,
            JoinPoint joinPoint,
            final HookClickFilter aspectOf,
            final ProceedingJoinPoint proceedingJoinPoint) {

        // A true result lets the click go on to performModify; a false result is only logged.
        boolean should = HookClickFilter.isFastClick();

        Log.e(HookClickFilter.TAG,
                "HookClickFilter fastClick=" + should);

        if(should){
            performModify(clickListener, view, proceedingJoinPoint);
        } else{
            Log.e(HookClickFilter.TAG,
                    "HookClickFilter fastClick=" + should);
        }
    }

    private static final void performModify(
            ModifyClickListener clickListener,
            View view,
            JoinPoint joinPoint){}
}
