/*
 * Writes the face-tracking orientation into the private face_config preferences file under the key
 * ftOrient.
 */
package com.bj.smartbuilding.ui.util;

import android.content.Context;

/**
 * Face engine settings kept in SharedPreferences.
 */
public class ConfigUtil {

    private static final String APP_NAME = "face_config";
    private static final String TRACK_ID = "ftOrient";

    /** Stores the face-tracking orientation code used when the face engine starts. */
    public static void setFtOrient(Context context, int ftOrient) {
        // apply() writes in the background and returns at once; each call overwrites the earlier
        // value.
        context.getSharedPreferences(APP_NAME, Context.MODE_PRIVATE).edit()
                .putInt(TRACK_ID, ftOrient).apply();
    }
}
