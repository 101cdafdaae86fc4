/*
 * Timer task that ends a recording when its time limit expires and then tells CallRecorder about
 * the timeout.
 */
package com.lanlevio.preview;

import com.lanlevio.api.UCSCall;
import com.welrato.tools.CustomLog;

import java.util.TimerTask;

public final class RecordLimitTask extends TimerTask {

    public final CallRecorder recorder;

    public RecordLimitTask(CallRecorder callRecorder){
        recorder =callRecorder;
    }
    @Override
    public final void run() {
        CustomLog.v("录音满3分钟 ... ");
            // Recording is stopped before onRecordTimeout runs, so the recorder's timeout handling
            // happens after the recording has ended.
            UCSCall.StopRecord();
            CallRecorder.onRecordTimeout(recorder);
    }
}
