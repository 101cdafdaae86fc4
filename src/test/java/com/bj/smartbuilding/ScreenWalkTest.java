/*
 * Drives the app with Robolectric from a cold start to the door screen, reaching every control by
 * a touch event at its centre rather than a direct click, so a control that is hidden, zero-sized
 * or off screen fails the walk. tap checks the control and its whole window, sends a down and up
 * pair, then drains the main looper. placed walks a view tree through check, which waives the
 * on-screen bound below any scrolling container. Screens are taken in order with
 * ResidentSteps.next, and asynchronous loads are waited on with until.
 */
package com.bj.smartbuilding;

import static com.bj.smartbuilding.ResidentSteps.next;
import static com.bj.smartbuilding.ResidentSteps.toast;
import static com.bj.smartbuilding.ResidentSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.bj.smartbuilding.aspect.HookClickFilter;
import com.bj.smartbuilding.ui.account.login.VerifyCodeLoginActivity;
import com.bj.smartbuilding.ui.activity.GuideActivity;
import com.bj.smartbuilding.ui.activity.SplashActivity;
import com.bj.smartbuilding.ui.fix.RepairServerActivity;
import com.bj.smartbuilding.ui.fragment.GateDoorPermissionActivity;
import com.bj.smartbuilding.ui.imgCode.ImgCodeActivity;
import com.dh.bluelock.service.BluetoothBoardService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.dialog.PermissionDialog;
import app.update.AppUpdateManager;

/**
 * The way in from the start on a phone of 360 by 740 dp, by touches at the controls' places: consent, guide,
 * code login, the four tabs, a cell of the home's menu and the lock button. Each screen's shown controls have a
 * size and lie on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest {

    /**
     * Typed into the login's phone field, and part of the prefixes that pick the captcha and SMS
     * lines from StubServerListener.lastLogged.
     */
    private static final String PHONE = "13800000002";

    @Test
    public void fromTheStartByTouch() throws Exception {
        AppUpdateManager.LAST_CHECK_TIME = System.currentTimeMillis(); // no version check on the way
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Gives the splash 100 ms of looper time so the consent dialog is up before
        // getLatestDialog reads it; the cast fails if some other dialog came last.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        PermissionDialog consent = (PermissionDialog) ShadowDialog.getLatestDialog();
        tap(consent.positiveText);

        GuideActivity guide = next(splash, GuideActivity.class);
        // smoothScroll false jumps straight there; with 4 pages the item becomes 3, so the last
        // page's view is laid out before it is tapped.
        guide.mBanner.setCurrentItem(guide.mBanner.getAdapter().getCount() - 1, false); // swiped to the last page
        tap(((GuideActivity.GuidePagerAdapter) guide.mBanner.getAdapter()).getLastView());

        VerifyCodeLoginActivity login = next(guide, VerifyCodeLoginActivity.class);
        login.mTextPhone.setText(PHONE);
        tap(login.mTvSendMessageCode1);
        Intent request = shadowOf(login).getNextStartedActivityForResult().intent;
        // The same start is also queued in the plain started list, so it is taken from there too.
        shadowOf(login).getNextStartedActivity(); // the same start, also listed there
        // Nothing launches the captcha screen here, so it is built from the captured intent, and
        // its result is handed back to login by hand after confirm.
        ImgCodeActivity captcha = Robolectric.buildActivity(ImgCodeActivity.class, request).setup().get();
        until(() -> captcha.mImgCode.getDrawable() != null);
        captcha.mEtImgCode.setText(StubServerListener.lastLogged("Captcha for " + PHONE + ": "));
        tap(captcha.findViewById(R.id.tv_confirm));
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, shadowOf(captcha).getResultIntent());
        until(() -> "验证码已发送".equals(toast()));
        login.mTvVerifyCode.setText(StubServerListener.lastLogged("SMS to " + PHONE + ": code "));
        tap(login.mImgRegisterAgree);
        tap(login.mTvLogin);

        MainTabActivity main = next(login, MainTabActivity.class);
        RecyclerView home = main.findViewById(R.id.home_rv);
        until(() -> home.getAdapter() != null && home.getAdapter().getItemCount() > 0);
        // getShownDialogs lists every dialog ever shown, so isShowing skips those already closed
        // before tv_negative is tapped on the rest.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                tap(dialog.findViewById(R.id.tv_negative)); // 我知道了 on the home's notices
            }
        }
        // In this order the expected page is (i + 1) % 4: news gives 1, order 2, mine 3, and home
        // at i = 3 wraps to 0.
        View[] tabs = {main.mLlTabNews, main.mLlTabOrder, main.mLlTabMine, main.mLlTabHome};
        for (int i = 0; i < tabs.length; i++) {
            tap(tabs[i]);
            // One second of looper time for the page switch and the fragment's loading to settle
            // before the page is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals("page of tab " + i, (i + 1) % 4, main.mViewPager.getCurrentItem());
            placed(main.mList.get(main.mViewPager.getCurrentItem()).getView());
        }
        View repair = ResidentSteps.withText(home, "报修服务"); // a cell of the home's menu list
        // The view holding the text may not own the click, so parents are climbed to the first one
        // with a listener, whose centre is then tapped.
        while (!repair.hasOnClickListeners()) {
            repair = (View) repair.getParent();
        }
        tap(repair);
        placed(next(main, RepairServerActivity.class).getWindow().getDecorView());
        Application app = RuntimeEnvironment.getApplication(); // the lock service that the door screen binds
        // Any bind of an intent for BluetoothBoardService now returns the binder of a
        // Robolectric-built service, so the door screen can connect inside the test; this must be
        // set before the lock tab is tapped.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, BluetoothBoardService.class),
                new ComponentName(app, BluetoothBoardService.class),
                Robolectric.setupService(BluetoothBoardService.class).onBind(null));
        tap(main.mLlTabLock);
        GateDoorPermissionActivity door = next(main, GateDoorPermissionActivity.class);
        until(() -> door.keys.size() > 0);
        placed(door.getWindow().getDecorView());
    }

    /** Checks the control's size and place, then touches its middle through its window, as a finger would. */
    private static void tap(View control) {
        // Checking the root first means a tap also fails when any other clickable control in the
        // window is misplaced.
        View window = control.getRootView();
        placed(window);
        assertTrue(name(control) + " is not shown", control.isShown());
        // control true checks this view even without an id or listener, and does not walk its
        // children.
        check(control, control.getResources().getDisplayMetrics(), false, true);
        int[] at = new int[2];
        control.getLocationInWindow(at);
        // A 300 by 120 px control at (30, 900) in its window is touched at (180, 960).
        float x = at[0] + control.getWidth() / 2f;
        float y = at[1] + control.getHeight() / 2f;
        // Cleared so the click filter never compares a tap against the time of the one before.
        HookClickFilter.lastClickTime = 0;
        long now = SystemClock.uptimeMillis();
        // Down and up share one down time; the up's event time is 50 ms later, well short of a
        // long press, so the pair reads as a click.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click that the view posts on ACTION_UP, and whatever that click starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every shown control with an id under root has a size, and lies on the screen unless it scrolls. */
    private static void placed(View root) {
        DisplayMetrics screen = root.getResources().getDisplayMetrics();
        check(root, screen, false, false);
    }

    /**
     * Views that are not VISIBLE are skipped with their whole subtree; scrolls, once set by an
     * ancestor, waives only the bound test, never the size test.
     */
    private static void check(View view, DisplayMetrics screen, boolean scrolls, boolean control) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (control || view.getId() != View.NO_ID && view.hasOnClickListeners()) {
            assertTrue(name(view) + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // At 360 by 740 dp in xxhdpi the screen is 1080 by 2220 px, so a view at y 2200 that
            // is 40 px high fails, since 2240 > 2220.
            assertTrue(name(view) + " is off the screen", scrolls || at[0] >= 0 && at[1] >= 0
                    && at[0] + view.getWidth() <= screen.widthPixels && at[1] + view.getHeight() <= screen.heightPixels);
        }
        if (view instanceof ViewGroup && !control) {
            // Children of a scrolling container may lie past the screen edge, so the flag is set
            // for them and kept for all their descendants.
            boolean inner = scrolls || view instanceof ScrollView || view instanceof AbsListView
                    || view instanceof RecyclerView || view instanceof ViewPager;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(((ViewGroup) view).getChildAt(i), screen, inner, false);
            }
        }
    }

    private static String name(View view) {
        // Uses the id's entry name where there is one, so a failure names the control as the
        // layout does.
        return view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
    }
}
