// Stand-in for the dh.bluelock BLE lock SDK: the service behind app.ble.callback.*. It connects over
// plain GATT, writes hex commands to the first writable characteristic, and broadcasts link states
// and replies as BleConstants.ACTION_APP intents. The lock protocol itself is not known here.
package com.dh.bluelock.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import app.ble.callback.CommandHandler;
import app.ble.callback.ForwardHandler;
import app.ble.callback.ServiceBinder;
import app.ble.callback.ServiceGattCallback;
import app.ble.util.BleConstants;
import app.ble.util.MessageCodec;

public class BluetoothBoardService extends Service {

    /** Handler message codes: 3 a reply arrived, 4 a command timed out; 12, 13 as CommandHandler reads them. */
    private static final int MSG_DATA = 3;
    private static final int MSG_TIMEOUT = 4;
    private static final long COMMAND_TIMEOUT_MS = 5000;

    private final Handler handler = new ForwardHandler(this);
    private final Handler timeoutHandler = new CommandHandler(this);
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic writeCharacteristic;
    private String deviceAddress;
    private String lastCommand;
    private int connectionState = BluetoothProfile.STATE_DISCONNECTED;
    private long connectTime;
    private int retryTime;
    private boolean manualDisconnect;

    @Override
    public IBinder onBind(Intent intent) {
        return new ServiceBinder(this);
    }

    public boolean connect(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || address == null) {
            return false;
        }
        releaseGatt(this);
        deviceAddress = address;
        manualDisconnect = false;
        gatt = adapter.getRemoteDevice(address).connectGatt(this, false, new ServiceGattCallback(this));
        return gatt != null;
    }

    public void disconnect() {
        manualDisconnect = true;
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    /** Passes a handler message on to the app as an ACTION_APP broadcast. */
    public void dispatch(int what, String data) {
        Intent intent = new Intent(BleConstants.ACTION_APP);
        intent.putExtra(BleConstants.EXTRA_DATA_TYPE, what);
        intent.putExtra(BleConstants.EXTRA_DATA_ARG1, data);
        sendBroadcast(intent);
    }

    public static Handler getHandler(BluetoothBoardService s) {
        return s.handler;
    }

    public static Handler getTimeoutHandler(BluetoothBoardService s) {
        return s.timeoutHandler;
    }

    public static BluetoothGatt getGatt(BluetoothBoardService s) {
        return s.gatt;
    }

    public static BluetoothGattCharacteristic getWriteCharacteristic(BluetoothBoardService s) {
        return s.writeCharacteristic;
    }

    public static String getDeviceAddress(BluetoothBoardService s) {
        return s.deviceAddress;
    }

    public static String getLastCommand(BluetoothBoardService s) {
        return s.lastCommand;
    }

    public static int getState(BluetoothBoardService s) {
        return s.connectionState;
    }

    public static void setConnectionState(BluetoothBoardService s, int state) {
        s.connectionState = state;
    }

    public static void setConnectTime(BluetoothBoardService s, long time) {
        s.connectTime = time;
    }

    public static int getRetryTime(BluetoothBoardService s) {
        return s.retryTime;
    }

    public static void setRetryTime(BluetoothBoardService s, int retryTime) {
        s.retryTime = retryTime;
    }

    public static boolean isManualDisconnect(BluetoothBoardService s) {
        return s.manualDisconnect;
    }

    public static void onConnected(BluetoothBoardService s) {
        if (s.gatt != null) {
            s.gatt.discoverServices();
        }
    }

    /** Picks the first writable characteristic once services are known. */
    public static void refreshConnection(BluetoothBoardService s) {
        if (s.gatt == null || s.writeCharacteristic != null) {
            return;
        }
        for (BluetoothGattService service : s.gatt.getServices()) {
            for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                int props = c.getProperties();
                if ((props & (BluetoothGattCharacteristic.PROPERTY_WRITE
                        | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                    s.writeCharacteristic = c;
                    return;
                }
            }
        }
    }

    /** Turns on notifications and sends a command left waiting for the link. */
    public static void discoverServices(BluetoothBoardService s) {
        if (s.gatt == null) {
            return;
        }
        for (BluetoothGattService service : s.gatt.getServices()) {
            for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                if ((c.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                    s.gatt.setCharacteristicNotification(c, true);
                }
            }
        }
        refreshConnection(s);
        if (s.lastCommand != null && s.writeCharacteristic != null) {
            write(s, s.lastCommand);
        }
    }

    public static void sendToHost(BluetoothBoardService s, String hex) {
        s.lastCommand = hex;
        if (s.gatt == null || s.writeCharacteristic == null) {
            s.timeoutHandler.sendEmptyMessage(12);
            return;
        }
        write(s, hex);
    }

    private static void write(BluetoothBoardService s, String hex) {
        s.writeCharacteristic.setValue(MessageCodec.hexToBytes(hex));
        s.gatt.writeCharacteristic(s.writeCharacteristic);
        s.timeoutHandler.removeMessages(13);
        s.timeoutHandler.sendEmptyMessageDelayed(13, COMMAND_TIMEOUT_MS);
    }

    /** Sends the last command again, reconnecting first when the link is down. */
    public static void retryLastCommand(BluetoothBoardService s) {
        if (s.gatt != null && s.writeCharacteristic != null) {
            write(s, s.lastCommand);
        } else if (s.deviceAddress != null) {
            s.connect(s.deviceAddress);
        }
    }

    public static void handleCharacteristic(BluetoothBoardService s, BluetoothGattCharacteristic c) {
        byte[] value = c.getValue();
        if (value == null || value.length == 0) {
            return;
        }
        s.timeoutHandler.removeMessages(13);
        s.lastCommand = null;
        s.handler.obtainMessage(MSG_DATA, MessageCodec.bytesToHex(value)).sendToTarget();
    }

    public static void handleTimeout(BluetoothBoardService s) {
        String command = s.lastCommand;
        s.lastCommand = null;
        s.handler.obtainMessage(MSG_TIMEOUT, command).sendToTarget();
    }

    /** Drops the system's cached GATT table (hidden BluetoothGatt.refresh). */
    public static void clearCache(BluetoothBoardService s) {
        if (s.gatt == null) {
            return;
        }
        try {
            s.gatt.getClass().getMethod("refresh").invoke(s.gatt);
        } catch (Exception e) {
            MessageCodec.logIfDebug("refresh failed: " + e);
        }
    }

    public static void releaseGatt(BluetoothBoardService s) {
        if (s.gatt != null) {
            s.gatt.close();
        }
        s.gatt = null;
        s.writeCharacteristic = null;
    }

    public static void resetState(BluetoothBoardService s) {
        s.connectionState = BluetoothProfile.STATE_DISCONNECTED;
        s.retryTime = 0;
        s.timeoutHandler.removeMessages(13);
    }
}
