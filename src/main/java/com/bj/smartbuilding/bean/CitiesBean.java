/*
 * Holds a reply read into public fields. Each city carries an isSelected flag that a picker can
 * toggle through setSelected without touching the server data.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

/**
 * Cities of a province (CITIES_BY_NAME / CITY_LIST reply).
 */
public class CitiesBean {
    /**
     * Null until filled, since no initializer creates the list.
     */
    public List<CityInfo> lists;

    public List<CityInfo> getLists() {
        return lists;
    }

    public static class CityInfo {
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
