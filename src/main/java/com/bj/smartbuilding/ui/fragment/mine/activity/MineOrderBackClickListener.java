/*
 * A package-private back-button listener. onClick passes the tap to a private onBackClicked, which
 * calls the activity's onBackPressedSupport. No click filtering happens in this class.
 */
package com.bj.smartbuilding.ui.fragment.mine.activity;

import android.view.View;

/**
 * Keeps the activity by a strong reference; the listener is attached to that activity's own
 * navigation bar, so it lives no longer than the activity's views.
 */
class MineOrderBackClickListener implements View.OnClickListener {

    /**
     * Final and set only by the constructor.
     */
    private final MineOrderActivity activity;

    public MineOrderBackClickListener(MineOrderActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        onBackClicked(v);
    }

    private void onBackClicked(View v) {
        // Goes through the support back path, the same as the system back key.
        activity.onBackPressedSupport();
    }


}
