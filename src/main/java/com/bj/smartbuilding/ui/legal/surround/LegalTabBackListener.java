package com.bj.smartbuilding.ui.legal.surround;

import android.view.View;

/**
 * Sends the navigation bar's back button to the activity's back handling.
 */
public class LegalTabBackListener implements View.OnClickListener {

    private final LegalTabServiceActivity activity;

    public LegalTabBackListener(LegalTabServiceActivity activity) {
        this.activity = activity;
    }

    // Fast clicks are filtered by the HookClickFilter aspect woven in at build time.
    @Override
    public void onClick(View v) {
        goBack(v);
    }

    private void goBack(View v) {
        this.activity.onBackPressedSupport();
    }
}
