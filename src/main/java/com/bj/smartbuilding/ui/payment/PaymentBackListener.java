/*
 * Sends a click on PaymentActivity's navigation bar back button to that activity's
 * onBackPressedSupport, using the activity held in a final field set by the constructor.
 */
package com.bj.smartbuilding.ui.payment;

import android.view.View;

/**
 * @describe:返回按钮点击的事件
 */
public class PaymentBackListener implements View.OnClickListener {
    private final PaymentActivity activity;

    public PaymentBackListener(PaymentActivity activity) {
        this.activity = activity;
    }

    /**
     * 注意 此方法名不能改 因为 HookClickFilter 类中需要匹配
     */
    @Override
    public void onClick(View v) {
        /** 返回 */
        activity.onBackPressedSupport();


    }

}
