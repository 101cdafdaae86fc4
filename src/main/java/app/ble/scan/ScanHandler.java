/*
 * Created by BleScanner.initBluetooth as its timeoutHandler. The stop tasks send it a delayed
 * message when a timed scan ends, and it turns that message into onScanFinished calls.
 */
package app.ble.scan;

import android.os.Handler;
import android.os.Message;

import app.ble.callback.DeviceCallback;

import java.util.Map;
import java.util.Set;

public final class ScanHandler extends Handler {
    public final BleScanner scanner;

    public ScanHandler(BleScanner scanner) {
        this.scanner = scanner;
    }

    // Tells the scan listener and every enabled listener that the scan has finished.
    @Override
    public final void handleMessage(Message msg) {
        // msg.what is not checked, so any message sent here triggers the finish notices.
        super.handleMessage(msg);
        try {
            if(this.scanner.scanListener != null) {
                this.scanner.scanListener.onScanFinished(0);
            }

            for (Map.Entry entry : (Set<Map.Entry>) this.scanner.listeners.entrySet()) {
                DeviceCallback listener = (DeviceCallback) entry.getKey();
                if ((Boolean) entry.getValue()) {
                    listener.onScanFinished(0);
                }
            }
        } catch (Exception e) {
        }
    }
}
