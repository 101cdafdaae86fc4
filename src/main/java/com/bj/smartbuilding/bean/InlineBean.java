/*
 * Wraps an integer code, a message and an info object whose only field is online_url.
 */
package com.bj.smartbuilding.bean;

/**
 * describe: 在线看房
 */
public class InlineBean {
    /**
     * Being an int, code defaults to 0 when never set, so an unset code and a real 0 look the
     * same.
     */
    public int code;
    public DataInfo info;
    public String msg;

    public int getCode() {
        return code;
    }

    public DataInfo getInfo() {
        return info;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setInfo(DataInfo info) {
        this.info = info;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataInfo {
        public String online_url;

        public String getOnline_url() {
            return online_url;
        }

        public void setOnline_url(String online_url) {
            this.online_url = online_url;
        }
    }
}
