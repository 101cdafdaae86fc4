/*
 * Timer task that gives up on an upload after a delay: it stops the recorder's upload and tells
 * the registered upload listener that the time ran out.
 */
package com.lanlevio.preview;

import com.lanlevio.listenerInterface.UploadListener;
import com.lanlevio.listenerInterface.UploadListenerManager;
import com.welrato.tools.CustomLog;

import java.util.TimerTask;

public final  class UploadTimeoutTask extends TimerTask {

    public final CallRecorder recorder;
    public final int delaySeconds;

    public UploadTimeoutTask(CallRecorder recorder,int delaySeconds) {
        this.recorder =recorder;
        this.delaySeconds  = delaySeconds;

    }

    @Override
    public final void run() {
        // delaySeconds is used only in this log line; the schedule itself is set by whoever starts
        // the timer.
        CustomLog.v(this.delaySeconds + "秒后还没有上传成功，直接拨打电话。。。");
        this.recorder.stopUpload();
        UploadListenerManager.getInstance();
        // The listener is notified only if one is registered, and it is cleared afterwards, so
        // onTimeout is delivered to it once and a later timeout finds no listener.
        if (UploadListenerManager.getUploadListener() != null) {
            UploadListenerManager.getInstance();
            UploadListenerManager.getUploadListener().onTimeout();
            UploadListenerManager.getInstance();
            UploadListenerManager.setUploadListener((UploadListener)null);
        }

    }
}
