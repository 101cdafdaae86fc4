/*
 * Forwards a click on the heating fee screen's navigation bar back button to that activity's
 * onBackPressedSupport, keeping the activity in a final field.
 */
package com.bj.smartbuilding.ui.payment;

import android.view.View;

public class HeatingFeeBackListener implements View.OnClickListener {
    private final HeatingFeeActivity activity;

    public HeatingFeeBackListener(HeatingFeeActivity activity) {
        this.activity = activity;
    }

    /** 注意 此方法名不能改 因为 HookClickFilter 类中需要匹配 */
    @Override
    public void onClick(View v) {
        /** 返回 */
        activity.onBackPressedSupport();
    }

}
