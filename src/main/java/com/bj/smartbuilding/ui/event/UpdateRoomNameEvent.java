/*
 * Couples a HouseBuildInfo.HouseBean with a selected flag in one holder whose fields are public
 * and settable.
 */
package com.bj.smartbuilding.ui.event;

import com.bj.smartbuilding.ui.account.bean.HouseBuildInfo;

public class UpdateRoomNameEvent {
    public HouseBuildInfo.HouseBean mRoomBean;
    /**
     * The flag and bean are independent: changing one through its setter leaves the other as it
     * was.
     */
    public boolean isSelected;

    public UpdateRoomNameEvent(HouseBuildInfo.HouseBean roomBean,boolean isSelected) {
        mRoomBean = roomBean;
        this.isSelected = isSelected;
    }

    public HouseBuildInfo.HouseBean getRoomBean() {
        return mRoomBean;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setRoomBean(HouseBuildInfo.HouseBean roomBean) {
        mRoomBean = roomBean;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
