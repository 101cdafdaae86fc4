/*
 * Wraps a list of RentSale entries. Each entry holds an address, a city id and name, an estate id
 * and name, and a house id, all as strings. They are reached only through public fields or plain
 * getters and setters.
 */
package com.bj.smartbuilding.ui.account.bean;

import java.util.List;

public class RentAndSaleHouseBean {
    /**
     * Null until set; getList returns this same list, so edits through it change the bean.
     */
    public List<RentSale> list;

    public List<RentSale> getList() {
        return list;
    }

    public void setList(List<RentSale> list) {
        this.list = list;
    }

    /**
     * Non-static inner class, so a RentSale is created from a RentAndSaleHouseBean instance.
     */
    public class RentSale {

        public String address;
        /**
         * Ids are Strings here, unlike the int cityid and id in HouseSaleOrRentBean, so values
         * moving between the two need converting.
         */
        public String cityid;
        public String cityname;
        public String estateid;
        public String estatename;
        public String houseid;

        public String getAddress() {
            return address;
        }

        public String getCityid() {
            return cityid;
        }

        public String getCityname() {
            return cityname;
        }

        public String getEstateid() {
            return estateid;
        }

        public String getEstatename() {
            return estatename;
        }

        public String getHouseid() {
            return houseid;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCityid(String cityid) {
            this.cityid = cityid;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public void setEstateid(String estateid) {
            this.estateid = estateid;
        }

        public void setEstatename(String estatename) {
            this.estatename = estatename;
        }

        public void setHouseid(String houseid) {
            this.houseid = houseid;
        }
    }
}
