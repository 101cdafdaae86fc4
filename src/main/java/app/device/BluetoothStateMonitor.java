/*
 * Turns system Bluetooth adapter broadcasts into event-bus posts for the rest of the app. A single
 * lazily created instance holds the application context and at most one registered receiver;
 * register() starts delivery, unregister() stops it, and each does nothing when already in that
 * state. Only the fully off and fully on states post BluetoothOffEvent or BluetoothOnEvent through
 * BusUtils; transitional states are only logged.
 */
package app.device;


import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.bj.smartbuilding.application.BaseApplication;
import com.bj.smartbuilding.ui.event.BluetoothOffEvent;
import com.bj.smartbuilding.ui.event.BluetoothOnEvent;
import com.orhanobut.logger.Logger;

import app.util.BusUtils;

/**
 * 解析广播类型
 */
public class BluetoothStateMonitor {

    private Context appContext;
    private BluetoothStateReceiver receiver;

    private BluetoothStateMonitor() {
        appContext = BaseApplication.getInstance().getApplicationContext();
    }

    public static BluetoothStateMonitor getInstance() {
        return BluetoothStateMonitor.SingletonHolder.getInstance();
    }

    /**
     * 处理广播
     */
    public class BluetoothStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            // Broadcasts without an action are dropped here, since switching on a null String
            // would throw a NullPointerException.
            if (action == null) {
                return;
            }

            switch (action) {
                // Only ACTION_STATE_CHANGED is handled; the ACL disconnect action that register()
                // also subscribes to falls into the default branch and does nothing.
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // A missing EXTRA_STATE yields BluetoothAdapter.ERROR, which matches no case
                    // and is ignored.
                    int value = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                    switch (value) {
                        case BluetoothAdapter.STATE_OFF:
                            Logger.d("STATE_OFF 手机蓝牙关闭");
                            BusUtils.post(new BluetoothOffEvent());
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            Logger.d("STATE_TURNING_OFF 手机蓝牙正在关闭");
                            break;
                        case BluetoothAdapter.STATE_TURNING_ON:
                            Logger.d("STATE_TURNING_ON 手机蓝牙正在开启");
                            break;
                        case BluetoothAdapter.STATE_ON:
                            Logger.d("STATE_ON 手机蓝牙开启");
                            BusUtils.post(new BluetoothOnEvent());
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public void register() {
        // A second register() while a receiver is live returns without registering a duplicate.
        if (receiver != null) {
            return;
        }
        try {
            receiver = new BluetoothStateReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            appContext.registerReceiver(receiver, filter);
        } catch (Exception e) {
            Logger.e(e.toString());
            // Clearing the field after a failed registration lets a later register() try again
            // instead of being stopped by the guard above.
            receiver = null;
        }
    }

    public void unregister() {
        if (receiver == null) {
            return;
        }
        try {
            appContext.unregisterReceiver(receiver);
        } catch (Exception e) {
            Logger.e(e.toString());
        } finally {
            // Cleared in finally so that even when unregistering throws, a later register() starts
            // fresh.
            receiver = null;
        }

    }

    /**
     * The instance is created when this holder class is first initialised, which the JVM does once
     * even across threads.
     */
    private static class SingletonHolder {

        public static final BluetoothStateMonitor INSTANCE = new BluetoothStateMonitor();

        public static BluetoothStateMonitor getInstance() {
            return INSTANCE;
        }

    }
}
