/*
 * Abstract base over CountDownTimer: a subclass supplies onTick and onFinish and passes the total
 * time and the tick interval, both in milliseconds.
 */
package com.bj.smartbuilding.util;

import android.os.CountDownTimer;

/**
 * Count-down of the older screens (verification-code buttons, the ad's skip button): onTick every
 * interval, onFinish at the end; start() restarts it, cancel() stops it.
 */
public abstract class CountDownTimerUtil extends CountDownTimer {

    public CountDownTimerUtil(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
