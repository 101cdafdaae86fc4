/*
 * Maps a device-list reply into private fields read through getters. Only deviceName has a setter,
 * so a renamed device can be updated in place while every other field keeps the value parsed from
 * the reply.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

/**
 * Water purifiers bound to the user (Response part of the device-list reply).
 */
public class BindXiaoAiDeviceBean {
    /**
     * Null until filled, since no initializer creates a list.
     */
    private List<DeviceListBean> deviceList;

    public List<DeviceListBean> getDeviceList() {
        return deviceList;
    }

    public static class DeviceListBean {
        private String deviceId;
        private String deviceNum;
        private String deviceName;
        /** Remaining paid days. */
        private String deviceDay;
        private String deviceState;

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceNum() {
            return deviceNum;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getDeviceDay() {
            return deviceDay;
        }

        public String getDeviceState() {
            return deviceState;
        }
    }
}
