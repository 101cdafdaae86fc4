/*
 * Arrays of manifest permission names, each passed as one request. The groups overlap:
 * CAMERA_PERMISSIONS also holds the two storage permissions of FILE_PERMISSIONS.
 */
package app.helper;

import android.Manifest;

/**
 * Runtime permission groups requested through AndPermission.
 */
public class PermissionGroups {

    public static final String[] CALL_PHONE = {Manifest.permission.CALL_PHONE};

    /**
     * PHONE is CALL_PHONE plus READ_PHONE_STATE, a superset of the CALL_PHONE group.
     */
    public static final String[] PHONE = {Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE};

    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String[] FILE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Fine and coarse location are requested together.
     */
    public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
}
