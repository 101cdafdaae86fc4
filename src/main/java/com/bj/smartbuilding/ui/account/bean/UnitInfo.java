/*
 * Wraps a list of UnitBean entries, each pairing an int id with a unitNum label and a selection
 * flag that starts false and changes only through setSelected.
 */
package com.bj.smartbuilding.ui.account.bean;

import java.util.List;

public class UnitInfo {

    public List<UnitBean> unitArray;

    public List<UnitBean> getUnitArray() {
        return unitArray;
    }

    public void setUnitArray(List<UnitBean> unitArray) {
        this.unitArray = unitArray;
    }

    /**
     * UnitBean is an inner class, so creating one with new needs an enclosing UnitInfo.
     */
    public class UnitBean {
        public String unitNum;
        public int id;
        public boolean isSelected;

        public int getId() {
            return id;
        }

        public String getUnitNum() {
            return unitNum;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setUnitNum(String unitNum) {
            this.unitNum = unitNum;
        }
    }
}
