/*
 * A click listener for the header's bank-card view, following the same path as the balance
 * listener. onClick builds a join point from the static part set at class load, and filterClick
 * checks HookClickFilter.isFastClick. On true, showBankCard shows a toast and opens
 * BankCardActivity. Both steps go through the HeaderAdapter's WaletFragment, so the fragment given
 * to that adapter is the one the toast and navigation run against.
 */
package com.bj.smartbuilding.ui.fragment.mine.fragment;

import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;
import com.bj.smartbuilding.ui.activity.walet.BankCardActivity;

import app.util.ToastUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BankCardClickListener implements View.OnClickListener {
    public BankCardClickListener(HeaderAdapter fragment) {
        this.headerAdapter = fragment;
    }
    private final HeaderAdapter headerAdapter;
    public static JoinPoint.StaticPart joinPoint;
    /**
     * Creates the static join point of onClick.
     */
    public static void initJoinPoint() {
        Factory factory = new Factory("WaletFragment.java", BankCardClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.bj.smartbuilding.ui.fragment.mine.fragment.WaletFragment$5$2", "android.view.View", "v", "", "void"), 140);
    }

    static {
        // Static initialisation fills joinPoint before any instance can handle a click.
        initJoinPoint();
    }
    @Override
    public void onClick(View v) {
        JoinPoint thisJoinPoint = Factory.makeJP(joinPoint, this, this, v);
        // The view becomes the join point's argument, and the cast lets filterClick pass it on as
        // a ProceedingJoinPoint.
        filterClick(this, v, thisJoinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) thisJoinPoint);
    }
    /**
     * Runs the click body only when HookClickFilter reports a fast click; logs the result either way.
     */
    public static final void filterClick(BankCardClickListener target, View view, JoinPoint thisJoinPoint,
                                         HookClickFilter filter, ProceedingJoinPoint proceedingJoinPoint) {
        boolean fastClick = HookClickFilter.isFastClick();
        Log.e(HookClickFilter.TAG,
                "HookClickFilter fastClick=" + fastClick);
        if (fastClick) {
            showBankCard(target, view, proceedingJoinPoint);
        } else {
            Log.e(HookClickFilter.TAG,
                    "HookClickFilter fastClick=" + fastClick);
        }
    }
    /**
     * Click body.
     */
    public static final void showBankCard(BankCardClickListener target, View view, JoinPoint thisJoinPoint) {
        ToastUtil.show(target.headerAdapter.fragment.getActivity(),"银行卡界面");
        // Navigation uses the fragment's openActivity, the same helper WaletFragment uses for the
        // pay-setting item.
        target.headerAdapter.fragment.openActivity(BankCardActivity.class);
    }
}
