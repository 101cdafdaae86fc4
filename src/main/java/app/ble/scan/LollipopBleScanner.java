/*
 * Scans through the BluetoothLeScanner API, sends results to a LollipopScanCallback and ends each
 * scan with a StopLollipopScanTask posted on the base handler. getInstance uses this class for API
 * 21 and 22, and it is also the parent of the API 23 scanner. The scanner object is fetched in
 * initScanner and fetched again at start if it is still null, because getBluetoothLeScanner
 * returns null while Bluetooth is off.
 */
package app.ble.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanSettings;
import android.content.Context;

public class LollipopBleScanner extends BleScanner {

    public final String TAG = LollipopBleScanner.class.getName();
    public BluetoothLeScanner leScanner;
    public ScanCallback scanCallback;
    private Runnable stopScanTask;

    @Override
    public void initBluetooth() {
        super.initBluetooth();
    }
    public LollipopBleScanner(Context context) {
        super(context);
    }

    /**
     * These static accessors let StopLollipopScanTask stop the same scanner, with the same
     * callback, that started the scan.
     */
    public static BluetoothLeScanner getLeScanner(LollipopBleScanner scanner) {
        return scanner.leScanner;
    }

    public static ScanCallback getScanCallback(LollipopBleScanner scanner) {
        return scanner.scanCallback;
    }

    public ScanSettings buildScanSettings(BluetoothAdapter adapter) {
        // Scans at low latency. A report delay of 0 makes each result arrive through onScanResult
        // rather than in batches, and it is set only when the adapter supports offloaded batching.
        ScanSettings.Builder scanSettingsBuilder = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
        if (adapter.isOffloadedScanBatchingSupported()) {
            scanSettingsBuilder.setReportDelay(0L);
        }

        return scanSettingsBuilder.build();
    }

    @Override
    public void startScan(int time, boolean isLost) {
        this.filterByType = isLost;
        this.scanLeDevice(true, time);
    }

    @Override
    public void scanLeDevice(boolean enable, int time) {
        try {
            // A start while the adapter is on and a scan is already running is ignored, so no
            // second stop task is posted.
            if (this.bluetoothAdapter.isEnabled() && this.scanning) {
                return;
            }

            if (enable) {
                // The scan is stopped automatically after the given time.
                this.stopScanTask = new StopLollipopScanTask(this);
                this.handler.postDelayed(this.stopScanTask, time);
                this.scanning = true;
                if (this.leScanner == null) {
                    this.leScanner = this.bluetoothAdapter.getBluetoothLeScanner();
                }

                if (this.leScanner == null) {
                    return;
                }

                // Null filters report every device the scan sees; the callback does all the
                // filtering.
                this.leScanner.startScan(null, this.buildScanSettings(this.bluetoothAdapter), this.scanCallback);
            } else {
                this.scanning = false;
                this.leScanner.stopScan(this.scanCallback);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void stopScan() {
        try {
            // Removing the pending stop task means a manual stop sends no onScanFinished notice.
            if (stopScanTask != null) {
                handler.removeCallbacks(stopScanTask);
                stopScanTask = null;
            }
            scanning = false;
            filterByType = false;
            if (bluetoothAdapter.isEnabled()) {
                leScanner.stopScan(scanCallback);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void initScanner() {
        this.leScanner = this.bluetoothAdapter.getBluetoothLeScanner();
        this.scanCallback = new LollipopScanCallback(this);
    }
}
