/*
 * Turns navigation-bar back clicks into the activity's onBackPressedSupport call, so the arrow
 * acts like the back key.
 */
package com.bj.smartbuilding.ui.activity.audit;

import android.view.View;

public class NavBackClickListener implements View.OnClickListener {
    private final AddResidentActivity activity;

    public NavBackClickListener(AddResidentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // woven by the HookClickFilter aspect
        goBackOnClick(v);

    }

    private void goBackOnClick(View v) {
        activity.onBackPressedSupport();
    }
}
