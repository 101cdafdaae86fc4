/*
 * Keeps a list of HouseSale records. Each record holds an estate name, finish, floor area, house
 * type, id, image URL, price, release status and towards, all as strings. Values move only through
 * the public fields or their paired getters and setters, and none of these validates, parses or
 * copies anything.
 */
package com.bj.smartbuilding.ui.account.bean;

import java.util.List;

/**
 * 二手房信息发布
 */
public class HouseRental {
    /**
     * Null until setList or a direct field write. getList hands back this same reference, so edits
     * made through it change the bean.
     */
    public List<HouseSale> list;

    public List<HouseSale> getList() {
        return list;
    }

    public void setList(List<HouseSale> list) {
        this.list = list;
    }

    /**
     * Non-static inner class, so each HouseSale is tied to a HouseRental instance. Outside this
     * class it must be built as outer.new HouseSale().
     */
    public class HouseSale {
        public String estateName;
        public String finish;
        public String floorArea;
        public String houseType;
        public String id;
        public String imgurl;
        public String price;
        public String releaseStatus;
        public String towards;

        public String getEstateName() {
            return estateName;
        }

        public String getFinish() {
            return finish;
        }

        public String getFloorArea() {
            return floorArea;
        }

        public String getHouseType() {
            return houseType;
        }

        public String getId() {
            return id;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getReleaseStatus() {
            return releaseStatus;
        }

        /**
         * Reads the field price. The accessor pair is named RentPrice although the field is not,
         * and there is no getPrice or setPrice.
         */
        public String getRentPrice() {
            return price;
        }

        public String getTowards() {
            return towards;
        }

        public void setEstateName(String estateName) {
            this.estateName = estateName;
        }

        public void setFinish(String finish) {
            this.finish = finish;
        }

        public void setFloorArea(String floorArea) {
            this.floorArea = floorArea;
        }

        public void setHouseType(String houseType) {
            this.houseType = houseType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public void setReleaseStatus(String releaseStatus) {
            this.releaseStatus = releaseStatus;
        }

        public void setRentPrice(String price) {
            this.price = price;
        }

        public void setTowards(String towards) {
            this.towards = towards;
        }
    }
}
