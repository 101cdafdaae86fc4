/*
 * Collects a household's location, identity and name, and posts them as a house-audit request.
 * Each picker is opened through CommonSelectedActivity, and the result comes back as a bus event;
 * the @Subscribe handlers copy it into both a TextView and the matching name or id field. Each
 * picker's click case first checks that the earlier levels are set. initView pre-fills the form
 * from the cached login user (fromType 2 or 3) or loads an existing record with loadHouseInfo,
 * which hands it to bindHouseInfo (fromType 4). submitForm checks the visible text, then
 * postHouseAudit sends the stored ids; on success it posts three refresh events and finishes.
 */
package com.bj.smartbuilding.community;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.account.bean.BaseBean;
import com.bj.smartbuilding.ui.account.bean.LoginInfo;
import com.bj.smartbuilding.ui.account.bean.SearchCommunity;
import com.bj.smartbuilding.ui.account.bean.UpdateHouseBean;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.activity.search.SearchActivity;
import com.bj.smartbuilding.ui.activity.select.CommonSelectedActivity;
import com.bj.smartbuilding.ui.event.RefreshCommunityListEvent;
import com.bj.smartbuilding.ui.event.RefreshHomeAuditEvent;
import com.bj.smartbuilding.ui.event.RefreshHouseAuditEvent;
import com.bj.smartbuilding.ui.event.RefreshUserTypeEvent;
import com.bj.smartbuilding.ui.event.UpdateAreaEvent;
import com.bj.smartbuilding.ui.event.UpdateBuildNameEvent;
import com.bj.smartbuilding.ui.event.UpdateCityEvent;
import com.bj.smartbuilding.ui.event.UpdateCommunityEvent;
import com.bj.smartbuilding.ui.event.UpdateCommunityShowEvent;
import com.bj.smartbuilding.ui.event.UpdateProvinceEvent;
import com.bj.smartbuilding.ui.event.UpdateRoomNameEvent;
import com.bj.smartbuilding.ui.event.UpdateUnitNameEvent;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.account.UserCache;
import app.api.ApiEndpoints;
import app.device.SharedPrefsHelper;
import app.util.BusUtils;
import app.util.EmptyUtils;
import app.util.ToastUtil;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class AddHouseAuditActivity extends BaseActivity {

    /**
     * Its back click goes to NavigationBackListener, which is attached at the end of initView.
     */
    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;

    @BindView(R.id.tv_city_picker)
    public TextView tvCity;
    @BindView(R.id.tv_province_picker)
    public TextView tvProvince;
    @BindView(R.id.tv_area_picker)
    public TextView tvArea;
    @BindView(R.id.tv_my_block)
    public TextView tvMyBlock;

    @BindView(R.id.tv_floor)//栋
    public TextView mTvFloor;
    @BindView(R.id.tv_unit)//单元
    public TextView mTvUnit;
    @BindView(R.id.tv_room_number)//门牌
    public TextView mTvRoomNumber;

    @BindView(R.id.tv_selected_user_type)
    public TextView mTvSelectedUserType;


    @BindView(R.id.ed_name)
    public EditText mEdName;
    @BindView(R.id.ed_id_number)
    public EditText mEdIdNumber;


    @BindView(R.id.img_search)
    public ImageView mImgSearch;
    @BindView(R.id.activity_create_address)
    public RelativeLayout activityCreateAddress;


    @BindView(R.id.search_bar)
    public TextView mSearchBar;
    @BindView(R.id.ly_search)
    public RelativeLayout mLySearch;
    @BindView(R.id.ll_select)
    public LinearLayout mLlSelect;
    @BindView(R.id.llAddress)
    public LinearLayout llAddress;
    @BindView(R.id.llProvince)
    public LinearLayout llProvince;
    @BindView(R.id.llCity)
    public LinearLayout llCity;
    @BindView(R.id.llArea)
    public LinearLayout llArea;


    /**
     * The pickers test these names rather than the view text to decide whether the next level may
     * be opened.
     */
    public String provinceName;
    public String cityName;
    public String areaName;
    /**
     * These stay -1 until a cached user, a picker event, a search result or a loaded record
     * supplies them. They are passed as the parent id when the next level's picker is opened.
     */
    public int provinceId = -1;
    public int cityId = -1;
    public int areaId = -1;

    /**
     * Static bridge used from the network callback in loadHouseInfo; it only forwards to
     * bindHouseInfo.
     */
    public static void applyHouseInfo(AddHouseAuditActivity addHouseAuditActivity, UpdateHouseBean.InfoBean info) {
        addHouseAuditActivity.bindHouseInfo(info);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_add_community;
    }

    /**
     * These hold the selections that postHouseAudit sends, as opposed to the text shown in the
     * views.
     */
    public String roomId;
    public String buildingName;
    public String unitNum;
    public String roomName;
    public int communityId;
    public String communityName;
    /**
     * "-1" marks that no identity has been chosen; the building picker and submitForm both refuse
     * while it remains.
     */
    public String userTypeId = "-1";
    /**
     * "-1" marks that no building has been picked; the unit and room pickers check for it.
     */
    public String buildingId = "-1";
    /**
     * Only the unit picker event sets this, so if no unit is picked the int default 0 is sent as
     * "unitid".
     */
    public int unitId;
    /**
     * Sent as "id" on submit. fromType 4 sets it from the intent (-1 if the extra is absent) and
     * bindHouseInfo then overwrites it; other modes leave the int default 0.
     */
    public int houseId;


    /**
     * Posts the record id with the login token. Code "1" binds the record into the form; "11"
     * shows the message and opens the login screen; any other code only shows the message.
     */
    private void loadHouseInfo(int id) {
        String token = UserCache.getInstance().getToken(this);
        OkHttpUtils.post()
                .url(ApiEndpoints.FIND_HOUSE_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("id", id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        // The code is compared as a string, so a numeric "1" and a string "1" in
                        // the JSON map to the same result only if GsonUtil converts them the same
                        // way.
                        UpdateHouseBean updateHouseBean = GsonUtil.json2Bean(response, UpdateHouseBean.class);
                        if (updateHouseBean.getCode().equals("1")) {
                            applyHouseInfo(AddHouseAuditActivity.this, updateHouseBean.getInfo());
                        } else if (updateHouseBean.getCode().equals("11")) {
                            ToastUtil.show(AddHouseAuditActivity.this, updateHouseBean.getMsg());
                            startActivity(AddHouseAuditActivity.this, LoginActivity.class);
                        } else {
                            ToastUtil.show(AddHouseAuditActivity.this, updateHouseBean.getMsg());
                        }
                    }

                });
    }

    /**
     * Each location level is copied only when its cached name is non-blank; a blank name leaves
     * that id at -1 and that name unset. The ids go through Integer.parseInt, so a cached id that
     * is not numeric throws NumberFormatException.
     */
    private void fillFromUserCache() {
        LoginInfo.InfoBean.UserBean userBean = UserCache.getInstance().getLoginInfo(this).getInfo().getUser();

        if (!EmptyUtils.isBlank(userBean.getProvinceName())) {
            tvProvince.setText(userBean.getProvinceName());
            Logger.d("cache provinceId%s", userBean.getProvinceid());
            provinceId = Integer.parseInt(userBean.getProvinceid());
            provinceName = userBean.getProvinceName();
        }
        if (!EmptyUtils.isBlank(userBean.getCityName())) {
            tvCity.setText(userBean.getCityName());
            Logger.d("cache cityId%s", userBean.getCityid());
            cityId = Integer.parseInt(userBean.getCityid());
            cityName = userBean.getCityName();
        }

        if (!EmptyUtils.isBlank(userBean.getCountyName())) {
            tvArea.setText(userBean.getCountyName());
            areaId = Integer.parseInt(userBean.getCountyid());
            areaName = userBean.getCountyName();
        }

        // The cached default community fills the community view and communityId, which the
        // building picker later sends as the estate id.
        if (!EmptyUtils.isBlank(userBean.getDefaultEstateName())) {
            tvMyBlock.setText(userBean.getDefaultEstateName());
            communityId = Integer.parseInt(userBean.getDefaultEstateid());
            communityName = userBean.getDefaultEstateName();
            if (communityName.equals("")) {
                tvMyBlock.setText("请先添加小区");
            } else {
                tvMyBlock.setText(communityName);
            }

        }

    }

    /**
     * Works like fillFromUserCache for the three location levels, but fills a blank level from the
     * stored "province", "city" or "area" name. It does not touch the community.
     */
    private void fillFromUserCacheOrPrefs() {
        LoginInfo.InfoBean.UserBean userBean = UserCache.getInstance().getLoginInfo(this).getInfo().getUser();

        if (!EmptyUtils.isBlank(userBean.getProvinceName())) {
            tvProvince.setText(userBean.getProvinceName());
            Logger.d("cache provinceId%s", userBean.getProvinceid());
            provinceId = Integer.parseInt(userBean.getProvinceid());
            provinceName = userBean.getProvinceName();
        } else {
            // Only the name is restored here; provinceId keeps -1, so the city picker is later
            // opened with this name and parent id -1.
            provinceName = SharedPrefsHelper.getInstance(this).getStringOrEmpty("province");
            tvProvince.setText(provinceName);
        }

        if (!EmptyUtils.isBlank(userBean.getCityName())) {
            tvCity.setText(userBean.getCityName());
            Logger.d("cache cityId%s", userBean.getCityid());
            cityId = Integer.parseInt(userBean.getCityid());
            cityName = userBean.getCityName();
        } else {
            cityName = SharedPrefsHelper.getInstance(this).getStringOrEmpty("city");
            tvCity.setText(cityName);
        }

        if (!EmptyUtils.isBlank(userBean.getCountyName())) {
            tvArea.setText(userBean.getCountyName());
            areaId = Integer.parseInt(userBean.getCountyid());
            areaName = userBean.getCountyName();
        } else {
            areaName = SharedPrefsHelper.getInstance(this).getStringOrEmpty("area");
            tvArea.setText(areaName);
        }

    }


    @Override
    public void initView() {
        super.initView();

        setSwipeBackEnable(false);
        // Registered before any picker can be opened, so every selection event reaches this
        // screen; onDestroy unregisters it.
        BusUtils.register(this);

        // A missing extra gives 0, which matches no branch and leaves the form empty. Modes 2 and
        // 3 fill only for a logged-in user; mode 4 loads the record named by the "id" extra.
        final int fromType = getIntent().getIntExtra("fromType", 0);


        if (fromType == 2) {
            if (!UserCache.getInstance().isLogin(this)) {
                return;
            }
            fillFromUserCache();
        } else if (fromType == 3) {
            if (!UserCache.getInstance().isLogin(this)) {
                return;
            }
            fillFromUserCacheOrPrefs();
        } else if (fromType == 4) {
            this.houseId = getIntent().getIntExtra("id", -1);
            loadHouseInfo(houseId);
        }

        // The back arrow calls onBackPressedSupport through this listener.
        mNavigationBar.setBackClickListener(new NavigationBackListener(this));

    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so that no handler writes to views of a destroyed
        // screen.
        BusUtils.unregister(this);
        super.onDestroy();
    }


    @Subscribe
    public void onRefreshUserTypeEvent(RefreshUserTypeEvent event) {
        // An event with isSelected false carries no choice and is ignored.
        if (!event.isSelected()) {
            return;
        }

        // Any type id other than "-1" unlocks the building picker and submission.
        mTvSelectedUserType.setText(event.getTypeBean().getUserType());
        userTypeId = event.getTypeBean().getTypeId();
        Log.d("typeId", userTypeId);
    }

    /**
     * Area picked. Like the other handlers, this one applies the event only when it is
     * selected.
     */
    @Subscribe
    public void onUpdateAreaEvent(UpdateAreaEvent event) {
        if (!event.isSelected()) {
            return;
        }

        // Name and id come from the same event, so the pair handed to the community picker always
        // matches.
        tvArea.setText(event.getAreaInfo().getName());
        areaId = event.getAreaInfo().getId();
        areaName = event.getAreaInfo().getName();
        Logger.d("areaName%s", areaName);
        Logger.d("areaId%s", areaId);
    }

    @Subscribe
    public void onUpdateBuildNameEvent(UpdateBuildNameEvent event) {
        if (!event.isSelected()) {
            return;
        }

        // Setting buildingId replaces the "-1" marker; the unit picker needs both a non-blank
        // buildingName and a buildingId other than "-1".
        mTvFloor.setText(event.getFloor().getBuildingName());
        buildingName = event.getFloor().getBuildingName();
        buildingId = event.getFloor().getBuildingId();

        Logger.d("buildingName%s", buildingName);
        Logger.d("buildId%s", buildingId);

    }

    @Subscribe
    public void onUpdateCityEvent(UpdateCityEvent event) {
        if (!event.isSelected()) {
            return;
        }

        // The city name and id become the parent passed to the area picker.
        tvCity.setText(event.getCity().getName());
        cityName = event.getCity().getName();
        cityId = event.getCity().getId();
        Logger.d("cityName%s", cityName);
        Logger.d("cityId%s", cityId);
    }

    @Subscribe
    public void onUpdateProvinceEvent(UpdateProvinceEvent event) {
        if (!event.isSelected()) {
            return;
        }

        // The province name and id become the parent passed to the city picker.
        tvProvince.setText(event.getProvince().getName());
        provinceId = event.getProvince().getId();
        provinceName = event.getProvince().getName();
        Logger.d("provinceName%s", provinceName);
        Logger.d("provinceId%s", provinceId);
    }

    @Subscribe
    public void onUpdateCommunityEvent(UpdateCommunityEvent event) {
        if (!event.isSelected()) {
            return;
        }

        // Communities are compared by name. If communityName is "A", picking "A" again keeps the
        // building, unit and room text, while picking "B" clears them through resetBuildingFields.
        tvMyBlock.setText(event.getCommunityInfo().getEstateName());
        if (event.getCommunityInfo().getEstateName().equals(communityName)) {
            communityName = event.getCommunityInfo().getEstateName();
            communityId = event.getCommunityInfo().getId();
        } else {
            communityName = event.getCommunityInfo().getEstateName();
            communityId = event.getCommunityInfo().getId();
            resetBuildingFields();
        }

        Logger.d("blockName%s", communityName);
        Logger.d("blockId%s", communityId);

    }

    /**
     * Clears only the visible building, unit and room text and restores the hints. submitForm
     * reads these views, so submission stops at the building check until they are picked again.
     */
    private void resetBuildingFields() {
        mTvUnit.setText("");
        mTvFloor.setText("");
        mTvRoomNumber.setText("");

        mTvFloor.setHint("请选择");
        mTvUnit.setHint("请选择");
        mTvRoomNumber.setHint("请选择");
    }

    @Subscribe
    public void onUpdateCommunityShowEvent(UpdateCommunityShowEvent event) {
        if (!event.isSelected()) {
            return;
        }
        // A search result fills the whole chain of province, city, area and community in one step.
        fillFromCommunity(event.getCommunity());
    }


    @Subscribe
    public void onUpdateUnitNameEvent(UpdateUnitNameEvent event) {
        if (!event.isSelected()) {
            return;
        }

        // unitNum is what the room picker and postHouseAudit send; unitId is sent as "unitid".
        mTvUnit.setText(event.getUnitBean().getUnitNum());
        unitNum = event.getUnitBean().getUnitNum();
        unitId = event.getUnitBean().getId();
        Logger.d("mUnitName%s", unitNum);

    }

    @Subscribe
    public void onUpdateRoomNameEvent(UpdateRoomNameEvent event) {
        if (!event.isSelected()) {
            return;
        }

        // roomId, not the field houseId, is what postHouseAudit sends as "houseid".
        mTvRoomNumber.setText(event.getRoomBean().getHouseName());
        roomName = event.getRoomBean().getHouseName();
        roomId = event.getRoomBean().getHouseId();
        Logger.d("mRoomName%s", roomName);
        Log.d("mRoomId%s", roomId);

    }


    /**
     * Each picker opens CommonSelectedActivity with a numeric mode and a parent name and id. The
     * levels are gated in order: province, then city, then area, then community; identity, then
     * building, then unit, then room.
     */
    @OnClick({R.id.tv_unit, R.id.tv_room_number, R.id.tv_floor, R.id.tv_submit, R.id.tv_city_picker
            , R.id.tv_area_picker, R.id.tv_province_picker, R.id.tv_my_block, R.id.ly_search, R.id.tv_selected_user_type})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.tv_province_picker:
                CommonSelectedActivity.startWithSelection(this,
                        5, "", 0,
                        0);
                break;

            case R.id.tv_city_picker:
                // The city picker needs a province name; provinceName and provinceId are passed as
                // its parent.
                if (EmptyUtils.isBlank(provinceName)) {
                    ToastUtil.show(this, "请选择省份");
                } else {
                    Logger.d("provinceName%s", provinceName);
                    CommonSelectedActivity.startWithSelection(this,
                            6, provinceName, provinceId,
                            0);
                }
                break;

            case R.id.tv_area_picker:
                // The area picker needs a city name; cityName and cityId are passed as its parent.
                if (EmptyUtils.isBlank(cityName)) {
                    ToastUtil.show(this, "请选择省份/市区");
                } else {
                    Logger.d("cityName%s", cityName);
                    CommonSelectedActivity.startWithSelection(this,
                            7, cityName, cityId,
                            0);
                }
                break;

            case R.id.tv_my_block:
                // The community picker needs an area name; areaName and areaId are passed as its
                // parent.
                if (EmptyUtils.isBlank(areaName)) {
                    ToastUtil.show(this, "请选择小区");
                } else {
                    Logger.d("areaName%s", areaName);

                    CommonSelectedActivity.startWithSelection(this,
                            8, areaName, areaId,
                            0);
                }
                break;

            case R.id.tv_selected_user_type:
                // The identity picker is opened only after all three location names are set.
                if (EmptyUtils.isBlank(provinceName) || EmptyUtils.isBlank(cityName) || EmptyUtils.isBlank(areaName)) {
                    ToastUtil.show(this, "请选择小区");
                    return;
                }
                CommonSelectedActivity.startWithSelection(this,
                        1, "", 0,
                        0);
                break;

            case R.id.tv_floor:// 选择是楼栋号
                // The building picker needs an identity first. Its bean carries only the community
                // id as the estate id.
                if (userTypeId.equals("-1")) {
                    ToastUtil.show(this, "请选择身份");
                } else {
                    UpdateHouseBean.InfoBean infoBean = new UpdateHouseBean.InfoBean();
                    infoBean.setEstateId(String.valueOf(communityId));
                    CommonSelectedActivity.startForUpdate(this,
                            2, infoBean);
                }
                break;

            case R.id.tv_unit:// 单元

                // The unit picker needs a building; its bean carries the estate and building ids.
                if (EmptyUtils.isBlank(buildingName) || buildingId.equals("-1")) {
                    ToastUtil.show(this, "请选择楼号");

                } else {
                    UpdateHouseBean.InfoBean infoBean = new UpdateHouseBean.InfoBean();
                    infoBean.setEstateId(String.valueOf(communityId));
                    infoBean.setBuildingId(buildingId);
                    CommonSelectedActivity.startForUpdate(this,
                            3, infoBean);
                }
                break;

            case R.id.tv_room_number://门牌号
                // The room picker also needs a unit, and adds unitNum to the estate and building
                // ids.
                if (EmptyUtils.isBlank(buildingName) || buildingId.equals("-1") || EmptyUtils.isBlank(unitNum)) {
                    ToastUtil.show(this, "请选择楼号和单元");
                } else {

                    UpdateHouseBean.InfoBean infoBean = new UpdateHouseBean.InfoBean();

                    infoBean.setBuildingId(buildingId);
                    infoBean.setEstateId(String.valueOf(communityId));
                    infoBean.setUnitNum(unitNum);
                    CommonSelectedActivity.startForUpdate(this,
                            4, infoBean);
                }

                break;
            case R.id.tv_submit:
                submitForm();
                break;

            case R.id.ly_search:
                startActivity(this, SearchActivity.class);
                break;
        }
    }

    /**
     * Copies the loaded record into every view and state field so that a later submit updates that
     * record. The estate id goes through Integer.parseInt, so an estate id that is not numeric
     * throws.
     */
    private void bindHouseInfo(UpdateHouseBean.InfoBean info) {
        tvProvince.setText(info.getProvinceName());
        provinceName = info.getProvinceName();
        provinceId = info.getProvinceid();
        tvCity.setText(info.getCityName());
        cityName = info.getCityName();
        cityId = info.getCityid();
        tvArea.setText(info.getCountyName());
        areaName = info.getCountyName();
        areaId = info.getCountyid();
        communityId = Integer.parseInt(info.getEstateId());
        communityName = info.getEstateName();

        mEdName.setText(info.getRealName());
        mEdIdNumber.setText(info.getIdCard());

        tvMyBlock.setText(info.getEstateName());
        mTvFloor.setText(info.getBuildingName());
        mTvUnit.setText(info.getUnitNum());
        mTvRoomNumber.setText(info.getRoomNum());

        buildingId = info.getBuildingId();
        buildingName = info.getBuildingName();
        unitNum = info.getUnitNum();
        roomName = info.getRoomNum();
        roomId = info.getHouseId();
        // houseId takes the record id here; postHouseAudit later sends it as "id".
        Logger.d("list id%s", info.getId());

        if (info.getId() != 0) {
            houseId = info.getId();
        } else {
            houseId = 0;
        }

        // The raw type string becomes userTypeId, so identity checks pass unless the record itself
        // holds "-1".
        userTypeId = info.getUserType();

        // The string switch throws NullPointerException on a null type. "1", "2" and "3" map to
        // indexes 0 to 2; for example "2" gives 1 and the owner label. Any other value leaves the
        // label unchanged.
        String userType = info.getUserType();
        int type = -1;
        switch (userType) {
            case "1":
                type = 0;
                break;
            case "2":
                type = 1;
                break;
            case "3":
                type = 2;
                break;
            default:
                break;
        }

        switch (type) {
            case 0:
                mTvSelectedUserType.setText("我是家人");
                break;
            case 1:
                mTvSelectedUserType.setText("我是业主");
                break;
            case 2:
                mTvSelectedUserType.setText("我是租客");
                break;
        }
    }

    /**
     * Sets the location levels and the community but leaves the building, unit and room as they
     * were. Integer.valueOf throws on an id that is not numeric.
     */
    private void fillFromCommunity(SearchCommunity.Community infoBean) {
        tvProvince.setText(infoBean.getProvinceName());
        tvCity.setText(infoBean.getCityName());
        tvArea.setText(infoBean.getCountyName());
        tvMyBlock.setText(infoBean.getEstateName());

        communityId = infoBean.getId();
        communityName = infoBean.getEstateName();

        provinceName = infoBean.getProvinceName();
        provinceId = Integer.valueOf(infoBean.getProvinceid());
        cityName = infoBean.getCityName();
        cityId = Integer.valueOf(infoBean.getCityid());

        areaName = infoBean.getCountyName();
        areaId = Integer.valueOf(infoBean.getCountyid());

    }

    /**
     * Reads the visible text, so these checks reflect what the user sees. The post itself, apart
     * from the name and ID number, uses the stored ids and unitNum. Checks run in the order below,
     * and the first failure shows a toast and returns.
     */
    private void submitForm() {
        String strProvince = tvProvince.getText().toString().trim();
        String strCity = tvCity.getText().toString().trim();
        String strArea = tvArea.getText().toString().trim();
        // communityName is overwritten from the view, so a later community event compares against
        // the shown name.
        communityName = tvMyBlock.getText().toString().trim();

        String strName = mEdName.getText().toString().trim();
        String strIdNum = mEdIdNumber.getText().toString().trim();

        String strFloor = mTvFloor.getText().toString().trim();
        String strUnit = mTvUnit.getText().toString().trim();
        String strRoomNum = mTvRoomNumber.getText().toString().trim();


        if (TextUtils.isEmpty(strProvince)) {
            ToastUtil.show(this, "请选择省份");
            return;
        }

        if (TextUtils.isEmpty(strCity)) {
            ToastUtil.show(this, "请选择市区");
            return;
        }

        if (TextUtils.isEmpty(strArea)) {
            ToastUtil.show(this, "请选择地区");
            return;
        }

        if (TextUtils.isEmpty(communityName)) {
            ToastUtil.show(this, "请选择地区");
            return;
        }

        // The identity is checked against the "-1" marker rather than the label text.
        if (userTypeId.equals("-1")) {
            ToastUtil.show(this, "请选择身份");
            return;
        }

        if (EmptyUtils.isBlank(strName)) {
            ToastUtil.show(this, " 请输入姓名");
            return;
        }

        if (EmptyUtils.isBlank(strFloor)) {
            ToastUtil.show(this, " 请选择楼号");
            return;
        }

        if (EmptyUtils.isBlank(strUnit)) {
            ToastUtil.show(this, " 请选择单元");
            return;
        }

        if (EmptyUtils.isBlank(strRoomNum)) {
            ToastUtil.show(this, " 请选择门牌号");
            return;
        }

        // The ID number is optional; a blank value is sent as an empty string.
        if (EmptyUtils.isBlank(strIdNum)) {
            strIdNum = "";
        }


        // houseId is passed as the request's "id" and roomId as its "houseid".
        postHouseAudit(houseId, userTypeId, strName, strIdNum,
                communityId, buildingId, unitNum, roomId, unitId);

    }


    /**
     * These keys match the extras read in initView.
     */
    private static final String ARG_FROM_TYPE = "fromType";
    private static final String ARG_ID = "id";

    /**
     * mType becomes fromType. The id is read only when mType is 4.
     */
    public static void launch(Context context, int mType, int id) {
        Intent intent = new Intent(context, AddHouseAuditActivity.class);
        intent.putExtra(ARG_FROM_TYPE, mType);
        intent.putExtra(ARG_ID, id);
        context.startActivity(intent);
    }

    /**
     * The parameter houseId receives roomId from submitForm and is sent as "houseid"; it shadows
     * the field of the same name. Numeric values are turned into strings by concatenation, so an
     * unset estate or unit id is sent as "0".
     */
    private void postHouseAudit(int id, String userType, String realName,
                                String idcard, int estateId, String buildingId,
                                String unitNum, String houseId, int unitId) {

        Logger.d("submit id%s", id);
        String token = UserCache.getInstance().getToken(this);
        showDelayedLoading("正在提交...");
        OkHttpUtils.post()
                .url(ApiEndpoints.ADD_HOUSE_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("id", id + "")
                .addParams("type", userType)
                .addParams("realname", realName)
                .addParams("idcard", idcard)
                .addParams("estateid", estateId + "")
                .addParams("buildingid", buildingId)
                .addParams("unit_num", unitNum)
                .addParams("houseid", houseId)
                .addParams("unitid", unitId + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        // On code "1", an "id_verify" flag is stored asynchronously, three refresh
                        // events are posted so other screens can reload, and the screen closes.
                        // Code "11" sends the user to log in; any other code only shows the
                        // message.
                        BaseBean baseBean = GsonUtil.json2Bean(response, BaseBean.class);
                        if (baseBean.getCode().equals("1")) {
                            ToastUtil.show(AddHouseAuditActivity.this, "提交成功");
                            SharedPrefsHelper.getInstance(AddHouseAuditActivity.this).putBooleanAsync("id_verify", true);

                            BusUtils.post(new RefreshHouseAuditEvent());
                            BusUtils.post(new RefreshHomeAuditEvent());
                            BusUtils.post(new RefreshCommunityListEvent());
                            finish();
                        } else if (baseBean.getCode().equals("11")) {
                            ToastUtil.show(AddHouseAuditActivity.this, baseBean.getMsg());
                            startActivity(AddHouseAuditActivity.this, LoginActivity.class);
                        } else {
                            ToastUtil.show(AddHouseAuditActivity.this, baseBean.getMsg());
                        }
                    }

                });
    }


}
