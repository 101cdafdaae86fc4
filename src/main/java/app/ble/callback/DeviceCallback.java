/*
 * Scan hits arrive one device at a time with its type and RSSI; onScanFinished reports how the
 * scan ended.
 */
package app.ble.callback;

import com.dh.bluelock.object.LEDevice;

/**
 * 扫描结果回调
 */
public interface DeviceCallback {

    void onDeviceFound(LEDevice device, int type, int rssi);

    void onScanFinished(int result);
}
