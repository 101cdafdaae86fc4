/*
 * Holds a count and a list of address entries, each with receiver name, mobile, province, city and
 * area names, a street address, an id and a default flag. Accessors only get or set single fields,
 * handing back the stored list itself rather than a copy.
 */
package com.bj.smartbuilding.bean;

import java.io.Serializable;
import java.util.List;

public class NewAddressListBean {

    /**
     * Separate from addressList and not kept in step with it; reads 0 when unset.
     */
    private int count;
    private List<AddressListBean> addressList;

    public List<AddressListBean> getAddressList() {
        return addressList;
    }

    public int getCount() {
        return count;
    }

    public void setAddressList(List<AddressListBean> addressList) {
        this.addressList = addressList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Non-static inner class, so each entry refers to an enclosing NewAddressListBean and is built
     * through one. It implements Serializable without a serialVersionUID, so the runtime derives
     * one from the class shape and adding or removing fields changes it.
     */
    public class AddressListBean implements Serializable {
        private String address;
        private String area_name;
        private String city_name;
        /**
         * id and is_default are ints reading 0 when unset; nothing here ensures only one address
         * is marked default.
         */
        private int id;
        private int is_default;
        private String mobile;
        private String province;
        private String receiver_user;

        public String getAddress() {
            return address;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public int getId() {
            return id;
        }

        public int getIs_default() {
            return is_default;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getReceiver_user() {
            return receiver_user;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setReceiver_user(String receiver_user) {
            this.receiver_user = receiver_user;
        }
    }
}
