/*
 * Pairs the current estate with an isSelect flag for subscribers. Unlike its siblings, its fields
 * have no m prefix, but the shape is the same: values from the constructor, plain getters and
 * setters, and no checks.
 */
package com.bj.smartbuilding.ui.event;

import com.bj.smartbuilding.bean.AuditEstateBean;

public class SelectEstateEvent {
    public AuditEstateBean.CurrentEstate estate;
    public boolean isSelect;

    public SelectEstateEvent(AuditEstateBean.CurrentEstate estate, boolean isSelect) {
        this.estate = estate;
        this.isSelect = isSelect;
    }

    public AuditEstateBean.CurrentEstate getEstate() {
        return estate;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setEstate(AuditEstateBean.CurrentEstate estate) {
        this.estate = estate;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
