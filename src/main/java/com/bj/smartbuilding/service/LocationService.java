/*
 * Owns one LocationClient, set up with the default options at construction. Listeners are added to
 * or removed from that client, its options can be replaced, and start and stop drive the location
 * updates. Null listeners and null options are ignored. Construction, start and stop share one
 * lock, so they never run at the same time on different threads.
 */
package com.bj.smartbuilding.service;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import app.location.listener.LocationListener;

/**
 * 定位服务：包装 Baidu LocationClient，应用启动时创建一次，各页面注册自己的监听
 */
public class LocationService {

    private final LocationClient client;
    private final Object lock = new Object();

    public LocationService(Context context) {
        synchronized (lock) {
            client = new LocationClient(context);
            client.setLocOption(getDefaultLocationClientOption());
        }
    }

    public void registerListener(LocationListener listener) {
        if (listener != null) {
            client.registerLocationListener(listener);
        }
    }

    public void unregisterListener(LocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    public void setLocationOption(LocationClientOption option) {
        if (option != null) {
            // A null option keeps the options already set.
            client.setLocOption(option);
        }
    }

    /** 默认定位参数：打开 GPS、bd09ll 坐标、需要地址（首页按省市区请求数据） */
    public LocationClientOption getDefaultLocationClientOption() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // Coordinates come back in bd09ll form, not as raw GPS latitude and longitude.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        return option;
    }

    public void start() {
        synchronized (lock) {
            client.start();
        }
    }

    public void stop() {
        synchronized (lock) {
            client.stop();
        }
    }
}
