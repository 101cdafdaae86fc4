/*
 * Requests Android runtime permissions and reports the outcome to one listener. requestPermissions
 * asks only for the permissions still missing, and stores the request code and listener in static
 * fields. The activity must forward its onRequestPermissionsResult here, so the stored listener is
 * called once and then cleared. Only one request can be pending at a time: a new request replaces
 * the stored listener. hasAlwaysDeniedPermission lets a caller tell a refusal it may ask about
 * again from a permanent one.
 */
package com.bj.smartbuilding.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests with a callback. The result of a system request reaches the
 * listener through onRequestPermissionsResult, which the activity forwards.
 */
public class XPermissionUtils {

    /**
     * -1 means no request is pending; it is reset after each delivered result.
     */
    private static int mRequestCode = -1;
    private static OnPermissionListener mOnPermissionListener;

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied(String[] deniedPermissions);
    }

    /** Asks for the permissions not yet granted; calls back at once when all are granted. */
    public static void requestPermissions(Activity activity, int requestCode, String[] permissions,
                                          OnPermissionListener listener) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // This also covers an empty permissions array: the listener is told "granted" at once and
        // the system is never asked.
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        mRequestCode = requestCode;
        mOnPermissionListener = listener;
        // Only the missing permissions are sent. For example, asking for CAMERA and RECORD_AUDIO
        // while CAMERA is already granted requests just RECORD_AUDIO.
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
    }

    /** Delivers a system permission result to the listener of the matching request. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results that carry another request code, or that arrive after the listener was already
        // used, are ignored.
        if (mOnPermissionListener == null || requestCode != mRequestCode) {
            return;
        }
        OnPermissionListener listener = mOnPermissionListener;
        // The fields are cleared before the callback runs, so the listener fires once. A new
        // request started inside the callback is therefore not wiped out.
        mOnPermissionListener = null;
        mRequestCode = -1;
        // The system delivers an empty grantResults when the dialog is cancelled; every permission
        // asked for is then reported denied.
        if (grantResults.length == 0) {
            listener.onPermissionDenied(permissions);
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied(denied.toArray(new String[0]));
        }
    }

    /** True when one of the denied permissions was refused with "don't ask again". */
    public static boolean hasAlwaysDeniedPermission(Activity activity, String[] deniedPermissions) {
        for (String permission : deniedPermissions) {
            // shouldShowRequestPermissionRationale is false after "don't ask again", so any such
            // permission makes the result true. It is also false for a permission never requested,
            // so pass only permissions that were just denied.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }
}
