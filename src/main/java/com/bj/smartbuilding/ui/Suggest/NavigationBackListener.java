/*
 * Forwards a tap on the navigation bar's back button to the activity's onBackPressedSupport, using
 * the activity it was built with.
 */
package com.bj.smartbuilding.ui.Suggest;

import android.view.View;

class NavigationBackListener implements View.OnClickListener {
    private final RepairListActivity activity;

    NavigationBackListener(RepairListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        goBack();
    }

    private void goBack() {
        activity.onBackPressedSupport();
    }
}
