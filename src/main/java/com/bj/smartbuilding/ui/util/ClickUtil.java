/*
 * One static timestamp for the whole process, so an accepted click anywhere blocks every caller
 * for 500 ms.
 */
package com.bj.smartbuilding.ui.util;

/**
 * Click throttle shared by all list/item click handlers.
 */
public class ClickUtil {

    private static final int MIN_CLICK_DELAY_TIME = 500;

    private static long lastClickTime;

    /** True when at least MIN_CLICK_DELAY_TIME ms passed since the last accepted click (the click may go on). */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Rejected calls do not move lastClickTime: after a click accepted at 1000 ms, a call at
        // 1300 gets false and one at 1500 gets true. The first call always passes.
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
