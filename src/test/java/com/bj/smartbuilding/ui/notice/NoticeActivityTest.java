/*
 * Opens the notice list as the home notice strip does, with a logged-in account. It waits for the
 * first page, loads the next, then taps the newest notice. The test fetches the notice page over
 * plain HTTP and refreshes the list, expecting that notice to come back marked read. Every wait
 * goes through TestAccounts.await because the list fills from asynchronous requests.
 */
package com.bj.smartbuilding.ui.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.bj.smartbuilding.TestAccounts;
import com.bj.smartbuilding.aspect.HookClickFilter;
import com.bj.smartbuilding.bean.NoticeBean;
import com.bj.smartbuilding.constant.URLConfig;
import com.bj.smartbuilding.ui.account.login.WebServiceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The notice list pages through the community's notices; a tap opens the notice page, which marks it read. */
@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {

    @Before
    public void resetFilter() {
        // A tap in an earlier test would otherwise make the filter drop this test's tap.
        HookClickFilter.lastClickTime = 0;
    }

    @Test
    public void noticesPageAndATapOpensTheNoticePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The token is kept because the notice page URL must carry it.
        String token = TestAccounts.login(app, "13900000054").getInfo().getToken();
        // the home notice strip's "more" starts it this way (app.home.adapter2.NoticeClickListener)
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class, new Intent(app, NoticeActivity.class))
                .setup().get();
        TestAccounts.await(() -> !activity.list.isEmpty());
        assertEquals("first page", 10, activity.list.size());
        // Called directly with the refresh layout instead of by swiping.
        activity.onLoadMore(activity.mRefreshLayout);
        TestAccounts.await(() -> activity.list.size() > 10);
        // The second page adds only one notice, so the total is 11.
        assertEquals("10 notices of 阳光花园 and 1 system notice", 11, activity.list.size());

        NoticeBean.Notice newest = activity.list.get(0);
        // The newest notice starts unread, so the read state seen later comes from opening it.
        assertEquals("未阅读", newest.getIsRead());
        TestAccounts.row(activity.mSwipeTarget, 0).findViewById(com.bj.smartbuilding.R.id.rl_item_notice).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebServiceActivity.class.getName(), opened.getComponent().getClassName());
        String url = opened.getStringExtra(WebServiceActivity.INTENT_PARAM_KEY_URL);
        // The URL is DETAIL_NOTICE followed by the notice id and then the token parameter.
        assertEquals(URLConfig.DETAIL_NOTICE + newest.getId() + "&token=" + token, url);
        // A separate client fetches the page as the WebView would; try-with-resources closes the
        // response.
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(page.body().string().contains(newest.getTitle()));
        }

        // The refresh reloads from the server, so the read flag below is the server's state.
        activity.onRefresh(activity.mRefreshLayout);
        TestAccounts.await(() -> !activity.list.isEmpty());
        // The same notice is still first, so only its read state changed.
        assertEquals(newest.getId(), activity.list.get(0).getId());
        assertEquals("已阅读", activity.list.get(0).getIsRead());
    }
}
