/*
 * Pairs one area-info object with a selected flag. Both are set in the constructor and can be
 * replaced through setters. The area object is held by reference, so later edits to it show up in
 * the event.
 */
package com.bj.smartbuilding.ui.event;

import com.bj.smartbuilding.bean.AreasBean;

public class UpdateAreaEvent {
    public AreasBean.AreaInfo mAreaInfo;
    public boolean isSelected;


    public UpdateAreaEvent(AreasBean.AreaInfo areaInfo, boolean isSelected) {
        mAreaInfo = areaInfo;
        this.isSelected = isSelected;
    }

    public AreasBean.AreaInfo getAreaInfo() {
        return mAreaInfo;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAreaInfo(AreasBean.AreaInfo areaInfo) {
        mAreaInfo = areaInfo;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
