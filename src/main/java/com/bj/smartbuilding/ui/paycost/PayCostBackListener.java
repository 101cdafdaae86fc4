/*
 * Forwards the navigation bar's back tap to the activity's onBackPressed, matching the system back
 * key.
 */
package com.bj.smartbuilding.ui.paycost;

import android.view.View;

public class PayCostBackListener implements View.OnClickListener {
    private final PayCostActivity activity;

    public PayCostBackListener(PayCostActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
