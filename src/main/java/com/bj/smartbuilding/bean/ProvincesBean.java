/*
 * Holds a reply in public fields. Each province entry holds its id and name, plus an isSelected
 * flag that a picker toggles through setSelected without touching the server data.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

/**
 * Provinces to pick from (PROVINCES / PROVINCE_LIST reply).
 */
public class ProvincesBean {
    public List<MyCommunityInfo> lists;

    public List<MyCommunityInfo> getLists() {
        return lists;
    }

    public static class MyCommunityInfo {
        /**
         * This is a primitive int, so it reads 0 if the reply leaves it out.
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
