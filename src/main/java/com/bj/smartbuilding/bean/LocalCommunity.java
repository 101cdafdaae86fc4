/*
 * Records one place as three id and name pairs, at province, city and area level, with a getter
 * and setter for each field.
 */
package com.bj.smartbuilding.bean;

public class LocalCommunity {

    /**
     * The ids are ints and default to 0 when unset, so 0 cannot be told from a real id of 0, while
     * the names default to null. Each pair is stored independently, and nothing here checks that
     * an area belongs to the city or the city to the province.
     */
    public int areasId;
    public String areasName;
    public int cityId;
    public String cityName;
    public int provincesId;
    public String provincesName;

    public int getAreasId() {
        return areasId;
    }

    public String getAreasName() {
        return areasName;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public int getProvincesId() {
        return provincesId;
    }

    public String getProvincesName() {
        return provincesName;
    }

    public void setAreasId(int areasId) {
        this.areasId = areasId;
    }

    public void setAreasName(String areasName) {
        this.areasName = areasName;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setProvincesId(int provincesId) {
        this.provincesId = provincesId;
    }

    public void setProvincesName(String provincesName) {
        this.provincesName = provincesName;
    }
}
