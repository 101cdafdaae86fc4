/*
 * Wraps a list of HouseSaleOrRentInfo entries, each giving a city id, an estate name and an id,
 * with plain getters and setters over public fields.
 */
package com.bj.smartbuilding.ui.account.bean;

import java.util.List;

public class HouseSaleOrRentBean {
    public List<HouseSaleOrRentInfo> list;

    public List<HouseSaleOrRentInfo> getList() {
        return list;
    }

    public void setList(List<HouseSaleOrRentInfo> list) {
        this.list = list;
    }

    /**
     * Inner class, so creating one needs an enclosing HouseSaleOrRentBean.
     */
    public class HouseSaleOrRentInfo {
        /**
         * cityid and id are ints, so an unset value reads as 0 rather than null.
         */
        public int cityid;
        public String estate_name;
        public int id;

        public int getCityid() {
            return cityid;
        }

        public String getEstate_name() {
            return estate_name;
        }

        public int getId() {
            return id;
        }

        public void setCityid(int cityid) {
            this.cityid = cityid;
        }

        public void setEstate_name(String estate_name) {
            this.estate_name = estate_name;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
