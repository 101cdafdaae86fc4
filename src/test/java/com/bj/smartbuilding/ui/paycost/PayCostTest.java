/*
 * Opens the property-fee bills from the payment menu, through PaymentActivity into
 * PayCostActivity, and finds the open-bills tab by its type argument. One test deletes a bill and
 * checks the server no longer lists it. Another posts a payment event after a page load and
 * expects the list to restart from page one. A third opens a settled bill and checks that no
 * payment starts.
 */
package com.bj.smartbuilding.ui.paycost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.StubUser;
import com.bj.smartbuilding.aspect.HookClickFilter;
import com.bj.smartbuilding.bean.PayListBean;
import com.bj.smartbuilding.ui.event.OnOrderPayEvent;
import com.bj.smartbuilding.ui.paycost.fragment.PayCostFragment;
import com.bj.smartbuilding.ui.payment.PaymentActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Dispatcher;

import org.greenrobot.eventbus.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The payment menu's property-fee row lists the open bills of the resident's house; one is deleted. */
@RunWith(RobolectricTestRunner.class)
public class PayCostTest {

    @Before
    public void setUp() throws Exception {
        HookClickFilter.lastClickTime = 0;
        // The account is one that has a house with open bills.
        StubUser.logIn(RuntimeEnvironment.getApplication(), "13800000002");
    }

    /** PaymentActivity → property fee → PayCostActivity; its first tab (open bills) once listed. */
    public static PayCostFragment openBills() throws Exception {
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        payment.mRlPropertyFee.performClick();
        Intent intent = shadowOf(payment).getNextStartedActivity();
        PayCostActivity activity = Robolectric.buildActivity(PayCostActivity.class, intent).setup().get();
        PayCostFragment open = null;
        // The tab is picked by its type argument, 1 for open bills; every fragment is assumed to
        // carry arguments. If none matches, open stays null and the await below throws.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt("type") == 1) {
                open = (PayCostFragment) fragment;
            }
        }
        // A final copy so the lambda can capture it.
        PayCostFragment tab = open;
        StubUser.await(() -> !tab.payList.isEmpty());
        return tab;
    }

    @Test
    public void billsOfTheHouseAreListedAndOneIsDeleted() throws Exception {
        PayCostFragment open = openBills();
        for (PayListBean.PayList bill : open.payList) {
            assertEquals("阳光花园1号楼1单元101", bill.getGateway());
            // Only statuses 1 and 4 count as open here.
            assertTrue(bill.getStatus().equals("1") || bill.getStatus().equals("4"));
        }
        int count = open.payList.size();
        // The first bill's id is kept to check that the server no longer returns it.
        String deleted = open.payList.get(0).getId();

        StubUser.row(open.mRecycler, 0).findViewById(R.id.tv_delete).performClick();
        // Deleting asks for confirmation; the positive button sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        // The list shrinks by one, for example from 3 bills to 2.
        StubUser.await(() -> open.payList.size() == count - 1);

        // A refresh from the server must also return one bill fewer.
        open.onRefresh(open.mRefreshLayout);
        StubUser.await(() -> open.payList.size() == count - 1);
        for (PayListBean.PayList bill : open.payList) {
            assertFalse("the server no longer lists the deleted bill", bill.getId().equals(deleted));
        }
    }

    @Test
    public void aPaymentAfterALaterPageListsTheBillsFromPageOne() throws Exception {
        PayCostFragment open = openBills();
        int count = open.payList.size();
        // Loads the next page, then posts a payment at once, so both requests may be in flight
        // together.
        open.onLoadMore(open.mRefreshLayout);
        EventBus.getDefault().post(new OnOrderPayEvent(true));
        Dispatcher http = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // Waits until every request has finished, running or queued, before comparing sizes.
        StubUser.await(() -> http.runningCallsCount() + http.queuedCallsCount() == 0);
        // The size equals the first page's, so the payment reloaded from page one instead of
        // appending a later page.
        assertEquals(count, open.payList.size());
    }

    @Test
    public void aSettledBillStartsNoPayment() throws Exception {
        // bill 5 of the house is settled (status 2); PayMemActivity.start opens it this way
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayMemActivity.class)
                .putExtra("id", "5").putExtra("orderType", "1");
        PayMemActivity bill = Robolectric.buildActivity(PayMemActivity.class, intent).setup().get();
        // The label is set only after the detail arrives.
        StubUser.await(() -> bill.detail != null);
        assertEquals("已结清", bill.mTvGoPay.getText().toString());
        bill.mTvGoPay.performClick();
        // Runs any posted work from the click before checking that nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(bill).getNextStartedActivity());
    }
}
