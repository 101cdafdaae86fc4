/*
 * Click listener for the gate screen's navigation bar back button; it hands the click to the
 * activity's onBackPressedSupport.
 */
package com.bj.smartbuilding.ui.fragment.gate;

import android.view.View;

public class NavBackClickListener implements View.OnClickListener {

    public final GateDoorTabActivity activity;

    public NavBackClickListener(GateDoorTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressedSupport();
    }
}
