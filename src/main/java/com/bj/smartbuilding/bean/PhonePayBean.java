/*
 * Holds a pay method string, a phone number and a list of PriceListBean entries. Each entry pairs
 * a face_value with a price, both kept as Strings.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class PhonePayBean {
    private String payWay;
    private String phone;
    private List<PriceListBean> priceList;

    public String getPayWay() {
        return payWay;
    }

    public String getPhone() {
        return phone;
    }

    public List<PriceListBean> getPriceList() {
        return priceList;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPriceList(List<PriceListBean> priceList) {
        this.priceList = priceList;
    }

    /**
     * Non-static inner class. Because face_value and price are separate Strings, any difference
     * between them must be computed by the caller after parsing.
     */
    public class PriceListBean {

        private String face_value;
        private String price;

        public String getFace_value() {
            return face_value;
        }

        public String getPrice() {
            return price;
        }

        public void setFace_value(String face_value) {
            this.face_value = face_value;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
