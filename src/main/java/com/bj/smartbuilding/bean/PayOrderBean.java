/*
 * Carries a payment order: its id and payment order number as strings, plus two int codes, type
 * and pay_type. Unset ints read as 0 and unset strings as null, and the getters and setters act on
 * the same public fields.
 */
package com.bj.smartbuilding.bean;

public class PayOrderBean {

    public String orderid;
    public int type;
    public int pay_type;
    public String payordernum;

    public String getOrderid() {
        return orderid;
    }

    public int getPay_type() {
        return pay_type;
    }

    public String getPayordernum() {
        return payordernum;
    }

    public int getType() {
        return type;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public void setPayordernum(String payordernum) {
        this.payordernum = payordernum;
    }

    public void setType(int type) {
        this.type = type;
    }
}
