// Stand-in for ArcSoft ArcFace SDK: online activation is a licence check against ArcSoft's server,
// which is not reachable here, so it is always refused.
package com.arcsoft.face;

import android.content.Context;

public class FaceEngine {

    /** Non-zero: activation refused. */
    private static final int ERROR_ACTIVATION_REFUSED = 1;

    public int activeOnline(Context context, String appId, String sdkKey) {
        return ERROR_ACTIVATION_REFUSED;
    }
}
