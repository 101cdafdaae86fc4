/*
 * Forwards the navigation bar's back tap to the held activity's onBackPressedSupport.
 */
package com.bj.smartbuilding.ui.activity.yuyue;

import android.view.View;

public class BackClickListener implements View.OnClickListener {
    public final AddAppointmentActivity activity;

    public BackClickListener(AddAppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressedSupport();
    }
}
