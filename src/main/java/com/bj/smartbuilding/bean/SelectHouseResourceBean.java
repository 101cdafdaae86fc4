/*
 * Holds a reply in public fields, nested as groups of options. Each group has a title, a radio
 * flag and its list of options, and each option is an id and a name.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

/**
 * Filter groups of the house listing (SEARCH_LIST / SEARCH_MORE reply).
 */
public class SelectHouseResourceBean {
    public List<SelectResource> search_list;

    public List<SelectResource> getSearch_list() {
        return search_list;
    }

    /** One filter group: title, single ("1") or multiple choice, and its options. */
    public static class SelectResource {
        public String title;
        /**
         * Kept as text, not a boolean, so comparing it needs equals rather than ==, because ==
         * tests whether two String objects are the same object.
         */
        public String isRadio;
        public List<SelectCommon> list;

        public String getTitle() {
            return title;
        }

        public String getIsRadio() {
            return isRadio;
        }

        public List<SelectCommon> getList() {
            return list;
        }

        public static class SelectCommon {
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
}
