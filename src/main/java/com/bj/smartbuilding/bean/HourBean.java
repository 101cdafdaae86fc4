/*
 * Wraps a list of HourData entries, each with an id, tcname, an int flag and a boolean selection
 * mark, all reachable through plain accessors. The list is null until set.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class HourBean {

    public List<HourData> lists;

    public List<HourData> getLists() {
        return lists;
    }

    public void setLists(List<HourData> lists) {
        this.lists = lists;
    }

    public static class HourData {
        public String id;
        public String tcname;
        /**
         * flag is an int that defaults to 0. Nothing here links it to the selection mark.
         */
        public int flag;
        /**
         * Defaults to false. Its accessors are isSelected and setSelected, so bean-style tools see
         * the property as selected, not isSelected.
         */
        public boolean isSelected;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTcname() {
            return tcname;
        }

        public void setTcname(String tcname) {
            this.tcname = tcname;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
