/*
 * Plain holder for one residential estate's description. Each attribute is a public String with a
 * matching getter and setter, and toString joins them into one line. Every value is kept as text,
 * including counts, ratios and dates, so nothing is parsed or checked. A value that was never set
 * is simply null.
 */
package com.bj.smartbuilding.bean;

public class EstateInfo {
    /**
     * None of these fields has an initializer, so each stays null until its setter is called or it
     * is assigned directly.
     */
    public String builder;//开发商
    public String capacity;//容积率
    public String company_name;//物业公司名字
    public String elevator;//电梯数量
    public String estate_address;//小区地址
    public String estate_name;//小区名字
    public String finish_time;//交工日期
    public String floor_space;//建筑面积
    public String greenRatio;//绿化率
    public String heatingMode;//供暖方式
    public String parkNum;//停车数量
    public String propertyRight;//权属证号
    public String totalHouse;//总户数

    /**
     * Getters return the stored text as is. Empty or null values are passed through unchanged.
     */
    public String getBuilder() {
        return builder;
    }

    public String getCapacity() {
        return capacity;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getElevator() {
        return elevator;
    }

    public String getEstate_address() {
        return estate_address;
    }

    public String getEstate_name() {
        return estate_name;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public String getFloor_space() {
        return floor_space;
    }

    public String getGreenRatio() {
        return greenRatio;
    }

    public String getHeatingMode() {
        return heatingMode;
    }

    public String getParkNum() {
        return parkNum;
    }

    public String getPropertyRight() {
        return propertyRight;
    }

    public String getTotalHouse() {
        return totalHouse;
    }

    public void setBuilder(String builder) {
        this.builder = builder;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setElevator(String elevator) {
        this.elevator = elevator;
    }

    public void setEstate_address(String estate_address) {
        this.estate_address = estate_address;
    }

    public void setEstate_name(String estate_name) {
        this.estate_name = estate_name;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public void setFloor_space(String floor_space) {
        this.floor_space = floor_space;
    }

    public void setGreenRatio(String greenRatio) {
        this.greenRatio = greenRatio;
    }

    public void setHeatingMode(String heatingMode) {
        this.heatingMode = heatingMode;
    }

    public void setParkNum(String parkNum) {
        this.parkNum = parkNum;
    }

    public void setPropertyRight(String propertyRight) {
        this.propertyRight = propertyRight;
    }

    public void setTotalHouse(String totalHouse) {
        this.totalHouse = totalHouse;
    }



    /**
     * Prints name=value pairs in a fixed order that differs from declaration order, starting with
     * floor_space and ending with parkNum. It adds no class name or braces. Unset fields print as
     * the text null; for example, an unset estate_name gives estate_name=null.
     */
    @Override
    public String toString() {
        return "floor_space=" + floor_space + ", estate_name=" + estate_name +
                ", estate_address=" + estate_address + ", propertyRight=" + propertyRight +
                ", finish_time=" + finish_time + ", heatingMode=" + heatingMode +
                ", builder=" + builder + ", greenRatio=" + greenRatio +
                ", totalHouse=" + totalHouse + ", elevator=" + elevator + ", company_name=" + company_name +
                ", capacity=" + capacity + ", parkNum=" + parkNum;
    }
}
