/*
 * Wraps a list of heating payment records, one Heating object per entry, with a plain getter and
 * setter for the list. Each record keeps its fields as text, except the amount, which is a boxed
 * Double. Heating is an inner class, not a static nested one, so every record is tied to an
 * enclosing HeatingBean instance.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class HeatingBean {

    /**
     * Null until set. Callers must check it before iterating.
     */
    public List<Heating> list;

    public List<Heating> getList() {
        return list;
    }

    public void setList(List<Heating> list) {
        this.list = list;
    }

    /**
     * This class is non-static, so each instance carries a hidden reference to a HeatingBean.
     * Unlike the static nested beans in this package, it must be created from an existing outer
     * object, as outer.new Heating().
     */
    public class Heating {
        public String id;
        public String estateid;
        public String realname;
        public String address;
        /**
         * payMoney is a boxed Double, so it is null when no amount is set. Unboxing it into a
         * double at that point throws NullPointerException.
         */
        public Double payMoney;
        /**
         * payState, pay_year and collectOrder are plain text. Nothing here checks or converts
         * their values.
         */
        public String payState;
        public String pay_year;
        public String note;
        public String collectOrder;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEstateid() {
            return estateid;
        }

        public void setEstateid(String estateid) {
            this.estateid = estateid;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Double getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(Double payMoney) {
            this.payMoney = payMoney;
        }

        public String getPayState() {
            return payState;
        }

        public void setPayState(String payState) {
            this.payState = payState;
        }

        public String getPay_year() {
            return pay_year;
        }

        public void setPay_year(String pay_year) {
            this.pay_year = pay_year;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getCollectOrder() {
            return collectOrder;
        }

        public void setCollectOrder(String collectOrder) {
            this.collectOrder = collectOrder;
        }
    }
}
