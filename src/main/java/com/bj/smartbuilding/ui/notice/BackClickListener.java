package com.bj.smartbuilding.ui.notice;

import android.view.View;

/**
 * Navigation bar back button; the HookClickFilter aspect filters repeated clicks on it.
 */
class BackClickListener implements View.OnClickListener {

    private final NoticeActivity activity;

    /**
     * Holds the activity so the back button pops via onBackPressedSupport.
     */
    BackClickListener(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressedSupport();
    }

}
