/*
 * Wraps a list of phone payment records. Each ListBean holds an order number, a phone, two money
 * strings, a creation time and an int pay status.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class PhonePayRecorderBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Non-static inner class, so each record is tied to an enclosing PhonePayRecorderBean.
     */
    public class ListBean {
        private String uib_order_num;
        /**
         * uib_sell_money is a String here, but the same-named field in PayFeeRecorderBean.ListBean
         * is a double. The two record types cannot share numeric handling without parsing.
         */
        private String uib_sell_money;
        /**
         * Pay status is the only int in a record and defaults to 0 when unset.
         */
        private int uib_pay_status;
        private String uib_phone;
        private String uib_money;
        private String uib_createtime;

        public String getUib_createtime() {
            return uib_createtime;
        }

        public String getUib_money() {
            return uib_money;
        }

        public String getUib_order_num() {
            return uib_order_num;
        }

        public int getUib_pay_status() {
            return uib_pay_status;
        }

        public String getUib_phone() {
            return uib_phone;
        }

        public String getUib_sell_money() {
            return uib_sell_money;
        }

        public void setUib_createtime(String uib_createtime) {
            this.uib_createtime = uib_createtime;
        }

        public void setUib_money(String uib_money) {
            this.uib_money = uib_money;
        }

        public void setUib_order_num(String uib_order_num) {
            this.uib_order_num = uib_order_num;
        }

        public void setUib_pay_status(int uib_pay_status) {
            this.uib_pay_status = uib_pay_status;
        }

        public void setUib_phone(String uib_phone) {
            this.uib_phone = uib_phone;
        }

        public void setUib_sell_money(String uib_sell_money) {
            this.uib_sell_money = uib_sell_money;
        }
    }
}
