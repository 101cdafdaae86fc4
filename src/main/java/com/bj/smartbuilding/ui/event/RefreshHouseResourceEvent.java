/*
 * Holds the city name given at construction, null included, unchanged; nothing in the class writes
 * it again.
 */
package com.bj.smartbuilding.ui.event;

/**
 * Carries the newly chosen city name for the house listing.
 */
public class RefreshHouseResourceEvent {
    private String cityName;

    public RefreshHouseResourceEvent(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }
}
