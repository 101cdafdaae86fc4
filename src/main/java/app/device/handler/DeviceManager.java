/*
 * Plain state holder: the fields are public and the getters return them directly.
 */
package app.device.handler;

import com.dh.bluelock.service.BluetoothBoardService;

import app.device.ble.callback.DeviceCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the active link, the callback of the running operation and the registered callbacks with
 * their enabled flags.
 */
public class DeviceManager {
    public BluetoothBoardService connection;
    public DeviceCallback currentCallback;
    /**
     * getListenerStates returns this live map, not a copy, so edits made through it change the
     * manager's state; null keys or values throw NullPointerException.
     */
    public final ConcurrentHashMap<DeviceCallback, Boolean> listenerStates = new ConcurrentHashMap<>();

    public BluetoothBoardService getConnection() {
        return connection;
    }

    public DeviceCallback getCurrentCallback() {
        return currentCallback;
    }

    public Map<DeviceCallback, Boolean> getListenerStates() {
        return listenerStates;
    }
}
