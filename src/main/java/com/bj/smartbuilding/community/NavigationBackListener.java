package com.bj.smartbuilding.community;

import android.view.View;

/**
 * Back button on the navigation bar that routes to the activity's support back handling.
 */
public class NavigationBackListener implements View.OnClickListener {
    private final AddHouseAuditActivity activity;

    public NavigationBackListener(AddHouseAuditActivity activity) {
        this.activity = activity;
    }

    // Fast-click filtering is woven in by the HookClickFilter aspect.
    @Override
    public void onClick(View v) {
        activity.onBackPressedSupport();
    }
}
