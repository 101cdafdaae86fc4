/*
 * Wraps a list of fee records, each a PropertyFee with payer name, address, order, note, amount,
 * payment state, year and time. The amount is a double and the state an int, while the rest are
 * strings. Public fields and their getters and setters share the same storage.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class PropertyFeeBean {

    public List<PropertyFee> list;

    public List<PropertyFee> getList() {
        return list;
    }

    public void setList(List<PropertyFee> list) {
        this.list = list;
    }

    /**
     * Inner, non-static class, so outside code needs an enclosing PropertyFeeBean, as in outer.new
     * PropertyFee().
     */
    public class PropertyFee {
        public String address;
        public String collectOrder;
        public String id;
        public String note;
        /**
         * A double, so decimal amounts are approximate, and display formatting should round: for
         * example 0.1 + 0.2 gives 0.30000000000000004.
         */
        public double payMoney;
        /**
         * Reads 0 when never set, which cannot be told apart from an explicit 0. The meaning of
         * each state value is not defined here.
         */
        public int payState;
        public String payYear;
        public String realname;
        public String taketime;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCollectOrder() {
            return collectOrder;
        }

        public void setCollectOrder(String collectOrder) {
            this.collectOrder = collectOrder;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(double payMoney) {
            this.payMoney = payMoney;
        }

        public int getPayState() {
            return payState;
        }

        public void setPayState(int payState) {
            this.payState = payState;
        }

        public String getPayYear() {
            return payYear;
        }

        public void setPayYear(String payYear) {
            this.payYear = payYear;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getTaketime() {
            return taketime;
        }

        public void setTaketime(String taketime) {
            this.taketime = taketime;
        }
    }
}
