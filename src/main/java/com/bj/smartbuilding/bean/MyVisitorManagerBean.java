/*
 * Holds a page of visitor records: a count and a list of GuestListBean entries sit directly on the
 * top object, with no Response and Return wrapper as in the search beans. Accessors just get or
 * set single fields.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class MyVisitorManagerBean {

    /**
     * Not tied to guestList; it reads 0 when unset and may differ from the list's size.
     */
    private int count;
    private List<GuestListBean> guestList;

    public int getCount() {
        return count;
    }

    public List<GuestListBean> getGuestList() {
        return guestList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGuestList(List<GuestListBean> guestList) {
        this.guestList = guestList;
    }

    /**
     * Non-static inner class: each GuestListBean holds a hidden reference to an enclosing
     * MyVisitorManagerBean and can only be built as outer.new GuestListBean().
     */
    public class GuestListBean {
        private String guest_name;
        private String guest_phone;
        /**
         * guest_sex, purpose and timeType are plain ints with no range checks, reading 0 when
         * unset; openTime is kept as a raw string.
         */
        private int guest_sex;
        private String openTime;
        private int purpose;
        private int timeType;

        public String getGuest_name() {
            return guest_name;
        }

        public String getGuest_phone() {
            return guest_phone;
        }

        public int getGuest_sex() {
            return guest_sex;
        }

        public String getOpenTime() {
            return openTime;
        }

        public int getPurpose() {
            return purpose;
        }

        public int getTimeType() {
            return timeType;
        }

        public void setGuest_name(String guest_name) {
            this.guest_name = guest_name;
        }

        public void setGuest_phone(String guest_phone) {
            this.guest_phone = guest_phone;
        }

        public void setGuest_sex(int guest_sex) {
            this.guest_sex = guest_sex;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        public void setPurpose(int purpose) {
            this.purpose = purpose;
        }

        public void setTimeType(int timeType) {
            this.timeType = timeType;
        }
    }
}
