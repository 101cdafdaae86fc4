// Stand-in for the video-intercom SDK: a result code with its message.
package com.welrato.data;

public class UcsReason {

    private final int reason;
    private String msg = "";

    public UcsReason(int reason) {
        this.reason = reason;
    }

    public int getReason() {
        return reason;
    }

    public String getMsg() {
        return msg;
    }

    public UcsReason setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
        return this;
    }
}
