/*
 * Forwards a click on the navigation bar's back button to the fee screen's onBackPressedSupport,
 * so it acts like pressing Back.
 */
package com.bj.smartbuilding.ui.payment;

import android.view.View;

/**
 * 导航点击事件
 */
public class NavigationClickListener implements View.OnClickListener {
    final PropertyFeeActivity activity;

    public NavigationClickListener(PropertyFeeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        goBack(v);
    }
    private void goBack(View v) {
        activity.onBackPressedSupport();
    }
}
