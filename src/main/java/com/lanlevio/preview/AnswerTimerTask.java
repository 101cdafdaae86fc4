/*
 * Marks in the shared preferences file that the answer timer has fired, by storing YZX_ANSWER as
 * true when this timer task runs.
 */
package com.lanlevio.preview;

import android.content.Context;
import android.content.SharedPreferences;

import com.welrato.tools.CustomLog;

import java.util.TimerTask;

public final class AnswerTimerTask extends TimerTask {

    public final CallRecorder callRecorder;

    public AnswerTimerTask(CallRecorder recorder) {
           this.callRecorder = recorder;
    }
    @Override
    public final void run() {
        CustomLog.v("TIME TASK ANSWER ... ");
        SharedPreferences preferences = CallController.getContext().getSharedPreferences("yunzhixun_preference", Context.MODE_PRIVATE);
        // commit() writes synchronously, so a read of YZX_ANSWER right after this task runs
        // already sees true.
        preferences.edit().putBoolean("YZX_ANSWER", true).commit();
    }
}
