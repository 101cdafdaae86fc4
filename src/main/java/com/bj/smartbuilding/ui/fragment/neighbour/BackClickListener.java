package com.bj.smartbuilding.ui.fragment.neighbour;

import android.view.View;

/**
 * Back button handler that forwards to the activity's own back handling.
 */
public class BackClickListener implements View.OnClickListener {

    public final MyNeighbourHoodActivity activity;

    public BackClickListener(MyNeighbourHoodActivity activity) {
        this.activity = activity;
    }

    // onClick runs through the HookClickFilter aspect, which filters repeated clicks
    @Override
    public void onClick(View v) {
        activity.onBackPressedSupport();
    }
}
