/*
 * Holds one status snapshot of a device: water production, wash, machine and wifi states, inflow
 * and outflow TDS, temperature, day counters and a list of filter entries. Every value, including
 * the numeric-looking ones, is kept as a String, so code that compares or calculates must parse
 * first, and parsing fails on null or non-numeric text. The class and its filter entries only
 * store and return values set from outside.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

/**
 * IOT
 * 返回的具体值
 * 小爱机做什么展示什么
 */
public class XiaoAiOperateDetailBean {


    private String createWaterState;//产水状态
    private String deviceDay;
    /**
     * Null until setFilterArray is called; the getter returns the stored reference itself.
     */
    private List<FilterArrayBean> filterArray;
    private String filterState;
    /**
     * inTds and outTds are separate strings, and nothing here computes a difference between them;
     * a caller would parse both first, so "300" and "20" give 280.
     */
    private String inTds;
    private String machineState;
    private String outTds;
    /**
     * deviceDay, sumDay and waterAmountDay are independent strings, and no relation between them
     * is enforced.
     */
    private String sumDay;
    private String temperature;
    private String washState;
    private String waterAmountDay;
    private String wifiState;

    public String getCreateWaterState() {
        return createWaterState;
    }

    public String getDeviceDay() {
        return deviceDay;
    }

    public List<FilterArrayBean> getFilterArray() {
        return filterArray;
    }

    public String getFilterState() {
        return filterState;
    }

    public String getInTds() {
        return inTds;
    }

    public String getMachineState() {
        return machineState;
    }

    public String getOutTds() {
        return outTds;
    }

    public String getSumDay() {
        return sumDay;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getWashState() {
        return washState;
    }

    public String getWaterAmountDay() {
        return waterAmountDay;
    }

    public String getWifiState() {
        return wifiState;
    }

    public void setCreateWaterState(String createWaterState) {
        this.createWaterState = createWaterState;
    }

    public void setDeviceDay(String deviceDay) {
        this.deviceDay = deviceDay;
    }

    public void setFilterArray(List<FilterArrayBean> filterArray) {
        this.filterArray = filterArray;
    }

    public void setFilterState(String filterState) {
        this.filterState = filterState;
    }

    public void setInTds(String inTds) {
        this.inTds = inTds;
    }

    public void setMachineState(String machineState) {
        this.machineState = machineState;
    }

    public void setOutTds(String outTds) {
        this.outTds = outTds;
    }

    public void setSumDay(String sumDay) {
        this.sumDay = sumDay;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setWashState(String washState) {
        this.washState = washState;
    }

    public void setWaterAmountDay(String waterAmountDay) {
        this.waterAmountDay = waterAmountDay;
    }

    public void setWifiState(String wifiState) {
        this.wifiState = wifiState;
    }

    /**
     * Non-static inner class, so each entry is tied to an enclosing XiaoAiOperateDetailBean and is
     * created as outer.new FilterArrayBean().
     */
    public class FilterArrayBean {

        private String changeClean;//	是否已更换筛芯 0： 没有更换，1：已更换
        /**
         * The 0-100 ranges noted on these fields are not checked here; any string passed to a
         * setter is stored as is, so a value like "150" would be kept.
         */
        private String cleanEfficiency;//	产水效率 0-100%
        private String cleanInfo;//	水质功能 0-100%
        private String cleanModel;//	生膜滤芯 0-100%
        private String id;//	筛芯类别

        public String getChangeClean() {
            return changeClean;
        }

        public String getCleanEfficiency() {
            return cleanEfficiency;
        }

        public String getCleanInfo() {
            return cleanInfo;
        }

        public String getCleanModel() {
            return cleanModel;
        }

        public String getId() {
            return id;
        }

        public void setChangeClean(String changeClean) {
            this.changeClean = changeClean;
        }

        public void setCleanEfficiency(String cleanEfficiency) {
            this.cleanEfficiency = cleanEfficiency;
        }

        public void setCleanInfo(String cleanInfo) {
            this.cleanInfo = cleanInfo;
        }

        public void setCleanModel(String cleanModel) {
            this.cleanModel = cleanModel;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
