/*
 * Keeps a UnitInfo.UnitBean and a selected flag together in one mutable object with plain
 * accessors.
 */
package com.bj.smartbuilding.ui.event;

import com.bj.smartbuilding.ui.account.bean.UnitInfo;

public class UpdateUnitNameEvent {
    public UnitInfo.UnitBean mUnitBean;
    /**
     * The constructor assigns both fields as given; a null unit bean is accepted and returned as
     * is.
     */
    public boolean isSelected;

    public UpdateUnitNameEvent(UnitInfo.UnitBean unitBean, boolean isSelected) {
        this.mUnitBean = unitBean;
        this.isSelected = isSelected;
    }

    public UnitInfo.UnitBean getUnitBean() {
        return mUnitBean;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setUnitBean(UnitInfo.UnitBean unitBean) {
        mUnitBean = unitBean;
    }
}
