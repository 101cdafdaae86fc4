/*
 * Covers the first-run consent flow. The splash screen shows a permission dialog; agreeing writes
 * false under isFirstUse and opens the guide, and the guide's last page opens the code-login
 * screen. Declining finishes the splash and leaves the flag unwritten. A separate test checks that
 * the guide neither advances nor leaves on its own.
 */
package com.bj.smartbuilding.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bj.smartbuilding.aspect.HookClickFilter;
import com.bj.smartbuilding.ui.account.login.VerifyCodeLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.dialog.PermissionDialog;

/** The first run asks for consent; agreeing goes through the guide to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void resetFilter() {
        // HookClickFilter.lastClickTime is static, so it carries over between tests; zeroing it
        // before each test keeps an earlier test's clicks from affecting this one.
        HookClickFilter.lastClickTime = 0;
    }

    private PermissionDialog consentOf(SplashActivity splash) {
        // Advancing the main looper by 100 ms lets queued and delayed work run, so the dialog is
        // already showing when the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        PermissionDialog consent = (PermissionDialog) ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        assertTrue(consent.contentText.getText().toString().contains("《用户协议》及《隐私政策》"));
        return consent;
    }

    @Test
    public void agreeingOnTheFirstRunReachesTheLoginScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        consentOf(splash).positiveText.performClick();

        Intent guide = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        // getBoolean defaults to true here, so reading false proves that agreeing wrote the flag.
        assertFalse(splash.getSharedPreferences("isFirstUse", 0).getBoolean("isFirstUse", true));

        // The guide is built from the intent the splash started; clicking the adapter's last page
        // view is what leaves the guide for the login screen.
        GuideActivity guideActivity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        ((GuideActivity.GuidePagerAdapter) guideActivity.mBanner.getAdapter()).getLastView().performClick();
        assertEquals(VerifyCodeLoginActivity.class.getName(),
                shadowOf(guideActivity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theGuideStaysOnItsFirstPageUntilLeft() {
        GuideActivity guideActivity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Three seconds of looper time gives any timed page change or timed exit the chance to
        // run; the guide must still show page 0, be open, and have started nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, guideActivity.mBanner.getCurrentItem());
        assertFalse(guideActivity.isFinishing());
        assertNull(shadowOf(guideActivity).getNextStartedActivity());
    }

    @Test
    public void decliningClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        consentOf(splash).negativeText.performClick();

        assertTrue(splash.isFinishing());
        // contains is used rather than getBoolean, so the check tells an unwritten flag apart from
        // one written as true.
        assertFalse("asked again next time", splash.getSharedPreferences("isFirstUse", 0).contains("isFirstUse"));
    }
}
