/*
 * Timer task that checks an upload's state again and again by asking CallRecorder to schedule it
 * anew after each check.
 */
package com.lanlevio.preview;

import com.lanlevio.tools.NetworkStateNotifier;

import java.util.TimerTask;

public final class UploadCheckTask extends TimerTask {

    public final CallRecorder recorder;
    public UploadCheckTask(CallRecorder recorder) {
        this.recorder = recorder;
    }
    @Override
    public final void run() {
        int checkCount = CallRecorder.getCheckCount(recorder);
        // Once the check count reaches 1000, nothing is checked or rescheduled, which ends the
        // chain of checks.
        if (checkCount < 1000) {
            NetworkStateNotifier.checkUpload(CallRecorder.getUploadTarget(recorder));
            CallRecorder.updateCheckCount(recorder);
            // The count is updated before the timer restarts, so the next run reads the new value.
            CallRecorder.restartCheckTimer(recorder);
        }

    }
}
