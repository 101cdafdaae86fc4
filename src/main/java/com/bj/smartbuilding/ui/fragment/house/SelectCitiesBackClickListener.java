/*
 * Sends a back-button tap to the SelectCitiesActivity it was built with, through
 * onBackPressedSupport.
 */
package com.bj.smartbuilding.ui.fragment.house;

import android.view.View;

// Fast-click filtering is woven in by the HookClickFilter aspect.
public class SelectCitiesBackClickListener implements View.OnClickListener {
    /**
     * This field is set once in the constructor. The listener keeps this activity reachable while
     * it stays attached.
     */
    public final SelectCitiesActivity activity;

    public SelectCitiesBackClickListener(SelectCitiesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Same path as the system back key, so any back handling in the activity also applies
        // here.
        activity.onBackPressedSupport();
    }
}
