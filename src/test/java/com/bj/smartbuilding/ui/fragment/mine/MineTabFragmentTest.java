/*
 * Robolectric tests for the Mine tab fragment, each starting from a stub login made in setUp. open
 * hosts the fragment in a bare FragmentActivity, and the tests read rows of its mSwipeTarget list,
 * with row 0 as the header. One test saves a stale name into the cached login and waits for the
 * header to show the server's user, then adds a house through the backend and opens a fresh tab to
 * see the tenant identity and the approved state. The other taps menu rows through click and
 * checks which activity each tap starts, or the toast or dialog it leaves instead.
 */
package com.bj.smartbuilding.ui.fragment.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ResidentSteps;
import com.bj.smartbuilding.StubUser;
import com.bj.smartbuilding.aspect.HookClickFilter;
import com.bj.smartbuilding.ui.account.bean.LoginInfo;
import com.bj.smartbuilding.ui.fragment.mine.activity.AddressManagerActivity;
import com.bj.smartbuilding.ui.fragment.mine.activity.HouseAuditActivity;
import com.bj.smartbuilding.ui.fragment.mine.activity.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.account.UserCache;

/** The Mine tab — the logged-in user from UPDATE_USER_INFO, and where its menu leads. */
@RunWith(RobolectricTestRunner.class)
public class MineTabFragmentTest {

    /**
     * The Robolectric application context, used for the user cache, string resources and the stub
     * login.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts logged in, and the cached LoginInfo read in
        // the first test is the one written here.
        StubUser.logIn(app, "13900000061");
    }

    /** The tab as MainTabActivity's pager shows it once logged in: attached, visible, resumed. */
    private MineTabFragment open() {
        // setup() drives the host through create, start and resume, so a fragment added afterwards
        // is brought straight to the resumed state with its view built.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineTabFragment mine = MineTabFragment.newInstance();
        // commitNow applies the transaction synchronously, so mSwipeTarget already exists when
        // open returns; with a plain commit the fragment would still be pending until the main
        // looper ran.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        return mine;
    }

    private static String text(View parent, int id) {
        // Casts the view found by id, so an id missing from the row gives a NullPointerException
        // rather than a null result.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUserAsTheServerHoldsIt() throws Exception {
        // a stale cached login: the header ends up with the user UPDATE_USER_INFO returns, with no house yet
        LoginInfo cached = UserCache.getInstance().getLoginInfo(app);
        // Only the locally saved copy gets the old name; the server still holds the real one,
        // which is what the header must end up showing.
        cached.getInfo().getUser().setRealname("旧名字");
        UserCache.getInstance().saveLoginInfo(app, cached);

        MineTabFragment mine = open();
        View header = StubUser.row(mine.mSwipeTarget, 0);
        // The header changes only after the user-info reply arrives, so the name is polled with
        // await rather than asserted at once.
        StubUser.await(() -> "赵敏".equals(text(header, R.id.tv_user_name)));
        assertEquals(app.getString(R.string.visitor), text(header, R.id.tv_user_identy));
        assertEquals(app.getString(R.string.no_status), text(header, R.id.tv_user_audit));
        // The reply is also written back into UserCache, replacing the stale name saved above.
        assertEquals("赵敏", UserCache.getInstance().getLoginInfo(app).getInfo().getUser().getRealname());

        // verified through the app (ADD_HOUSE, approved at once) as a tenant of the default community
        ResidentSteps.post("/estate/addHouse", UserCache.getInstance().getToken(app), "id", "0", "type", "3",
                "realname", "赵敏", "estateid", "1", "buildingid", "1", "unit_num", "2单元", "houseid", "4", "unitid", "2");
        // A second fragment is opened rather than reusing the first, so the header is loaded anew
        // after the house exists.
        View verified = StubUser.row(open().mSwipeTarget, 0);
        StubUser.await(() -> app.getString(R.string.zuke).equals(text(verified, R.id.tv_user_identy)));
        assertEquals(app.getString(R.string.pass_apply), text(verified, R.id.tv_user_audit));
    }

    @Test
    public void menuLeadsToHousesAddressesAndSettings() throws Exception {
        MineTabFragment mine = open();
        // Indices follow the menu order under the header: 1 houses, 2 addresses, 3 share, 4
        // hotline, 5 settings; reordering the menu rows changes what each index reaches.
        assertEquals(HouseAuditActivity.class.getName(), click(mine, 1));
        assertEquals(AddressManagerActivity.class.getName(), click(mine, 2));
        assertEquals(SettingsActivity.class.getName(), click(mine, 5));

        // sharing the app needs WeChat, which is not installed here
        assertEquals(null, click(mine, 3));
        // The share row starts no activity, so click returns null, and the toast is read back from
        // Robolectric's shadow.
        assertEquals("暂无微信软件，请安装之后分享",
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

        // the hotline opens the call dialog
        click(mine, 4);
        // isShowing proves the hotline tap actually displayed callPhoneDialog, not just built it.
        assertTrue(mine.callPhoneDialog.isShowing());
    }

    /** Taps the row (0 is the header) and returns the class of the screen it starts, or null. */
    private static String click(MineTabFragment mine, int row) throws InterruptedException {
        Thread.sleep(500); // the list's own click throttle (ClickUtil) drops a tap within 500 ms of the last
        HookClickFilter.lastClickTime = 0; // and the rows' clicks pass the fast-click filter
        StubUser.row(mine.mSwipeTarget, row).performClick();
        // Idling the main looper runs work queued by the tap, so any startActivity has been
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each click sees only what its
        // own tap started, and null when the tap started nothing.
        android.content.Intent next = shadowOf(mine.getActivity()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
