/*
 * Lets a user choose an estate, building, unit, room and identity type, enter a name and an
 * optional ID-card number, and submit a house verification request. Each row click opens a picker
 * activity. The chosen item comes back as an EventBus event, and the @Subscribe handlers store its
 * ids in fields and show its name in the row's text view. The fields start at sentinel values that
 * the click handler and submitForm check, so each level has to be picked after the one above it.
 * The screen also shows a horizontal strip of service menus, which is reloaded for each chosen
 * estate.
 */
package com.bj.smartbuilding.ui.fragment.audit;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.AddSelectNeedMenuBean;
import com.bj.smartbuilding.bean.AuditEstateBean;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.community.AuditSelectEstateActivity;
import com.bj.smartbuilding.ui.account.bean.BaseBean;
import com.bj.smartbuilding.ui.account.bean.BuildFloorinfo;
import com.bj.smartbuilding.ui.account.bean.HouseBuildInfo;
import com.bj.smartbuilding.ui.account.bean.UnitInfo;
import com.bj.smartbuilding.ui.account.bean.UpdateHouseBean;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.activity.select.CommonSelectedActivity;
import com.bj.smartbuilding.ui.event.RefreshHomeAuditEvent;
import com.bj.smartbuilding.ui.event.RefreshHouseAuditEvent;
import com.bj.smartbuilding.ui.event.RefreshUserTypeEvent;
import com.bj.smartbuilding.ui.event.SelectEstateEvent;
import com.bj.smartbuilding.ui.event.UpdateBuildNameEvent;
import com.bj.smartbuilding.ui.event.UpdateRoomNameEvent;
import com.bj.smartbuilding.ui.event.UpdateUnitNameEvent;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;
import app.util.BusUtils;
import app.util.EmptyUtils;
import app.util.ToastUtil;
import app.account.UserCache;
import app.api.ApiEndpoints;
import app.device.SharedPrefsHelper;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class AddSelectAduitActivity extends BaseActivity {

    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.rv_1)
    public RelativeLayout mRv1;
    @BindView(R.id.rv_2)
    public RelativeLayout mRv2;
    @BindView(R.id.rv_3)
    public RelativeLayout mRv3;
    @BindView(R.id.rv_4)
    public RelativeLayout mRv4;
    @BindView(R.id.rv_5)
    public RelativeLayout mRv5;
    @BindView(R.id.rv_6)
    public RelativeLayout mRv6;
    @BindView(R.id.rv_7)
    public RelativeLayout mRv7;
    @BindView(R.id.tv_select_estate_trips)
    public TextView mTvSelectEstateTrips;
    @BindView(R.id.tv_select_1)
    public TextView mTvSelect1;
    @BindView(R.id.tv_rv_trips)
    public TextView mTvRvTrips;
    @BindView(R.id.tv_select_2)
    public TextView mTvSelect2;
    @BindView(R.id.tv_rv_trips_2)
    public TextView mTvRvTrips2;
    @BindView(R.id.tv_select_3)
    public TextView mTvSelect3;
    @BindView(R.id.tv_select_4)
    public TextView mTvSelect4;
    @BindView(R.id.tv_select_5)
    public TextView mTvSelect5;
    @BindView(R.id.tv_select_6)
    public EditText mTvSelect6;
    @BindView(R.id.tv_select_7)
    public EditText mTvSelect7;
    @BindView(R.id.tv_cancel)
    public TextView mTvCancel;
    @BindView(R.id.tv_submit)
    public TextView mTvSubmit;
    @BindView(R.id.rv_menus)
    public RecyclerView mRvMenus;

    public CommonAdapter<AddSelectNeedMenuBean.AddMenuBean> menuAdapter;

    public AuditEstateBean.CurrentEstate currentEstate;
    public BuildFloorinfo.Floor floor;
    public UnitInfo.UnitBean unitBean;
    /**
     * "0" means no estate is chosen yet. Both rv_2 and submitForm test for this value, and the
     * first menu request sends it as estate_id.
     */
    public String estateId = "0";
    /**
     * "-1" means no building is chosen. The rv_3 and rv_4 clicks and submitForm test for it.
     */
    public String buildingId = "-1";//xx栋
    /**
     * -1 means no unit is chosen, but only submitForm tests this field. The rv_4 click checks
     * unitNum instead.
     */
    public int unitId = -1; //单元id
    public String unitNum;//单元
    public HouseBuildInfo.HouseBean houseBean;//房间
    /**
     * "-1" means no room is chosen, and submitForm rejects it.
     */
    public String houseId = "-1";
    /**
     * Stays null until an identity event arrives. submitForm rejects both null and "-1".
     */
    public String typeId;
    /**
     * Sent as the id parameter of the submit request. Nothing in this class changes it from 0.
     */
    public int submitId = 0;

    /**
     * This same list instance is handed to menuAdapter, so showMenus refills it in place.
     * Assigning a new list here would leave the adapter showing the old one.
     */
    public List<AddSelectNeedMenuBean.AddMenuBean> menuList = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, AddSelectAduitActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_add_select_aduit;
    }

    @Override
    public void initView() {
        super.initView();
        BusUtils.register(this);
        // The adapter has to exist before any menu response arrives, because showMenus calls
        // menuAdapter.notifyDataSetChanged.
        setupMenuList();
        mNavigationBar.setOnBackClickListener(new AddSelectAduitActivity$NavigationClickListener(this));
        // The first request is made before any estate is picked, so it sends the sentinel "0".
        loadMenus(this.estateId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    /**
     * 选择 身份
     *
     * @param event 事件对象
     */
    @Subscribe
    public void onRefreshUserTypeEvent(RefreshUserTypeEvent event) {
        if (!event.isSelected())
            return;
        Logger.e("选择了房间:%s", event.getTypeBean().getUserType());
        mTvSelect5.setText(event.getTypeBean().getUserType());
        typeId = event.getTypeBean().getTypeId();
        Log.d("typeId",typeId);
    }

    @Subscribe
    public void onSelectEstateEvent(SelectEstateEvent event) {
        // The estate is stored before the isSelect check, so an event that is not selected still
        // replaces currentEstate, which the rv_5 check reads.
        this.currentEstate = event.getEstate();

        Logger.e("选择了小区:%s", this.currentEstate.getEstate_name());


        if (!event.isSelect()) {
            return;
        }

        // Switching to a different estate clears the building, unit and room, so ids from the old
        // estate cannot be submitted. For example, if estate "5" and building "12" were chosen,
        // picking estate "7" resets buildingId to "-1", and rv_3 then asks for a building again.
        // The identity type is kept.
        if (!this.currentEstate.getEstate_id().equals(this.estateId)) {
            this.floor = null;
            this.buildingId = "-1";
            this.unitBean = null;
            this.unitId = -1;
            this.unitNum = null;
            this.houseBean = null;
            this.houseId = "-1";
            mTvSelect2.setText("");
            mTvSelect3.setText("");
            mTvSelect4.setText("");
        }
        this.estateId = this.currentEstate.getEstate_id();


        mTvSelect1.setText(this.currentEstate.getEstate_name());
        // The service menus depend on the estate, so they are requested again for the new id.
        loadMenus(this.estateId);

    }

    /**
     * 选择楼栋号
     *
     * @param event 事件对象
     */
    @Subscribe
    public void onUpdateBuildNameEvent(UpdateBuildNameEvent event) {
        if (!event.isSelected())
            return;
        this.floor = event.getFloor();
        Logger.e("选择了楼号:%s", this.floor.getBuildingName());
        this.buildingId = this.floor.getBuildingId();
        Logger.d("buildId:%s", buildingId);
        mTvSelect2.setText(this.floor.getBuildingName());
    }

    /**
     * 选择 房间
     *
     * @param event 事件对象
     */
    @Subscribe
    public void onUpdateRoomNameEvent(UpdateRoomNameEvent event) {
        if (!event.isSelected())
            return;
        houseBean = event.getRoomBean();
        mTvSelect4.setText(event.getRoomBean().getHouseName());
        Logger.e("选择了房间:%s", houseBean.getHouseName());
        this.houseId = houseBean.getHouseId();
        Log.d("mRoomId:%s",houseId);
    }

    @Subscribe
    public void onUpdateUnitNameEvent(UpdateUnitNameEvent event) {
        if (!event.isSelected())
            return;
        this.unitBean = event.getUnitBean();
        Logger.e("选择了单元:%s", this.unitBean.getUnitNum());
        this.unitNum = this.unitBean.getUnitNum();
        // The unit is kept both as its number, which is sent as unit_num and gates room picking,
        // and as its numeric id, which submitForm checks and sends as unitid.
        this.unitId =this.unitBean.getId();
        mTvSelect3.setText(this.unitBean.getUnitNum());
    }



    @OnClick({R.id.rv_1, R.id.rv_2, R.id.rv_3, R.id.rv_4, R.id.rv_5, R.id.tv_cancel, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv_1:
                AuditSelectEstateActivity.start(this, false, 2);
                break;
            case R.id.rv_2:
                // Picker type 2 (buildings) needs an estate id, so the click stops here with a
                // toast while estateId is still "0".
                if (estateId.equals("0")) {
                    ToastUtil.showToast(this, "请选择认证小区");
                    return;
                }
                UpdateHouseBean.InfoBean infoBean = new UpdateHouseBean.InfoBean();
                infoBean.setEstateId(String.valueOf(estateId));
                CommonSelectedActivity.startForUpdate(this, 2, infoBean);/*栋号*/
                break;
            case R.id.rv_3:
                if (buildingId.equals("-1")) {
                    ToastUtil.showToast(this, "请选择楼号");
                    return;
                }
                UpdateHouseBean.InfoBean infoBeans = new UpdateHouseBean.InfoBean();
                infoBeans.setEstateId(String.valueOf(estateId));
                infoBeans.setBuildingId(buildingId);
                CommonSelectedActivity.startForUpdate(this, 3, infoBeans);/*单元*/
                break;
            case R.id.rv_4:
                // Room lookup needs the estate, the building and the unit number, so the click is
                // refused if either of the last two is unset.
                if (buildingId.equals("-1") || EmptyUtils.isBlank(unitNum)) {
                    ToastUtil.showToast(this, "请选择楼号和单元");
                    return;
                }
                UpdateHouseBean.InfoBean roomBean = new UpdateHouseBean.InfoBean();
                roomBean.setBuildingId(this.buildingId);
                roomBean.setEstateId(String.valueOf(this.estateId));
                roomBean.setUnitNum(this.unitNum);
                CommonSelectedActivity.startForUpdate(this, 4, roomBean);/*房间*/
                break;
            case R.id.rv_5:
                // Identity type picking needs an estate whose province, city and county names are
                // all non-blank. Either failure shows the same prompt.
                if (currentEstate == null) {/*类型*/
                    ToastUtil.showToast(this, "请选择小区");
                    return;
                }
                if (EmptyUtils.isBlank(currentEstate.getProvince_name())
                        || EmptyUtils.isBlank(currentEstate.getCity_name())
                        || EmptyUtils.isBlank(currentEstate.getCounty_name())) {
                    ToastUtil.showToast(this, "请选择小区");
                    return;
                }
                CommonSelectedActivity.startWithSelection(this, 1, "", 0, 0);
                break;
            case R.id.tv_cancel:
                onBackPressedSupport();
                break;
            case R.id.tv_submit:
                submitForm();
                break;
        }
    }

    /**
     * Checks the choices in order (estate, building, unit, room, type, name) and stops at the
     * first one that is missing with a toast. Only then does it submit. The text read into phone
     * is the required name field and is sent as realname. The ID card is optional.
     */
    private void submitForm() {
        String phone = mTvSelect6.getText().toString();
        String idCard = mTvSelect7.getText().toString();

        if (estateId.equals("0")) {
            ToastUtil.showToast(this, " 请选择认证小区");
            return;
        }
        if (buildingId.equals("-1")) {
            ToastUtil.showToast(this, " 请选择楼号");
            return;
        }
        if (unitId == -1) {
            ToastUtil.showToast(this, " 请选择单元");
            return;
        }
        if (houseId.equals("-1")) {
            ToastUtil.showToast(this, " 请选择房间号");
            return;
        }
        if (typeId == null || typeId.equals("-1")) {
            ToastUtil.showToast(this, "请选择身份");
            return;
        }
        if (EmptyUtils.isBlank(phone)) {
            ToastUtil.showToast(this, " 请输入姓名");
            return;
        }
        // A blank ID card is normalised to "", so the idcard parameter is still sent.
        idCard = EmptyUtils.isBlank(idCard) ? "" : idCard;


        submitAudit(submitId, typeId, phone, idCard, estateId, buildingId, unitNum, houseId,unitId);
    }

    /**
     * Posts the estate id with the user's token header and tags the request with this activity. A
     * network error is only logged, and the menu strip keeps whatever it showed before.
     */
    private void loadMenus(String mEstateId) {
        String token = UserCache.getInstance().getToken(this);
        OkHttpUtils.post()
                .url(ApiEndpoints.CERTIFIED_MENU_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("estate_id", mEstateId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        dispatchResponse(AddSelectAduitActivity.this, response);
                    }
                });
    }

    public static void dispatchResponse(AddSelectAduitActivity activity, String response) {
        activity.parseMenuResponse(response);
    }

    private void parseMenuResponse(String response) {
        Gson gson = new Gson();
        // The TypeToken keeps the generic parameter, so getInfo() is parsed as
        // AddSelectNeedMenuBean rather than a raw map.
        CommonResponse<AddSelectNeedMenuBean> commonResponse =
                gson.fromJson(response, new TypeToken<CommonResponse<AddSelectNeedMenuBean>>() {
                }.getType());
        // Code 11 opens the login screen, code 1 shows the returned menu list, and any other code
        // shows the server's message as a toast.
        if (commonResponse.getCode() == 11) {
            startActivity(this, LoginActivity.class);
        } else if (commonResponse.getCode() == 1) {
            showMenus(commonResponse.getInfo().getMenu_list());
        } else {
            ToastUtil.showToast(this, commonResponse.getMsg());
        }
    }

    private void showMenus(List<AddSelectNeedMenuBean.AddMenuBean> menuList) {
        this.menuList.clear();
        // A null or empty menu list leaves the strip empty instead of keeping the previous
        // estate's menus.
        if (!EmptyUtils.isEmpty(menuList)) {
            this.menuList.addAll(menuList);
        }
        menuAdapter.notifyDataSetChanged();
    }

    private void setupMenuList() {
        // Each item shows its icon title as text and loads its icon image into the row's
        // ImageView.
        this.menuAdapter = new CommonAdapter<AddSelectNeedMenuBean.AddMenuBean>(this, R.layout.item_estate_menu, this.menuList) {
            @Override
            public void bindItem(CommonViewHolder holder, AddSelectNeedMenuBean.AddMenuBean item) {
                holder.setText(R.id.tv_service_name, item.getIcontitle());

                GlideLoadImageUtils.display(AddSelectAduitActivity.this,
                        (ImageView) holder.getView(R.id.iv_service_icon),
                        item.getIconimg());
            }
        };

        this.mRvMenus.setHasFixedSize(true);
        // Lays the menu items out in a single horizontal row.
        this.mRvMenus.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.mRvMenus.setAdapter(this.menuAdapter);
    }

    private void submitAudit(int submitId, String type, String realName, String idCard,
                             String estateid, String buildingId, String unitNum, String houseid,int unitId) {
        Logger.d("submit id%s", submitId);

        String token = UserCache.getInstance().getToken(this);

        // The loading indicator is shown before the request is sent.
        showDelayedLoading("正在提交...");

        OkHttpUtils.post()
                .url(ApiEndpoints.ADD_HOUSE_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("id", "" + submitId)
                .addParams("type", type)
                .addParams("realname", realName)
                .addParams("idcard", idCard)
                .addParams("estateid", estateid)
                .addParams("buildingid", buildingId)
                .addParams("unit_num", unitNum)
                .addParams("houseid", houseid)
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
                        BaseBean bean = GsonUtil.json2Bean(response, BaseBean.class);
                        // Unlike the menu response, the result code here is compared as a string.
                        // "1" means success and "11" means the login is no longer valid.
                        if (bean.getCode().equals("1")) {
                            ToastUtil.showToast(AddSelectAduitActivity.this, "提交成功");
                            // Records that identity verification was submitted. The flag is
                            // written asynchronously, so the code that follows does not wait for
                            // it.
                            SharedPrefsHelper.getInstance(AddSelectAduitActivity.this)
                                    .putBooleanAsync("id_verify", true);

                            // Other screens listening for these events reload their audit data
                            // before this screen finishes.
                            BusUtils.post(new RefreshHouseAuditEvent());
                            BusUtils.post(new RefreshHomeAuditEvent());
                            finish();
                        } else if (bean.getCode().equals("11")) {
                            ToastUtil.showToast(AddSelectAduitActivity.this, bean.getMsg());
                            // The server's message is shown first, and then the login screen is
                            // opened on top of this one.
                            BaseActivity.startActivity(AddSelectAduitActivity.this, LoginActivity.class);
                        } else {
                            ToastUtil.showToast(AddSelectAduitActivity.this, bean.getMsg());
                        }
                    }
                });

    }
}
