/*
 * Opens a company profile the way callers do. LegalServiceActivity.start is called on a plain
 * activity, the captured intent builds the profile screen, and setup waits until the pager adapter
 * exists. The tests read the company data shown on the profile, its evaluation tab and its detail
 * screen. They also follow a business item into GoodsWebActivity and check its shareFromApp bridge
 * call through ShareAction.lastShared, once on the test thread and once from a separate thread to
 * confirm the share is posted to the main looper.
 */
package com.bj.smartbuilding.ui.legal;

import static com.bj.smartbuilding.StubUser.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bj.smartbuilding.StubUser;
import com.bj.smartbuilding.aspect.HookClickFilter;
import com.bj.smartbuilding.bean.CompanyPropertyCommentBean;
import com.bj.smartbuilding.ui.legal.fragment.BusinessFragment;
import com.bj.smartbuilding.ui.legal.fragment.EvaluationFragment;
import com.bj.smartbuilding.ui.web.GoodsWebActivity;
import com.umeng.socialize.ShareAction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/** A company's profile with its business and evaluation tabs, its detail screen; sharing a service item. */
@RunWith(RobolectricTestRunner.class)
public class LegalServiceActivityTest {

    /**
     * The profile screen used by each test, built fresh in openCompany.
     */
    private LegalServiceActivity legal;

    @Before
    public void openCompany() throws Exception {
        HookClickFilter.lastClickTime = 0;
        StubUser.logIn(RuntimeEnvironment.getApplication());
        // A bare activity acts as the caller, so the intent that start() builds can be captured
        // from its shadow instead of being launched.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LegalServiceActivity.start(caller, "1", 1);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        legal = Robolectric.buildActivity(LegalServiceActivity.class, intent).setup().get();
        // Waits for pagerAdapter, because the tests index its fragments list right away.
        await(() -> legal.pagerAdapter != null);
    }

    @Test
    public void companyProfileDetailAndEvaluations() throws Exception {
        assertEquals("阳光物业服务有限公司", legal.mTvName.getText().toString());
        assertEquals(2, legal.phoneList.size());
        // Switches to the second page, the evaluation tab, before waiting for its comments.
        legal.mViewpager.setCurrentItem(1);
        EvaluationFragment evaluations = (EvaluationFragment) legal.pagerAdapter.fragments.get(1);
        await(() -> evaluations.commentList.size() >= 2);
        // The known comment text is searched across the whole list, not at a fixed position.
        boolean seeded = false;
        for (CompanyPropertyCommentBean.PropertyComment comment : evaluations.commentList) {
            seeded |= "打扫得很干净".equals(comment.getContent());
        }
        assertTrue(seeded);

        // Tapping the header starts CompanyDetailActivity; idling first lets any work the click
        // posted run before the intent is read.
        legal.mRlTop.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(legal).getNextStartedActivity();
        CompanyDetailActivity detail = Robolectric.buildActivity(CompanyDetailActivity.class, intent).setup().get();
        await(() -> "北京市朝阳区阳光花园1号楼底商".equals(detail.mTvAddress.getText().toString()));
        // One project photo and two service ranges are returned for company 1.
        assertEquals(1, detail.mRvProjectPhoto.getAdapter().getItemCount());
        assertEquals(2, detail.mRvCompanyRange.getAdapter().getItemCount());
    }

    @Test
    public void aBusinessItemOpensTheServersPageWhoseShareGoesThroughTheShareStandIn() throws Exception {
        BusinessFragment business = (BusinessFragment) legal.pagerAdapter.fragments.get(0);
        await(() -> business.businessList.size() == 2);
        // Tapping the first business row starts GoodsWebActivity with that item's goods URL.
        StubUser.row(business.mRecycler, 0).performClick();
        Intent intent = shadowOf(legal).getNextStartedActivity();
        GoodsWebActivity web = Robolectric.buildActivity(GoodsWebActivity.class, intent).setup().get();
        String url = shadowOf(web.mBridgeWebView).getLastLoadedUrl();
        // The URL is checked only by its start and its property_id ending, because the query
        // between them holds other parameters.
        assertTrue(url, url.startsWith("http://api.community.example/appapi/service_center/goods_list?")
                && url.endsWith("&property_id=11"));

        // The share arguments are taken from the served page, so the title and URL checked below
        // come from the server.
        String args = StubUser.bridgeArgs(StubUser.get(url), "shareFromApp");
        ((GoodsWebActivity.JsBridge) shadowOf(web.mBridgeWebView).getJavascriptInterface("WebViewJavascriptBridge"))
                .callHandler("shareFromApp", args);
        assertEquals("深度保洁", ShareAction.lastShared().getMedia().getTitle());
        assertTrue(ShareAction.lastShared().getMedia().getUrl().endsWith("goods_list?property_id=11"));
    }

    @Test
    public void aShareCalledOnTheBridgeThreadOpensOnTheMainThread() throws Exception {
        BusinessFragment business = (BusinessFragment) legal.pagerAdapter.fragments.get(0);
        await(() -> business.businessList.size() == 2);
        StubUser.row(business.mRecycler, 0).performClick();
        GoodsWebActivity web = Robolectric.buildActivity(GoodsWebActivity.class, shadowOf(legal).getNextStartedActivity()).setup().get();
        String args = StubUser.bridgeArgs(StubUser.get(shadowOf(web.mBridgeWebView).getLastLoadedUrl()), "shareFromApp");
        GoodsWebActivity.JsBridge bridge =
                (GoodsWebActivity.JsBridge) shadowOf(web.mBridgeWebView).getJavascriptInterface("WebViewJavascriptBridge");

        // The share seen before the call, so a new share can be told apart from an older one with
        // the same title.
        ShareAction earlier = ShareAction.lastShared();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // The thread takes the name of WebView's bridge thread and calls the handler off the main
        // thread. An exception thrown there is caught by the handler set next instead of being
        // lost.
        Thread jsThread = new Thread(() -> bridge.callHandler("shareFromApp", args), "JavaBridge");
        jsThread.setUncaughtExceptionHandler((thread, e) -> failure.set(e));
        jsThread.start();
        jsThread.join();
        // join() has returned, so failure holds any exception the bridge call threw on that
        // thread.
        assertNull("the bridge thread does not touch the screen", failure.get());
        // The share only appears once the main looper runs what the bridge call posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(earlier, ShareAction.lastShared());
        assertEquals("深度保洁", ShareAction.lastShared().getMedia().getTitle());
    }
}
