/*
 * Sends navigation bar back taps to the activity's normal back handling, so they act like the
 * system back key.
 */
package com.bj.smartbuilding.ui.legal;

import android.view.View;

public class BackClickListener implements View.OnClickListener {
    private final LegalServiceActivity activity;

    public BackClickListener(LegalServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
