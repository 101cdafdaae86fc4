/*
 * Receives BluetoothLeScanner results one at a time or in batches and passes each device and RSSI
 * through handleScanResult. That method uses the same rules as the legacy callback. It drops
 * devices without an address, a name or a type, parses the hex type into a class and filters on
 * it. It then reports the device to the scanner's scan listener and to each registry listener
 * whose value is true.
 */
package app.ble.scan;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import com.dh.bluelock.object.LEDevice;

import app.ble.callback.DeviceCallback;
import app.ble.util.BleConstants;
import app.ble.util.MessageCodec;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LollipopScanCallback extends ScanCallback {
    public final LollipopBleScanner scanner;

    public LollipopScanCallback(LollipopBleScanner scanner) {
        this.scanner = scanner;
    }

    private void handleScanResult(BluetoothDevice bd, int rssi) {
        String name = bd.getName();
        String address = bd.getAddress();
        if (bd == null || address == null || name == null) {
            return;
        }
        try {
            if (address.isEmpty() || name.isEmpty()) {
                return;
            }
            LEDevice scanedDevice = new LEDevice(address, name);
            MessageCodec.logIfDebug(name);

            if (scanedDevice.getDeviceType().isEmpty()) {
                return;
            }
            // The device type is a hex string.
            int nDeviceClass = Integer.parseInt(scanedDevice.getDeviceType(), 16);
            // With filterByType set, only classes 33 and 32 (types "21" and "20") pass. Otherwise
            // classes 0 to 15 pass, for example "0F", which gives 15, and any other class needs
            // BleConstants.acceptAllDevices.
            if (this.scanner.filterByType && nDeviceClass != 33 && nDeviceClass != 32) {
                return;
            }
            if ((nDeviceClass < 0 || nDeviceClass > 15) &&
                    !BleConstants.acceptAllDevices && !this.scanner.filterByType) {
                return;
            }

            scanedDevice.setRssi(rssi);
            if (this.scanner.scanListener != null) {
                this.scanner.scanListener.onDeviceFound(scanedDevice, 0, rssi);
            }

            // The scan listener is told before the registry, so it sees each device first.
            for (Map.Entry entry : (Set<Map.Entry>) this.scanner.listeners.entrySet()) {
                DeviceCallback listener = (DeviceCallback) entry.getKey();
                if ((Boolean) entry.getValue()) {
                    listener.onDeviceFound(scanedDevice, 0, rssi);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onBatchScanResults(List list) {
        // Each batched result is handled exactly like a single result; an empty list only logs.
        for (Iterator i = list.iterator(); i.hasNext(); ) {
            ScanResult sr = (ScanResult) i.next();
            handleScanResult(sr.getDevice(), sr.getRssi());
        }

        MessageCodec.logIfDebug("======onBatchScanResults==========");
    }

    @Override
    public final void onScanResult(int callbackType, ScanResult result) {
        BluetoothDevice bd = result.getDevice();
        int rssi = result.getRssi();
        handleScanResult(bd, rssi);

        MessageCodec.logIfDebug("======onScanResult==========");
    }

    @Override
    public final void onScanFailed(int errorCode) {
        // Failures go only to the base class; no listener is told.
        super.onScanFailed(errorCode);
    }
}
