/*
 * Works like the Lollipop scanner for API 23 and later and differs only in its scan settings;
 * every other method here just calls the parent and is marked final.
 */
package app.ble.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;

import app.ble.callback.DeviceCallback;

import java.util.concurrent.ConcurrentHashMap;

public final class MarshmallowBleScanner extends LollipopBleScanner {
    public MarshmallowBleScanner(Context context) {
        super(context);
    }

    @Override
    public final ScanSettings buildScanSettings(BluetoothAdapter adapter) {
        // Adds CALLBACK_TYPE_ALL_MATCHES and MATCH_MODE_STICKY. These setters need API 23, the
        // same level at which getInstance picks this class.
        ScanSettings.Builder scanSettingsBuilder = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES).setMatchMode(ScanSettings.MATCH_MODE_STICKY);
        if(adapter.isOffloadedScanBatchingSupported()) {
            // As in the parent, a zero report delay delivers results one by one when batching
            // offload is supported.
            scanSettingsBuilder.setReportDelay(0L);
        }

        return scanSettingsBuilder.build();
    }

    @Override
    public final void initBluetooth() {
        super.initBluetooth();
    }

    @Override
    public final void startScan(int time, boolean isLost) {
        super.startScan(time, isLost);
    }

    @Override
    public final void setScanListener(DeviceCallback scanListener) {
        super.setScanListener(scanListener);
    }

    @Override
    public final void setListeners(ConcurrentHashMap listeners) {
        super.setListeners(listeners);
    }

    @Override
    public final void scanLeDevice(boolean enable, int time) {
        super.scanLeDevice(enable, time);
    }

    @Override
    public final void stopScan() {
        super.stopScan();
    }

    @Override
    public final void initScanner() {
        // Runs the parent's setup, which creates leScanner and a LollipopScanCallback bound to
        // this instance.
        super.initScanner();
    }
}
