package com.bj.smartbuilding.ui.fragment.mine.activity;

import android.view.View;

/**
 * Sends the navigation bar's back button to the activity's onBackPressedSupport.
 */
class BackClickListener implements View.OnClickListener {
    private final AddressManagerActivity activity;

    BackClickListener(AddressManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressedSupport();
    }

}
