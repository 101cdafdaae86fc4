/*
 * A click listener for the wallet header's balance view that routes each click through
 * HookClickFilter before acting. onClick wraps the click in an AspectJ join point built from the
 * shared static part created at class load, then hands it to filterClick. filterClick asks
 * HookClickFilter.isFastClick and, on true, calls showBalance, which shows a toast on the
 * fragment's activity.
 */
package com.bj.smartbuilding.ui.fragment.mine.fragment;

import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;

import app.util.ToastUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BalanceClickListener implements View.OnClickListener {
    /**
     * Reached by showBalance through its fragment field to get the activity for the toast.
     */
    private final HeaderAdapter headerAdapter;

    public BalanceClickListener(HeaderAdapter fragment) {
        this.headerAdapter = fragment;
    }

    @Override
    public void onClick(final View v) {
        // The join point records this listener as both this and target, and the view as its
        // argument.
        JoinPoint thisJoinPoint = Factory.makeJP(joinPoint, this, this, v);
        filterClick(this, v, thisJoinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) thisJoinPoint);
    }

    public static JoinPoint.StaticPart joinPoint;

    /**
     * Creates the static join point of onClick.
     */
    public static void initJoinPoint() {
        Factory factory = new Factory("WaletFragment.java", BalanceClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.bj.smartbuilding.ui.fragment.mine.fragment.WaletFragment$5$1", "android.view.View", "v", "", "void"), 133);
    }

    static {
        // Runs at class load so joinPoint is set before any onClick reads it.
        initJoinPoint();
    }

    /**
     * Runs the click body only when HookClickFilter reports a fast click; logs the result either way.
     */
    public static final void filterClick(BalanceClickListener target, View view, JoinPoint thisJoinPoint,
                                         HookClickFilter filter, ProceedingJoinPoint proceedingJoinPoint) {
        boolean fastClick = HookClickFilter.isFastClick();
        Log.e(HookClickFilter.TAG,
                "HookClickFilter fastClick=" + fastClick);
        if (fastClick) {
            showBalance(target, view, proceedingJoinPoint);
        } else {
            Log.e(HookClickFilter.TAG,
                    "HookClickFilter fastClick=" + fastClick);
        }
    }

    /**
     * Click body.
     */
    public static final void showBalance(final BalanceClickListener target, View view, JoinPoint thisJoinPoint) {
        ToastUtil.show(target.headerAdapter.fragment.getActivity(),"进入余额界面");
    }
}
