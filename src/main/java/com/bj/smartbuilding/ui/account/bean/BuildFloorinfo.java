/*
 * Holds a list of buildings. Each one has a string id, a name and an isSelected flag that the UI
 * sets through setSelected.
 */
package com.bj.smartbuilding.ui.account.bean;

import java.util.List;

/**
 * 楼栋数据
 */
public class BuildFloorinfo {


    /**
     * Null until set.
     */
    public List<Floor> buildingArray;

    public List<Floor> getBuildingArray() {
        return buildingArray;
    }

    public void setBuildingArray(List<Floor> buildingArray) {
        this.buildingArray = buildingArray;
    }

    public class Floor {
        public String buildingId;
        public String buildingName;
        /**
         * False when created; it changes only through setSelected, so it records selection state
         * and not a value set from outside.
         */
        public boolean isSelected;

        public String getBuildingId() {
            return buildingId;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setBuildingId(String buildingId) {
            this.buildingId = buildingId;
        }

        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

    }
}
