/*
 * Click handler for the navigation bar's right button; each click opens VisitorPwdActivity from
 * the visitor list screen, where a new visitor can be entered.
 */
package com.bj.smartbuilding.ui.activity.gate;

import android.view.View;

import com.bj.smartbuilding.ui.util.BaseActivity;

public class NavAddClickListener implements View.OnClickListener {
    private final VisitorManagerActivity activity;

    public NavAddClickListener(VisitorManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        openVisitorPwd();
    }

    private void openVisitorPwd() {
        BaseActivity.startActivity(activity, VisitorPwdActivity.class);
    }
}
