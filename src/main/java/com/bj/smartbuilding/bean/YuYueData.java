/*
 * Holds a reply in public fields. lists wraps one object that holds the bookable places and the
 * open days, with the days kept as plain strings.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

/**
 * Places and days open for appointments (YUYUE_DATA reply).
 */
public class YuYueData {
    public AppointData lists;

    public AppointData getLists() {
        return lists;
    }

    public static class AppointData {
        public List<Places> place;
        public List<String> days;

        public List<Places> getPlace() {
            return place;
        }

        public List<String> getDays() {
            return days;
        }

        /** A bookable place (door lock). */
        public static class Places {
            /**
             * This is a primitive int, so it reads 0 if the reply leaves it out.
             */
            public int id;
            public String lock_name;

            public int getId() {
                return id;
            }

            public String getLock_name() {
                return lock_name;
            }
        }
    }
}
