/*
 * Carries a list of house listings; each entry keeps an estate name, an id, an image path and
 * several price and area values, all as strings except the int id and the double money.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class MapListBean {
    /**
     * Null until setHouseList runs; getHouseList returns the stored reference, not a copy.
     */
    private List<HouseListBean> houseList;

    public List<HouseListBean> getHouseList() {
        return houseList;
    }

    public void setHouseList(List<HouseListBean> houseList) {
        this.houseList = houseList;
    }

    /**
     * Not static, so each HouseListBean is tied to an enclosing MapListBean instance and cannot be
     * created without one.
     */
    public class HouseListBean {
        private String estate_name;
        private String floor_area;
        private String hourse_type;
        /**
         * Defaults to 0 when never set, so 0 cannot be told apart from a missing id.
         */
        private int id;
        private String imp_path;
        /**
         * money is the only numeric price-like field; price, rant_price and sum_price are held as
         * strings and would have to be parsed for arithmetic.
         */
        private double money;
        private String orientation;
        private String price;
        private String rant_price;
        private String remodel_condition;
        private String sum_price;

        public String getEstate_name() {
            return estate_name;
        }

        public String getFloor_area() {
            return floor_area;
        }

        public String getHourse_type() {
            return hourse_type;
        }

        public int getId() {
            return id;
        }

        /**
         * Returns the path string as stored; nothing here checks or resolves it.
         */
        public String getImp_path() {
            return imp_path;
        }

        public double getMoney() {
            return money;
        }

        public String getOrientation() {
            return orientation;
        }

        public String getPrice() {
            return price;
        }

        public String getRant_price() {
            return rant_price;
        }

        public String getRemodel_condition() {
            return remodel_condition;
        }

        public String getSum_price() {
            return sum_price;
        }

        public void setEstate_name(String estate_name) {
            this.estate_name = estate_name;
        }

        public void setFloor_area(String floor_area) {
            this.floor_area = floor_area;
        }

        public void setHourse_type(String hourse_type) {
            this.hourse_type = hourse_type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImp_path(String imp_path) {
            this.imp_path = imp_path;
        }

        /**
         * Stores the value unchanged; no rounding or range check is applied.
         */
        public void setMoney(double money) {
            this.money = money;
        }

        public void setOrientation(String orientation) {
            this.orientation = orientation;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRant_price(String rant_price) {
            this.rant_price = rant_price;
        }

        public void setRemodel_condition(String remodel_condition) {
            this.remodel_condition = remodel_condition;
        }

        public void setSum_price(String sum_price) {
            this.sum_price = sum_price;
        }
    }
}
