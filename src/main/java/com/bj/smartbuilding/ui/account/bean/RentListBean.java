/*
 * Wraps a list of RentInfo summaries. Each summary has an int id, a string houseid, address, house
 * type, image URL, price, title, towards and use area, plus a string array of labels. The fields
 * are public and the accessors are plain reads and writes.
 */
package com.bj.smartbuilding.ui.account.bean;

import java.util.List;

public class RentListBean {
    /**
     * Null until set; getList returns the same list, so callers share and can change it.
     */
    public List<RentInfo> list;

    public List<RentInfo> getList() {
        return list;
    }

    public void setList(List<RentInfo> list) {
        this.list = list;
    }

    /**
     * Non-static inner class, created from a RentListBean as bean.new RentInfo().
     */
    public class RentInfo {

        public String address;
        public String house_type;
        /**
         * houseid is a String while id is an int, so an unset houseid reads null but an unset id
         * reads 0.
         */
        public String houseid;
        public int id;
        public String imgurl;
        /**
         * getLabel and setLabel pass the same array reference in and out, so a null or empty array
         * must be checked before indexing.
         */
        public String[] label;
        /**
         * price is text, so sorting or comparing rents needs parsing first; as strings, "10" sorts
         * before "9".
         */
        public String price;
        public String title;
        public String towards;
        /**
         * use_area is also text, and its units and format are not checked.
         */
        public String use_area;

        public String getAddress() {
            return address;
        }

        public String getHouse_type() {
            return house_type;
        }

        public String getHouseid() {
            return houseid;
        }

        public int getId() {
            return id;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String[] getLabel() {
            return label;
        }

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        public String getTowards() {
            return towards;
        }

        public String getUse_area() {
            return use_area;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setHouse_type(String house_type) {
            this.house_type = house_type;
        }

        public void setHouseid(String houseid) {
            this.houseid = houseid;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public void setLabel(String[] label) {
            this.label = label;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTowards(String towards) {
            this.towards = towards;
        }

        public void setUse_area(String use_area) {
            this.use_area = use_area;
        }

        public class Lable {

        }

    }
}
