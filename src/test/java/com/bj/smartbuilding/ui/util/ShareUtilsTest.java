/*
 * Shares a goods link from a bare AppCompatActivity and reads back what reached Umeng. The last
 * ShareAction's media must carry the link's URL and title and must target WeChat, and the share
 * listener's success must show as the latest toast.
 */
package com.bj.smartbuilding.ui.util;

import static org.junit.Assert.assertEquals;

import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.bj.smartbuilding.bean.ShareLinkBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A goods link shared to WeChat reaches Umeng share, whose result comes back to the share listener. */
@RunWith(RobolectricTestRunner.class)
public class ShareUtilsTest {

    @Test
    public void aGoodsLinkShareReachesTheShareListener() {
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ShareLinkBean.ShareInfo info = new ShareLinkBean.ShareInfo();
        info.setUrl("http://api.community.example/appapi/goods/productDetail?productId=101");
        info.setTitle("东北大米 5kg");
        info.setContent("当季新米，小区内免费配送。");

        ShareUtils.sharedGoodsLink(page, info);

        ShareAction shared = ShareAction.lastShared();
        assertEquals(info.getUrl(), shared.getMedia().getUrl());
        assertEquals("东北大米 5kg", shared.getMedia().getTitle());
        assertEquals(SHARE_MEDIA.WEIXIN, shared.getPlatform());
        // The toast's view is read as a TextView, and its text is the listener's success message.
        assertEquals("分享成功", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
