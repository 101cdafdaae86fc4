package com.bj.smartbuilding.ui.fragment.mine.activity;

import android.view.View;

/**
 * Back handler for the navigation bar; it holds a strong reference to the activity for the life of
 * the listener.
 */
public class BackClickListener implements View.OnClickListener {
    public final AddOrModifyAddressActivity activity;

    public BackClickListener(AddOrModifyAddressActivity activity) {
        this.activity = activity;
    }

    // The HookClickFilter aspect is woven around this method and filters fast repeated clicks.
    @Override
    public void onClick(View v) {
        goBack(this, v);
    }

    public static final void goBack(BackClickListener listener, View v) {

        listener.activity.onBackPressedSupport();
    }
}
