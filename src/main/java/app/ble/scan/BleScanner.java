/*
 * Holds the Bluetooth adapter, both handlers, the listener registry and the scan flags that the
 * scanner subclasses, their callbacks and their stop tasks read and write directly. The
 * constructor gets the adapter and creates both handlers before the subclass's initScanner builds
 * its callback. getInstance builds one subclass chosen by API level and caches it in a static
 * field.
 */
package app.ble.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import app.ble.callback.DeviceCallback;

import java.util.concurrent.ConcurrentHashMap;

public abstract class BleScanner {
    public static BleScanner sInstance;
    public Context context;
    public DeviceCallback scanListener;
    public BluetoothAdapter bluetoothAdapter;
    public Handler handler;
    /**
     * Keys are DeviceCallback listeners and values are Boolean flags; only entries whose value is
     * true get found and finished events. It must be set before results arrive, or the loops that
     * walk it throw and the exception is swallowed.
     */
    public ConcurrentHashMap listeners;

    public boolean scanning;
    public Handler timeoutHandler;
    public boolean filterByType = false;

    public abstract void scanLeDevice(boolean enable, int time);

    public abstract void stopScan();

    public void initBluetooth() {
        BluetoothManager bm = (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
        this.bluetoothAdapter = bm.getAdapter();
        this.handler = new Handler();
        this.timeoutHandler = new ScanHandler(this);
    }

    public abstract void startScan(int time, boolean isLost);

    public void setScanListener(DeviceCallback scanListener) {
        this.scanListener = scanListener;
    }

    public void setListeners(ConcurrentHashMap listeners) {
        this.listeners = listeners;
    }

    public abstract void initScanner();

    /**
     * initScanner runs here, before any subclass field initializers, so a field it assigns must
     * have no initializer in the subclass or it would be overwritten.
     */
    public BleScanner(Context context) {
        this.context = context;
        this.initBluetooth();
        this.initScanner();
    }

    // Picks the scanner implementation matching the running API level.
    public static BleScanner getInstance(Context context) {
        // Later calls return the cached scanner and ignore the context they are given.
        if(sInstance != null) {
            return sInstance;
        } else {
            BleScanner scanner;
            if(Build.VERSION.SDK_INT >= 23) {
                scanner = new MarshmallowBleScanner(context);
            } else if(Build.VERSION.SDK_INT >= 21) {
                scanner = new LollipopBleScanner(context);
            } else {
                scanner = new LegacyBleScanner(context);
            }

            sInstance = scanner;
            return sInstance;
        }
    }
}
