/*
 * Covers the house service screens for one logged-in stub user. It tests the rent list and its
 * five-tab filter bar, a house's detail with following and unfollowing, following from a list row,
 * and publishing through the rent-or-sale form. Each test starts from a fresh HouseServiceActivity
 * built in open(). Helpers fetch the rent page once its list and filter tabs are loaded, tap texts
 * inside popups, read ToastUtil's own toast view, and turn the next started intent into a set-up
 * activity of the expected class. Results are polled with await rather than read right after a
 * click.
 */
package com.bj.smartbuilding.ui.fragment.house;

import static com.bj.smartbuilding.StubUser.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.StubUser;
import com.bj.smartbuilding.bean.HouseEntrustBean;
import com.bj.smartbuilding.bean.HouseResourceBean;
import com.bj.smartbuilding.ui.activity.select.CommonSelectedActivity;
import com.bj.smartbuilding.ui.fragment.house.fragment.HouseResourceFragment;
import com.bj.smartbuilding.ui.fragment.house.fragment.MyEntrustFragment;
import com.bj.smartbuilding.ui.fragment.house.fragment.MyFocusHouseFragment;
import com.bj.smartbuilding.ui.fragment.house.fragment.MyMayLikeFragment;
import com.bj.smartbuilding.ui.fragment.neighbour.PublishActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The rent list with its filter bar, a house's detail, following it, and publishing a house (fcgl menu).
 */
@RunWith(RobolectricTestRunner.class)
public class HouseServiceActivityTest {

    private HouseServiceActivity service;

    @Before
    public void open() throws Exception {
        // Clicks are re-enabled before each test so that the first tap of a test is not filtered.
        PublishActivityTest.clicksEnabled();
        StubUser.logIn(RuntimeEnvironment.getApplication(), "13900000060");
        service = Robolectric.buildActivity(HouseServiceActivity.class).setup().get();
    }

    private HouseResourceFragment rentPage() throws Exception {
        // Idling lets the activity attach its fragments before fragment 0, the rent list, is read.
        shadowOf(Looper.getMainLooper()).idle();
        final HouseResourceFragment page = (HouseResourceFragment) service.getSupportFragmentManager().getFragments().get(0);
        // The wait covers both the houses and all five filter tabs, so choose can safely index
        // tabs 0 to 4.
        await(() -> !page.houseList.isEmpty() && page.mFtbFilter.getChildCount() == 5);
        return page;
    }

    private static List<String> titles(List<HouseResourceBean.HouseResource> houses) {
        List<String> titles = new ArrayList<>();
        for (HouseResourceBean.HouseResource house : houses) {
            titles.add(house.getTitle());
        }
        return titles;
    }

    /** Taps the view showing the text in the tree (a filter popup's row or button). */
    private static boolean tap(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        // The instanceof test runs on every pass, so for a plain View the loop ends without
        // visiting any children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tap(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private void choose(HouseResourceFragment page, int tab, String... texts) {
        page.mFtbFilter.getChildAt(tab).performClick();
        // Tapping a filter tab opens a popup window, and its content is taken from the latest
        // popup the shadow application recorded.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (String text : texts) {
            // Several texts allow a pick followed by a confirm, as with 东 then 确定 on tab 4.
            assertTrue(text, tap(popup, text));
        }
    }

    /** The text of the last toast (ToastUtil shows its own view). */
    private static String toast() {
        // ToastUtil sets its own TextView as the toast's view, so the text is read from that view.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private <T extends Activity> T next(Activity from, Class<T> type) {
        // Idling lets the click's start intent be recorded. The intent is consumed, must name the
        // expected class, and is then built into a set-up activity.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void rentHousesAreListedAndFiltered() throws Exception {
        HouseResourceFragment page = rentPage();
        assertTrue(titles(page.houseList).containsAll(Arrays.asList(
                "阳光花园 两室一厅 南北通透", "翠湖小区 一室 合租次卧", "阳光花园 三室 整租")));

        // Choosing 100㎡以上 on tab 2 leaves only the three-room house.
        choose(page, 2, "100㎡以上");
        await(() -> titles(page.houseList).equals(Collections.singletonList("阳光花园 三室 整租")));
        // Tab 2 goes back to 不限 before tab 4 is used, since the filters combine.
        choose(page, 2, "不限");
        choose(page, 4, "东", "确定");
        await(() -> titles(page.houseList).equals(Collections.singletonList("翠湖小区 一室 合租次卧")));
        choose(page, 0, "两室");
        // With tab 4 still on 东, choosing 两室 on tab 0 leaves no house, so the empty view has to
        // show.
        await(() -> page.houseList.isEmpty() && page.mEmptyView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void detailIsShownAndAFollowedHouseIsUnderMyFollowedHouses() throws Exception {
        HouseResourceFragment page = rentPage();
        // Houses are located by title rather than by a fixed position.
        int row = titles(page.houseList).indexOf("阳光花园 两室一厅 南北通透");
        StubUser.row(page.mHouseRecycler, row).performClick();
        HouseDetailActivity detail = next(service, HouseDetailActivity.class);
        await(() -> detail.houseInfo != null);
        assertEquals("¥ 6500", detail.mTvHouseMoney.getText().toString());
        assertEquals("整租", detail.mTvHouseUseValue.getText().toString());
        assertEquals("楼层：中楼层", detail.mTvLabel1.getText().toString());
        // Fragment 0 of the detail screen lists other houses of the same estate, so the house
        // being shown must not appear in it.
        MyMayLikeFragment sameEstate = (MyMayLikeFragment) detail.getSupportFragmentManager().getFragments().get(0);
        await(() -> titles(sameEstate.houseList).contains("阳光花园 三室 整租"));
        assertFalse(titles(sameEstate.houseList).contains("阳光花园 两室一厅 南北通透"));

        detail.mIvCollection.performClick();
        await(() -> "1".equals(detail.houseInfo.getIs_focus()));
        assertEquals("关注成功", toast());

        service.mTvTab1.performClick();
        MyFocusHouseActivity focus = next(service, MyFocusHouseActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        MyFocusHouseFragment rent = (MyFocusHouseFragment) focus.getSupportFragmentManager().getFragments().get(0);
        // resources is private to the fragment and is read by reflection.
        List<HouseResourceBean.HouseResource> followed = ReflectionHelpers.getField(rent, "resources");
        await(() -> titles(followed).contains("阳光花园 两室一厅 南北通透"));

        // Clicks are re-enabled before the second tap on the detail screen, so the unfollow tap is
        // not filtered as a repeat.
        PublishActivityTest.clicksEnabled();
        detail.mIvCollection1.performClick();
        await(() -> "0".equals(detail.houseInfo.getIs_focus()));
    }

    @Test
    public void aHouseFollowedFromTheListStaysFollowedWhenItsRowIsShownAgain() throws Exception {
        HouseResourceFragment page = rentPage();
        int row = titles(page.houseList).indexOf("翠湖小区 一室 合租次卧");
        HouseResourceBean.HouseResource house = page.houseList.get(row);
        assertFalse(house.isSelected());
        StubUser.row(page.mHouseRecycler, row).findViewById(R.id.iv_collection).performClick();
        await(house::isSelected);
        assertEquals("关注成功", toast());

        // Rebinding shows that the followed state lives in the HouseResource itself, so the row
        // keeps it when bound again.
        page.adapter.notifyDataSetChanged(); // the row is bound again, as when scrolled back into view
        // Calling row again lays out the rebound row; the returned view is not needed.
        StubUser.row(page.mHouseRecycler, row);
        assertTrue(house.isSelected());

        StubUser.row(page.mHouseRecycler, row).findViewById(R.id.iv_collection).performClick();
        await(() -> !house.isSelected());
    }

    @Test
    public void publishedHouseIsUnderMyEntrustedHousesAndListed() throws Exception {
        // nanoTime makes the address unique, so the closing search can only match this test's
        // house.
        String address = "3号楼" + System.nanoTime();
        service.mTvTab3.performClick();
        HouseRentOrSaleActivity form = next(service, HouseRentOrSaleActivity.class);
        assertEquals("阳光花园", form.mEtEstateValue.getText().toString());
        form.mEtAddressValue.setText(address);
        form.mEtMoneyValue.setText("5200");
        form.mRlRentType.performClick();
        // Each picker opens a selection screen whose first row is chosen; that choice then returns
        // to the form.
        StubUser.row(next(form, CommonSelectedActivity.class).mRvCommonSelectedView, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        form.mRlSex.performClick();
        // Clicks are re-enabled between the two pickers, because the second would otherwise follow
        // the first too closely.
        PublishActivityTest.clicksEnabled();
        StubUser.row(next(form, CommonSelectedActivity.class).mRvCommonSelectedView, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("整租", form.mTvRentTypeValue.getText().toString());
        form.mTvCommit.performClick();
        await(form::isFinishing);

        service.mTvTab2.performClick();
        MyEntrustHouseActivity entrust = next(service, MyEntrustHouseActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment rent = entrust.getSupportFragmentManager().getFragments().get(0);
        List<HouseEntrustBean.EntrustRecord> records = ReflectionHelpers.getField((MyEntrustFragment) rent, "records");
        // The new record is expected to be the last entry of the entrust list.
        await(() -> !records.isEmpty() && address.equals(records.get(records.size() - 1).getAddress()));
        assertEquals("整租", records.get(records.size() - 1).getRent_type());

        HouseResourceFragment page = rentPage();
        page.mEtSearch.setText(address);
        page.mTvSearch.performClick();
        // A published house is listed under a title made of the estate name and the address.
        await(() -> titles(page.houseList).equals(Collections.singletonList("阳光花园 " + address)));
    }

    @Test
    public void formWithoutAddressIsRefused() throws Exception {
        service.mTvTab3.performClick();
        HouseRentOrSaleActivity form = next(service, HouseRentOrSaleActivity.class);
        form.mEtMoneyValue.setText("5200");
        form.mTvCommit.performClick();
        // A form with no address is refused with a toast and stays open.
        assertEquals("请输入地址", toast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void aCountyChosenAfterTheCityIsTakenByTheForm() throws Exception {
        service.mTvTab3.performClick();
        HouseRentOrSaleActivity form = next(service, HouseRentOrSaleActivity.class);
        form.mRlCity.performClick();
        CommonSelectedActivity cities = next(form, CommonSelectedActivity.class);
        // The county list is opened only after a city has been chosen, and both lists are awaited
        // until a first row exists.
        await(() -> StubUser.row(cities.mRvCommonSelectedView, 0) != null);
        StubUser.row(cities.mRvCommonSelectedView, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PublishActivityTest.clicksEnabled();
        form.mRlArea.performClick();
        CommonSelectedActivity counties = next(form, CommonSelectedActivity.class);
        await(() -> StubUser.row(counties.mRvCommonSelectedView, 0) != null);
        StubUser.row(counties.mRvCommonSelectedView, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both the name and the id of the first county reach the form, and they are compared with
        // the picker's own data rather than fixed values.
        assertEquals(counties.areas.get(0).getName(), form.mTvAreaValue.getText().toString());
        assertEquals(counties.areas.get(0).getId(), form.countyId);
    }
}
