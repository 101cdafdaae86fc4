/*
 * Groups a code, a path, an int flag, an InfoBean with an address and sn_code, and a list of
 * XGDoorEnterBean entries. No method does more than get or set a field.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class DoorStarOpenBean {

    /**
     * A String code, unlike the int Code used in the ReturnBean classes of other beans.
     */
    private String code;
    private String path;
    private int flag;
    private InfoBean info;
    /**
     * Null until set, and returned as the stored reference.
     */
    private List<XGDoorEnterBean> list;

    public String getCode() {
        return code;
    }

    public String getPath() {
        return path;
    }

    public int getFlag() {
        return flag;
    }

    public InfoBean getInfo() {
        return info;
    }

    public List<XGDoorEnterBean> getList() {
        return list;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setList(List<XGDoorEnterBean> list) {
        this.list = list;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing DoorStarOpenBean.
     */
    public class InfoBean {

        private String address;
        private String sn_code;

        public String getAddress() {
            return address;
        }

        public String getSn_code() {
            return sn_code;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setSn_code(String sn_code) {
            this.sn_code = sn_code;
        }
    }

}
