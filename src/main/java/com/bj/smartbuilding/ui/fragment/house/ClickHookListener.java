/*
 * Turns any click on the view it is set on into a call to the given HouseServiceActivity's
 * onBackPressed, so that view acts as a back button.
 */
package com.bj.smartbuilding.ui.fragment.house;

import android.view.View;

/**
 * 返回按钮点击；快速点击过滤由 HookClickFilter 切面处理。
 */
public class ClickHookListener implements View.OnClickListener {
    private final HouseServiceActivity activity;

    public ClickHookListener(HouseServiceActivity houseServiceActivity) {
        this.activity = houseServiceActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
