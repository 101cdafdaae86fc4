/*
 * Lets the user create a new address or edit an existing one, chosen by whether start() passed an
 * AddressBean.UserAddress. initView reads that extra and, in edit mode, fills the form and keeps
 * addressId. The region picker (a lazily built BottomDialog) reports back through
 * onAddressSelected, which writes the province, city and county fields that both submit methods
 * later send. The submit button runs validateAndSubmit, which either posts a new address or posts
 * an update with the same form fields plus addressId, then finishes on success after broadcasting
 * RefreshAddressEvent.
 */
package com.bj.smartbuilding.ui.fragment.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.account.bean.AddressBean;
import com.bj.smartbuilding.ui.account.bean.BaseBean;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.event.RefreshAddressEvent;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.ui.weight.ClearWriteEditText;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.orhanobut.logger.Logger;
import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;
import com.smarttop.library.db.manager.AddressDictManager;
import com.smarttop.library.widget.AddressSelector;
import com.smarttop.library.widget.BottomDialog;
import com.smarttop.library.widget.OnAddressSelectedListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.account.UserCache;
import app.api.ApiEndpoints;
import app.util.BusUtils;
import app.util.EmptyUtils;
import app.util.StatusBarUtils;
import app.util.ToastUtil;

import okhttp3.Call;

/**
 * @Desc 新建 修改 地址
 */
public class AddOrModifyAddressActivity extends BaseActivity implements OnAddressSelectedListener,
        AddressSelector.OnDialogCloseListener, AddressSelector.onSelectorAreaPositionListener {
    /**
     * Each view field is looked up as required and cast by AddOrModifyAddressActivity_ViewBinding;
     * unbind() sets all of them back to null.
     */
    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.tv_address_name)
    public TextView mTvAddressName;
    @BindView(R.id.ly_name)
    public LinearLayout mLyName;
    @BindView(R.id.view_line)
    public View mViewLine;
    @BindView(R.id.tv_address_phone)
    public TextView mTvAddressPhone;
    @BindView(R.id.ly_phone)
    public LinearLayout mLyPhone;
    @BindView(R.id.view_line11)
    public View mViewLine11;
    @BindView(R.id.tv_address_select)
    public TextView mTvAddressSelect;
    @BindView(R.id.tv_select_city_and_address)
    public TextView mTvSelectCityAndAddress;
    @BindView(R.id.ly_city_address)
    public LinearLayout mLyCityAddress;
    @BindView(R.id.tv_add_address)
    public TextView mTvAddAddress;
    @BindView(R.id.rl_content)
    public RelativeLayout mRlContent;
    @BindView(R.id.view_line12)
    public View mViewLine12;
    @BindView(R.id.ed_address_datails_value)
    public ClearWriteEditText mEdAddressDatailsValue;
    @BindView(R.id.ly_address_details)
    public LinearLayout mLyAddressDetails;
    @BindView(R.id.et_name)
    public ClearWriteEditText mEtName;
    @BindView(R.id.et_phone)
    public ClearWriteEditText mEtPhone;
    @BindView(R.id.view_line13)
    public View mViewLine13;

    /**
     * Region parts sent as provinceName, cityName and countyName by both submit methods; they stay
     * null until initView (edit mode) or onAddressSelected sets them.
     */
    public String province;
    public String city;
    public String county;
    /**
     * Only set in edit mode and only sent by updateAddress.
     */
    public String addressId;
    /**
     * Built on the first region tap by showAddressPicker and reused afterwards.
     */
    public BottomDialog bottomDialog;
    public AddressDictManager addressDictManager;
    /**
     * Null means create mode, non-null means edit mode; both initView and validateAndSubmit branch
     * on it.
     */
    public AddressBean.UserAddress userAddress;

    public static final String EXTRA_ADDRESS = "address";

    @Override
    public int getLayoutResID() {
        return R.layout.activity_add_address;
    }

    /**
     * Pass null for address to open in create mode; the value travels as a Serializable extra
     * under EXTRA_ADDRESS and is read back in initView.
     */
    public static void start(Context fromContext, AddressBean.UserAddress address) {
        Intent starter = new Intent(fromContext, AddOrModifyAddressActivity.class);
        starter.putExtra(EXTRA_ADDRESS, address);
        fromContext.startActivity(starter);
    }

    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);
        StatusBarUtils.setStatusBarColorRes(this, R.color.navigation_color1);
        userAddress = (AddressBean.UserAddress) getIntent().getSerializableExtra(EXTRA_ADDRESS);
        if (userAddress == null) {
            mNavigationBar.setMianTitle("新建地址");
        } else {
            // Edit mode: the form is prefilled so an unchanged submit resends the stored values.
            mNavigationBar.setMianTitle("修改地址");
            mEtName.setText(userAddress.getUserName());
            mEtPhone.setText(userAddress.getPhone());
            mEdAddressDatailsValue.setText(userAddress.getDetailedAddress());
            province = userAddress.getProvince();
            city = userAddress.getCityName();
            county = userAddress.getAreaName();
            // Parts are joined with no separator, e.g. "Guangdong" + "Shenzhen" + "Nanshan" shows
            // "GuangdongShenzhenNanshan"; the region check in validateAndSubmit reads this text.
            mTvSelectCityAndAddress.setText(province + city + county);
            addressId = userAddress.getAddressId();
        }
        // Back goes through BackClickListener, which calls onBackPressedSupport.
        mNavigationBar.setOnBackClickListener(new BackClickListener(this));
        // Each input colours its own underline (name → mViewLine, phone → mViewLine11, details →
        // mViewLine13) with navigation_color1 while focused and C9 otherwise.
        mEtName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mViewLine.setBackgroundResource(R.color.navigation_color1);
                } else {
                    mViewLine.setBackgroundResource(R.color.C9);
                }
            }
        });

        mEtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mViewLine11.setBackgroundResource(R.color.navigation_color1);
                } else {
                    mViewLine11.setBackgroundResource(R.color.C9);
                }
            }
        });

        mEdAddressDatailsValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mViewLine13.setBackgroundResource(R.color.navigation_color1);
                } else {
                    mViewLine13.setBackgroundResource(R.color.C9);
                }
            }
        });
    }

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // A level the picker did not supply is stored as "", matching the display guards below.
        this.province = province == null ? "" : province.name;
        this.city = city == null ? "" : city.name;
        this.county = county == null ? "" : county.name;
        // Street is shown in the label but not kept in a field, so it is never submitted.
        String value = (province == null ? "" : province.name)
                + (city == null ? "" : city.name)
                + (county == null ? "" : county.name)
                + (street == null ? "" : street.name);
        mTvSelectCityAndAddress.setText(value);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Both clickable views share this handler; the binding class forwards their clicks here
     * through a debouncing listener.
     */
    @OnClick({R.id.tv_select_city_and_address, R.id.tv_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_city_and_address:
                showAddressPicker();
                break;
            case R.id.tv_add_address:
                validateAndSubmit();
                break;
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows one toast and returns, so the user
     * sees at most one message per tap. Name, region and details use EmptyUtils.isBlank, while
     * phone uses TextUtils.isEmpty and then a length test where a 10-character number is rejected.
     */
    private void validateAndSubmit() {
        String userName = mEtName.getText().toString();
        String phone = mEtPhone.getText().toString();
        String detailedAddress = mEdAddressDatailsValue.getText().toString();
        // Region is validated from the label text, trimmed, rather than from the province, city
        // and county fields.
        String cityAddress = mTvSelectCityAndAddress.getText().toString().trim();
        if (EmptyUtils.isBlank(userName)) {
            ToastUtil.show(this, getString(R.string.name_empty));
            return;
        }
        if (TextUtils.isEmpty(phone)){
            ToastUtil.show(this, getString(R.string.login_phone_hint));
            return;
        }
        if (phone.length() < 11) {
            ToastUtil.show(this, getString(R.string.phone_number_empty));
            return;
        }
        if (EmptyUtils.isBlank(cityAddress)) {
            ToastUtil.show(this, "请选择所在地区");
            return;
        }
        if (EmptyUtils.isBlank(detailedAddress)) {
            ToastUtil.show(this, getString(R.string.address_details_empty));
            return;
        }
        // Mode decides the endpoint: ADD_USER_ADDRESS_URL for a new address, SET_USER_ADDRESS_URL
        // with addressId for an edit.
        if (userAddress == null) {
            submitNewAddress(userName, phone, detailedAddress);
        } else {
            updateAddress(userName, phone, detailedAddress);
        }
    }

    /**
     * 提交新建地址
     */
    private void submitNewAddress(String userName, String phone, String detailedAddress) {
        // The cached login token goes in the "token" header; the region parts come from the fields
        // set by initView or onAddressSelected.
        String token = UserCache.getInstance().getToken(this);
        OkHttpUtils.post()
                .url(ApiEndpoints.ADD_USER_ADDRESS_URL)
                .addHeader("token", token)
                .addParams("provinceName", province)
                .addParams("cityName", city)
                .addParams("countyName", county)
                .addParams("detailedAddress", detailedAddress)
                .addParams("userName", userName)
                .addParams("phone", phone)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures go to BaseActivity.genericException; the form stays
                        // filled so the user can retry.
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        // The body is parsed into BaseBean and handled by its code string.
                        BaseBean bean = GsonUtil.json2Bean(response, BaseBean.class);
                        // Code "1": broadcast RefreshAddressEvent so listeners can reload, then
                        // close this screen.
                        if (bean.getCode().equals("1")) {
                            ToastUtil.show(AddOrModifyAddressActivity.this, "提交成功");
                            BusUtils.post(new RefreshAddressEvent());
                            finish();
                        } else if (bean.getCode().equals("11")) {
                            ToastUtil.show(AddOrModifyAddressActivity.this, bean.getMsg());
                            BaseActivity.startActivity(AddOrModifyAddressActivity.this, LoginActivity.class);
                        }else {
                            // Any other code only shows the server message.
                            ToastUtil.show(AddOrModifyAddressActivity.this, bean.getMsg());
                        }
                    }
                });
    }

    private void showAddressPicker() {
        // The dialog is configured once. Its callbacks all land on this activity: a selection goes
        // to onAddressSelected, a close goes to dialogclose, and area positions go to
        // selectorAreaPosition.
        if (bottomDialog != null) {
            bottomDialog.show();
        } else {
            bottomDialog = new BottomDialog(this);
            bottomDialog.setOnAddressSelectedListener(this);
            bottomDialog.setDialogDismisListener(this);
            bottomDialog.setTextSize(14);
            // Colours are passed as resource ids.
            bottomDialog.setIndicatorBackgroundColor(R.color.navigation_color1);
            bottomDialog.setTextSelectedColor(R.color.navigation_color1);
            bottomDialog.setTextUnSelectedColor(R.color.c99);
            bottomDialog.setSelectorAreaPositionListener(this);
            bottomDialog.show();
        }
    }

    @Override
    public void dialogclose() {
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
    }

    /**
     * 修改地址接口
     */
    private void updateAddress(String userName, String phone, String detailedAddress) {
        // Same request and response handling as submitNewAddress, apart from the endpoint, the
        // extra addressId parameter and the success text.
        String token = UserCache.getInstance().getToken(this);
        OkHttpUtils.post()
                .url(ApiEndpoints.SET_USER_ADDRESS_URL)
                .addHeader("token", token)
                .addParams("provinceName", province)
                .addParams("cityName", city)
                .addParams("countyName", county)
                .addParams("detailedAddress", detailedAddress)
                .addParams("userName", userName)
                .addParams("phone", phone)
                .addParams("addressId", addressId)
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
                        if (bean.getCode().equals("1")) {
                            ToastUtil.show(AddOrModifyAddressActivity.this, "修改成功");
                            BusUtils.post(new RefreshAddressEvent());
                            finish();
                        } else if (bean.getCode().equals("11")) {
                            ToastUtil.show(AddOrModifyAddressActivity.this, bean.getMsg());
                            BaseActivity.startActivity(AddOrModifyAddressActivity.this, LoginActivity.class);
                        }else {
                            ToastUtil.show(AddOrModifyAddressActivity.this, bean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void selectorAreaPosition(int firstPostion, int secondPosition, int thirdPosition, int fourthPosition) {
    }
}
