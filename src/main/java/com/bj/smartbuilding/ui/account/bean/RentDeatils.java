/*
 * Holds a code, a message and a RentDetailsInfo part that describes one house. That part has a
 * title, prices, area, address, layout and fitting fields as strings, two int ids, and label and
 * image arrays. RentDetailsInfo is a non-static inner class, so it exists only with an enclosing
 * RentDeatils. Accessors are direct field reads and writes, and the two arrays pass in and out as
 * the same references rather than copies.
 */
package com.bj.smartbuilding.ui.account.bean;

/**
 * 秒租房信息返回结果
 */

public class RentDeatils {

    public String code;
    /**
     * Null until set, so callers must check it before reading any detail.
     */
    public RentDetailsInfo info;
    public String msg;

    public String getCode() {
        return code;
    }

    public RentDetailsInfo getInfo() {
        return info;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setInfo(RentDetailsInfo info) {
        this.info = info;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Construct from outside as details.new RentDetailsInfo(); each instance refers back to its
     * RentDeatils.
     */
    public class RentDetailsInfo {

        /**
         * avg_price and rent_price are Strings, and no numeric relation between them is kept or
         * checked here.
         */
        public String avg_price;
        public String rent_type;
        public String title;
        /**
         * id and houseid are ints and read 0 when unset, while every other field reads null.
         */
        public int id;
        public String use_area;
        /**
         * houseid is an int here but a String in RentListBean.RentInfo, so passing it between the
         * two needs a conversion.
         */
        public int houseid;
        public String address;
        public String towards;
        public String house_type;
        public String use;
        public String payway;
        public String finish;
        public String floor_property;
        public String heating_mode;
        /**
         * is_lift is text rather than a boolean, and any value is accepted.
         */
        public String is_lift;
        public String describe;
        public String rent_price;
        /**
         * label and img may be null or empty, so callers must check them before indexing. For
         * example, img[0] on an empty array throws ArrayIndexOutOfBoundsException.
         */
        public String[] label;
        public String[] img;


        public String getAvg_price() {
            return avg_price;
        }

        public String getAddress() {
            return address;
        }

        public String getDescribe() {
            return describe;
        }

        public String getFinish() {
            return finish;
        }

        public String getFloor_property() {
            return floor_property;
        }

        public String getHeating_mode() {
            return heating_mode;
        }

        public String getHouse_type() {
            return house_type;
        }

        public int getHouseid() {
            return houseid;
        }

        public int getId() {
            return id;
        }

        public String getIs_lift() {
            return is_lift;
        }

        public String getPayway() {
            return payway;
        }

        public String getRent_price() {
            return rent_price;
        }

        public String getRent_type() {
            return rent_type;
        }

        public String getTitle() {
            return title;
        }

        public String getTowards() {
            return towards;
        }

        public String getUse() {
            return use;
        }

        public String getUse_area() {
            return use_area;
        }

        /**
         * Returns the array itself, so writing img[i] through the result changes this object.
         */
        public String[] getImg() {
            return img;
        }

        public String[] getLabel() {
            return label;
        }


        public void setAvg_price(String avg_price) {
            this.avg_price = avg_price;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setFinish(String finish) {
            this.finish = finish;
        }

        public void setFloor_property(String floor_property) {
            this.floor_property = floor_property;
        }

        public void setHeating_mode(String heating_mode) {
            this.heating_mode = heating_mode;
        }

        public void setHouse_type(String house_type) {
            this.house_type = house_type;
        }

        public void setHouseid(int houseid) {
            this.houseid = houseid;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_lift(String is_lift) {
            this.is_lift = is_lift;
        }

        public void setPayway(String payway) {
            this.payway = payway;
        }

        public void setRent_price(String rent_price) {
            this.rent_price = rent_price;
        }

        public void setRent_type(String rent_type) {
            this.rent_type = rent_type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTowards(String towards) {
            this.towards = towards;
        }

        public void setUse(String use) {
            this.use = use;
        }

        public void setUse_area(String use_area) {
            this.use_area = use_area;
        }

        /**
         * Stores the given array without copying, so later changes made by the caller show up
         * here.
         */
        public void setImg(String[] img) {
            this.img = img;
        }

        public void setLabel(String[] label) {
            this.label = label;
        }
    }
}
