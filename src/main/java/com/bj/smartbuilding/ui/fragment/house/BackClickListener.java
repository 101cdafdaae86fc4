/*
 * Forwards every click on the navigation bar's left control to the owning screen's onBackPressed,
 * so tapping it acts like the system back key.
 */
package com.bj.smartbuilding.ui.fragment.house;

import android.view.View;

/**
 * 事件点击监听
 */
public class BackClickListener implements View.OnClickListener {

    private final HouseRentOrSaleActivity activity;

    public BackClickListener(HouseRentOrSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        goBack(v);
    }

    protected void goBack(View v) {
        activity.onBackPressed();
    }
}
