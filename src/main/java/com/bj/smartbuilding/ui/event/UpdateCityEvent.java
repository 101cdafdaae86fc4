/*
 * Pairs a city-info object with a selected flag. Both are set in the constructor and are
 * replaceable through setters. The city object is held by reference, not copied.
 */
package com.bj.smartbuilding.ui.event;

import com.bj.smartbuilding.bean.CitiesBean;

public class UpdateCityEvent {
    public CitiesBean.CityInfo mCity;
    public boolean isSelected;

    public UpdateCityEvent(CitiesBean.CityInfo city, boolean selected) {
        mCity = city;
        isSelected = selected;
    }

    public CitiesBean.CityInfo getCity() {
        return mCity;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCity(CitiesBean.CityInfo city) {
        mCity = city;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
