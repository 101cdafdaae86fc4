/*
 * Collects and submits a house listing for rent or for sale. initView reads the mode from the
 * launch intent and shows either the rent-type row or the house-use row. It also pre-fills
 * location and contact fields from the cached login. Tapping a row opens a shared selection
 * screen, and selections are applied through the bus event handlers, which update labels and id
 * fields; a province or city change clears the levels below it. The commit button passes the
 * current values to validateAndSubmit, which stops at the first gap with a toast, then hands them
 * to submitHouseInfo to post the form.
 */
package com.bj.smartbuilding.ui.fragment.house;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.account.bean.BaseBean;
import com.bj.smartbuilding.ui.account.bean.LoginInfo;
import com.bj.smartbuilding.ui.activity.select.CommonSelectedActivity;
import com.bj.smartbuilding.ui.event.RefreshHouseUseEvent;
import com.bj.smartbuilding.ui.event.RefreshRentTypeEvent;
import com.bj.smartbuilding.ui.event.RefreshSexTypeEvent;
import com.bj.smartbuilding.ui.event.UpdateAreaEvent;
import com.bj.smartbuilding.ui.event.UpdateCityEvent;
import com.bj.smartbuilding.ui.event.UpdateProvinceEvent;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import app.account.UserCache;
import app.api.ApiEndpoints;
import app.util.BusUtils;
import app.util.EmptyUtils;
import app.util.ToastUtil;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * 房屋出租/出售信息发布页面
 */
public class HouseRentOrSaleActivity extends BaseActivity {
    @BindView(R.id.navigation)
    public NavigationBar mNavigation;
    @BindView(R.id.tv_province)
    public TextView mTvProvince;
    @BindView(R.id.tv_province_value)
    public TextView mTvProvinceValue;
    @BindView(R.id.tv_city)
    public TextView mTvCity;
    @BindView(R.id.tv_city_value)
    public TextView mTvCityValue;
    @BindView(R.id.tv_area)
    public TextView mTvArea;
    @BindView(R.id.tv_area_value)
    public TextView mTvAreaValue;
    @BindView(R.id.rl_area)
    public RelativeLayout mRlArea;
    @BindView(R.id.rl_city)
    public RelativeLayout mRlCity;
    @BindView(R.id.rl_province)
    public RelativeLayout mRlProvince;
    @BindView(R.id.tv_estate)
    public TextView mTvEstate;
    @BindView(R.id.et_estate_value)
    public EditText mEtEstateValue;
    @BindView(R.id.rl_estate)
    public RelativeLayout mRlEstate;
    @BindView(R.id.tv_address)
    public TextView mTvAddress;
    @BindView(R.id.et_address_value)
    public EditText mEtAddressValue;
    @BindView(R.id.rl_address)
    public RelativeLayout mRlAddress;
    @BindView(R.id.tv_use)
    public TextView mTvUse;
    @BindView(R.id.tv_use_value)
    public TextView mTvUseValue;
    @BindView(R.id.rl_use)
    public RelativeLayout mRlUse;
    @BindView(R.id.tv_rent_type)
    public TextView mTvRentType;
    @BindView(R.id.tv_rent_type_value)
    public TextView mTvRentTypeValue;
    @BindView(R.id.rl_rent_type)
    public RelativeLayout mRlRentType;
    @BindView(R.id.tv_money)
    public TextView mTvMoney;
    @BindView(R.id.et_money_value)
    public EditText mEtMoneyValue;
    @BindView(R.id.rl_money)
    public RelativeLayout mRlMoney;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.et_name_value)
    public EditText mEtNameValue;
    @BindView(R.id.rl_name)
    public RelativeLayout mRlName;
    @BindView(R.id.tv_phone)
    public TextView mTvPhone;
    @BindView(R.id.et_phone_value)
    public EditText mEtPhoneValue;
    @BindView(R.id.rl_phone)
    public RelativeLayout mRlPhone;
    @BindView(R.id.tv_sex)
    public TextView mTvSex;
    @BindView(R.id.tv_sex_value)
    public TextView mTvSexValue;
    @BindView(R.id.rl_sex)
    public RelativeLayout mRlSex;
    @BindView(R.id.tv_commit)
    public TextView mTvCommit;
    @BindView(R.id.view_1)
    public View mView1;
    @BindView(R.id.view_2)
    public View mView2;
    @BindView(R.id.view_3)
    public View mView3;
    @BindView(R.id.view_4)
    public View mView4;
    @BindView(R.id.view_5)
    public View mView5;
    @BindView(R.id.view_6)
    public View mView6;
    @BindView(R.id.view_7)
    public View mView7;
    @BindView(R.id.view_8)
    public View mView8;
    @BindView(R.id.view_9)
    public View mView9;
    @BindView(R.id.view_10)
    public View mView10;
    @BindView(R.id.view_11)
    public View mView11;

    /**
     * 0：出租
     * 1：出售
     */
    public int type = 0;

    /**
     * initView and validateAndSubmit only test type == 0, so any non-zero value, not just 1, opens
     * the sale form.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, HouseRentOrSaleActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_house_rent_or_sale;
    }

    @Override
    public void initView() {
        super.initView();
        // Registration must happen before any row is tapped, because this screen applies
        // selections only in the @Subscribe handlers below; onDestroy undoes it.
        BusUtils.register(this);
        mNavigation.setLeftClickListener(new BackClickListener(this));

        // Defaults to 0 (rent) when the extra is absent, as with an intent not built by start.
        type = getIntent().getIntExtra("type", 0);
        // Each mode shows its own choice row and divider and hides the other, so the only row the
        // user can fill is the one whose id validateAndSubmit requires in that mode.
        if (type == 0) {//出租
            mNavigation.setMianTitle("我要出租");
            mRlRentType.setVisibility(View.VISIBLE);//出租方式
            mView7.setVisibility(View.VISIBLE);
            mRlUse.setVisibility(View.GONE);//房屋用途
            mView6.setVisibility(View.GONE);
            mTvMoney.setText("期望租金/月");
        } else { //出售
            mNavigation.setMianTitle("我要出售");
            mRlUse.setVisibility(View.VISIBLE);
            mView6.setVisibility(View.VISIBLE);
            mRlRentType.setVisibility(View.GONE);
            mView7.setVisibility(View.GONE);
            mTvMoney.setText("期望售价/元");
        }
        // Runs after the mode is set and fills location and contact fields only, leaving the
        // mode-specific choices and sex unset.
        fillUserInfo();
    }

    /**
     * 加载用户的信息到页面上
     */
    private void fillUserInfo() {
        LoginInfo info = UserCache.getInstance().getLoginInfo(this);
        // With no cached login the labels stay empty and all three ids stay -1, so every location
        // level must be picked before commit passes.
        if (info != null) {
            LoginInfo.InfoBean.UserBean user = info.getInfo().getUser();
            //用户的信息,直接用当前拥有的页面上
            mTvProvinceValue.setText(user.getProvinceName());
            provinceName = user.getProvinceName();
            // The cached ids arrive as strings and are parsed here; once all three are set,
            // validateAndSubmit's location checks pass without any pick.
            provinceId = Integer.valueOf(user.getProvinceid());
            mTvCityValue.setText(user.getCityName());
            cityId = Integer.valueOf(user.getCityid());
            cityName = user.getCityName();
            mTvAreaValue.setText(user.getCountyName());
            countyId = Integer.valueOf(user.getCountyid());
            mEtEstateValue.setText(user.getDefaultEstateName());
            mEtNameValue.setText(user.getRealname());
            mEtPhoneValue.setText(user.getPhone());
        }
    }

    /**
     * Empty means not chosen: the matching handler stores the selected typeId and
     * validateAndSubmit rejects a blank value; sexId starts null and is set only by
     * onRefreshSexTypeEvent.
     */
    public String houseUseId = "";//房屋用途
    public String rentTypeId = "";//出租方式
    public String sexId;//性别

    /**
     * -1 marks a location level as unset; fillUserInfo or the update handlers replace it, and
     * province or city changes put the levels below back to -1.
     */
    public int provinceId = -1;
    public int cityId = -1;
    public int countyId = -1;

    /**
     * Names are kept beside ids because onViewClicked passes the parent's name to the selection
     * screen and uses a blank provinceName or cityName to block the next level.
     */
    public String provinceName;
    public String cityName;
    public String areaName;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops further events from reaching views of a destroyed screen.
        BusUtils.unregister(this);
    }


    @Subscribe
    public void onRefreshHouseUseEvent(RefreshHouseUseEvent event) {
        // Events with isSelected false are ignored, so only a completed selection changes the
        // label or the id.
        if (!event.isSelected()) {
            return;
        }
        // The label shows getUserType while the field keeps getTypeId; only the id is sent to the
        // server.
        mTvUseValue.setText(event.getTypeBean().getUserType());
        houseUseId = event.getTypeBean().getTypeId();
        Log.d("mHouseUseId", houseUseId);
    }

    @Subscribe
    public void onRefreshRentTypeEvent(RefreshRentTypeEvent event) {
        if (!event.isSelected()) {
            return;
        }
        mTvRentTypeValue.setText(event.getTypeBean().getUserType());
        rentTypeId = event.getTypeBean().getTypeId();
        Log.d("rentTypeId", rentTypeId);
    }

    @Subscribe
    public void onRefreshSexTypeEvent(RefreshSexTypeEvent event) {
        if (!event.isSelected()) {
            return;
        }
        mTvSexValue.setText(event.getTypeBean().getUserType());
        // The only place sexId becomes non-null, which the last check in validateAndSubmit relies
        // on.
        sexId = event.getTypeBean().getTypeId();
        Log.d("rentTypeId", sexId);
    }

    @Subscribe
    public void onUpdateAreaEvent(UpdateAreaEvent event) {
        // Like the other handlers this one returns when isSelected is false and applies the area
        // only when it is true.
        if (!event.isSelected()) {
            return;
        }
        // countyId is the value submitted; areaName is only logged here.
        mTvAreaValue.setText(event.getAreaInfo().getName());
        countyId = event.getAreaInfo().getId();
        areaName = event.getAreaInfo().getName();
        Logger.d("areaName%s", areaName);
        Logger.d("areaId%s", countyId);

    }

    @Subscribe
    public void onUpdateCityEvent(UpdateCityEvent event) {
        if (!event.isSelected()) {
            return;
        }
        mTvCityValue.setText(event.getCity().getName());
        cityName = event.getCity().getName();
        cityId = event.getCity().getId();

        // A new city invalidates the county: countyId returns to -1 and the label shows a prompt,
        // so commit is blocked until a county is picked again.
        countyId = -1;
        mTvAreaValue.setText("请选择所在县/区");
        Logger.d("cityName%s", cityName);
        Logger.d("cityId%s", cityId);
    }

    @Subscribe
    public void onUpdateProvinceEvent(UpdateProvinceEvent event) {
        if (!event.isSelected()) {
            return;
        }
        mTvProvinceValue.setText(event.getProvince().getName());
        provinceId = event.getProvince().getId();
        provinceName = event.getProvince().getName();

        // Both lower levels are reset so an old city or county can't be sent with a new province;
        // after switching from province A with city 12 and county 345 to province B, cityId and
        // countyId are both -1.
        cityId = -1;
        countyId = -1;

        mTvCityValue.setText("请选择所在市");
        mTvAreaValue.setText("请选择所在县/区");
        Logger.d("provinceName%s", provinceName);
        Logger.d("provinceId%s", provinceId);
    }


    @OnClick({R.id.rl_area, R.id.rl_city,R.id.rl_province, R.id.rl_use, R.id.rl_rent_type, R.id.rl_sex, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_province:
                // Each row passes its own code as the second argument; city and county also pass
                // the parent's name and id, while levels without a parent pass "" and 0.
                CommonSelectedActivity.startWithSelection(this, 5, "", 0, 1);
                break;
            case R.id.rl_city:
                // A city list needs a chosen province, so a blank provinceName ends the click with
                // a toast and opens nothing.
                if (EmptyUtils.isBlank(provinceName)) {
                    ToastUtil.show(HouseRentOrSaleActivity.this, "请选择省份");
                    return;
                }
                Logger.d("provinceName%s", provinceName);
                CommonSelectedActivity.startWithSelection(this, 6, provinceName,
                        provinceId, 1);
                break;
            case R.id.rl_area:
                // The county list is gated on cityName the same way, and cityId is passed as its
                // parent.
                if (EmptyUtils.isBlank(cityName)) {
                    ToastUtil.show(HouseRentOrSaleActivity.this, "请选择省份/市区");
                    return;
                }
                Logger.d("cityName%s", cityName);
                CommonSelectedActivity.startWithSelection(this, 7, cityName,
                        cityId, 1);
                break;
            case R.id.rl_use:
                CommonSelectedActivity.startWithSelection(this, 9, "", 0, 1);
                break;
            case R.id.rl_rent_type:
                CommonSelectedActivity.startWithSelection(this, 10, "", 0, 1);
                break;
            case R.id.rl_sex:
                CommonSelectedActivity.startWithSelection(this, 11, "", 0, 1);
                break;
            case R.id.tv_commit:
                // Text fields are read at click time, while the mode, location ids and picked type
                // ids come from the fields kept up to date by the handlers.
                validateAndSubmit(type, provinceId, cityId, countyId, mEtEstateValue.getText().toString(),
                        mEtAddressValue.getText().toString(), mEtMoneyValue.getText().toString(),
                        mEtNameValue.getText().toString(), mEtPhoneValue.getText().toString());
                break;
        }
    }

    /**
     * Checks run in screen order and return at the first failure, so one toast appears per tap;
     * with location and estate filled but address blank, only the address toast shows and no
     * request is sent.
     */
    private void validateAndSubmit(int type, int provinceId, int cityId, int countyId, String estateName,
                                   String address, String price, String realname, String phone) {
        if (provinceId == -1) {
            ToastUtil.show(HouseRentOrSaleActivity.this, "请选择省");
            return;
        }
        if (cityId == -1) {
            ToastUtil.show(HouseRentOrSaleActivity.this, "请选择市");
            return;
        }
        if (countyId == -1) {
            ToastUtil.show(HouseRentOrSaleActivity.this, "请选择县/区");
            return;
        }
        if (EmptyUtils.isBlank(estateName)) {
            ToastUtil.show(HouseRentOrSaleActivity.this, "请输入小区名称");
            return;
        }
        if (EmptyUtils.isBlank(address)) {
            ToastUtil.show(HouseRentOrSaleActivity.this, "请输入地址");
            return;
        }
        // Only the choice visible in this mode is required: rent needs rentTypeId, sale needs
        // houseUseId.
        if (type == 0) {//出租
            if (EmptyUtils.isBlank(rentTypeId)) {
                ToastUtil.show(HouseRentOrSaleActivity.this, "请选择出租方式");
                return;
            }
        } else {
            if (EmptyUtils.isBlank(houseUseId)) {
                ToastUtil.show(HouseRentOrSaleActivity.this, "请选择房屋用途");
                return;
            }
        }
        if (EmptyUtils.isBlank(price)) {
            ToastUtil.show(HouseRentOrSaleActivity.this, "请输入金额");
            return;
        }
        if (EmptyUtils.isBlank(realname)) {
            ToastUtil.show(HouseRentOrSaleActivity.this, "请输入姓名");
            return;
        }
        if (EmptyUtils.isBlank(phone)) {
            ToastUtil.show(HouseRentOrSaleActivity.this, "请输入电话");
            return;
        }
        if (EmptyUtils.isBlank(sexId)) {
            ToastUtil.show(HouseRentOrSaleActivity.this, "请选择性别");
            return;
        }

        // Screen mode 0 becomes server state 1 with the rent type; any other mode becomes state 2
        // with the house use, both carried in submitHouseInfo's rentTypeId parameter.
        if (type == 0) {
            submitHouseInfo(1, provinceId, cityId, countyId, estateName, address, rentTypeId,
                    price, realname, phone, sexId);
        } else {
            submitHouseInfo(2, provinceId, cityId, countyId, estateName, address, houseUseId,
                    price, realname, phone, sexId);
        }
    }

    /**
     * Here type is the server state (1 for rent, 2 for sale), not the screen mode, and rentTypeId
     * holds either the rent type or the house use.
     */
    private void submitHouseInfo(int type, int provinceId, int cityId, int countyId, String estateName,
                                 String address, String rentTypeId, String price, String realname, String phone,
                                 String sexId) {
        // The cached token goes in the token header; the numeric ids are turned into decimal
        // strings with + "" because form params are strings.
        String token = UserCache.getInstance().getTokenValue(HouseRentOrSaleActivity.this);

        PostFormBuilder builder = OkHttpUtils.post().url(ApiEndpoints.EDIT_RENT_SALE_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("state", type + "")
                .addParams("province_id", provinceId + "")
                .addParams("city_id", cityId + "")
                .addParams("county_id", countyId + "")
                .addParams("estate_name", estateName)
                .addParams("address", address)
                .addParams("expect_price", price)
                .addParams("real_name", realname)
                .addParams("phone", phone)
                .addParams("gender", sexId);
        // State 1 sends the value under rent_type, any other state under purpose, so each request
        // carries exactly one of the two keys.
        if (type==1){
            builder.addParams("rent_type", rentTypeId);
        } else {
            builder.addParams("purpose", rentTypeId);
        }
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Request failures are passed to the inherited genericException; the form is not
                // closed here.
                genericException(e);
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                // Only the code field decides the outcome: "1" shows the server message and closes
                // the screen; any other code shows the message and keeps the form filled for
                // another attempt.
                BaseBean baseBean = GsonUtil.json2Bean(response, BaseBean.class);
                if (baseBean.getCode().equals("1")){
                    ToastUtil.show(HouseRentOrSaleActivity.this, baseBean.getMsg());
                    finish();
                } else {
                    ToastUtil.show(HouseRentOrSaleActivity.this, baseBean.getMsg());
                }
            }
        });
    }

}
