/*
 * Runs service work on this handler's thread, chosen by message.what: 13 passes a timeout to the
 * service, 12 cancels pending 12 messages on the timeout handler and replays the last command when
 * the link is incomplete, and 5 forwards a text payload to the host; other codes are ignored.
 */
package app.ble.callback;

import android.os.Handler;
import android.os.Message;

import com.dh.bluelock.service.BluetoothBoardService;

import app.ble.util.MessageCodec;

/**
 * 命令处理的消息句柄
 */
public final class CommandHandler extends Handler {

    public final BluetoothBoardService service;

    public CommandHandler(final BluetoothBoardService service) {
        this.service = service;
    }

    @Override
    public final void handleMessage(final Message message) {
        // The cast runs before the switch, so every message sent here must carry a String or null
        // in obj, even for codes that never read it; any other type throws ClassCastException.
        final String sb = (String) message.obj;
        switch (message.what) {
            case 13:
                BluetoothBoardService.handleTimeout(this.service);
                break;
            case 12:
                // Drops any other code-12 messages still queued on the timeout handler, so a later
                // one does not repeat this check.
                BluetoothBoardService.getTimeoutHandler(this.service).removeMessages(12);
                // A retry only happens when the GATT object or its write characteristic is missing
                // and a previous command exists; otherwise nothing more is done.
                if(BluetoothBoardService.getGatt(this.service) == null || BluetoothBoardService.getWriteCharacteristic(this.service) == null ){
                    if(BluetoothBoardService.getLastCommand(this.service) != null){
                        BluetoothBoardService.retryLastCommand(this.service);
                        return ;
                    }
                }
                break;
            case 5:
                // Null or empty payloads are dropped before logging or sending.
                if (sb == null || sb.isEmpty()) {
                    return;
                }
                MessageCodec.logIfDebug("MSG_WHAT_SEND_MSG_TO_HOST");
                BluetoothBoardService.sendToHost(this.service, sb);
                break;
            default:
                break;
        }
    }
}
