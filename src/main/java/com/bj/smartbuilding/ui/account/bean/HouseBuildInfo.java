/*
 * Holds a list of houses, each with a string id, a name and a selection flag. It has the same
 * shape as Floor in BuildFloorinfo.
 */
package com.bj.smartbuilding.ui.account.bean;

import java.util.List;

/**
 * 房号数据
 */
public class HouseBuildInfo {

    /**
     * Null until set.
     */
    public List<HouseBean> houseArray;

    public List<HouseBean> getHouseArray() {
        return houseArray;
    }

    public void setHouseArray(List<HouseBean> houseArray) {
        this.houseArray = houseArray;
    }

    public class HouseBean {
        public String houseId;
        public String houseName;
        /**
         * False when created; it changes only through setSelected.
         */
        public boolean isSelected;

        public String getHouseId() {
            return houseId;
        }

        public String getHouseName() {
            return houseName;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
