/*
 * Reports the outcome of a preview-image download to every registered call-state listener, tagged
 * with the call id stored in the shared controller. Success passes the bytes with status 0, and
 * failure passes null with status 2.
 */
package com.lanlevio.preview;

import com.lanlevio.api.UCSCall;
import com.lanlevio.download.DownloadCallback;
import com.lanlevio.listenerInterface.CallStateListener;
import com.welrato.tools.CustomLog;

/**
 * 预览图片下载回调接口的实现
 */
public final class PreviewDownloadListener implements DownloadCallback
{
    
    public final CallController controller;
    
    public PreviewDownloadListener(final CallController controller) {
        this.controller = controller;
    }

    @Override
    public void onDownloadSucceeded(final byte[] buffer)
    {
        CustomLog.v("end download previewImg");
        for (final CallStateListener listener : UCSCall.getCallStateListener())
        {
            // The call id is read when the callback runs, so it is the controller's value when the
            // download ends, not when it began.
            listener.onTransPreviewImg(CallController.getCallId(this.controller), buffer, 0);
        }
    }

    @Override
    public void onDownloadFailed()
    {
        CustomLog.v("end download previewImg");
        for (final CallStateListener listener : UCSCall.getCallStateListener())
        {
            listener.onTransPreviewImg(CallController.getCallId(this.controller), null, 2);
        }
    }
}
