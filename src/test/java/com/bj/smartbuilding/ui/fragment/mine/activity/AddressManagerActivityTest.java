/*
 * Robolectric tests for delivery addresses, driving AddressManagerActivity and the
 * AddOrModifyAddressActivity it starts against the backend. One test fills in the editor and the
 * area picker, one saves without an area, and the others seed addresses by posting straight to
 * ADD_USER_ADDRESS and then edit, mark as default or delete them in the manager's list. Rows are
 * matched by their full displayed text, province, city and county joined in front of the detail,
 * and every detail gets a nanoTime suffix so addresses left by other tests or runs cannot match.
 * Each click idles the main looper, so dialogs, toasts and started activities are in place before
 * the next step.
 */
package com.bj.smartbuilding.ui.fragment.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.StubUser;
import com.bj.smartbuilding.ui.fragment.neighbour.PublishActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.account.UserCache;
import app.api.ApiEndpoints;
import app.device.SharedPrefsHelper;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Delivery addresses — add (with the area picker), edit, set the default, delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressManagerActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        PublishActivityTest.clicksEnabled();
        StubUser.logIn(app, "13900000061");
    }

    @Test
    public void addedAddressIsListed() throws Exception {
        AddressManagerActivity manager = open();
        // The nanoTime suffix makes the detail unique, so the final row check can only match the
        // address added here.
        String detail = "阳光花园" + System.nanoTime();
        AddOrModifyAddressActivity add = newAddress(manager, detail);
        click(add.mTvSelectCityAndAddress);
        // The area picker lives in a dialog window, so its ListView is found by searching that
        // window's decor view rather than the activity layout.
        ListView areas = listIn((ViewGroup) add.bottomDialog.getWindow().getDecorView());
        // The list is searched again for each name, so every level's choices are read after the
        // previous tap; the same name appears twice because it is tapped once as province and once
        // as city.
        for (String name : new String[]{"北京市", "北京市", "海淀区"}) {
            for (int i = 0; i < areas.getCount(); i++) {
                if (name.equals(areas.getItemAtPosition(i))) {
                    // The row view is passed as null, and position and id are both i; a name that
                    // is never found is skipped silently, which leaves the area text short and
                    // fails the assertion below.
                    areas.performItemClick(null, i, i);
                    break;
                }
            }
        }
        // The chosen names are joined with no separator, e.g. province, city and district run
        // straight into one string.
        assertEquals("北京市北京市海淀区", add.mTvSelectCityAndAddress.getText().toString());
        click(add.mTvAddAddress);
        // The editor finishing shows the save went through; the manager's list is checked only
        // after that.
        StubUser.await(add::isFinishing);
        StubUser.await(() -> row(manager, "北京市北京市海淀区" + detail) != null);
    }

    /** Opens the editor from the manager's add button and fills in the name, phone and detail. */
    private static AddOrModifyAddressActivity newAddress(AddressManagerActivity manager, String detail) {
        // The add button records an intent for the editor, which editor then turns into a running
        // activity.
        click(manager.mTvAddAddress);
        AddOrModifyAddressActivity add = editor(manager);
        add.mEtName.setText("赵敏");
        add.mEtPhone.setText("13900000061");
        add.mEdAddressDatailsValue.setText(detail);
        return add;
    }

    @Test
    public void addressWithoutAnAreaIsNotSaved() throws Exception {
        // No area has been picked, so the save is refused with a toast and the editor must stay
        // open.
        AddOrModifyAddressActivity add = newAddress(open(), "阳光花园" + System.nanoTime());
        click(add.mTvAddAddress);
        assertEquals("请选择所在地区", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertFalse(add.isFinishing());
    }

    @Test
    public void editedAddressShowsItsNewText() throws Exception {
        // add seeds the address through the backend in the Chaoyang district, so the edited row
        // keeps that same area prefix.
        String address = add("编辑前" + System.nanoTime());
        AddressManagerActivity manager = open();
        StubUser.await(() -> row(manager, address) != null);
        click(row(manager, address).findViewById(R.id.tv_address_update));
        AddOrModifyAddressActivity edit = editor(manager);
        edit.mEdAddressDatailsValue.setText("编辑后" + System.nanoTime());
        // The expected text reuses the seeded area because only the detail is edited here.
        String edited = "北京市北京市朝阳区" + edit.mEdAddressDatailsValue.getText();
        click(edit.mTvAddAddress);
        StubUser.await(() -> row(manager, edited) != null);
        // The old text must be gone, proving the edit replaced the address rather than adding a
        // second one.
        assertNull(row(manager, address));
    }

    @Test
    public void theTappedAddressBecomesTheDefault() throws Exception {
        String first = add("一号" + System.nanoTime());
        String second = add("二号" + System.nanoTime());
        AddressManagerActivity manager = open();
        StubUser.await(() -> row(manager, second) != null);
        click(row(manager, second).findViewById(R.id.tv_check_default));
        // The label changes only after the server answers, so it is polled; the other row must
        // then show the plain set-default label.
        StubUser.await(() -> "默认".equals(defaultText(manager, second)));
        assertEquals("设为默认", defaultText(manager, first));
        // The shared preference stores the full displayed text of the chosen address, not an id.
        assertEquals(second, SharedPrefsHelper.getInstance(app).getString("default_address"));
    }

    @Test
    public void deletedAddressLeavesTheList() throws Exception {
        String kept = add("保留" + System.nanoTime());
        String deleted = add("删除" + System.nanoTime());
        AddressManagerActivity manager = open();
        StubUser.await(() -> row(manager, deleted) != null);
        click(row(manager, deleted).findViewById(R.id.tv_delete_address));
        StubUser.await(() -> row(manager, deleted) == null);

        // A fresh manager reloads the list from the server, so this proves the delete was stored
        // and not only removed from the first list.
        AddressManagerActivity reopened = open();
        StubUser.await(() -> row(reopened, kept) != null);
        assertNull(row(reopened, deleted));
    }

    /** The address screen as the Mine tab opens it. */
    private static AddressManagerActivity open() {
        return Robolectric.buildActivity(AddressManagerActivity.class).setup().get();
    }

    /** The add/edit screen the manager started. */
    private static AddOrModifyAddressActivity editor(AddressManagerActivity manager) {
        // Robolectric only records started activities, so the editor is built from the manager's
        // recorded intent, which carries any extras the manager put in it.
        return Robolectric.buildActivity(AddOrModifyAddressActivity.class, shadowOf(manager).getNextStartedActivity())
                .setup().get();
    }

    /** Adds an address in Beijing through ADD_USER_ADDRESS; returns the text the list shows for it. */
    private String add(String detail) throws Exception {
        // The form goes straight to the endpoint with the cached token; the response is closed
        // unread, so a failed add shows only later, as a row that never appears.
        FormBody form = new FormBody.Builder().add("provinceName", "北京市").add("cityName", "北京市")
                .add("countyName", "朝阳区").add("detailedAddress", detail).add("userName", "赵敏")
                .add("phone", "13900000061").build();
        new OkHttpClient().newCall(new Request.Builder().url(ApiEndpoints.ADD_USER_ADDRESS_URL)
                .header("token", UserCache.getInstance().getToken(app)).post(form).build()).execute().close();
        // Returns exactly the text the list shows for the address, which callers then use to find
        // its row.
        return "北京市北京市朝阳区" + detail;
    }

    /** The list's row showing the address, after laying the list out on a full-size screen; or null. */
    private static View row(AddressManagerActivity manager, String address) {
        RecyclerView list = manager.mSwipeTarget;
        // An RecyclerView that is never laid out has no children, so it is measured and laid out
        // at 1080 by 1920; only rows that fit in that height are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every child must hold tv_address_content, or the lookup throws a
            // NullPointerException instead of moving on.
            TextView text = list.getChildAt(i).findViewById(R.id.tv_address_content);
            if (address.equals(text.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static String defaultText(AddressManagerActivity manager, String address) {
        // Throws a NullPointerException when no row shows the address, so callers look the row up
        // only after awaiting it.
        return ((TextView) row(manager, address).findViewById(R.id.tv_check_default)).getText().toString();
    }

    /**
     * Depth-first search of the view tree; returns the first ListView found at any depth, or null
     * when there is none.
     */
    public static ListView listIn(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            ListView list = child instanceof ListView ? (ListView) child
                    : child instanceof ViewGroup ? listIn((ViewGroup) child) : null;
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    private static void click(View view) {
        view.performClick();
        // Idling after the tap lets queued UI work finish, such as dialogs, toasts and recorded
        // activity starts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
