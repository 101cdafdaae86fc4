/*
 * Carries one building-floor object and a selected flag to subscribers. Both come from the
 * constructor and can be overwritten through setters. The floor object is shared by reference with
 * whoever created the event.
 */
package com.bj.smartbuilding.ui.event;

import com.bj.smartbuilding.ui.account.bean.BuildFloorinfo;

public class UpdateBuildNameEvent {
    public BuildFloorinfo.Floor mFloor;
    public boolean isSelected;

    public UpdateBuildNameEvent(BuildFloorinfo.Floor floor, boolean selected) {
        mFloor = floor;
        isSelected = selected;
    }

    public BuildFloorinfo.Floor getFloor() {
        return mFloor;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setFloor(BuildFloorinfo.Floor floor) {
        mFloor = floor;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
