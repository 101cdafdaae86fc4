/*
 * Holds a code, a message and a PayInfo part. PayInfo carries a receiving user id and real name,
 * an order id, a pay number and three notify fields, all strings. PayInfo is a non-static inner
 * class, so it is made from a PayBackBean instance. Every accessor reads or writes one public
 * field without checks.
 */
package com.bj.smartbuilding.ui.account.bean;

public class PayBackBean {

    public String code;
    /**
     * Null until set; getInfo returns this reference, not a copy.
     */
    public PayInfo info;
    public String msg;

    public String getCode() {
        return code;
    }

    public PayInfo getInfo() {
        return info;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setInfo(PayInfo info) {
        this.info = info;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Outside PayBackBean, construct as payBack.new PayInfo(); each PayInfo keeps a reference to
     * that enclosing bean.
     */
    public class PayInfo {

        public String toUserId;
        public String toRealName;
        public String orderId;
        public String payNum;
        /**
         * notifytransname, notifyservicename and notifyparameters are three independent strings.
         * Nothing here joins them or checks that they are set together.
         */
        public String notifytransname;
        public String notifyservicename;
        public String notifyparameters;

        public String getToUserId() {
            return toUserId;
        }

        public String getToRealName() {
            return toRealName;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPayNum() {
            return payNum;
        }

        public String getNotifytransname() {
            return notifytransname;
        }

        public String getNotifyservicename() {
            return notifyservicename;
        }

        public String getNotifyparameters() {
            return notifyparameters;
        }

        public void setToUserId(String toUserId) {
            this.toUserId = toUserId;
        }

        public void setToRealName(String toRealName) {
            this.toRealName = toRealName;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPayNum(String payNum) {
            this.payNum = payNum;
        }

        public void setNotifytransname(String notifytransname) {
            this.notifytransname = notifytransname;
        }

        public void setNotifyservicename(String notifyservicename) {
            this.notifyservicename = notifyservicename;
        }

        public void setNotifyparameters(String notifyparameters) {
            this.notifyparameters = notifyparameters;
        }
    }
}
