/*
 * Passes every message's what code and String payload straight to the service's dispatch on this
 * handler's thread, with no filtering; obj must be a String or null or the cast throws.
 */
package app.ble.callback;

import android.os.Handler;
import android.os.Message;

import com.dh.bluelock.service.BluetoothBoardService;

/**
 * 将消息转发给服务处理
 */
public final class ForwardHandler extends Handler {
    public final BluetoothBoardService service;

    public ForwardHandler(final BluetoothBoardService service) {
        this.service = service;
    }

    @Override
    public final void handleMessage(final Message message) {
        final String str = (String) message.obj;
        this.service.dispatch(message.what, str);
    }
}
