/*
 * Carries a code string, a message and a FaceInfo whose only field is an integer guest value.
 */
package com.bj.smartbuilding.bean;

public class CheckFaceBean {

    public String code;
    public String msg;
    public FaceInfo info;

    public String getCode() {
        return code;
    }

    public FaceInfo getInfo() {
        return info;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setInfo(FaceInfo info) {
        this.info = info;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class FaceInfo {

        /**
         * Defaults to 0 when not set, and info itself is null until assigned, so check getInfo()
         * before calling getGuest().
         */
        public int guest;

        public int getGuest() {
            return guest;
        }

        public void setGuest(int guest) {
            this.guest = guest;
        }
    }

}
