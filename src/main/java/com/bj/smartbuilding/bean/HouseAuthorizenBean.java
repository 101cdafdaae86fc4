/*
 * Maps each request into private int ids for the request, the house and the user, plus a name and
 * two numeric codes, status and type. There are only getters, so values stay as parsed.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

/**
 * Requests to share the user's house with other people (Response part of the accredit-list reply).
 */
public class HouseAuthorizenBean {
    private List<HouseAccreditListBean> houseAccreditList;

    public List<HouseAccreditListBean> getHouseAccreditList() {
        return houseAccreditList;
    }

    public static class HouseAccreditListBean {
        private int accreditId;
        private int houseid;
        private int userid;
        private String name;
        /**
         * A raw code from the reply; its values are interpreted by the screens that read it, not
         * here.
         */
        private int status;
        private int type;

        public int getAccreditId() {
            return accreditId;
        }

        public int getHouseid() {
            return houseid;
        }

        public int getUserid() {
            return userid;
        }

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }
    }
}
