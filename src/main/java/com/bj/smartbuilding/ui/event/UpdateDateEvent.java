/*
 * Holds one YuYueData.AppointData.Places entry together with a selected flag in a small mutable
 * object.
 */
package com.bj.smartbuilding.ui.event;

import com.bj.smartbuilding.bean.YuYueData;

public class UpdateDateEvent {
    public YuYueData.AppointData.Places places;
    /**
     * Both fields are public, so callers can change them directly as well as through the setters.
     */
    public boolean isSelected;

    public UpdateDateEvent(YuYueData.AppointData.Places places, boolean isSelected) {
        this.places = places;
        this.isSelected = isSelected;
    }

    public YuYueData.AppointData.Places getPlaces() {
        return places;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setPlaces(YuYueData.AppointData.Places places) {
        this.places = places;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
