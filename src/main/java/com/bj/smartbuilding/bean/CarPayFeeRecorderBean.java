/*
 * Carries a list of carport payment records. Each record holds location text, car and carport
 * codes, fee amounts, the amount paid, a purchase month and a service period. As in the other
 * beans, the methods only store and return fields. PayListBean is a non-static inner class, so it
 * needs an enclosing CarPayFeeRecorderBean to be created.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class CarPayFeeRecorderBean {

    /**
     * Null until setPayList is called; the getter returns this same reference rather than a copy.
     */
    private List<PayListBean> payList;

    public List<PayListBean> getPayList() {
        return payList;
    }

    public void setPayList(List<PayListBean> payList) {
        this.payList = payList;
    }

    /**
     * Non-static, so each record holds a hidden reference to the CarPayFeeRecorderBean it was
     * created from.
     */
    public class PayListBean {
        private String address;
        private String car_code;
        private String carport_code;
        /**
         * An int that defaults to 0; its values are interpreted outside this class.
         */
        private int carport_type;
        private double employ_fee;
        private String estate_name;
        private double govern_fee;
        /**
         * A String stored beside the double govern_fee; nothing here ties the two together.
         */
        private String govern_order;
        private String note;
        /**
         * Stored on its own; nothing here checks it against employ_fee, govern_fee and
         * preferential, so a record can hold any mix of these.
         */
        private double pay_money;
        private double preferential;
        /**
         * A String here, though CarBuyPortFeeBean.CarportInfoBean types the same name as int.
         */
        private String preferential_standard;
        /**
         * Free text with no parsing, so month arithmetic must convert it first.
         */
        private String purchase_month;
        private String real_name;
        /**
         * No format is checked, and no order between service_start_time and this field is
         * enforced.
         */
        private String service_end_time;
        private String service_start_time;

        public String getAddress() {
            return address;
        }

        public String getCar_code() {
            return car_code;
        }

        public String getCarport_code() {
            return carport_code;
        }

        public int getCarport_type() {
            return carport_type;
        }

        public double getEmploy_fee() {
            return employ_fee;
        }

        public String getEstate_name() {
            return estate_name;
        }

        public double getGovern_fee() {
            return govern_fee;
        }

        public String getGovern_order() {
            return govern_order;
        }

        public String getNote() {
            return note;
        }

        public double getPay_money() {
            return pay_money;
        }

        public double getPreferential() {
            return preferential;
        }

        public String getPreferential_standard() {
            return preferential_standard;
        }

        public String getPurchase_month() {
            return purchase_month;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getService_end_time() {
            return service_end_time;
        }

        public String getService_start_time() {
            return service_start_time;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCar_code(String car_code) {
            this.car_code = car_code;
        }

        public void setCarport_code(String carport_code) {
            this.carport_code = carport_code;
        }

        public void setCarport_type(int carport_type) {
            this.carport_type = carport_type;
        }

        public void setEmploy_fee(double employ_fee) {
            this.employ_fee = employ_fee;
        }

        public void setEstate_name(String estate_name) {
            this.estate_name = estate_name;
        }

        public void setGovern_fee(double govern_fee) {
            this.govern_fee = govern_fee;
        }

        public void setGovern_order(String govern_order) {
            this.govern_order = govern_order;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setPay_money(double pay_money) {
            this.pay_money = pay_money;
        }

        public void setPreferential(double preferential) {
            this.preferential = preferential;
        }

        public void setPreferential_standard(String preferential_standard) {
            this.preferential_standard = preferential_standard;
        }

        public void setPurchase_month(String purchase_month) {
            this.purchase_month = purchase_month;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public void setService_end_time(String service_end_time) {
            this.service_end_time = service_end_time;
        }

        public void setService_start_time(String service_start_time) {
            this.service_start_time = service_start_time;
        }
    }
}
