/*
 * Handles the location tip popup: closing it dismisses it and stores is_show_toast as false. The
 * settings button either opens the app settings page or asks for location again with request code
 * 6, so the result reaches the fragment's permissionListener.
 */
package com.bj.smartbuilding.ui.fragment.home;

import android.view.View;

import com.bj.smartbuilding.R;
import com.yanzhenjie.permission.AndPermission;

import app.helper.PermissionGroups;
import app.device.SharedPrefsHelper;

public class SettingClickListener implements View.OnClickListener {
    private final HomeNewTabFragment fragment;

    public SettingClickListener(HomeNewTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_close) {
            fragment.dismissPopup();
            SharedPrefsHelper.getInstance(fragment.activity).putBoolean("is_show_toast", false);
        } else if (id == R.id.tv_set) {
            // 多次拒绝后跳转到应用设置页
            if (fragment.totalDy > 1) {
                // totalDy rises on each location denial and resets to 0 on a grant, so two denials
                // in a row take this branch.
                fragment.openAppSettings();
            } else if (!fragment.hasPermissions(PermissionGroups.LOCATION)) {
                AndPermission.with(fragment.activity)
                        .requestCode(6)
                        .permission(PermissionGroups.LOCATION)
                        .callback(fragment.permissionListener)
                        .start();
            }
        }
    }
}
