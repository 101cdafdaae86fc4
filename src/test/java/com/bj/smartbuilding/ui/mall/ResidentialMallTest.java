/*
 * Walks the community mall against the stub server: listing goods, opening one, choosing a
 * quantity, picking a receiver, submitting, and reaching checkout. The second test refuses an
 * order that has no receiver. The third covers an order screen opened while logged out. setUp
 * re-enables every click filter and logs in; click idles the main looper after each tap, and next
 * consumes and builds the started screen.
 */
package com.bj.smartbuilding.ui.mall;

import static com.bj.smartbuilding.StubUser.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.StubUser;
import com.bj.smartbuilding.TestAccounts;
import com.bj.smartbuilding.aspect.HookClickFilter;
import com.bj.smartbuilding.pay.PayTypeListActivity;
import com.bj.smartbuilding.ui.account.bean.PayTranfer;
import com.bj.smartbuilding.ui.fragment.mine.activity.AddressManagerActivity;
import com.bj.smartbuilding.ui.fragment.neighbour.PublishActivityTest;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Dispatcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The community mall from its menu entry to checkout, through the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ResidentialMallTest {

    @Before
    public void logIn() throws Exception {
        PublishActivityTest.clicksEnabled();
        StubUser.logIn(RuntimeEnvironment.getApplication());
    }

    /**
     * Unlike PublishActivityTest.next it does not wait, so it only fits starts that happen during
     * a click and its idle.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The idle runs work that the click posts to the main thread, such as starting the next
     * screen.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void browseGoodsOpenOneAndSubmitAnOrderThatReachesCheckout() throws Exception {
        // menuid 1 selects the seeded mall menu with two goods.
        ResidentialMallActivity mall = Robolectric.buildActivity(ResidentialMallActivity.class,
                new Intent().putExtra("menuid", "1")).setup().get();
        await(() -> mall.mCommodities.size() == 2);
        assertEquals("东北大米 5kg", mall.mCommodities.get(0).getPname());

        click(StubUser.row(mall.mSwipeTarget, 0).findViewById(R.id.rl_commodity));
        CommodityDetailActivity detail = next(mall, CommodityDetailActivity.class);
        // The detail loads asynchronously; prices and images are read only after commodity is set.
        await(() -> detail.commodity != null);
        assertEquals("¥39.9", detail.tvGPrice.getText().toString());
        assertEquals(2, detail.imageUrls.size());

        // Two plus taps give a quantity of 2, so the total is 2 × 39.9 = 79.8.
        click(detail.rlPlus);
        click(detail.rlPlus);
        click(detail.tvSubmit);
        SubmitOrderActivity order = next(detail, SubmitOrderActivity.class);
        assertEquals("总价: 79.8元", order.tvSumPrice.getText().toString());

        // the receiver is the default of the user's address list, which the address screen loads and keeps
        click(order.llAddress);
        next(order, AddressManagerActivity.class);
        await(() -> order.tvAddress.getText().length() > 0 && order.tvName.getText().length() > 0);

        click(order.tvSubmit);
        // The order request is asynchronous, so the checkout start is awaited.
        await(() -> shadowOf(order).peekNextStartedActivity() != null);
        Intent checkout = shadowOf(order).getNextStartedActivity();
        assertEquals(PayTypeListActivity.class.getName(), checkout.getComponent().getClassName());
        PayTranfer pay = (PayTranfer) checkout.getSerializableExtra("order_info");
        // Checkout gets business type 01, the total as a string, and shop 1, plus a non-empty
        // order id from the server.
        assertEquals("01", pay.getBussinessType());
        assertEquals("79.8", pay.getMoney());
        assertEquals("1", pay.getShopId());
        assertFalse(pay.getOderId().isEmpty());

        // WeChat: COMMODITY_PAY and ADD_INNER_ORDER reach the SDK (not installed here); the order stays unpaid,
        // so it can be checked out again
        PayTypeListActivity payWay = Robolectric.buildActivity(PayTypeListActivity.class, checkout).setup().get();
        // Row 1 of the payment list is WeChat.
        click(StubUser.row(payWay.findViewById(R.id.swipe_target), 1));
        // Paying twice shows the first attempt left the order payable.
        for (int i = 0; i < 2; i++) {
            // Clearing toasts makes each round wait for a fresh toast instead of matching the
            // previous one.
            ShadowToast.reset();
            // The second round's click comes right after the first, so the filter is reset.
            HookClickFilter.lastClickTime = 0;
            click(payWay.findViewById(R.id.tv_sure_pay));
            await(() -> ShadowToast.getLatestToast() != null && "暂无微信软件，请先安装".equals(
                    ((TextView) ShadowToast.getLatestToast().getView()).getText().toString()));
        }
    }

    @Test
    public void anOrderWithoutAReceiverIsRefusedAndNotSubmitted() throws Exception {
        // a user who has chosen no receiver yet (the preferences outlive a test's application)
        TestAccounts.loggedOut(RuntimeEnvironment.getApplication());
        StubUser.logIn(RuntimeEnvironment.getApplication());
        ResidentialMallActivity mall = Robolectric.buildActivity(ResidentialMallActivity.class,
                new Intent().putExtra("menuid", "1")).setup().get();
        await(() -> mall.mCommodities.size() == 2);
        // tv_add puts the first item in the cart directly from the list.
        click(StubUser.row(mall.mSwipeTarget, 0).findViewById(R.id.tv_add));
        click(mall.mTvSubmit);
        SubmitOrderActivity order = next(mall, SubmitOrderActivity.class);
        // The dispatcher of the app's shared HTTP client shows every request the screens start.
        Dispatcher http = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // Waiting for the screen's own startup requests means the zero checked below reflects only
        // the submit click.
        await(() -> http.runningCallsCount() == 0);

        // no address chosen yet: the receiver labels start empty, so the first check stops the order
        click(order.tvSubmit);
        assertEquals("请添加姓名", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // Neither running nor queued calls: the refusal happened before any request was made.
        assertEquals(0, http.runningCallsCount() + http.queuedCallsCount());
        assertNull(shadowOf(order).getNextStartedActivity());
    }

    @Test
    public void anOrderOpenedLoggedOutCarriesItsTotalAfterLogin() throws Exception {
        // Opened while still logged in from setUp, so the goods load normally.
        ResidentialMallActivity mall = Robolectric.buildActivity(ResidentialMallActivity.class,
                new Intent().putExtra("menuid", "1")).setup().get();
        await(() -> mall.mCommodities.size() == 2);
        click(StubUser.row(mall.mSwipeTarget, 0).findViewById(R.id.tv_add));
        click(mall.mTvSubmit);
        // The order intent is captured now and replayed after logging out.
        Intent submit = shadowOf(mall).getNextStartedActivity();

        // logged out: the order screen sends the user to log in, who then comes back to it
        TestAccounts.loggedOut(RuntimeEnvironment.getApplication());
        // The controller is kept so that pause and resume can be driven by hand.
        ActivityController<SubmitOrderActivity> screen = Robolectric.buildActivity(SubmitOrderActivity.class, submit).setup();
        SubmitOrderActivity order = screen.get();
        // Consumes the login screen's start; the login itself is done directly below.
        shadowOf(order).getNextStartedActivity();
        // Pause, log in, resume imitates returning from the login screen.
        screen.pause();
        StubUser.logIn(RuntimeEnvironment.getApplication());
        screen.resume();
        // One item was added, so the total is 39.9.
        assertEquals("总价: 39.9元", order.tvSumPrice.getText().toString());

        click(order.llAddress);
        next(order, AddressManagerActivity.class);
        await(() -> order.tvAddress.getText().length() > 0 && order.tvName.getText().length() > 0);
        click(order.tvSubmit);
        await(() -> shadowOf(order).peekNextStartedActivity() != null);
        PayTranfer pay = (PayTranfer) shadowOf(order).getNextStartedActivity().getSerializableExtra("order_info");
        // The amount sent to checkout matches the total kept across the login.
        assertEquals("39.9", pay.getMoney());
    }
}
