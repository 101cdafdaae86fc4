/*
 * Hides a Baidu MapView's zoom buttons when constructed; the object keeps no state afterwards.
 */
package com.bj.smartbuilding.ui.houseservice;

import android.view.View;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.MapView;

/**
 * Look of the house map: the map's own zoom buttons are hidden (the screen zooms by gestures and by
 * its own location button).
 */
public class MapViewSetting {

    public MapViewSetting(MapView mapView) {
        // Only direct children of the MapView are checked.
        for (int i = 0; i < mapView.getChildCount(); i++) {
            View child = mapView.getChildAt(i);
            if (child instanceof ZoomControls) {
                child.setVisibility(View.GONE);
            }
        }
    }
}
