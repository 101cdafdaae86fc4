/*
 * Holds a code and a message plus an info part whose type declares no members.
 */
package com.bj.smartbuilding.ui.account.bean;

/**
 * 注册接口返回的结果
 */

public class RegisterInfo {

    public String code;
    /**
     * ValueBean has no fields, so info can only be present or null; it carries no values.
     */
    public ValueBean info;
    public String msg;

    public String getCode() {
        return code;
    }

    public ValueBean getInfo() {
        return info;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setInfo(ValueBean info) {
        this.info = info;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Inner class, made from a RegisterInfo instance as register.new ValueBean().
     */
    public class ValueBean {

    }
}
