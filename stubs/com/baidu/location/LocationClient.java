// Stand-in for Baidu Location SDK: no positioning hardware or server; start() delivers one network
// fix built from the place below (Beijing unless a test calls setPlace) to every registered listener.
package com.baidu.location;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {

    private static String province = "北京市";
    private static String city = "北京市";
    private static String cityCode = "131";
    private static String district = "东城区";
    private static String street = "东长安街";
    private static double latitude = 39.915;
    private static double longitude = 116.404;

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    /** Sets the place every later fix reports. */
    public static void setPlace(String province, String city, String cityCode, String district,
                                String street, double latitude, double longitude) {
        LocationClient.province = province;
        LocationClient.city = city;
        LocationClient.cityCode = cityCode;
        LocationClient.district = district;
        LocationClient.street = street;
        LocationClient.latitude = latitude;
        LocationClient.longitude = longitude;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /**
     * Delivers the one fix to each listener synchronously, before start() returns; the SDK reports
     * fixes asynchronously, after start() has returned.
     */
    public void start() {
        started = true;
        BDLocation location = makeFix();
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            if (!started) {
                break;
            }
            listener.onReceiveLocation(location);
        }
    }

    public void stop() {
        started = false;
    }

    private BDLocation makeFix() {
        BDLocation l = new BDLocation();
        l.locType = BDLocation.TypeNetWorkLocation;
        l.locTypeDescription = "network location";
        l.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        // The coordinates are reported exactly as set, whatever coorType the option asks for; the
        // SDK gives them in the requested coordinate system.
        l.latitude = latitude;
        l.longitude = longitude;
        l.radius = 40f;
        if (option.needAddress) {
            l.countryCode = "0";
            l.country = "中国";
            l.province = province;
            l.cityCode = cityCode;
            l.city = city;
            l.district = district;
            l.street = street;
            l.addrStr = l.country + province + (city.equals(province) ? "" : city) + district + street;
            l.locationDescribe = "在" + district + street + "附近";
        }
        return l;
    }
}
