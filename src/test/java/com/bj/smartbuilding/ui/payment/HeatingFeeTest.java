/*
 * Tests the heating fee screen reached from PaymentActivity. openHeating taps the heating row,
 * builds HeatingFeeActivity from the started intent, and waits until both the unpaid and the paid
 * tab hold items; both tests start from it. setUp logs in first, because the fee lists and the
 * logout request use the cached token. The second test ends the session on the server, then checks
 * that a refused load-more opens the login screen and leaves the unpaid tab's start index
 * unchanged.
 */
package com.bj.smartbuilding.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bj.smartbuilding.StubUser;
import com.bj.smartbuilding.aspect.HookClickFilter;
import com.bj.smartbuilding.bean.HeatingBean;
import com.bj.smartbuilding.ui.payment.fragment.WarmFeeHadPayFragment;
import com.bj.smartbuilding.ui.payment.fragment.WarmFeeNoPayFragment;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.account.UserCache;
import app.api.ApiEndpoints;
import okhttp3.FormBody;
import okhttp3.Request;

/** The heating fee screen lists the house's unpaid and paid fees in two tabs, switched by their titles. */
@RunWith(RobolectricTestRunner.class)
public class HeatingFeeTest {

    @Before
    public void setUp() throws Exception {
        // Zeroes the static last-click time kept by HookClickFilter, so taps from an earlier test
        // do not filter the clicks made here.
        HookClickFilter.lastClickTime = 0;
        StubUser.logIn(RuntimeEnvironment.getApplication(), "13800000002");
    }

    /** PaymentActivity → heating fee → HeatingFeeActivity, once both tabs are listed. */
    public static HeatingFeeActivity openHeating() throws Exception {
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        payment.mRlHeatingFee.performClick();
        Intent intent = shadowOf(payment).getNextStartedActivity();
        HeatingFeeActivity activity = Robolectric.buildActivity(HeatingFeeActivity.class, intent).setup().get();
        WarmFeeNoPayFragment unpaid = (WarmFeeNoPayFragment) activity.fragments.get(0);
        WarmFeeHadPayFragment paid = (WarmFeeHadPayFragment) activity.fragments.get(1);
        // The two tabs load separately, and the wait needs both non-empty so the checks below have
        // items in each tab.
        StubUser.await(() -> !unpaid.items.isEmpty() && !paid.items.isEmpty());
        return activity;
    }

    @Test
    public void unpaidAndPaidTabs() throws Exception {
        HeatingFeeActivity activity = openHeating();
        WarmFeeNoPayFragment unpaid = (WarmFeeNoPayFragment) activity.fragments.get(0);
        WarmFeeHadPayFragment paid = (WarmFeeHadPayFragment) activity.fragments.get(1);
        for (HeatingBean.Heating fee : unpaid.items) {
            // Each unpaid fee carries pay state "0" and the house's address; the paid loop below
            // expects state "1".
            assertEquals("0", fee.getPayState());
            assertEquals("阳光花园1号楼1单元101", fee.getAddress());
        }
        for (HeatingBean.Heating fee : paid.items) {
            assertEquals("1", fee.getPayState());
        }

        // Tapping a tab title moves the pager; the looper is idled so the page change is applied
        // before the current item is read.
        activity.had_pay.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, activity.viewPager.getCurrentItem());
        activity.no_pay.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, activity.viewPager.getCurrentItem());
    }

    /** A load-more that the server refuses (the session has ended) leaves the next load-more asking for the same page. */
    @Test
    public void refusedLoadMoreKeepsThePageToAskFor() throws Exception {
        HeatingFeeActivity activity = openHeating();
        WarmFeeNoPayFragment unpaid = (WarmFeeNoPayFragment) activity.fragments.get(0);
        // Logging out through the API ends the session on the server while the app still holds the
        // token, so the next request is refused.
        OkHttpUtils.getInstance().getOkHttpClient().newCall(new Request.Builder().url(ApiEndpoints.LOGOUT_URL)
                .header("token", UserCache.getInstance().getToken(activity)).post(new FormBody.Builder().build())
                .build()).execute().close();
        // The start index before the refused request. A load-more that advanced it before a
        // successful reply would make the next load-more skip a page.
        int loaded = unpaid.startIndex;
        unpaid.onLoadMore(unpaid.recyclerView);
        // Waits for the login screen's intent; peek leaves it queued for the assertion below.
        StubUser.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertNotNull("code 11 opens the login screen", shadowOf(activity).getNextStartedActivity());
        assertEquals("the next load-more asks for the refused page again", loaded, unpaid.startIndex);
    }
}
