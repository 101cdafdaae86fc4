/*
 * Exercises the home tab of MainTabActivity, whose list is built from the INDEX response. It
 * covers menu taps that either open a screen or show a RemindDialog depending on access_auth, the
 * community row's label and picker, the title bar's layout, and the three outcomes of the update
 * check. openHome logs an account in, builds the main activity through a controller kept in a
 * field and waits for the home adapter. tearDown destroys that activity, so each test, or a second
 * openHome within one test, starts afresh. Rows are found by type and content rather than by
 * position, and clicks make their effects visible at once.
 */
package com.bj.smartbuilding.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bj.smartbuilding.MainTabActivity;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.TestAccounts;
import com.bj.smartbuilding.aspect.HookClickFilter;
import com.bj.smartbuilding.bean.HomeDataBean;
import com.bj.smartbuilding.community.AuditSelectEstateActivity;
import com.bj.smartbuilding.ui.account.bean.ListDataBean;
import com.bj.smartbuilding.ui.account.login.WebServiceActivity;
import com.bj.smartbuilding.ui.broadband.BroadbandActivity;
import com.bj.smartbuilding.ui.fragment.neighbour.PublishActivityTest;
import com.bj.smartbuilding.ui.infomation.InfomationActivity;
import com.bj.smartbuilding.ui.infomation.fragment.MessageServerCommunityFragment;
import com.bj.smartbuilding.ui.more.MoreActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

import app.dialog.RemindDialog;
import app.update.AppUpdateManager;

/** The INDEX-driven home — menu dispatch and access_auth, the community label, the update check. */
@RunWith(RobolectricTestRunner.class)
public class HomeNewTabFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so tearDown can run the activity through pause, stop and destroy; it is null when no
     * home is open.
     */
    private ActivityController<MainTabActivity> controller;
    private MainTabActivity main;
    private HomeNewTabFragment home;

    @Before
    public void setUp() throws Exception {
        PublishActivityTest.clicksEnabled();
        // Marking a check as just done lets the ordinary tests open the home without the update
        // dialog, while the update tests set this to 0 before openHome.
        AppUpdateManager.LAST_CHECK_TIME = System.currentTimeMillis(); // the update test resets it
        AppUpdateManager.LAST_PROMPT_TIME = 0;
        // no permission screen from the home's start among the screens these tests expect
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // tearDown is also called in the middle of a test, so the field is cleared to make the
            // later @After call do nothing.
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    /**
     * The account is logged in before the activity is built. The wait for home.adapter must finish
     * before any row lookup, because row and estateLabel both read its items.
     */
    private void openHome(String phone) throws Exception {
        TestAccounts.login(app, phone);
        controller = Robolectric.buildActivity(MainTabActivity.class, new Intent(app, MainTabActivity.class)).setup();
        main = controller.get();
        // The home fragment is the first entry in the activity's fragment list.
        home = (HomeNewTabFragment) main.mList.get(0);
        TestAccounts.await(() -> home.adapter != null);
    }

    /** The laid-out row of the home list at the first item of that type whose object passes the check. */
    private View row(int type, java.util.function.Predicate<Object> which) {
        // Items are scanned in adapter order and the first match wins: menu("xxfw") returns the
        // first MENU row whose tag is xxfw. When nothing matches, an AssertionError fails the test
        // instead of returning null.
        for (int i = 0; i < home.adapter.items.size(); i++) {
            ListDataBean item = home.adapter.items.get(i);
            if (item.getType() == type && which.test(item.getObject())) {
                return TestAccounts.row(home.mHomeRv, i);
            }
        }
        throw new AssertionError("no home row of type " + type);
    }

    private View menu(String tag) {
        // The object of every MENU row is cast to HomeDataBean.MenuBean, so a MENU row holding
        // another type would throw ClassCastException.
        return row(MENU, o -> tag.equals(((HomeDataBean.MenuBean) o).getTag()));
    }

    /** HomeAdapter row types. */
    private static final int RESTRICTION = 1;
    /**
     * Only these two row types are looked up, and their values have to equal the adapter's item
     * types.
     */
    private static final int MENU = 3;

    private static void click(View view) {
        // Resetting HookClickFilter.lastClickTime before each click keeps back-to-back clicks
        // within a test from being treated as repeats.
        HookClickFilter.lastClickTime = 0;
        view.performClick();
        // Idling runs the work the click posted, so dialogs and started activities exist when the
        // caller checks for them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent next() {
        // getNextStartedActivity consumes the intent, so a later call returns the next one or
        // null, and assertNull(next()) proves that a tap started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    private static String text(RemindDialog dialog) {
        return dialog.contentText.getText().toString();
    }

    @Test
    public void menuOpensTheScreenOfItsTagAsAccessAuthAllows() throws Exception {
        openHome("13900000054"); // user_type 1 in 阳光花园
        click(menu("xxfw")); // access_auth 1
        Intent info = next();
        assertEquals(InfomationActivity.class.getName(), info.getComponent().getClassName());
        // The captured intent is replayed into a real InfomationActivity to check that its first
        // page shows the account's community.
        InfomationActivity infoScreen = Robolectric.buildActivity(InfomationActivity.class, info).setup().get();
        MessageServerCommunityFragment facts = (MessageServerCommunityFragment)
                ((InfomationActivity.InfoPagerAdapter) infoScreen.mViewpager.getAdapter()).getItem(0);
        TestAccounts.await(() -> facts.items != null && !facts.items.isEmpty());
        assertTrue(facts.items.contains("小区名称:阳光花园"));

        click(menu("smfw")); // an H5 item opens its link
        Intent web = next();
        assertEquals(WebServiceActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra(WebServiceActivity.INTENT_PARAM_KEY_URL).endsWith("/index/article?id=1"));

        click(menu("znmj")); // needs verified residency: access_auth 3
        // With access_auth 3 no screen starts and the verification prompt appears instead.
        assertNull(next());
        RemindDialog verify = (RemindDialog) ShadowDialog.getLatestDialog();
        assertTrue(text(verify).startsWith("您还未认证小区身份"));
        click(verify.negativeButton);
        assertFalse(verify.isShowing());

        click(menu("more"));
        Intent more = next();
        assertEquals(MoreActivity.class.getName(), more.getComponent().getClassName());
        MoreActivity moreScreen = Robolectric.buildActivity(MoreActivity.class, more).setup().get();
        TestAccounts.await(() -> !moreScreen.menuList.isEmpty());
        // The More screen lists the 17 menu items other than 更多 itself.
        assertEquals("MENU_MORE: every item but 更多", 17, moreScreen.menuList.size());
        int broadband = 0;
        // Finds the broadband item's position by its tag; if the tag were missing, the loop would
        // run past the end and throw.
        while (!"yykd".equals(moreScreen.menuList.get(broadband).getTag())) {
            broadband++;
        }
        click(TestAccounts.row(moreScreen.mRecyclerView, broadband)); // the same dispatch
        assertEquals(BroadbandActivity.class.getName(),
                shadowOf(moreScreen).getNextStartedActivity().getComponent().getClassName());
        // The first home is torn down so that a second account's home can be opened within the
        // same test.
        tearDown();

        openHome("13900000051"); // 翠湖小区 has not opened 移营宽带: access_auth 4
        click(menu("yykd"));
        assertNull(next());
        RemindDialog closed = (RemindDialog) ShadowDialog.getLatestDialog();
        assertEquals("该功能未开通，暂时无法使用!", text(closed));
        // For a feature that has not been opened, only the negative button stays visible.
        assertEquals(View.GONE, closed.positiveButton.getVisibility());
        click(menu("shbst")); // open to all
        assertEquals("com.bj.smartbuilding.ui.life.LifeEverythingActivity", next().getComponent().getClassName());
    }

    @Test
    public void theTitleBarLeavesTheScreenBelowItToTheList() throws Exception {
        openHome("13900000054");
        android.util.DisplayMetrics size = app.getResources().getDisplayMetrics();
        // The whole window is measured and laid out at the display size so real heights exist. A
        // positive refresh-layout height shows that the title bar and tab row leave room for the
        // list.
        View screen = main.getWindow().getDecorView(); // the shell: the pager above the tab row
        screen.measure(View.MeasureSpec.makeMeasureSpec(size.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size.heightPixels, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, size.widthPixels, size.heightPixels);
        assertTrue(home.mRefreshLayout.getHeight() > 0);
    }

    @Test
    public void choosingACommunityChangesTheHomeLabel() throws Exception {
        openHome("13900000055"); // no community yet (the only test that changes this user)
        // An account with no community gives the restriction row an empty name.
        assertEquals("", estateLabel());
        click(menu("xxfw")); // needs a community: access_auth 2
        RemindDialog choose = (RemindDialog) ShadowDialog.getLatestDialog();
        assertTrue(text(choose).startsWith("该功能需要选在您所在的小区"));
        click(choose.negativeButton);

        // The RESTRICTION row is the community row, and the always-true check takes the first row
        // of that type.
        TextView binding = row(RESTRICTION, o -> true).findViewById(R.id.tv_binding_estate);
        assertEquals("选择小区", binding.getText().toString());
        click(binding);
        Intent pick = next();
        assertEquals(AuditSelectEstateActivity.class.getName(), pick.getComponent().getClassName());
        AuditSelectEstateActivity picker = Robolectric.buildActivity(AuditSelectEstateActivity.class, pick).setup().get();
        TestAccounts.await(() -> picker.noAuditEstates.size() == 2);
        picker.mEtSearch.setText("翠湖");
        click(picker.mTvSearch);
        TestAccounts.await(() -> picker.noAuditEstates.size() == 1);
        // a pull-to-refresh keeps the search
        picker.onRefresh(picker.mRefreshLayout);
        TestAccounts.await(() -> !picker.noAuditEstates.isEmpty());
        assertEquals(1, picker.noAuditEstates.size());
        assertEquals("翠湖小区", picker.noAuditEstates.get(0).getEstate_name());
        click(TestAccounts.row(picker.mRvNoAudit, 0));

        // SET_DEFAULT_COMMUNITY, then RefreshDefaultEstateEvent makes the home ask INDEX again
        TestAccounts.await(() -> "翠湖小区".equals(estateLabel()));
        // After a community is picked, the picker finishes, and the home's row shows the new name
        // with the button switched to 切换小区.
        assertTrue(picker.isFinishing());
        assertEquals("翠湖小区", estateLabel());
        TextView label = row(RESTRICTION, o -> true).findViewById(R.id.tv_estate_name);
        assertEquals("翠湖小区", label.getText().toString());
        assertEquals("切换小区", ((TextView) row(RESTRICTION, o -> true).findViewById(R.id.tv_binding_estate))
                .getText().toString());
    }

    /**
     * Returns the name of the first RESTRICTION row, or null when the list has none. An empty
     * string means the row exists but no community is set.
     */
    private String estateLabel() {
        for (ListDataBean item : home.adapter.items) {
            if (item.getType() == RESTRICTION) {
                return ((HomeDataBean.Restriction) item.getObject()).getName();
            }
        }
        return null;
    }

    /** The version check's dialog (the home may also show its community alert). */
    private RemindDialog updateDialog() throws InterruptedException {
        // A one-element array lets the lambda hand the found dialog back out, since a lambda can
        // only read effectively final locals.
        RemindDialog[] found = {null};
        TestAccounts.await(() -> {
            // Every shown dialog is checked and matched by title, because the community alert may
            // be showing as well; if several match, the last one wins.
            for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof RemindDialog && dialog.isShowing()
                        && "发现新版本！".equals(((RemindDialog) dialog).titleText.getText().toString())) {
                    found[0] = (RemindDialog) dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void aForcedUpdateDeclinedLeavesTheApp() throws Exception {
        // A check time of 0 makes the update check run when the home opens.
        AppUpdateManager.LAST_CHECK_TIME = 0;
        openHome("13900000053"); // the app is 2.8.4; 2.9.0 was a forced release
        RemindDialog update = updateDialog();

        // exitStatus starts at -1, so if no exit is ever attempted the assertion below fails.
        int[] exitStatus = {-1};
        SecurityManager before = System.getSecurityManager();
        // This manager allows every permission but vetoes exit. It records the status passed to
        // System.exit and throws, so the test JVM keeps running.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("the test keeps the JVM");
            }
        });
        try {
            click(update.negativeButton); // decline
        } finally {
            // The previous manager is restored in finally, whether or not the click throws, so
            // later tests do not run under the vetoing one.
            System.setSecurityManager(before);
        }
        assertEquals("ActivityStack.exitApp() ends the process", 0, exitStatus[0]);
        // The main activity finishing shows that the app closed its screens as part of exiting.
        assertTrue(main.isFinishing());
    }

    @Test
    public void anAcceptedUpdateIsDownloadedAndHandedToTheInstaller() throws Exception {
        AppUpdateManager.LAST_CHECK_TIME = 0;
        // Storage permissions are granted so the download goes ahead without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openHome("13900000053");
        click(updateDialog().positiveButton); // accept: the package downloads, then goes to the installer
        // peekNextStartedActivity does not consume the intent, so next() below still returns the
        // installer intent.
        TestAccounts.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = next();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The package is handed over as a content URI under the app's FileProvider authority, with
        // the package-archive MIME type.
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.bj.smartbuilding.fileprovider", install.getData().getAuthority());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void anOptionalUpdateDeclinedOnlyClosesTheDialog() throws Exception {
        AppUpdateManager.LAST_CHECK_TIME = 0;
        // The installed version name is raised to 2.9.0 so that the dialog offered is the one for
        // an optional update. The finally block puts 2.8.4 back so later tests see the usual
        // version.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.9.0";
        try {
            openHome("13900000053");
            RemindDialog update = updateDialog();
            click(update.negativeButton);
            assertFalse(update.isShowing());
            assertFalse(main.isFinishing());
        } finally {
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.8.4";
        }
    }
}
