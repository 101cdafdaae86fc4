/*
 * Holds a list of entrust records, each a flat set of string fields covering an address and region
 * names, an estate, an expected price, a contact, a purpose and a rent type. The outer bean only
 * wraps that list. Every field is public and also has a plain getter and setter, so code may use
 * either route and both reach the same storage. No value is checked or converted, so an absent
 * value stays null and prices or times stay as the text they were given.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class HouseEntrustBean {
    /**
     * Starts null, and nothing here replaces a null with an empty list, so code that iterates
     * needs a null check. The setter stores the list it is passed, so later changes to that list
     * show through here.
     */
    public List<EntrustRecord> record_list;

    public List<EntrustRecord> getRecord_list() {
        return record_list;
    }

    public void setRecord_list(List<EntrustRecord> record_list) {
        this.record_list = record_list;
    }

    /**
     * Static nested, so a record can be created without an outer HouseEntrustBean and can outlive
     * the wrapper that held it.
     */
    public static class EntrustRecord {
        public String address;
        public String city_name;
        public String county_name;
        public String estatename;
        /**
         * expect_price, like record_time below, is kept as a string. Sorting or arithmetic must
         * parse it first, and the format is whatever the source supplied.
         */
        public String expect_price;
        public String gender;
        public String id;
        public String phone;
        public String province_name;
        public String purpose;
        public String real_name;
        public String record_time;
        public String rent_type;

        public String getAddress() {
            return address;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getCounty_name() {
            return county_name;
        }

        public String getEstatename() {
            return estatename;
        }

        public String getExpect_price() {
            return expect_price;
        }

        public String getGender() {
            return gender;
        }

        public String getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getPurpose() {
            return purpose;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getRecord_time() {
            return record_time;
        }

        public String getRent_type() {
            return rent_type;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public void setCounty_name(String county_name) {
            this.county_name = county_name;
        }

        public void setEstatename(String estatename) {
            this.estatename = estatename;
        }

        public void setExpect_price(String expect_price) {
            this.expect_price = expect_price;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public void setRecord_time(String record_time) {
            this.record_time = record_time;
        }

        public void setRent_type(String rent_type) {
            this.rent_type = rent_type;
        }
    }
}
