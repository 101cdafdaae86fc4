/*
 * Forwards any tap on the navigation bar's left button to the repair screen's
 * onBackPressedSupport, whichever view was clicked.
 */
package com.bj.smartbuilding.ui.fix;

import android.view.View;

public class BackClickListener implements View.OnClickListener {

    private final RepairServerActivity activity;

    public BackClickListener(RepairServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressedSupport();
    }
}
