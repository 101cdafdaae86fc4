/*
 * Gathers a user id, real name, shop id, estate id, order id, business type and money amount as
 * strings in one Serializable object, read and written through plain getters and setters.
 */
package com.bj.smartbuilding.ui.account.bean;

import java.io.Serializable;

/**
 * Every field is a String, so the whole object serializes through default Java serialization with
 * no custom code.
 */
public class PayTranfer implements Serializable {
    public String userId;
    public String realName;
    public String shopId;
    public String estateid;
    /**
     * The accessors keep this field's spelling, as getOderId and setOderId.
     */
    public String oderId;
    public String bussinessType;
    /**
     * money is text, so arithmetic or comparison needs the caller to parse it first, and any
     * format is accepted.
     */
    public String money;

    public String getBussinessType() {
        return bussinessType;
    }

    public String getEstateid() {
        return estateid;
    }

    public String getMoney() {
        return money;
    }

    public String getOderId() {
        return oderId;
    }

    public String getRealName() {
        return realName;
    }

    public String getShopId() {
        return shopId;
    }

    public String getUserId() {
        return userId;
    }

    public void setBussinessType(String bussinessType) {
        this.bussinessType = bussinessType;
    }

    public void setEstateid(String estateid) {
        this.estateid = estateid;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOderId(String oderId) {
        this.oderId = oderId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
