// Stand-in for the video-intercom SDK: result of a pass-through message.
package com.welrato.listener;

public abstract class OnSendTransRequestListener {
    public abstract void onSuccess(String msgId, String content);

    public abstract void onError(int errorCode, String reason);
}
