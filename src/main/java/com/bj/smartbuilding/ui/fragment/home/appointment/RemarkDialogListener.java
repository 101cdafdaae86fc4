/*
 * Handles the buttons of the cancel-reason dialog opened from a row's cancel view. After the
 * HookClickFilter check lets a click through, tv_ok submits the cancellation through
 * BuyHouseFragment.submitRemark and closes the dialog, and tv_no only closes it. One instance is
 * set per showRemarkDialog call, carrying the appointment id, the text present when the dialog
 * opened and the fragment's list.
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

class RemarkDialogListener implements View.OnClickListener {
    private final BuyHouseFragment buyHouseFragment;
    private final int id;
    private final String content;
    /**
     * Raw List; it holds the fragment's appoints list and is handed on to submitRemark unchanged.
     */
    private final List appointList;

    RemarkDialogListener(BuyHouseFragment buyHouseFragment, int id, String content, List appointList) {
        this.buyHouseFragment = buyHouseFragment;
        this.id = id;
        this.content = content;
        this.appointList = appointList;
    }

    // ====start of Aspect
    private static JoinPoint.StaticPart CLICK_STATIC_PART = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BuyHouseFragment.java", RemarkDialogListener.class);
        CLICK_STATIC_PART = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.bj.smartbuilding.ui.fragment.home.appointment.BuyHouseFragment$6", "android.view.View", "v", "", "void"), 299);
    }
    // ====end of Aspect

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(CLICK_STATIC_PART, this, this , v);
        filterFastClick(this, v, joinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
    private static final void filterFastClick(RemarkDialogListener remarkDialogListener, View v, JoinPoint joinPoint, HookClickFilter aspect, ProceedingJoinPoint proceedingJoinPoint) {
        boolean fastClick = HookClickFilter.isFastClick();
        Log.e(HookClickFilter.getTag(), "HookClickFilter fastClick=" + fastClick);
        // The dialog action runs only when isFastClick returns true; otherwise the click is only
        // logged.
        if (fastClick) {
            onClickAction(remarkDialogListener, v, proceedingJoinPoint);
        } else {
            Log.e(HookClickFilter.getTag(), "HookClickFilter fastClick=" + fastClick);
        }
    }
    private static final void onClickAction(RemarkDialogListener remarkDialogListener, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.tv_ok:
                // submitRemark reads the EditText while building its request, so calling it before
                // dismissRemarkDialog takes the text before the dialog closes.
                remarkDialogListener.buyHouseFragment.submitRemark(remarkDialogListener.id, remarkDialogListener.content, remarkDialogListener.appointList);
                remarkDialogListener.buyHouseFragment.dismissRemarkDialog();
                break;
            case R.id.tv_no:
                // Closes the dialog without sending any request.
                remarkDialogListener.buyHouseFragment.dismissRemarkDialog();
                break;
            default:
                // Clicks from any other view are ignored.
                break;
        }
    }
}
