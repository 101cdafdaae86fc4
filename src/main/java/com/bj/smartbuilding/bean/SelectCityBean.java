/*
 * Holds a reply in public fields, two levels deep. char_list holds one group per initial letter,
 * and each group's list holds the city names under that letter.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

/**
 * Cities grouped by initial letter (CITY_INDEX reply).
 */
public class SelectCityBean {
    public List<CityBean> char_list;

    public List<CityBean> getChar_list() {
        return char_list;
    }

    /** One initial letter and its cities. */
    public static class CityBean {
        /**
         * Declared as a String, not a char, so nothing here limits a heading to one character.
         */
        public String chart;
        public List<CityData> list;

        public String getChart() {
            return chart;
        }

        public List<CityData> getList() {
            return list;
        }
    }

    public static class CityData {
        public String name;

        public String getName() {
            return name;
        }
    }
}
