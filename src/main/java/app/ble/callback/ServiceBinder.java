/*
 * Binder returned to bound clients so they can call getService and reach the same service instance
 * that was given to the constructor.
 */
package app.ble.callback;

import android.os.Binder;

import com.dh.bluelock.service.BluetoothBoardService;

/**
 * 通过该类来绑定 {@link BluetoothBoardService}
 */
public final class ServiceBinder extends Binder {
    public final BluetoothBoardService service;

    public ServiceBinder(final BluetoothBoardService service) {
        this.service = service;
    }

    public final BluetoothBoardService getService() {
        return this.service;
    }
}
