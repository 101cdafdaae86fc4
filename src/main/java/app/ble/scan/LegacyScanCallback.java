/*
 * Turns each pre-Lollipop scan hit into an LEDevice, filters it by the device class parsed from
 * its type, and passes each device that passes, with its RSSI, to the scanner's scan listener and
 * to every enabled listener in the registry. A device without an address, name or type is dropped.
 * Any exception, such as a type that is not hex, ends handling of that one result silently.
 */
package app.ble.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.dh.bluelock.object.LEDevice;

import app.ble.callback.DeviceCallback;
import app.ble.util.BleConstants;
import app.ble.util.MessageCodec;

import java.util.Map;
import java.util.Set;

public final class LegacyScanCallback implements BluetoothAdapter.LeScanCallback {

    public final LegacyBleScanner scanner;

    public LegacyScanCallback(LegacyBleScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public final void onLeScan(BluetoothDevice device, int rssi, byte[] scanInfo) {
        String address;
        String name = device.getName();
        address = device.getAddress();

        try {
            if (device == null ||  device.getAddress() == null || name == null ||
                address.isEmpty() ||  name.isEmpty()) {
                return;
            }

            LEDevice scanedDevice = new LEDevice(address, name);
            MessageCodec.logIfDebug(name);

            if (scanedDevice.getDeviceType().isEmpty()) {
                return;
            }
            // The device type is a hex string.
            int nDeviceClass = Integer.parseInt(scanedDevice.getDeviceType(), 16);
            // Example: type "21" parses to 33 and "20" to 32; while filterByType is set, only
            // these two classes pass.
            if (this.scanner.filterByType && nDeviceClass != 33 && nDeviceClass != 32) {
                return;
            }
            // Without the type filter, classes 0 to 15 pass, such as "0A", which gives 10; other
            // classes pass only when BleConstants.acceptAllDevices is set.
            if ((nDeviceClass < 0 || nDeviceClass > 15) &&
                    !BleConstants.acceptAllDevices && !this.scanner.filterByType) {
                return;
            }
            scanedDevice.setRssi(rssi);
            if (this.scanner.scanListener != null)
                this.scanner.scanListener.onDeviceFound(scanedDevice, 0, rssi);

            for (Map.Entry entry : (Set<Map.Entry>) this.scanner.listeners.entrySet()) {
                DeviceCallback listener = (DeviceCallback) entry.getKey();
                if ((Boolean) entry.getValue()) {
                    listener.onDeviceFound(scanedDevice, 0, rssi);
                }
            }
        } catch (Exception e) {
        }
    }



}
