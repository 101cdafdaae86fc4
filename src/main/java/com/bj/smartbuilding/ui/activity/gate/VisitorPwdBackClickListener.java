/*
 * Each click runs goBack(), which only calls onBackPressedSupport() on the VisitorPwdActivity
 * passed in at construction; the listener keeps no state besides that reference.
 */
package com.bj.smartbuilding.ui.activity.gate;

import android.view.View;

/**
 * Sends the left navigation button to VisitorPwdActivity's back handling.
 */
public class VisitorPwdBackClickListener implements View.OnClickListener {
    private final VisitorPwdActivity activity;

    public VisitorPwdBackClickListener(VisitorPwdActivity activity) {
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
