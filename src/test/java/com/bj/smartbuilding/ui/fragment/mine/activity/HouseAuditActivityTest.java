/*
 * Robolectric tests for binding a house through the estate search, the pickers and the estate
 * event bus, using ResidentSteps helpers to click, wait and follow to the next started screen. The
 * first test takes a user with no houses through search, building, unit, room and identity to
 * submission, checks the user_type the login reply reports before and after deleting the binding,
 * then logs in as a user with a pending binding and checks the prefilled edit form. The second
 * picks every field, then chooses a different estate, and expects submission to ask for the
 * building again.
 */
package com.bj.smartbuilding.ui.fragment.mine.activity;

import static com.bj.smartbuilding.ResidentSteps.click;
import static com.bj.smartbuilding.ResidentSteps.next;
import static com.bj.smartbuilding.ResidentSteps.row;
import static com.bj.smartbuilding.ResidentSteps.toast;
import static com.bj.smartbuilding.ResidentSteps.until;
import static com.bj.smartbuilding.ResidentSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ResidentSteps;
import com.bj.smartbuilding.bean.AuditEstateBean;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.community.AddHouseAuditActivity;
import com.bj.smartbuilding.community.AuditSelectEstateActivity;
import com.bj.smartbuilding.ui.account.bean.LoginInfo;
import com.bj.smartbuilding.ui.activity.select.CommonSelectedActivity;
import com.bj.smartbuilding.ui.event.SelectEstateEvent;
import com.bj.smartbuilding.ui.fragment.audit.AddSelectAduitActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.util.BusUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HouseAuditActivityTest {

    /** Opens the picker the form asks for and taps the row showing name. */
    private static void pick(AddSelectAduitActivity form, int field, String name) throws Exception {
        // The field's view is tapped, and next returns the CommonSelectedActivity that tap
        // started.
        click(form.findViewById(field));
        CommonSelectedActivity picker = next(form, CommonSelectedActivity.class);
        // The picker's rows arrive from the server, so the loop waits until the adapter has at
        // least one item.
        until(() -> picker.mRvCommonSelectedView.getAdapter().getItemCount() > 0);
        // The loop does not stop at the first match; every row showing the name is tapped.
        for (int i = 0; i < picker.mRvCommonSelectedView.getAdapter().getItemCount(); i++) {
            if (withText(row(picker.mRvCommonSelectedView, i), name) != null) {
                click(row(picker.mRvCommonSelectedView, i));
            }
        }
    }

    @Test
    public void bindingAHouseThroughThePickersShowsItUnderMyHousesAndDeletesIt() throws Exception {
        // The returned LoginInfo supplies the token for the direct estate_list post below.
        LoginInfo user = ResidentSteps.login("13800000000", "123456");
        HouseAuditActivity houses = Robolectric.buildActivity(HouseAuditActivity.class).setup().get();
        // The empty-state text shows this account starts with no houses, which the later size
        // checks of exactly one house rely on.
        until(() -> "暂无房产信息".equals(houses.mTvNoData.getText().toString()));

        click(houses.mTvAddHouse);
        AddSelectAduitActivity form = next(houses, AddSelectAduitActivity.class);
        click(form.mRv1);
        AuditSelectEstateActivity picker = next(form, AuditSelectEstateActivity.class);
        // a search with no match leaves no rows of the first page to tap
        until(() -> row(picker.mRvNoAudit, 0) != null);
        picker.mEtSearch.setText("没有这个小区");
        click(picker.mTvSearch);
        until(() -> picker.noAuditEstates.isEmpty());
        assertNull(row(picker.mRvNoAudit, 0));
        // the estate picker answers with the estate the user taps in ESTATE_LIST
        CommonResponse<AuditEstateBean> estates = new Gson().fromJson(
                ResidentSteps.post("/estate/estate_list", user.getInfo().getToken(), "page", "1", "num", "10", "search", "阳光"),
                new TypeToken<CommonResponse<AuditEstateBean>>() {}.getType());
        // The form fills in its estate from this bus event, and the next assertion reads it at
        // once without waiting.
        BusUtils.post(new SelectEstateEvent(estates.getInfo().getUnver_estate().get(0), true));
        assertEquals("阳光花园", form.mTvSelect1.getText().toString());

        // The remaining fields are filled in form order: building, unit, room, then identity.
        pick(form, R.id.rv_2, "1号楼");
        pick(form, R.id.rv_3, "2单元");
        pick(form, R.id.rv_4, "201");
        pick(form, R.id.rv_5, "我是业主");
        assertEquals("201", form.mTvSelect4.getText().toString());
        form.mTvSelect6.setText("张三");
        click(form.mTvSubmit);
        until(form::isFinishing);

        // Back on the house list, the new binding appears once the list reloads; exactly one house
        // is expected.
        until(() -> houses.houses.size() == 1);
        // getSearchRoom joins estate, building, unit and room into a single string.
        assertEquals("阳光花园1号楼2单元201", houses.houses.get(0).getSearchRoom());
        assertTrue(withText(row(houses.mSwipeTarget, 0), "业主") != null);
        // the server's answer set user_type 4: the estate has doors, so the user may open them now
        assertTrue(ResidentSteps.post("/login/login", "", "phone", "13800000000", "password", "123456")
                .contains("\"user_type\":\"4\""));

        // Delete opens a confirmation dialog, whose confirm button is found by its text and
        // tapped.
        click(row(houses.mSwipeTarget, 0).findViewById(R.id.tv_delete_audit));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认删除"));
        until(() -> houses.mEmptyView.getVisibility() == android.view.View.VISIBLE && houses.houses.isEmpty());
        assertTrue(ResidentSteps.post("/login/login", "", "phone", "13800000000", "password", "123456")
                .contains("\"user_type\":\"1\""));

        // a binding still waiting for approval offers 修改, which opens the form filled from FIND_HOUSE
        ResidentSteps.login("13900000054", "123456");
        HouseAuditActivity pending = Robolectric.buildActivity(HouseAuditActivity.class).setup().get();
        until(() -> pending.houses.size() == 1);
        android.view.View update = row(pending.mSwipeTarget, 0).findViewById(R.id.tv_update_input);
        assertEquals(android.view.View.VISIBLE, update.getVisibility());
        click(update);
        AddHouseAuditActivity edit = next(pending, AddHouseAuditActivity.class);
        // The edit form fills from FIND_HOUSE after it opens, so the room number is polled before
        // the other fields are checked.
        until(() -> "102".equals(edit.mTvRoomNumber.getText().toString()));
        assertEquals("102", edit.mTvRoomNumber.getText().toString());
        // communityId and roomId come from the stored binding, not from anything chosen in this
        // test.
        assertEquals(1, edit.communityId);
        assertEquals("2", edit.roomId);
        assertEquals("110105199001010054", edit.mEdIdNumber.getText().toString());
        // the form shows the community, so 身份 opens the identity picker
        click(edit.mTvSelectedUserType);
        // next is expected to find the identity picker as the screen this tap started.
        next(edit, CommonSelectedActivity.class);
    }

    @Test
    public void anotherEstateChosenAfterTheRoomAsksForTheBuildingAgain() throws Exception {
        LoginInfo user = ResidentSteps.login("13800000000", "123456");
        AddSelectAduitActivity form = Robolectric.buildActivity(AddSelectAduitActivity.class).setup().get();
        // An empty search asks for all estates, so both the sunny estate and another one are in
        // the reply.
        CommonResponse<AuditEstateBean> estates = new Gson().fromJson(
                ResidentSteps.post("/estate/estate_list", user.getInfo().getToken(), "page", "1", "num", "10", "search", ""),
                new TypeToken<CommonResponse<AuditEstateBean>>() {}.getType());
        AuditEstateBean.CurrentEstate sunny = null;
        AuditEstateBean.CurrentEstate lake = null;
        // The unverified and certified lists are merged because the wanted estate may be in
        // either.
        List<AuditEstateBean.CurrentEstate> all = new ArrayList<>(estates.getInfo().getUnver_estate());
        all.addAll(estates.getInfo().getCert_estate());
        // Every estate not named 阳光花园 overwrites lake, so with several others the last one wins;
        // with none, lake stays null.
        for (AuditEstateBean.CurrentEstate estate : all) {
            if ("阳光花园".equals(estate.getEstate_name())) {
                sunny = estate;
            } else {
                lake = estate;
            }
        }
        BusUtils.post(new SelectEstateEvent(sunny, true));
        pick(form, R.id.rv_2, "1号楼");
        pick(form, R.id.rv_3, "2单元");
        pick(form, R.id.rv_4, "201");
        pick(form, R.id.rv_5, "我是业主");
        form.mTvSelect6.setText("张三");
        // A different estate arrives after every other field was picked, which is what makes the
        // building required again.
        BusUtils.post(new SelectEstateEvent(lake, true));
        click(form.mTvSubmit);
        // The toast text starts with a space, and the comparison is exact.
        assertEquals(" 请选择楼号", toast());
        assertFalse(form.isFinishing());
    }
}
