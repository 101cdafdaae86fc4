/*
 * The class is package-private, so only classes in this package can create it. Each tap goes
 * straight through, with no click filtering in this class.
 */
package com.bj.smartbuilding.ui.fragment.mine.activity;

import android.view.View;

/**
 * Sends the navigation bar's back button to the activity's onBackPressedSupport.
 */
class AddressManagerBackClickListener implements View.OnClickListener {
    private final AddressManagerActivity activity;

    AddressManagerBackClickListener(AddressManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressedSupport();
    }

}
