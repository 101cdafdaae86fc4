/*
 * Handles taps on the buttons of the fragment's reason dialog, holding the appointment id, reason
 * text and list the fragment passed when it opened the dialog. onClick wraps each tap in an
 * AspectJ join point built from the static part prepared in the class initializer. It then hands
 * that join point to aroundClick, which asks HookClickFilter whether to let the tap through and,
 * if so, calls performClick to act on the clicked view's id.
 */
package com.bj.smartbuilding.ui.fragment.home.appointment;

import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.aspect.HookClickFilter;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ContentDialogClickListener implements View.OnClickListener {

    public final RentHouseFragment fragment;
    public final int id;
    public final String content;
    public final List appoints;

    public ContentDialogClickListener(RentHouseFragment fragment, int id, String content, List appoints) {
        this.fragment = fragment;
        this.id = id;
        this.content = content;
        this.appoints = appoints;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        aroundClick(this, view, joinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }


    /**
     * Set once by initJoinPoints in the static initializer, so it is ready before any onClick
     * builds a join point from it.
     */
    public static JoinPoint.StaticPart clickJoinPoint;
    public static final void performClick(ContentDialogClickListener listener, View view, JoinPoint joinPoint) {
        RentHouseFragment fragment = listener.fragment;
        // The ok button sends the cancellation and then closes the dialog, the no button only
        // closes it, and taps on any other view do nothing.
        switch (view.getId()) {
            case R.id.tv_ok:
                fragment.submitContent(listener.id, listener.content, listener.appoints);
                fragment.dismissContentDialog();
                break;
            case R.id.tv_no:
                fragment.dismissContentDialog();
                break;
            default:
                break;
        }
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("RentHouseFragment.java", ContentDialogClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.bj.smartbuilding.ui.fragment.home.appointment.RentHouseFragment$5", "android.view.View", "v", "", "void"),
                273);
    }

    static {
        initJoinPoints();
    }

    // The click only runs when HookClickFilter.isFastClick() returns true
    public static final void aroundClick(ContentDialogClickListener listener, View view, JoinPoint joinPoint, HookClickFilter aspect, ProceedingJoinPoint proceedingJoinPoint) {
        boolean fastClick = HookClickFilter.isFastClick();
        // This line logs on both branches, so a let-through tap writes one error-level line and a
        // rejected tap writes two.
        Log.e(HookClickFilter.TAG, "HookClickFilter fastClick=" + fastClick);
        if (fastClick) {
            performClick(listener, view, proceedingJoinPoint);
        }else{
            Log.e(HookClickFilter.TAG, "HookClickFilter fastClick=" + fastClick);
        }
    }
}
