/*
 * Holds a list of top-up payment records. Each record mixes int fields (buy_days, give_day,
 * order_static, type) with string fields for the name, runing_num, amount and time. The outer
 * class only stores and returns the list, and the records are plain accessors with no checks or
 * derived values.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class XiaoAiPayRecorderBean {


    /**
     * Null until setPayList is called; the getter hands back that null or the same list reference.
     */
    private List<PayListBean> payList;

    public List<PayListBean> getPayList() {
        return payList;
    }

    public void setPayList(List<PayListBean> payList) {
        this.payList = payList;
    }

    /**
     * Non-static inner class: each record holds a reference to an enclosing XiaoAiPayRecorderBean
     * and is built as outer.new PayListBean().
     */
    public class PayListBean {

        private int buy_days;
        private String device_name;
        private String device_num;
        private int give_day;
        /**
         * order_static and type are raw ints, and this class defines no named values for them, so
         * their meaning comes from whoever sets them.
         */
        private int order_static;
        private String realName;
        private String runing_num;
        /**
         * Amount kept as a string, so any arithmetic needs parsing first, which fails on null or
         * non-numeric text.
         */
        private String top_up_money;
        private String top_up_time;
        private int type;

        public int getBuy_days() {
            return buy_days;
        }

        public String getDevice_name() {
            return device_name;
        }

        public String getDevice_num() {
            return device_num;
        }

        public int getGive_day() {
            return give_day;
        }

        public int getOrder_static() {
            return order_static;
        }

        public String getRealName() {
            return realName;
        }

        public String getRuning_num() {
            return runing_num;
        }

        public String getTop_up_money() {
            return top_up_money;
        }

        public String getTop_up_time() {
            return top_up_time;
        }

        public int getType() {
            return type;
        }

        public void setBuy_days(int buy_days) {
            this.buy_days = buy_days;
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        public void setDevice_num(String device_num) {
            this.device_num = device_num;
        }

        public void setGive_day(int give_day) {
            this.give_day = give_day;
        }

        public void setOrder_static(int order_static) {
            this.order_static = order_static;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setRuning_num(String runing_num) {
            this.runing_num = runing_num;
        }

        public void setTop_up_money(String top_up_money) {
            this.top_up_money = top_up_money;
        }

        public void setTop_up_time(String top_up_time) {
            this.top_up_time = top_up_time;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
