/*
 * Handles the text notice dialog's buttons, and both close it through dismissTipDialog. The
 * negative button reports the notice with sign 2 through postNoticeStatus, while the positive one
 * opens the url in WebServiceActivity with code "103" and sends no status report.
 */
package com.bj.smartbuilding.ui.fragment.home;

import android.view.View;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.account.login.WebServiceActivity;

/**
 * 通知弹窗按钮的点击监听器
 */
public class NoticeClickListener implements View.OnClickListener {
    private final HomeNewTabFragment fragment;
    private final String url;
    private final String noticeId;

    public NoticeClickListener(HomeNewTabFragment fragment, String url, String noticeId) {
        this.fragment = fragment;
        this.url = url;
        this.noticeId = noticeId;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_negative) {
            fragment.dismissTipDialog();
            fragment.postNoticeStatus(noticeId, 2);
        } else if (id == R.id.tv_positive) {
            fragment.dismissTipDialog();
            WebServiceActivity.openUrl(fragment.activity, url, "103", "详情");
        }
    }
}
