// Stand-in for BoostMultiDex (bytedance): on the supported SDKs the platform loads every dex file
// itself, so installing has nothing to do.
package com.bytedance.boost_multidex;

import android.content.Context;

public class BoostMultiDex {
    public static void install(Context context) {
    }
}
