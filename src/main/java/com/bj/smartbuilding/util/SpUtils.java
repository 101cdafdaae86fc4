/*
 * Wraps one SharedPreferences file, chosen by name and mode in init, and stores string values in
 * it.
 */
package com.bj.smartbuilding.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Writes strings to a named SharedPreferences file.
 */
public class SpUtils {

    private final SharedPreferences sp;

    private SpUtils(SharedPreferences sp) {
        this.sp = sp;
    }

    public static SpUtils init(Context context, String name, int mode) {
        return new SpUtils(context.getSharedPreferences(name, mode));
    }

    public void put(String key, String value) {
        // apply() changes the in-memory values at once and writes the file in the background
        // without reporting errors.
        sp.edit().putString(key, value).apply();
    }
}
