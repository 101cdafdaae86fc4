/*
 * Handles the image notice dialog. The clear button closes and discards it through
 * dismissNoticeDialog and reports the notice with sign 1. The image button opens the url in
 * WebServiceActivity with code "103", ignores a blank url, and leaves the dialog open.
 */
package com.bj.smartbuilding.ui.fragment.home;

import android.view.View;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.account.login.WebServiceActivity;

import app.util.EmptyUtils;

public class UrlClickListener implements View.OnClickListener {
    private final HomeNewTabFragment fragment;
    private final String url;
    private final String noticeId;

    public UrlClickListener(HomeNewTabFragment fragment, String url, String noticeId) {
        this.fragment = fragment;
        this.url = url;
        this.noticeId = noticeId;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_clear) {
            fragment.dismissNoticeDialog();
            fragment.postNoticeStatus(noticeId, 1);
        } else if (id == R.id.iv_url) {
            if (EmptyUtils.isBlank(url)) {
                return;
            }
            WebServiceActivity.openUrl(fragment.activity, url, "103", "详情");
        }
    }
}
