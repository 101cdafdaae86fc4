/*
 * Models an order-creation response: code and msg, plus an InfoBean holding a pay id, an order
 * string, a URL and two order ids. InfoBean is a static nested class, unlike the inner classes of
 * the other beans here, so it can be created without an outer instance.
 */
package com.bj.smartbuilding.ui.account.bean;

public class CreateOrderInfoCallBack {

    public String code;
    /**
     * Null until set.
     */
    public InfoBean info;
    public String msg;

    public String getCode() {
        return code;
    }

    public InfoBean getInfo() {
        return info;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static, so new CreateOrderInfoCallBack.InfoBean() works with no enclosing object.
     */
    public static class InfoBean {

        public String payId;
        /**
         * Kept as opaque text; nothing here parses or changes it.
         */
        public String orderString;
        public String goUrl;
        public String orderid;
        public String thirdOrderId;

        public String getGoUrl() {
            return goUrl;
        }

        public String getOrderString() {
            return orderString;
        }

        public String getOrderid() {
            return orderid;
        }

        public String getPayId() {
            return payId;
        }

        public String getThirdOrderId() {
            return thirdOrderId;
        }

        public void setGoUrl(String goUrl) {
            this.goUrl = goUrl;
        }

        public void setOrderString(String orderString) {
            this.orderString = orderString;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public void setPayId(String payId) {
            this.payId = payId;
        }

        public void setThirdOrderId(String thirdOrderId) {
            this.thirdOrderId = thirdOrderId;
        }
    }
}
