/*
 * Wraps a list of Visitor records, each linking a guest's name and phone to an app user id, an
 * estate id, an stime string and a list of password strings. Every id here is a String, and the
 * getters return the stored lists themselves rather than copies.
 */
package com.bj.smartbuilding.ui.account.bean;

import java.util.List;

public class VisitorManagerInfo {

    public List<Visitor> lists;

    public List<Visitor> getLists() {
        return lists;
    }

    public void setLists(List<Visitor> lists) {
        this.lists = lists;
    }

    public class Visitor {
        public String appuserid;
        public String estateid;
        public String guestName;
        public String guestPhone;
        public String id;
        /**
         * This is a list rather than a single value, so one visitor can carry several passwords;
         * it is null, not empty, when never set.
         */
        public List<String> passwords;
        /**
         * stime is kept as text, so sorting visitors by it compares strings unless the values are
         * parsed first.
         */
        public String stime;

        public String getAppuserid() {
            return appuserid;
        }

        public String getEstateid() {
            return estateid;
        }

        public String getGuestName() {
            return guestName;
        }

        public String getGuestPhone() {
            return guestPhone;
        }

        public String getId() {
            return id;
        }

        public List<String> getPasswords() {
            return passwords;
        }

        public String getStime() {
            return stime;
        }

        public void setAppuserid(String appuserid) {
            this.appuserid = appuserid;
        }

        public void setEstateid(String estateid) {
            this.estateid = estateid;
        }

        public void setGuestName(String guestName) {
            this.guestName = guestName;
        }

        public void setGuestPhone(String guestPhone) {
            this.guestPhone = guestPhone;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPasswords(List<String> passwords) {
            this.passwords = passwords;
        }

        public void setStime(String stime) {
            this.stime = stime;
        }
    }
}
