/*
 * Robolectric tests that log in a test account or log out, then start MainTabActivity and wait for
 * the home fragment's first load. They then click tab buttons and check the selected tab, the view
 * pager page and which activity was started. setUp runs before every test: it resets the shared
 * click time and marks the update check as just done. tearDown destroys the activity. The
 * controller field holds only one activity, so lockButtonFollowsTheUserType calls tearDown between
 * the four activities it opens.
 */
package com.bj.smartbuilding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;
import com.bj.smartbuilding.ui.account.login.VerifyCodeLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.update.AppUpdateManager;

/** The main shell — its four tabs, the login gate (@CheckLogin, woven by ajc) and the lock button. */
@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainTabActivity> controller;

    @Before
    public void setUp() {
        // The click time is a shared static, so it is reset here and does not carry over from an
        // earlier test into the first click.
        HookClickFilter.lastClickTime = 0;
        AppUpdateManager.LAST_CHECK_TIME = System.currentTimeMillis(); // no version check in these tests
        // no permission screen from the home's start, so open() waits for the INDEX reply
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Runs the activity to the end of its lifecycle so its onDestroy cleanup happens
            // before the next test.
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    /** Opens the shell and waits for the home's INDEX reply: the home list, or (logged out) the login screen. */
    private MainTabActivity open() throws InterruptedException {
        // setup() drives the activity through create, start, resume and visible before the test
        // touches it.
        controller = Robolectric.buildActivity(MainTabActivity.class, new Intent(app, MainTabActivity.class)).setup();
        MainTabActivity main = controller.get();
        // mList index 0 is the home fragment. Its RecyclerView gets an adapter once the home reply
        // has been handled.
        RecyclerView home = main.mList.get(0).getView().findViewById(R.id.home_rv);
        // Either outcome ends the wait: an adapter when logged in, or a started activity when
        // logged out.
        TestAccounts.await(() -> home.getAdapter() != null || shadowOf(main).peekNextStartedActivity() != null);
        // Drains the queue of started activities so that next() in the tests sees only activities
        // started by their own clicks.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what loading started (logged out: the home's code 11 opens the login screen)
        }
        return main;
    }

    private static void click(View view) {
        view.performClick();
        // Idles the main looper so work posted by the click runs before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String next(MainTabActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Returns null when nothing is queued. Otherwise it returns the class name of the oldest
        // queued activity, which is then removed from the queue.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void tabsSwitch() throws Exception {
        TestAccounts.login(app, "13900000053");
        MainTabActivity main = open();
        assertEquals(0, main.mViewPager.getCurrentItem());
        assertTrue(main.mTvTabHome.isSelected());

        click(main.mLlTabNews);
        assertEquals(1, main.mViewPager.getCurrentItem());
        assertTrue(main.mTvTabNews.isSelected());
        assertFalse(main.mTvTabHome.isSelected());
        RecyclerView news = main.mHomeNewsFragment.getView().findViewById(R.id.recycler_news);
        TestAccounts.await(() -> news.getAdapter().getItemCount() > 0);
        assertEquals("first page of LIFE_EVERYTHING", 10, news.getAdapter().getItemCount());

        click(main.mLlTabOrder);
        assertEquals(2, main.mViewPager.getCurrentItem());
        assertTrue(main.mTvTabOrder.isSelected());
        click(main.mLlTabMine);
        assertEquals(3, main.mViewPager.getCurrentItem());
        assertTrue(main.mTvTabMine.isSelected());
        // Returning to the home tab checks that selection moves and that the previously selected
        // Mine tab is cleared.
        click(main.mLlTabHome);
        assertEquals(0, main.mViewPager.getCurrentItem());
        assertTrue(main.mTvTabHome.isSelected());
        assertFalse(main.mTvTabMine.isSelected());
    }

    @Test
    public void mineTabAndLockButtonSendALoggedOutUserToLogin() throws Exception {
        TestAccounts.loggedOut(app);
        MainTabActivity main = open();

        click(main.mLlTabMine);
        assertEquals("@CheckLogin startMinePage: to login", VerifyCodeLoginActivity.class.getName(), next(main));
        assertEquals("the Mine tab did not open", 0, main.mViewPager.getCurrentItem());

        // setTabStateChange(2) checks login itself; the woven @CheckLogin keeps startGateDoorPage
        // (which reads the absent login info) from running and sends to login as well
        click(main.mLlTabLock);
        // One click starts two activities, so each of these consecutive next() calls consumes one
        // login start. The remind dialog is never created.
        assertEquals(VerifyCodeLoginActivity.class.getName(), next(main));
        assertEquals(VerifyCodeLoginActivity.class.getName(), next(main));
        assertNull(main.mRemindDialog);
    }

    @Test
    public void lockButtonFollowsTheUserType() throws Exception {
        // user_type 1: not verified — "去认证" leads to the residency verification
        MainTabActivity main = lock("13900000054");
        assertTrue(main.mRemindDialog.isShowing());
        assertEquals(View.VISIBLE, main.mRemindDialog.positiveButton.getVisibility());
        click(main.mRemindDialog.positiveButton);
        assertFalse(main.mRemindDialog.isShowing());
        assertEquals("com.bj.smartbuilding.ui.fragment.audit.AddSelectAduitActivity", next(main));
        // Called directly to destroy this activity before lock() builds the next one within the
        // same test.
        tearDown();

        // user_type 2: verified where no smart door is installed — hotline, and verifying elsewhere
        main = lock("13900000051");
        assertEquals(View.VISIBLE, main.mRemindDialog.phoneText.getVisibility());
        assertEquals(View.VISIBLE, main.mRemindDialog.positiveButton.getVisibility());
        click(main.mRemindDialog.negativeButton);
        assertFalse(main.mRemindDialog.isShowing());
        assertNull(next(main));
        tearDown();

        // user_type 3: the same notice with only "知道了"
        main = lock("13900000052");
        assertEquals(View.VISIBLE, main.mRemindDialog.phoneText.getVisibility());
        assertEquals(View.GONE, main.mRemindDialog.positiveButton.getVisibility());
        tearDown();

        // user_type 4: the door page opens
        main = lock("13900000053");
        assertNull(main.mRemindDialog);
        assertEquals("com.bj.smartbuilding.ui.fragment.GateDoorPermissionActivity", next(main));
    }

    private MainTabActivity lock(String phone) throws Exception {
        TestAccounts.login(app, phone);
        MainTabActivity main = open();
        // Reset again just before the lock click, as setUp does for the first click of a test.
        HookClickFilter.lastClickTime = 0;
        click(main.mLlTabLock);
        // The lock tab shows as selected whether a dialog or another screen follows.
        assertTrue(main.mTvTabLock.isSelected());
        return main;
    }
}
