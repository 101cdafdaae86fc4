/*
 * Wraps a ProvincesBean.MyCommunityInfo and a selected flag so both travel together as one mutable
 * object.
 */
package com.bj.smartbuilding.ui.event;

import com.bj.smartbuilding.bean.ProvincesBean;

public class UpdateProvinceEvent {
    public ProvincesBean.MyCommunityInfo mProvince;
    /**
     * No values are validated; a null province is stored and later returned by getProvince
     * unchanged.
     */
    public boolean isSelected;

    public UpdateProvinceEvent(ProvincesBean.MyCommunityInfo province,boolean isSelected) {
        mProvince = province;
        this.isSelected = isSelected;
    }

    public ProvincesBean.MyCommunityInfo getProvince() {
        return mProvince;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setProvince(ProvincesBean.MyCommunityInfo province) {
        mProvince = province;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
