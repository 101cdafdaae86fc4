/*
 * Holds an order number and a password as two public string fields, each with a matching getter
 * and setter.
 */
package com.bj.smartbuilding.bean;

//获取订单号  密码
public class AddOrderBean {
    public String nowOrder;
    public String password;

    public String getNowOrder() {
        return nowOrder;
    }

    public String getPassword() {
        return password;
    }

    public void setNowOrder(String nowOrder) {
        this.nowOrder = nowOrder;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
