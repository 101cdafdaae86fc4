/*
 * Forwards a navigation-bar tap to checkLocationPermission, which explains and requests location
 * access or starts locating.
 */
package com.bj.smartbuilding.ui.fragment.home;

import android.view.View;

public class LocationRetryClickListener implements View.OnClickListener {
    private final HomeNewTabFragment fragment;

    public LocationRetryClickListener(HomeNewTabFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        fragment.checkLocationPermission();
    }
}
