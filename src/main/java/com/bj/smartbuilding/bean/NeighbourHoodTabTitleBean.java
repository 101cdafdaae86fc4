/*
 * Holds a reply in public fields. class_list holds one entry per tab, and each entry's id and name
 * are read through getters.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

/**
 * Post categories shown as tabs (NEIGHBOR_CLASS_LIST reply).
 */
public class NeighbourHoodTabTitleBean {
    public List<TabTitleBean> class_list;

    public List<TabTitleBean> getClass_list() {
        return class_list;
    }

    public static class TabTitleBean {
        /** Numeric id as text. */
        public String id;
        public String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
