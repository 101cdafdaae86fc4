/*
 * Drives bill checkout through PayCostFragment, PayTypeListActivity and PayMemActivity against the
 * stub server, with the resident account logged in before each test. checkout taps a bill's pay
 * button, builds the pay screen from the intent the bills screen started, picks a pay way and
 * confirms. detail reopens the bill to read its state, and settle waits until the shared OkHttp
 * client has no running calls. Assertions compare the detail screen's pay-button label and the
 * toasts as exact text.
 */
package com.bj.smartbuilding.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.StubUser;
import com.bj.smartbuilding.aspect.HookClickFilter;
import com.bj.smartbuilding.ui.fragment.neighbour.PublishActivityTest;
import com.bj.smartbuilding.ui.paycost.PayCostTest;
import com.bj.smartbuilding.ui.paycost.PayMemActivity;
import com.bj.smartbuilding.ui.paycost.fragment.PayCostFragment;
import com.bj.smartbuilding.ui.payment.HeatingFeeTest;
import com.bj.smartbuilding.ui.payment.fragment.WarmFeeNoPayFragment;
import com.bj.smartbuilding.view.refresh.CommonRecyclerView;
import com.bj.smartbuilding.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * A bill's checkout creates the order on the server first; the payment SDKs report nothing paid here (Alipay's
 * PayTask answers a failure, WeChat is not installed), so the bill stays open; only WeChat's callback, made by the
 * test itself, reports it paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTypeListActivityTest {

    private PayCostFragment bills;

    @Before
    public void setUp() throws Exception {
        PublishActivityTest.clicksEnabled();
        // Logs in the resident account before the bills are opened, so the list is fetched for
        // that user.
        StubUser.logIn(RuntimeEnvironment.getApplication(), "13800000002");
        bills = PayCostTest.openBills();
    }

    /** Go to pay on the first open bill, choose the pay way (0 Alipay, 1 WeChat) and confirm. */
    private PayTypeListActivity checkout(int payWay) throws Exception {
        // Taps row 0 of the bills list; the fragment's activity records the intent this tap
        // starts, and the next line consumes it.
        StubUser.row(bills.mRecycler, 0).findViewById(R.id.tv_go_pay).performClick();
        PayTypeListActivity pay = Robolectric.buildActivity(PayTypeListActivity.class,
                shadowOf(bills.getActivity()).getNextStartedActivity()).setup().get();
        // payWay is a row index in the pay-way list; the idle lets the selection take effect
        // before the confirm tap.
        StubUser.row(pay.mSwipeTarget, payWay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pay.mTvSurePay.performClick();
        return pay;
    }

    /** The bill's detail screen, opened from its row, once loaded. */
    private PayMemActivity detail() throws Exception {
        StubUser.row(bills.mRecycler, 0).findViewById(R.id.tv_query).performClick();
        PayMemActivity detail = Robolectric.buildActivity(PayMemActivity.class,
                shadowOf(bills.getActivity()).getNextStartedActivity()).setup().get();
        // Waits until the detail screen holds its data, so the label assertions read the loaded
        // state.
        StubUser.await(() -> detail.detail != null);
        return detail;
    }

    private static void settle() throws Exception {
        // Once no call is running on the shared client, every request the checkout made has been
        // answered; the idle then runs the callbacks those replies posted.
        StubUser.await(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void alipayPaymentThatComesBackUnpaidLeavesTheBillOpenAndSaysSo() throws Exception {
        // The SDK refuses a call within 3 s of the device clock's start as a repeat; a test clock starts at 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        checkout(0);
        // The toast text must match exactly; settle then waits for any trailing calls before the
        // bill is reopened.
        StubUser.await(() -> ShadowToast.getLatestToast() != null
                && "支付失败".equals(((TextView) ShadowToast.getLatestToast().getView()).getText().toString()));
        settle();
        // The detail still shows the same label it had before checkout, so the bill is still open.
        assertEquals("去缴费", detail().mTvGoPay.getText().toString());
    }

    @Test
    public void weChatPaymentIsPaidOnlyWhenWeChatReportsItPaid() throws Exception {
        PayTypeListActivity pay = checkout(1);
        StubUser.await(() -> ShadowToast.getLatestToast() != null
                && "微信支付失败".equals(((TextView) ShadowToast.getLatestToast().getView()).getText().toString()));
        assertFalse("the request was not sent, so the screen stays", pay.isFinishing());
        assertEquals("order made, nothing paid", "去缴费", detail().mTvGoPay.getText().toString());

        // The test plays the payment SDK's part itself: errCode 0 is the SDK's success code, and
        // onResp is called directly on a built WXPayEntryActivity.
        PayResp resp = new PayResp();
        resp.errCode = 0;
        resp.extData = "1";
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        // Waits for the calls that onResp started before the bill is reopened.
        settle();
        PayMemActivity paid = detail();
        assertEquals("已结清", paid.mTvGoPay.getText().toString());
        assertEquals(1, paid.bills.size());
    }

    @Test
    public void heatingFeeCheckoutWithoutWeChatSaysSoAndTheFeeStaysUnpaid() throws Exception {
        // The first fragment of the heating screen holds the unpaid fees; the collect order of its
        // first item identifies the fee to compare after checkout.
        WarmFeeNoPayFragment unpaid = (WarmFeeNoPayFragment) HeatingFeeTest.openHeating().fragments.get(0);
        String fee = unpaid.items.get(0).getCollectOrder();
        // Item 0 sits after CommonRecyclerView.HEADER_ROWS header rows, so this is its adapter
        // position.
        StubUser.row(unpaid.recyclerView, CommonRecyclerView.HEADER_ROWS).findViewById(R.id.tvPay).performClick();
        Thread.sleep(350); // HookClickFilter drops a tap within 300 ms (wall clock) of the last
        PayTypeListActivity pay = Robolectric.buildActivity(PayTypeListActivity.class,
                shadowOf(unpaid.getActivity()).getNextStartedActivity()).setup().get();
        StubUser.row(pay.mSwipeTarget, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pay.mTvSurePay.performClick();
        StubUser.await(() -> ShadowToast.getLatestToast() != null && "暂无微信软件，请先安装".equals(
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString()));

        WarmFeeNoPayFragment again = (WarmFeeNoPayFragment) HeatingFeeTest.openHeating().fragments.get(0);
        // The screen is reopened from scratch: the first unpaid fee still carries the same collect
        // order, so nothing was paid.
        assertEquals(fee, again.items.get(0).getCollectOrder());
    }
}
