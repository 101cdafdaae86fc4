/*
 * Common response shape holding code, msg and an info payload. info is typed as
 * RegisterInfo.ValueBean. The inner ValueBean declared in this file has no members and is a
 * separate type.
 */
package com.bj.smartbuilding.ui.account.bean;

/**
 * 有公共返回信息的（所有）
 */
public class BaseBean  {
    public String code;                                    // 请求码：成功与失败
    public String msg;                                     // 返回状态：成功与失败
    /**
     * Typed as RegisterInfo's ValueBean, not BaseBean.ValueBean.
     */
    public RegisterInfo.ValueBean info;    // 信息

    public String getCode() {
        return code;
    }

    public RegisterInfo.ValueBean getInfo() {
        return info;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setInfo(RegisterInfo.ValueBean info) {
        this.info = info;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public class ValueBean {
    }
}
