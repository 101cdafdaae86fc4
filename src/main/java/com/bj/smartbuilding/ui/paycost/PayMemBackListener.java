/*
 * Forwards the navigation bar's back tap to the activity's onBackPressed, matching the system back
 * key.
 */
package com.bj.smartbuilding.ui.paycost;

import android.view.View;

public class PayMemBackListener implements View.OnClickListener {
    private final PayMemActivity activity;

    public PayMemBackListener(PayMemActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
