/*
 * Holds a list of user address records. Each record is a Serializable inner object made of string
 * fields with plain getters and setters. The outer bean only wraps the list and applies no checks
 * or defaults, so any field stays null unless it is set.
 */
package com.bj.smartbuilding.ui.account.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 地址信息
 */
public class AddressBean {

    /**
     * Nothing here initializes the list, so the getter returns null until the list is set. The
     * getter and setter keep the field's spelling userAdress.
     */
    public List<UserAddress> userAdress;

    public List<UserAddress> getUserAdress() {
        return userAdress;
    }

    public void setUserAdress(List<UserAddress> userAdress) {
        this.userAdress = userAdress;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing AddressBean to be created.
     */
    public class UserAddress implements Serializable {

        public String addressId;       //地址id
        public String userName;        //姓名
        public String phone;           //电话
        /**
         * Kept as a string, not a boolean; no check is made here on which values mark the default
         * address.
         */
        public String isDefault;       //是否默认
        public String province;        //省份
        public String cityName;        //城市名称
        public String areaName;        //区域名称
        /**
         * The detailed address is stored apart from province, city and area, and nothing here
         * joins them into one line.
         */
        public String detailedAddress; //详细地址


        public String getAddressId() {
            return addressId;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getUserName() {
            return userName;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setDetailedAddress(String detailedAddress) {
            this.detailedAddress = detailedAddress;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
