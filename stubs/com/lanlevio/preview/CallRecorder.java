// Stand-in for the video-intercom SDK: the call recorder: its recording flag and the timer that re-checks the pending upload.
package com.lanlevio.preview;

import java.util.Timer;

public class CallRecorder {

    public boolean recording;
    public int checkCount;
    public String uploadTarget;
    public Timer checkTimer;

    public static int getCheckCount(CallRecorder recorder) {
        return recorder.checkCount;
    }

    public static void updateCheckCount(CallRecorder recorder) {
        recorder.checkCount++;
    }

    public static String getUploadTarget(CallRecorder recorder) {
        return recorder.uploadTarget;
    }

    /** Checks the upload again one second later. */
    public static void restartCheckTimer(CallRecorder recorder) {
        recorder.stopUpload();
        recorder.checkTimer = new Timer();
        recorder.checkTimer.schedule(new UploadCheckTask(recorder), 1000);
    }

    public static void onRecordTimeout(CallRecorder recorder) {
        recorder.recording = false;
    }

    public void stopUpload() {
        if (checkTimer != null) {
            checkTimer.cancel();
            checkTimer = null;
        }
    }
}
