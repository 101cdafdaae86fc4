/*
 * Carries a version-check response: code and msg at the top, plus an AppBean with the details of
 * the version. All values, version_num and isMust included, are strings, so any comparison or flag
 * test is left to callers.
 */
package com.bj.smartbuilding.ui.account.bean;

/**
 * 新版本信息
 */
public class AppInfo {

    public String code;
    public String msg;
    /**
     * Null until set, so callers check it before reading version details.
     */
    public AppBean info;

    public String getCode() {
        return code;
    }

    public AppBean getInfo() {
        return info;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setInfo(AppBean info) {
        this.info = info;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public class AppBean {

        public String app_path;
        /**
         * Kept as text. A string comparison puts "10" before "9", so ordering versions needs the
         * text parsed first.
         */
        public String version_num;
        public String id;
        public String time;
        public String message;
        /**
         * Stored as text; this class does not decide which values mean the update is required.
         */
        public String isMust;

        public String getApp_path() {
            return app_path;
        }

        public String getId() {
            return id;
        }

        public String getIsMust() {
            return isMust;
        }

        public String getMessage() {
            return message;
        }

        public String getTime() {
            return time;
        }

        public String getVersion_num() {
            return version_num;
        }

        public void setApp_path(String app_path) {
            this.app_path = app_path;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsMust(String isMust) {
            this.isMust = isMust;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setVersion_num(String version_num) {
            this.version_num = version_num;
        }
    }
}
