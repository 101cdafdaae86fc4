/*
 * Wraps a list of payment records. Each record is a ListBean holding an order number, a sell
 * amount, pay status and pay type codes, and a creation time string.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class PayFeeRecorderBean {

    /**
     * Null until setList is called. The list passed in is stored by reference, so later changes
     * made by the caller show through getList.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Non-static inner class, so every ListBean is tied to an enclosing PayFeeRecorderBean and
     * cannot be created without one.
     */
    public class ListBean {
        private String uib_order_num;
        /**
         * The amount is a double, while status and type are plain int codes that default to 0 when
         * never set.
         */
        private double uib_sell_money;
        private int uib_pay_status;
        private int uib_pay_type;
        private String uib_createtime;

        public String getUib_createtime() {
            return uib_createtime;
        }

        public String getUib_order_num() {
            return uib_order_num;
        }

        public int getUib_pay_status() {
            return uib_pay_status;
        }

        public int getUib_pay_type() {
            return uib_pay_type;
        }

        public double getUib_sell_money() {
            return uib_sell_money;
        }

        public void setUib_createtime(String uib_createtime) {
            this.uib_createtime = uib_createtime;
        }

        public void setUib_order_num(String uib_order_num) {
            this.uib_order_num = uib_order_num;
        }

        public void setUib_pay_status(int uib_pay_status) {
            this.uib_pay_status = uib_pay_status;
        }

        public void setUib_pay_type(int uib_pay_type) {
            this.uib_pay_type = uib_pay_type;
        }

        public void setUib_sell_money(double uib_sell_money) {
            this.uib_sell_money = uib_sell_money;
        }
    }
}
