/*
 * Lets a logged-in user offer one of their houses for sale or for rent. initView takes its wording
 * and submit URL from the actionType extra, prefills the cached phone and requests the user's
 * houses. The house reply fills houseList and the matching addressList, which the options picker
 * shows; choosing an entry stores its houseId and shows its address. Tapping done validates the
 * phone, house and price, then posts them to submitUrl. Static helpers expose the picker, the list
 * and houseId to the listener classes and the anonymous callbacks.
 */
package com.bj.smartbuilding.ui.property;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.ui.account.bean.BaseBean;
import com.bj.smartbuilding.ui.account.bean.LoginInfo;
import com.bj.smartbuilding.ui.account.bean.RentAndSaleHouseBean;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.account.UserCache;
import app.api.ApiEndpoints;
import app.util.EmptyUtils;
import app.util.ToastUtil;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

public class RendAndSellActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    public ImageView mTvBack;
    @BindView(R.id.ivMore)
    public ImageView mIvMore;
    @BindView(R.id.tv_center)
    public TextView mTvCenter;
    @BindView(R.id.tvRight)
    public TextView mTvRight;
    @BindView(R.id.top_bar)
    public RelativeLayout mTopBar;
    @BindView(R.id.address)
    public TextView mAddress;
    @BindView(R.id.tvPreSellPrice)
    public TextView mTvPreSellPrice;
    @BindView(R.id.etPrePrice)
    public EditText mEtPrePrice;
    @BindView(R.id.connect_prefix)
    public TextView mConnectPrefix;
    @BindView(R.id.phone)
    public EditText mPhone;
    @BindView(R.id.done)
    public TextView mDone;
    /**
     * loadHouses keeps this list in the same order as houseList, so a picker index maps straight
     * back to a house; showHousePicker gives this list to the picker.
     */
    public List<String> addressList = new ArrayList<>();
    public List<RentAndSaleHouseBean.RentSale> houseList = new ArrayList<>();
    /**
     * Rebuilt on each tap of the address view; the confirm and cancel listeners reach it through
     * getPickerView.
     */
    public OptionsPickerView pickerView;

    public String actionType;
    /**
     * Set only when a picker option is chosen, and sent as the houseid parameter on submit.
     */
    public String houseId;
    /**
     * Chosen in initView from actionType and read by submitRent.
     */
    public String submitUrl;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_rend_and_sel;
    }

    /**
     * Callers pass "1" to open sale mode; any other string opens rent mode. initView reads the
     * value back under the same "actionType" key.
     */
    public static void start(Context context, String actionType) {
        Intent intent = new Intent(context, RendAndSellActivity.class);
        intent.putExtra("actionType", actionType);
        context.startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);
        actionType = getIntent().getStringExtra("actionType");
        // Only the exact string "1" selects the sale endpoint and price label; for example "2"
        // falls to the rent branch with its monthly-rent hint.
        if (actionType.equals("1")) {
            mTvCenter.setText("我要卖房");
            mTvPreSellPrice.setText("期望售价(万)");
            mEtPrePrice.setHint("请输入您期待的售价");
            submitUrl = ApiEndpoints.ADD_SELL_HOUSE_URL;
        } else {
            mTvCenter.setText("我要出租");
            mTvPreSellPrice.setText("期望租金(元)");
            mEtPrePrice.setHint("请输入您期待的月租金");
            submitUrl = ApiEndpoints.ADD_RENT_HOUSE_URL;
        }

        // Prefills the phone field from the cached login unless that phone is blank; the user can
        // still edit it before submitting.
        LoginInfo info = UserCache.getInstance().getLoginInfo(this);
        if (!EmptyUtils.isBlank(info.getInfo().getUser().getPhone())) {
            mPhone.setText(info.getInfo().getUser().getPhone());
        }
        // Runs after the views are set up. The reply arrives asynchronously, so the list may still
        // be empty when the address view is first tapped.
        requestHouseList();

    }

    @OnClick({R.id.tv_back, R.id.address, R.id.done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressedSupport();
                break;
            case R.id.address:
                // Keeps the picker from opening on an empty list, for example before the house
                // request returns or after it returned no houses.
                if(EmptyUtils.isEmpty(houseList)){
                    ToastUtil.show(this,"你目前没有可支配房产");
                    return;
                }
                showHousePicker();
                break;
            case R.id.done:
                String address = mAddress.getText().toString();
                String price = mEtPrePrice.getText().toString();
                String phone = mPhone.getText().toString();
                // Checks run in this order and stop at the first failure: empty phone, phone not
                // exactly 11 characters, no house chosen, blank price.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show(this, getString(R.string.login_phone_hint));
                    return;
                }
                // Only the character count is checked: a 10-character number is rejected, and any
                // 11-character text passes.
                if (phone.length() != 11) {
                    ToastUtil.show(this, getString(R.string.phone_number_empty));
                    return;
                }
                // The address view's text is filled by the picker's select listener when a house
                // is chosen.
                if (EmptyUtils.isBlank(address)) {
                    ToastUtil.show(this, "请选择房产");
                    return;
                }
                if (EmptyUtils.isBlank(price)) {
                    ToastUtil.show(this, "请输入金额");
                    return;
                }
                // The source parameter is always "1" on this path.
                submitRent(houseId, price, "1");
                break;
        }
    }

    /**
     * These static bridges let the anonymous request callback and the picker listener reach
     * private state through the activity instance passed in.
     */
    public static void fillHouseList(RendAndSellActivity activity, List<RentAndSaleHouseBean.RentSale> houseList) {
        activity.loadHouses(houseList);
    }

    public static List<RentAndSaleHouseBean.RentSale> getHouseList(RendAndSellActivity activity) {
        return activity.houseList;
    }

    /**
     * Both lists are cleared first, so an empty reply leaves nothing old to pick. Otherwise the
     * houses and their addresses are copied in the same order.
     */
    private void loadHouses(List<RentAndSaleHouseBean.RentSale> houseList) {
        this.houseList.clear();
        addressList.clear();
        if (EmptyUtils.isEmpty(houseList)) {
            ToastUtil.show(this, "你目前没有可支配房产");
            return;
        }

        this.houseList.addAll(houseList);
        for (RentAndSaleHouseBean.RentSale info : houseList) {
            addressList.add(info.getAddress());
        }
    }

    /**
     * Posts to the house-list endpoint with the cached token as a header, and tags the request
     * with this activity.
     */
    private void requestHouseList() {
        String token = UserCache.getInstance().getToken(this);
        OkHttpUtils.post()
                .url(ApiEndpoints.MY_HOUSE_URL)
                .tag(this)
                .addHeader("token", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        Gson gson = new Gson();
                        // The TypeToken keeps the generic type, so the payload is parsed as
                        // RentAndSaleHouseBean inside CommonResponse.
                        CommonResponse<RentAndSaleHouseBean> commonResponse = gson.
                                fromJson(response, new TypeToken<CommonResponse<RentAndSaleHouseBean>>() {
                                }.getType());
                        // Code 1 loads the house list, code 11 opens LoginActivity, and any other
                        // code shows the server's message.
                        if (commonResponse.getCode() == 1) {
                            fillHouseList(RendAndSellActivity.this, commonResponse.getInfo().getList());
                        } else if (commonResponse.getCode() == 11) {
                            RendAndSellActivity.this.startActivity(RendAndSellActivity.this, LoginActivity.class);
                        } else {
                            ToastUtil.show(RendAndSellActivity.this, commonResponse.getMsg());
                        }
                    }
                });
    }

    private void showHousePicker() {
        // Each call builds a new picker and replaces the earlier one in pickerView.
        pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is an index into addressList, whose order matches houseList. options2
                // and options3 go unused because only one column is set.
                String houseAddress = RendAndSellActivity.getHouseList(RendAndSellActivity.this).get(options1).getAddress();
                RendAndSellActivity.setHouseId(RendAndSellActivity.this, RendAndSellActivity.getHouseList(RendAndSellActivity.this).get(options1).getHouseid());
                mAddress.setText(houseAddress);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomLayoutListener(this)
                )
                .build();

        pickerView.setPicker(addressList);
        pickerView.show();
    }

    /**
     * Returns the stored id, though the caller in showHousePicker ignores the return value.
     */
    public static String setHouseId(RendAndSellActivity rendAndSellActivity, String id) {
        rendAndSellActivity.houseId = id;
        return rendAndSellActivity.houseId;
    }

    public static OptionsPickerView getPickerView(RendAndSellActivity activity) {
        return activity.pickerView;
    }

    /**
     * Sends houseid, money and source as form parameters, with the token header, to the URL chosen
     * in initView.
     */
    private void submitRent(String houseId, String price, String source) {
        String token = UserCache.getInstance().getToken(this);
        OkHttpUtils.post().url(submitUrl)
                .tag(this)
                .addHeader("token", token)
                .addParams("houseid", houseId)
                .addParams("money", price)
                .addParams("source", source)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        BaseBean baseBean = GsonUtil.json2Bean(response, BaseBean.class);
                        // Codes are compared as strings here, unlike the int codes in
                        // requestHouseList. Code "11" opens LoginActivity; every other code,
                        // including "1", shows the server's message.
                        if (baseBean.getCode().equals("1")) {
                            ToastUtil.show(RendAndSellActivity.this, baseBean.getMsg());
                        } else if (baseBean.getCode().equals("11")) {
                            RendAndSellActivity.this.startActivity(RendAndSellActivity.this, LoginActivity.class);
                        } else {
                            ToastUtil.show(RendAndSellActivity.this, baseBean.getMsg());
                        }
                    }
                });
    }
}
