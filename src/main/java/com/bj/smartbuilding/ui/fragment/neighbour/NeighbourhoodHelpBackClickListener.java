/*
 * Holds the NeighbourhoodHelpActivity given at construction and calls its onBackPressedSupport on
 * each tap. The class itself contains no filtering code.
 */
package com.bj.smartbuilding.ui.fragment.neighbour;

import android.view.View;

/**
 * Back button listener; clicks are filtered by the HookClickFilter aspect woven in at build time.
 */
public class NeighbourhoodHelpBackClickListener implements View.OnClickListener {
    /**
     * Held strongly for as long as the listener stays attached to the back button.
     */
    public final NeighbourhoodHelpActivity activity;

    /**
     * There is no null check, so a null activity would fail only when the button is tapped.
     */
    public NeighbourhoodHelpBackClickListener(NeighbourhoodHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Back behaves the same as the system back key.
        activity.onBackPressedSupport();
    }
}
