/*
 * Routes taps on the pay screen's navigation-bar back button to that activity's
 * onBackPressedSupport.
 */
package com.bj.smartbuilding.pay;

import android.view.View;

public class NavigationClickListener implements View.OnClickListener {

    private final PayTypeListActivity activity;
    public NavigationClickListener(PayTypeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressedSupport();
    }
}
