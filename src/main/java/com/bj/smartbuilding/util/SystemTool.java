/*
 * Looks up this app's own PackageInfo through the application context on every call and returns
 * its version code or version name.
 */
package com.bj.smartbuilding.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.bj.smartbuilding.application.BaseApplication;

/**
 * Version of the installed app.
 */
public class SystemTool {

    private static PackageInfo packageInfo() {
        Context context = BaseApplication.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own package is not expected to fail; the checked exception is
            // rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    public static int getAPKVersionCode() {
        return packageInfo().versionCode;
    }

    public static String getAPKVersionName() {
        return packageInfo().versionName;
    }
}
