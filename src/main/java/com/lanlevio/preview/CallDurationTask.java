/*
 * Timer task that hangs up the current call through UGoManager when it fires, but only while
 * UCSCall reports a current call.
 */
package com.lanlevio.preview;

import com.gl.softphone.UGoManager;
import com.lanlevio.api.UCSCall;
import com.welrato.tools.CustomLog;

import java.util.TimerTask;

public final class CallDurationTask extends TimerTask {
    public  final  CallRecorder recorder;

    public CallDurationTask(CallRecorder recorder){
        this.recorder =recorder;
    }
    @Override
    public final void run() {
        String callId = UCSCall.getCurrentCallId();
        // A null or empty call id means no call is active, so there is nothing to hang up and the
        // task only returns.
        if(callId != null && callId.length() > 0) {
            UGoManager.getInstance().pub_UGoHangup(30);
            CustomLog.v(("通话延长计时器超时,挂断电话"));
        }

    }
}
