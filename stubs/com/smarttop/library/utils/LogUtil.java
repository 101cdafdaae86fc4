// Stand-in for smarttop AddressSelector: log helper.
package com.smarttop.library.utils;

import android.util.Log;

public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
