/*
 * Click handler for the navigation bar's left button that passes each click to the activity's back
 * handling through onBackPressedSupport.
 */
package com.bj.smartbuilding.ui.activity.gate;

import android.view.View;

public class NavBackClickListener implements View.OnClickListener {
    private final VisitorManagerActivity activity;

    public NavBackClickListener(VisitorManagerActivity activity) {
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
