/*
 * Forwards every click it is attached to into the held UploadGateFaceActivity's
 * onBackPressedSupport(), adding no checks or state of its own, so the activity's own back
 * handling decides what happens.
 */
package com.bj.smartbuilding.ui.activity.gate;

import android.view.View;

/**
 * 返回前去.
 */
public class UploadFaceBackClickListener implements View.OnClickListener {

    public final UploadGateFaceActivity activity;

    public UploadFaceBackClickListener(UploadGateFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This goes through the support back handling instead of calling finish() directly.
        activity.onBackPressedSupport();

    }


}
