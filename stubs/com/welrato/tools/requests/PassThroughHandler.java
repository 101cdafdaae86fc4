// Stand-in for the video-intercom SDK: delivers a pass-through request's result to its send listener on the main thread; a
// request that times out is reported as failed (6).
package com.welrato.tools.requests;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.welrato.tools.tcp.packet.common.model.SendListener;

public class PassThroughHandler extends Handler {

    private final PassThroughRequest request;

    public PassThroughHandler(PassThroughRequest request, Looper looper) {
        super(looper);
        this.request = request;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 202) {
            request.notifyResult(6, "timeout");
            return;
        }
        SendListener listener = PassThroughRequest.getListener(request);
        if (msg.what == 200 && listener != null) {
            listener.onSend(msg.arg1, PassThroughRequest.getPacket(request));
        }
    }
}
