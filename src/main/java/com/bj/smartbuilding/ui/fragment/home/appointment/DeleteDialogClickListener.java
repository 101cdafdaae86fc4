/*
 * Handles taps on the buttons of the fragment's delete-confirm dialog for one appointment id and
 * list position. onClick wraps each tap in an AspectJ join point built from the static part
 * prepared in the class initializer. It passes that join point to aroundClick, which lets the tap
 * reach performClick only when HookClickFilter.isFastClick() returns true.
 */
package com.bj.smartbuilding.ui.fragment.home.appointment;

import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.aspect.HookClickFilter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DeleteDialogClickListener implements View.OnClickListener {

    public final RentHouseFragment fragment;
    public final int appointId;
    /**
     * Row index captured at long-press time; cancelAppointment removes the row at this index once
     * the server confirms.
     */
    public final int position;

    public DeleteDialogClickListener(RentHouseFragment fragment, int appointId, int position) {
        this.fragment = fragment;
        this.appointId = appointId;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        aroundClick(this, view, joinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }


    /**
     * Filled by initJoinPoints from the static initializer before any instance handles a click.
     */
    public static JoinPoint.StaticPart clickJoinPoint;
    public static final void performClick(DeleteDialogClickListener listener, View view, JoinPoint joinPoint) {
        RentHouseFragment fragment = listener.fragment;
        // tv_negative is the button showDeleteConfirm labels for deleting, so it deletes and then
        // closes the dialog; tv_positive only closes it, and any other id is ignored.
        switch (view.getId()) {
            case R.id.tv_negative:
                fragment.cancelAppointment(listener.appointId, listener.position);
                fragment.dismissDeleteDialog();
                break;
            case R.id.tv_positive:
                fragment.dismissDeleteDialog();
                break;
            default:
                break;
        }
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("RentHouseFragment.java", DeleteDialogClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.bj.smartbuilding.ui.fragment.home.appointment.RentHouseFragment$6", "android.view.View", "v", "", "void"),
                307);
    }

    static {
        initJoinPoints();
    }

    // The click only runs when HookClickFilter.isFastClick() returns true
    public static final void aroundClick(DeleteDialogClickListener listener, View view, JoinPoint joinPoint, HookClickFilter aspect, ProceedingJoinPoint proceedingJoinPoint) {
        boolean fastClick = HookClickFilter.isFastClick();
        // This line logs on both branches, so a rejected tap writes two error-level lines and an
        // accepted one writes one.
        Log.e(HookClickFilter.TAG, "HookClickFilter fastClick=" + fastClick);
        if (fastClick) {
            performClick(listener, view, proceedingJoinPoint);
        }else{
            Log.e(HookClickFilter.TAG, "HookClickFilter fastClick=" + fastClick);
        }
    }
}
