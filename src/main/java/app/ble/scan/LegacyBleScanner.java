/*
 * Scans with the pre-Lollipop BluetoothAdapter.startLeScan API and sends results to a
 * LegacyScanCallback. Each start posts a StopLegacyScanTask on the base handler, which ends the
 * scan after the given delay and triggers the finish notice. stopScan cancels that task and stops
 * at once, so it gives no finish notice.
 */
package app.ble.scan;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

public class LegacyBleScanner extends BleScanner {
    public final String TAG = LegacyBleScanner.class.getName();
    public BluetoothAdapter.LeScanCallback leScanCallback;
    private Runnable stopScanTask;

    public LegacyBleScanner(Context context) {
        super(context);
    }

    /**
     * Lets StopLegacyScanTask reach the callback, so it stops the same scan that startLeScan
     * registered.
     */
    public static BluetoothAdapter.LeScanCallback getLeScanCallback(LegacyBleScanner scanner) {
        return scanner.leScanCallback;
    }

    @Override
    public final void startScan(int time, boolean isLost) {
        // The isLost flag becomes filterByType, which limits the callback to two device classes
        // until the scan stops.
        this.filterByType = isLost;
        this.scanLeDevice(true, time);
    }

    @Override
    public final void scanLeDevice(boolean enable, int time) {
        try {
            // A call while the adapter is on and a scan is already running returns at once, so a
            // repeated start posts no second stop task.
            if(this.bluetoothAdapter.isEnabled() && this.scanning) {
                return;
            } else {
                if(enable) {
                    // The scan is stopped automatically after the given time.
                    this.stopScanTask = new StopLegacyScanTask(this);
                    this.handler.postDelayed(this.stopScanTask, (long)time);
                    this.scanning = true;
                    this.bluetoothAdapter.startLeScan(this.leScanCallback);
                } else {
                    this.scanning = false;
                    this.bluetoothAdapter.stopLeScan(this.leScanCallback);
                }

                return;
            }
        } catch (Exception e) {
            return;
        }
    }

    @Override
    public final void stopScan() {
        try {
            if(this.stopScanTask != null) {
                this.handler.removeCallbacks(this.stopScanTask);
                this.stopScanTask = null;
            }
            this.scanning = false;
            this.filterByType = false;
            if(this.bluetoothAdapter.isEnabled()) {
                this.bluetoothAdapter.stopLeScan(this.leScanCallback);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void initScanner() {
        this.leScanCallback = new LegacyScanCallback(this);
    }
}
