package app.location.listener;

import com.baidu.location.BDLocationListener;

/**
 * 定位结果监听，LocationService 把 Baidu 定位结果回调到这里
 */
public abstract class LocationListener implements BDLocationListener {
}
