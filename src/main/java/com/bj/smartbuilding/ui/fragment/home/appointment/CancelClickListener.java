/*
 * Handles a tap on a row's cancel view: each click passes the HookClickFilter check and, when that
 * check lets it through, opens the remark dialog for the row's appointment. The listener holds the
 * adapter and the item bound to that row, and reaches the fragment as adapter.buyHouseFragment.
 */
package com.bj.smartbuilding.ui.fragment.home.appointment;

import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;
import com.bj.smartbuilding.ui.account.bean.AppointBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CancelClickListener implements View.OnClickListener {
    private final AppointAdapter adapter;
    private final AppointBean.Appoint appoint;

    CancelClickListener(AppointAdapter adapter, AppointBean.Appoint appoint) {
        this.adapter = adapter;
        this.appoint = appoint;
    }

    // ====start of Aspect
    private static JoinPoint.StaticPart CLICK_STATIC_PART = null;
    static {
        initJoinPoints();
    }
    /**
     * Builds the static join-point data once, from the static initializer, so each click only
     * creates its per-call join point.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("BuyHouseFragment.java", CancelClickListener.class);
        CLICK_STATIC_PART = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.bj.smartbuilding.ui.fragment.home.appointment.BuyHouseFragment$2$1", "android.view.View", "v", "", "void"), 209);
    }
    // ====end of Aspect

    @Override
    public void onClick(View v) {
        // The listener serves as both this and target, with the clicked view as the only argument.
        JoinPoint joinPoint = Factory.makeJP(CLICK_STATIC_PART, this, this , v);
        filterFastClick(this, v, joinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
    private static final void filterFastClick(CancelClickListener cancelClickListener, View v, JoinPoint joinPoint, HookClickFilter aspect, ProceedingJoinPoint proceedingJoinPoint) {
        boolean fastClick = HookClickFilter.isFastClick();
        Log.e(HookClickFilter.getTag(), "HookClickFilter fastClick=" + fastClick);
        // showRemarkDialog runs only when isFastClick returns true; otherwise the click only logs
        // the flag a second time.
        if (fastClick) {
            onClickAction(cancelClickListener, v, proceedingJoinPoint);
        } else {
            Log.e(HookClickFilter.getTag(), "HookClickFilter fastClick=" + fastClick);
        }
    }
    private static final void onClickAction(CancelClickListener cancelClickListener, View v, JoinPoint joinPoint) {
        // Passes the server id of the bound appointment and the fragment's live list.
        cancelClickListener.adapter.buyHouseFragment.showRemarkDialog(cancelClickListener.appoint.getId(), cancelClickListener.adapter.buyHouseFragment.appoints);
    }
}
