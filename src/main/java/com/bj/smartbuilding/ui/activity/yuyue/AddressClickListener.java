/*
 * Opens AddressAppointmentActivity when the navigation bar's right icon is tapped, using
 * BaseActivity's static starter with the held activity as context.
 */
package com.bj.smartbuilding.ui.activity.yuyue;

import android.view.View;

import com.bj.smartbuilding.ui.util.BaseActivity;

/**
 * 地址点击监听类
 */
public class AddressClickListener implements View.OnClickListener {
    public final AddAppointmentActivity activity;

    public AddressClickListener(AddAppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BaseActivity.startActivity(activity, AddressAppointmentActivity.class);
    }
}
