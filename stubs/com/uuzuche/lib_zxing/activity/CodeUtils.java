// Stand-in for zxing-library (uuzuche): the keys and values a scanner screen returns its result with,
// and the callback a CaptureFragment reports a decoded code through.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;

/**
 * Only constants and the callback here; the library's class also decodes QR images and creates QR
 * bitmaps.
 */
public class CodeUtils {
    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }
}
