/*
 * Holds a reply read into public fields. Each county's isSelected flag lets a picker mark items
 * through setSelected.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

/**
 * Counties of a city (COUNTIES_BY_NAME / COUNTY_LIST reply).
 */
public class AreasBean {
    public List<AreaInfo> lists;

    public List<AreaInfo> getLists() {
        return lists;
    }

    public static class AreaInfo {
        /**
         * This is a primitive int, so it reads 0 until it is set.
         */
        public int id;
        public String name;
        /** List-selection state only; not sent by the server. */
        public boolean isSelected;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
