/*
 * Handles the buttons of the delete-confirmation dialog that BuyHouseFragment shows on a long
 * press. Each click passes the HookClickFilter check first; a click let through on the negative
 * button closes the dialog and sends the delete request, while the positive button only closes it.
 * A new instance is set for each long press, so id and position always match the pressed row.
 */
package com.bj.smartbuilding.ui.fragment.home.appointment;

import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.aspect.HookClickFilter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeleteDialogListener implements View.OnClickListener {
    private final BuyHouseFragment buyHouseFragment;
    /**
     * Server id of the appointment, sent as the "id" parameter.
     */
    private final int id;
    /**
     * Adapter position at long-press time; removeAppoint uses it once the server reports success.
     */
    private final int position;

    DeleteDialogListener(BuyHouseFragment buyHouseFragment, int id, int position) {
        this.buyHouseFragment = buyHouseFragment;
        this.id = id;
        this.position = position;
    }

    // ====start of Aspect
    private static JoinPoint.StaticPart CLICK_STATIC_PART = null;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("BuyHouseFragment.java", DeleteDialogListener.class);
        CLICK_STATIC_PART = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.bj.smartbuilding.ui.fragment.home.appointment.BuyHouseFragment$4", "android.view.View", "v", "", "void"), 250);
    }
    // ====end of Aspect

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(CLICK_STATIC_PART, this, this , v);
        filterFastClick(this, v, joinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void filterFastClick(DeleteDialogListener deleteDialogListener, View v, JoinPoint joinPoint, HookClickFilter aspect, ProceedingJoinPoint proceedingJoinPoint) {
        boolean fastClick = HookClickFilter.isFastClick();
        Log.e(HookClickFilter.getTag(), "HookClickFilter fastClick=" + fastClick);
        // The dialog action runs only when isFastClick returns true.
        if (fastClick) {
            onClickAction(deleteDialogListener, v, proceedingJoinPoint);
        } else {
            Log.e(HookClickFilter.getTag(), "HookClickFilter fastClick=" + fastClick);
        }
    }
    private static final void onClickAction(DeleteDialogListener deleteDialogListener, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            // tv_negative carries the "确认删除" label, so this is the confirm path: the dialog closes
            // before the request, and the row is removed only after code "1".
            case R.id.tv_negative:
                deleteDialogListener.buyHouseFragment.dismissDeleteDialog();
                deleteDialogListener.buyHouseFragment.deleteAppoint(deleteDialogListener.id, deleteDialogListener.position);
                break;
            // tv_positive carries the "取消" label and sends nothing.
            case R.id.tv_positive:
                deleteDialogListener.buyHouseFragment.dismissDeleteDialog();
                break;
            // Clicks from any other view are ignored.
            default:
                break;
        }
    }
}
