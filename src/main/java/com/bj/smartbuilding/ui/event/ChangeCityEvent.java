/*
 * Carries one city-data object to subscribers. It is held by reference, and setCityData can
 * replace it after construction.
 */
package com.bj.smartbuilding.ui.event;

import com.bj.smartbuilding.bean.SelectCityBean;

public class ChangeCityEvent {
    public SelectCityBean.CityData mCityData;

    public ChangeCityEvent(SelectCityBean.CityData cityData) {
        mCityData = cityData;
    }

    public SelectCityBean.CityData getCityData() {
        return mCityData;
    }

    public void setCityData(SelectCityBean.CityData cityData) {
        mCityData = cityData;
    }
}
