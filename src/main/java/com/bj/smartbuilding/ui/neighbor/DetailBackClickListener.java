package com.bj.smartbuilding.ui.neighbor;

import android.view.View;

/**
 * Back button listener; fast-click filtering is woven in by the HookClickFilter aspect.
 */
public class DetailBackClickListener implements View.OnClickListener {

    private final NeighborDetailActivity activity;

    public DetailBackClickListener(NeighborDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressedSupport();
    }

}
