/*
 * Generic envelope with an int code, a message and a payload of type T, so one class serves every
 * payload shape.
 */
package com.bj.smartbuilding.bean;

/**
 * 通用的服务器响应的json数据对应的实体
 */
public class CommonResponse<T> {

    public int code;
    public String msg;
    public T info;

    public int getCode() {
        return code;
    }

    public T getInfo() {
        return info;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setInfo(T info) {
        this.info = info;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
