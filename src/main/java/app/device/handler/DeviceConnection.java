/*
 * Plain holder whose public fields a handler reads and writes; it has no logic of its own.
 */
package app.device.handler;

import com.dh.bluelock.service.BluetoothBoardService;

import app.device.ble.callback.DeviceEventListener;

import java.util.concurrent.ConcurrentHashMap;

/**
 * One link to a device: the Bluetooth client it runs over, the caller's callback, and the other
 * listeners, each with a flag saying whether it is told of results.
 */
public class DeviceConnection {
    public BluetoothBoardService bleClient;
    public DeviceEventListener callback;
    /** The device model; 52 reports command 9 through onCommand9VariantResult. */
    public int deviceType;
    /**
     * Maps each listener to its enabled flag. ConcurrentHashMap allows updates while results are
     * being sent out, but it rejects null listeners and null flags.
     */
    public ConcurrentHashMap<DeviceEventListener, Boolean> listeners = new ConcurrentHashMap<>();
}
