/*
 * Holds a code, a message and a PayOrder info part. PayOrder has an int pay type plus an order id
 * and a pay order number as strings. The accessors only read and write the public fields.
 */
package com.bj.smartbuilding.ui.account.bean;

public class OrderBackBean {

    public String code;
    public PayOrder info;
    public String msg;

    public String getCode() {
        return code;
    }

    public PayOrder getInfo() {
        return info;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setInfo(PayOrder info) {
        this.info = info;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested, so a PayOrder can be created on its own without an OrderBackBean.
     */
    public static class PayOrder {

        /**
         * An int, so a PayOrder whose pay_type was never set reports 0 rather than null.
         */
        public int pay_type;
        public String orderid;
        public String payordernum;

        public int getPay_type() {
            return pay_type;
        }

        public String getOrderid() {
            return orderid;
        }

        public String getPayordernum() {
            return payordernum;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public void setPayordernum(String payordernum) {
            this.payordernum = payordernum;
        }
    }
}
