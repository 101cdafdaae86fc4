/*
 * Sends a click, such as on the navigation bar's back button, to the given CompanyListActivity's
 * onBackPressed.
 */
package com.bj.smartbuilding.ui.legal;

import android.view.View;

/**
 * 导航栏返回：点击由 HookClickFilter 切面过滤后返回上一页
 */
public class NavigationBackListener implements View.OnClickListener {
    public final CompanyListActivity activity;

    public NavigationBackListener(CompanyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
