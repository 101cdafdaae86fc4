/*
 * Tests the orders tab of MainTabActivity end to end. The tab's WebView loads the server's orders
 * page with the login token, and bridge calls built from that page's own arguments open the
 * company profile and the evaluation screen. The evaluation screen stays open on a submit without
 * a score and finishes after a scored one; after that, the page no longer offers an evaluation.
 * The second test feeds a certificate error to the web clients of the tab and of GoodsWebActivity
 * and checks that both cancel the load.
 */
package com.bj.smartbuilding.ui.fragment.order;

import static com.bj.smartbuilding.StubUser.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.webkit.SslErrorHandler;

import com.bj.smartbuilding.MainTabActivity;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.StubUser;
import com.bj.smartbuilding.aspect.HookClickFilter;
import com.bj.smartbuilding.ui.fragment.mine.activity.FeedBackActivity;
import com.bj.smartbuilding.ui.legal.LegalServiceActivity;
import com.bj.smartbuilding.ui.web.GoodsWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Date;

/**
 * The orders tab shows the server's orders page; the page's bridge calls reach the app: an order's
 * evaluation is written in FeedBackActivity and sent with ORDER_EVALUATE, and the company link opens its profile.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeOrderFragmentTest {

    /**
     * The token returned by logIn, kept because the expected page URL embeds it.
     */
    private String token;

    @Before
    public void logIn() throws Exception {
        // Zeroes the static last-click time kept by HookClickFilter, so the first tap in this test
        // is not filtered because of an earlier test.
        HookClickFilter.lastClickTime = 0;
        token = StubUser.logIn(RuntimeEnvironment.getApplication());
    }

    @Test
    public void ordersTabLoadsTheServersPageAndItsBridgeCallsReachTheApp() throws Exception {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        main.findViewById(R.id.ll_tab_order).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HomeOrderFragment tab = main.mHomeOrderFragment;
        // The tab loads asynchronously, so the test waits until its WebView has been given a URL.
        await(() -> shadowOf(tab.mWeb).getLastLoadedUrl() != null);
        String url = shadowOf(tab.mWeb).getLastLoadedUrl();
        assertEquals("http://portal.example/appapi/group_buying/order_types?token=" + token + "&type=1", url);

        // The page is fetched directly, and bridgeArgs pulls from it the arguments the page would
        // pass to each handler. The calls below therefore use the server's data, not values
        // written in the test.
        String page = StubUser.get(url);
        HomeOrderFragment.JsBridge bridge =
                (HomeOrderFragment.JsBridge) shadowOf(tab.mWeb).getJavascriptInterface("WebViewJavascriptBridge");
        bridge.callHandler("goToCompany", StubUser.bridgeArgs(page, "goToCompany"));
        // getNextStartedActivity removes the intent it returns, so each bridge call is checked
        // against the intent it alone started.
        Intent company = shadowOf(main).getNextStartedActivity();
        assertEquals(LegalServiceActivity.class.getName(), company.getComponent().getClassName());
        assertEquals("1", company.getStringExtra("id"));

        bridge.callHandler("orderEvaluate", StubUser.bridgeArgs(page, "orderEvaluate"));
        Intent evaluate = shadowOf(main).getNextStartedActivity();
        assertEquals("5001", evaluate.getStringExtra("id"));
        FeedBackActivity feedBack = Robolectric.buildActivity(FeedBackActivity.class, evaluate).setup().get();
        assertEquals("阳光物业服务有限公司", feedBack.mTvName.getText().toString());

        feedBack.mTvOk.performClick();
        // The first tap carries no rating, so the screen stays open.
        assertFalse("no score, nothing sent", feedBack.isFinishing());
        feedBack.mRatingBar.setRating(4);
        feedBack.mEdContent.setText("师傅很专业");
        // Zeroed again because the second tap follows the first at once and would otherwise be
        // filtered.
        HookClickFilter.lastClickTime = 0;
        feedBack.mTvOk.performClick();
        // Waiting for the finish lets the submit complete before the page is fetched again. A null
        // from bridgeArgs means the page no longer carries an orderEvaluate call.
        await(feedBack::isFinishing);
        assertTrue("the evaluated order offers no evaluation any more",
                StubUser.bridgeArgs(StubUser.get(url), "orderEvaluate") == null);
    }

    @Test
    public void aCertificateErrorCancelsTheLoadOfTheOrdersTabAndOfTheGoodsPage() throws Exception {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        main.findViewById(R.id.ll_tab_order).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HomeOrderFragment tab = main.mHomeOrderFragment;
        String url = "https://portal.example/appapi/group_buying/order_types";
        // An untrusted-certificate error for an https form of the orders URL; both web clients
        // receive this same error.
        SslError error = new SslError(SslError.SSL_UNTRUSTED, new SslCertificate("portal.example", "self", new Date(), new Date()), url);
        // SslErrorHandler offers no public constructor, so it is built by reflection; its shadow
        // records whether cancel() was called.
        SslErrorHandler tabHandler = ReflectionHelpers.callConstructor(SslErrorHandler.class);
        shadowOf(tab.mWeb).getWebViewClient().onReceivedSslError(tab.mWeb, tabHandler, error);
        assertTrue("the orders tab's load is cancelled", shadowOf(tabHandler).wasCancelCalled());

        // launch starts GoodsWebActivity from the main activity, and the intent it started then
        // builds the goods page screen.
        GoodsWebActivity.launch(main, url, "1", "团购", 1, -1, false);
        GoodsWebActivity web = Robolectric.buildActivity(GoodsWebActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        SslErrorHandler webHandler = ReflectionHelpers.callConstructor(SslErrorHandler.class);
        shadowOf(web.mBridgeWebView).getWebViewClient().onReceivedSslError(web.mBridgeWebView, webHandler, error);
        assertTrue("the goods page's load is cancelled", shadowOf(webHandler).wasCancelCalled());
    }
}
