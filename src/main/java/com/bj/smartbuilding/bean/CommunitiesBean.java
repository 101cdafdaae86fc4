/*
 * Holds a search reply in public fields. Each estate pairs its id and estateName with an
 * isSelected flag that list screens toggle through setSelected.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

/**
 * Estates found by name (ESTATE_BY_NAME reply).
 */
public class CommunitiesBean {
    public List<CommunityInfo> lists;

    public List<CommunityInfo> getLists() {
        return lists;
    }

    public static class CommunityInfo {
        /**
         * This is a primitive int, so it reads 0 when the reply leaves it out.
         */
        public int id;
        public String estateName;
        /** List-selection state only; not sent by the server. */
        public boolean isSelected;

        public int getId() {
            return id;
        }

        public String getEstateName() {
            return estateName;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
