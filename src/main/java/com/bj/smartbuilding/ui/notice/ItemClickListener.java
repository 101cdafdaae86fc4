package com.bj.smartbuilding.ui.notice;

import android.view.View;

import com.bj.smartbuilding.constant.URLConfig;
import com.bj.smartbuilding.ui.account.login.WebServiceActivity;

import app.account.UserCache;

/**
 * Opens the notice detail page; the HookClickFilter aspect filters repeated clicks on it.
 */
class ItemClickListener implements View.OnClickListener {

    /**
     * Keeps the adapter to read its context and current notice list when clicked.
     */
    private final NoticeAdapter adapter;
    private final int position;

    ItemClickListener(NoticeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The token is read at click time, not bind time, so it reflects the current login.
        String token = UserCache.getInstance().getToken(adapter.context);
        // 105 is passed unchanged to openUrl.
        WebServiceActivity.openUrl(adapter.context,
                URLConfig.DETAIL_NOTICE + adapter.notices.get(position).getId() + "&token=" + token, "105");
    }
}
