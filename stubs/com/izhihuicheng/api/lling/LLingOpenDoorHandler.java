// Stand-in for the LLing door SDK: there is no door device in range, so every attempt starts and
// then fails with "no device found".
package com.izhihuicheng.api.lling;

import android.content.Context;

public class LLingOpenDoorHandler {

    /** Failure code reported when no door device answers. */
    private static final int ERROR_NO_DEVICE = 2;

    private static LLingOpenDoorHandler single;

    public static synchronized LLingOpenDoorHandler getSingle(Context context) {
        if (single == null) {
            single = new LLingOpenDoorHandler();
        }
        return single;
    }

    public void doOpenDoor(LLingOpenDoorConfig config, LLingOpenDoorStateListener listener) {
        if (listener == null) {
            return;
        }
        listener.onRunning();
        listener.onOpenFaild(ERROR_NO_DEVICE, config.openStyle, "no device found", null, null);
    }
}
