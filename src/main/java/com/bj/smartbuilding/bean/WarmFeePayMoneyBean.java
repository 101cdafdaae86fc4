/*
 * Wraps a list of heating-fee records, each holding address, ids, a payment amount and year, an
 * order string and a name, with plain accessors and no checks. Values arrive only through setters,
 * so a record that was never filled shows null strings and zero numbers.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class WarmFeePayMoneyBean {

    /**
     * Null until setHeatingList is called; the getter returns the same list reference, so changes
     * made through it are seen by every holder.
     */
    private List<HeatingListBean> heatingList;

    public List<HeatingListBean> getHeatingList() {
        return heatingList;
    }

    public void setHeatingList(List<HeatingListBean> heatingList) {
        this.heatingList = heatingList;
    }

    /**
     * Non-static inner class, so each record holds a reference to an enclosing WarmFeePayMoneyBean
     * and is created as outer.new HeatingListBean().
     */
    public class HeatingListBean {

        private String address;
        private int estateid;
        private int id;
        private int pary_type;
        /**
         * Stored as a double, so an amount like 0.1 is a binary approximation and sums of several
         * amounts can show small rounding errors.
         */
        private double pay_money;
        private String pay_year;
        private String property_money_order;
        private String realname;

        public String getAddress() {
            return address;
        }

        public int getEstateid() {
            return estateid;
        }

        public int getId() {
            return id;
        }

        public int getPary_type() {
            return pary_type;
        }

        public double getPay_money() {
            return pay_money;
        }

        public String getPay_year() {
            return pay_year;
        }

        public String getProperty_money_order() {
            return property_money_order;
        }

        public String getRealname() {
            return realname;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setEstateid(int estateid) {
            this.estateid = estateid;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPary_type(int pary_type) {
            this.pary_type = pary_type;
        }

        public void setPay_money(double pay_money) {
            this.pay_money = pay_money;
        }

        public void setPay_year(String pay_year) {
            this.pay_year = pay_year;
        }

        public void setProperty_money_order(String property_money_order) {
            this.property_money_order = property_money_order;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }
    }
}
