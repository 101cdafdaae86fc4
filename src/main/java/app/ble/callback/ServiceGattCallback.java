/*
 * Turns Bluetooth GATT callbacks into calls on the service's static accessors. Changed and read
 * characteristics go to handleCharacteristic. Connection changes record the new state and then do
 * one of three things: reconnect up to twice after a drop that was not manual, release the GATT,
 * or finish a connect. A successful service discovery resets the retry count. Several paths call
 * refreshConnection first when the GATT object or write characteristic is missing. State reports
 * reach the service through its handler as what 1 or 2, with the state turned into a String by
 * concatenation.
 */
package app.ble.callback;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.os.Message;

import com.dh.bluelock.service.BluetoothBoardService;

import app.ble.util.MessageCodec;

/**
 * GATT回调
 */
public final class ServiceGattCallback extends BluetoothGattCallback {
    public final BluetoothBoardService service;

    public ServiceGattCallback(final BluetoothBoardService service) {
        this.service = service;
    }

    @Override
    public final void onCharacteristicChanged(
            final BluetoothGatt gatt,
            final BluetoothGattCharacteristic characteristic) {
        // Both the GATT object and the write characteristic must be present; if either is null the
        // connection is refreshed, and the incoming value is still handled afterwards.
        if (BluetoothBoardService.getGatt(this.service) == null
                || BluetoothBoardService.getWriteCharacteristic(this.service) == null) {
            BluetoothBoardService.refreshConnection(this.service);
        }

        BluetoothBoardService.handleCharacteristic(this.service, characteristic);
    }

    @Override
    public final void onCharacteristicRead(
            final BluetoothGatt gatt,
            final BluetoothGattCharacteristic characteristic,
            final int status) {
        // Refreshes unconditionally before the status is checked, so it also runs for failed
        // reads.
        BluetoothBoardService.refreshConnection(this.service);
        if (status == android.bluetooth.BluetoothGatt.GATT_SUCCESS) {
            BluetoothBoardService.getGatt(this.service);
            BluetoothBoardService.handleCharacteristic(this.service, characteristic);
        } else {
            // 读取失败时清空缓存
            BluetoothBoardService.clearCache(this.service);
        }
    }

    @Override
    public final void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
        MessageCodec.logIfDebug("*********DeviceAddr: " + BluetoothBoardService.getDeviceAddress(this.service) + " oldState: "
                + status + " newState: " + newState);
        // The state is stored for every transition, including connecting and disconnecting, before
        // any branch runs.
        BluetoothBoardService.setConnectionState(this.service,newState);
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            // Timestamp in milliseconds since the epoch, recorded before onConnected is called.
            BluetoothBoardService.setConnectTime(this.service, System.currentTimeMillis());
            BluetoothBoardService.onConnected(this.service);
            if (BluetoothBoardService.getGatt(this.service) == null || BluetoothBoardService.getWriteCharacteristic(this.service)==null) {
                BluetoothBoardService.refreshConnection(this.service);
            }
            MessageCodec.logIfDebug("Connected to GATT server.\nAttempting to start service discovery:");
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED){
            // 如果不是手动主动断开且重试次数未达上限,则重新连接,否则才断开
            if(!BluetoothBoardService.isManualDisconnect(this.service) && BluetoothBoardService.getRetryTime(this.service) < 2 ){
                // Trace: at retryTime 0 there is no cache clear, the count becomes 1 and a
                // reconnect starts; at 1 the cache is cleared, the count becomes 2 and a reconnect
                // starts; at 2 the outer test fails and the GATT is released. A manual disconnect
                // skips retries at any count.
                if(BluetoothBoardService.getRetryTime(this.service) > 0){
                    // 重试时清空BLE缓存
                    BluetoothBoardService.clearCache(this.service);
                    MessageCodec.logIfDebug("clearCache BLE");
                }
                BluetoothBoardService.setRetryTime(this.service, BluetoothBoardService.getRetryTime(this.service) + 1);
                // Reconnects to the address of the device that just dropped, taken from the
                // callback's gatt.
                this.service.connect(gatt.getDevice().getAddress());
                MessageCodec.logIfDebug("connect retryTime:  " + BluetoothBoardService.getRetryTime(this.service));
                // Returning here skips the state message below, so no disconnected report is
                // posted while a retry is under way.
                return;
            }
            // Release and reset run before disconnect, and only after retries are used up or the
            // drop was manual.
            BluetoothBoardService.releaseGatt(this.service);
            BluetoothBoardService.resetState(this.service);
            MessageCodec.logIfDebug("Disconnected from GATT server.");

            // 释放连接
            this.service.disconnect();
        }
        // Reached for connected, connecting and disconnecting states and for a final disconnect;
        // the state read after the updates above is posted with what 1.
        final Message msg = new Message();
        msg.what = 1;
        msg.obj = "" + BluetoothBoardService.getState(this.service);
        BluetoothBoardService.getHandler(this.service).sendMessage(msg);
    }

    @Override
    public final void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
        BluetoothBoardService.refreshConnection(this.service);
        if (status == android.bluetooth.BluetoothGatt.GATT_SUCCESS) {
            // A successful discovery resets the counter, so a later drop again gets two reconnect
            // attempts.
            BluetoothBoardService.setRetryTime(this.service,0);
            BluetoothBoardService.discoverServices(this.service);
            BluetoothBoardService.refreshConnection(this.service);
            // what 2 with the current state is posted only after a successful discovery; a failure
            // posts nothing and only calls clearCache and logs.
            final Message msg = new Message();
            msg.what = 2;
            msg.obj = "" + BluetoothBoardService.getState(this.service);
            BluetoothBoardService.getHandler(this.service).sendMessage(msg);
        } else {
            BluetoothBoardService.clearCache(this.service);
            MessageCodec.logIfDebug("onServicesDiscovered received: " + status);
        }
    }
}
