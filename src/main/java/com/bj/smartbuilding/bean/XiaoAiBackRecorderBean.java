/*
 * Holds a list of device records, each with a creation time, name, number and margin money kept as
 * strings, plus a canSelect boolean that stays false until it is set.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class XiaoAiBackRecorderBean {

    private List<DeviceListBean> deviceList;

    public List<DeviceListBean> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<DeviceListBean> deviceList) {
        this.deviceList = deviceList;
    }

    /**
     * Non-static inner class: each record is tied to an enclosing XiaoAiBackRecorderBean and is
     * built as outer.new DeviceListBean().
     */
    public class DeviceListBean {

        private String createtime;
        private String device_name;
        private String device_num;
        /**
         * A string, not a number, so sorting or summing amounts needs parsing first, and parsing
         * fails on null or non-numeric text.
         */
        private String margin_money;

        private boolean canSelect;

        public String getCreatetime() {
            return createtime;
        }

        public String getDevice_name() {
            return device_name;
        }

        public String getDevice_num() {
            return device_num;
        }

        public String getMargin_money() {
            return margin_money;
        }

        public boolean isCanSelect() {
            return canSelect;
        }

        public void setCanSelect(boolean canSelect) {
            this.canSelect = canSelect;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        public void setDevice_num(String device_num) {
            this.device_num = device_num;
        }

        public void setMargin_money(String margin_money) {
            this.margin_money = margin_money;
        }
    }
}
