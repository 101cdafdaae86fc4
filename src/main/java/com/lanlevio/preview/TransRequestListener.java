/*
 * Callback for the result of sending a transfer request. It keeps the controller it was built
 * with, and both the success and error callbacks do nothing.
 */
package com.lanlevio.preview;

import com.welrato.listener.OnSendTransRequestListener;

/**
 * 发送传输请求回调接口的实现
 */
public final class TransRequestListener extends OnSendTransRequestListener
{
    
    public final CallController controller;
    
    public TransRequestListener(final CallController controller) {
        this.controller = controller;
    }

    @Override
    public final void onSuccess(final String conversationId, final String content)
    {
    }

    @Override
    public final void onError(final int errorCode, final String reason)
    {
    }
}
