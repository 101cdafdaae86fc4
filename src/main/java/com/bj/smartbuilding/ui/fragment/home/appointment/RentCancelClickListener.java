/*
 * Handles a tap on one appointment's cancel button by asking the rent-house fragment to show its
 * content dialog for that appointment's id. onClick builds a join point from the static part set
 * up when the class loads and passes it to aroundClick. aroundClick checks
 * HookClickFilter.isFastClick and only then calls performClick. The adapter and appointment are
 * fixed at construction, so each row has its own listener.
 */
package com.bj.smartbuilding.ui.fragment.home.appointment;

import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;
import com.bj.smartbuilding.ui.account.bean.AppointBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for a row's cancel button. It opens the reason dialog for that appointment, but
 * only when HookClickFilter lets the click pass.
 */
public class RentCancelClickListener implements View.OnClickListener {

    public final RentAppointAdapter adapter;
    public final AppointBean.Appoint appoint;

    public RentCancelClickListener(RentAppointAdapter adapter, AppointBean.Appoint appoint) {
        this.adapter = adapter;
        this.appoint = appoint;
    }

    @Override
    public void onClick(View view) {
        // The join point is built by hand and handed to the aspect's filter instead of running the
        // body directly.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        aroundClick(this, view, joinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }


    /**
     * Shared by every click. It is null until initJoinPoints runs from the static block below.
     */
    public static JoinPoint.StaticPart clickJoinPoint;
    public static final void performClick(RentCancelClickListener listener, View view, JoinPoint joinPoint) {
        // The fragment is reached through the adapter, so the adapter's fragment field must be set
        // before a row can be clicked.
        RentHouseFragment fragment = listener.adapter.fragment;
        // The full appoints list is passed along so that the later refresh can use its size.
        fragment.showContentDialog(listener.appoint.getId(), fragment.appoints);
    }

    /**
     * Runs once from the static initializer. It fills clickJoinPoint before any onClick can use
     * it.
     */
    public static void initJoinPoints() {
        Factory factory = new Factory("RentHouseFragment.java", RentCancelClickListener.class);
        // The signature strings and the final number are passed as they stand. Only the resulting
        // static part is used, as the first argument to Factory.makeJP in onClick.
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.bj.smartbuilding.ui.fragment.home.appointment.RentHouseFragment$2$1", "android.view.View", "v", "", "void"),
                218);
    }

    static {
        initJoinPoints();
    }

    // The click only runs when HookClickFilter.isFastClick() returns true
    public static final void aroundClick(RentCancelClickListener listener, View view, JoinPoint joinPoint, HookClickFilter aspect, ProceedingJoinPoint proceedingJoinPoint) {
        boolean fastClick = HookClickFilter.isFastClick();
        // This line is logged at error level on every click, whether or not the click passes. The
        // else branch logs the same line a second time.
        Log.e(HookClickFilter.TAG, "HookClickFilter fastClick=" + fastClick);
        if (fastClick) {
            performClick(listener, view, proceedingJoinPoint);
        }else{
            Log.e(HookClickFilter.TAG, "HookClickFilter fastClick=" + fastClick);
        }
    }
}
