package com.bj.smartbuilding.ui.neighbor;

import android.view.View;

/**
 * Back button listener; fast-click filtering is woven in by the HookClickFilter aspect.
 */
public class LoveBackClickListener implements View.OnClickListener {

    private final NeighborLoveActivity activity;

    public LoveBackClickListener(NeighborLoveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressedSupport();
    }

}
