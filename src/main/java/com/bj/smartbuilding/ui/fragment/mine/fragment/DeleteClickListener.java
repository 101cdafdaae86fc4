/*
 * Handles a tap on a row's delete control. Each click is wrapped in an AspectJ join point and
 * passed to an around step, which asks HookClickFilter whether the click may go on. If it may, the
 * step reads the row's position from the holder and asks the owning fragment to unpublish the
 * house there. The static part of the join point is built once when the class loads and is reused
 * for every click.
 */
package com.bj.smartbuilding.ui.fragment.mine.fragment;

import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;

import app.adapter2.CommonViewHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeleteClickListener implements View.OnClickListener {

    private final HousingRentalAdapter adapter;
    private final CommonViewHolder holder;

    DeleteClickListener(HousingRentalAdapter adapter, CommonViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Shared by all instances and set once by the static initializer, before any instance can
     * exist.
     */
    private static JoinPoint.StaticPart joinPoint;

    static { createJoinPoints(); }

    @Override
    public void onClick(View view) {
        // The join point records this listener as both the executing and the target object and the
        // clicked view as its one argument. It is then cast to ProceedingJoinPoint for the around
        // step.
        JoinPoint joinPoint = Factory.makeJP(DeleteClickListener.joinPoint, this, this, view);
        aroundClick(this, view, joinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static void createJoinPoints() {

        // The factory is keyed by a source-file name and this class. The signature describes an
        // onClick method that takes one View parameter named v and returns void.
        Factory factory = new Factory("HousingRentalFragment.java", DeleteClickListener.class);
        DeleteClickListener.joinPoint =
                factory.makeSJP(
                        "method-execution",
                        factory.makeMethodSig(
                                "1",
                                "onClick",
                                "com.bj.smartbuilding.ui.fragment.mine.fragment.HousingRentalFragment$2$1",
                                "android.view.View",
                                "v",
                                "",
                                "void"),

                        218);
    }

    // Runs the click body only when the click filter lets it through
    private static final void aroundClick(
            DeleteClickListener clickListener,
            View view,
            JoinPoint joinPoint,
            final HookClickFilter aspectOf,
            final ProceedingJoinPoint proceedingJoinPoint) {

        // The delete runs only when isFastClick returns true. On false the click is logged and
        // dropped.
        boolean should = HookClickFilter.isFastClick();

        Log.e(HookClickFilter.TAG,
                "HookClickFilter fastClick=" + should);
        if(should) {
            performDelete(clickListener, view, proceedingJoinPoint);
        } else{
            Log.e(HookClickFilter.TAG,
                    "HookClickFilter fastClick=" + should);
        }
    }


    private static final void performDelete(
            DeleteClickListener clickListener,
            View view,
            JoinPoint joinPoint) {
        HousingRentalFragment fragment = clickListener.adapter.owner;
        // The position is read when the click happens, not when the row was bound. A negative
        // value ends the click without sending any request.
        int position = clickListener.holder.getPosition();
        if (position < 0) {
            return;
        }
        // Passes the fragment's current action type, the id of the house at that position and the
        // position itself. The fragment uses the position later to remove the row once the server
        // confirms.
        fragment.deleteHouse(
                fragment.getActionType(),
                fragment.getHouse(position).getId(),
                position
        );
    }
}
