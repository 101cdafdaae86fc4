/*
 * Screen for posting one of the user's houses for rent or sale, chosen by the intent's type extra.
 * On start it reads the signed-in user from the local database, then asks the server for the
 * user's estates and houses, fills the estate picker list and prefills the default estate and
 * first house. Picking an estate resets the house choice. Tapping the address controls loads that
 * estate's houses and opens a second picker. Done checks that an estate, a house and a price are
 * set, then posts them to the rent or sell service and closes the screen when the server reports
 * success.
 */
package com.bj.smartbuilding.ui.houseservice;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.MyDefaultHouseBean;
import com.bj.smartbuilding.bean.MyHouseAddressBean;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.util.StringUtil;
import app.util.ToastUtil;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我要出租 我要出售
 */
public class MyRentAndSellHouseActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.communityMsg)
    TextView communityMsg;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.totalPrice)
    TextView totalPrice;
    @Bind(R.id.community)
    TextView community;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.etPrePrice)
    EditText etPrePrice;
    @Bind(R.id.phone)
    TextView tvPhone;
    @Bind(R.id.done)
    TextView done;
    @Bind(R.id.tvPreSellPrice)
    TextView tvPreSellPrice;
    @Bind(R.id.connect_prefix)
    TextView connectPrefix;
    @Bind(R.id.rlSell)
    RelativeLayout rlSell;
    @Bind(R.id.rightArrow)
    ImageView rightArrow;
    @Bind(R.id.right)
    ImageView right;
    /**
     * Both pickers are rebuilt every time they are opened, so each one always shows the current
     * contents of its name list.
     */
    private OptionsPickerView buildPicker, addressPicker;
    /**
     * communityBeans and communitys are filled together in parseData, so a picker index into
     * communitys selects the matching bean in communityBeans.
     */
    private List<MyDefaultHouseBean.ResponseBean.EstateListBean> communityBeans = new ArrayList<>();
    /**
     * houseBeans and addresss are filled together in parseAddressData and share indices in the
     * same way.
     */
    private List<MyHouseAddressBean.ResponseBean.HouseListBean> houseBeans = new ArrayList<>();
    private List<String> communitys = new ArrayList<>();
    private List<String> addresss = new ArrayList<>();
    /**
     * communityName and roomName double as selection flags: done refuses to submit while either is
     * empty or null.
     */
    private String communityName;
    private String roomName;
    private int defaultCommunityId;
    /**
     * Starts as the default estate id copied in initData and is replaced when an estate is picked;
     * a negative value blocks the address lookup.
     */
    private int estateId = -1;
    private int userId;
    /**
     * 2 means sell and 1 means rent, set in initView from the intent's type; submit uses the rent
     * service only for 1.
     */
    private int sellType = -1;
    private String phone;
    private String realName;
    /**
     * Stays -1 until a house is prefilled or picked, and is sent as houseid in submit.
     */
    private int houseId = -1;
    private int lengthMoney;

    @Override
    public int getLayoutId() {
        return R.layout.act_my_rent_sell_house;
    }

    /**
     * Reads the user stored under local id 1 and copies every value it needs before the database
     * is closed; later code uses only these copies.
     */
    @Override
    public void initData() {
        DBUserManager manager = new DBUserManager(this);
        UserInfo userInfo = manager.queryUserById(1);
        manager.closeDB();
        userId = userInfo.getId();
        defaultCommunityId = userInfo.getDefault_community();
        estateId = defaultCommunityId;
        phone = userInfo.getPhone();
        realName = userInfo.getRealname();
        // The colour span covers only index 0 to 1, the leading asterisk, marking the contact
        // field as required.
        SpannableString spanText = new SpannableString("* "+"联系方式");
        spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.orange_line)),0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        connectPrefix.setText(spanText);
        tvPhone.setText(phone);
        // Starts the estate and house request; its reply later fills the pickers and prefills the
        // form.
        getDefault();
        etPrePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Limits input to two decimal places: for "12.345", 6 - 1 - 2 = 3 digits follow
                // the dot, so the text is cut to "12.34" and the cursor moved to the end.
                if (charSequence.toString().contains(".")) {
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                        charSequence = charSequence.toString()
                                .subSequence(0, charSequence.toString().indexOf(".") + 3);
                        // setText runs this watcher again on the shortened text, which now passes
                        // the checks, so the loop stops after one extra pass.
                        etPrePrice.setText(charSequence);
                        etPrePrice.setSelection(charSequence.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the dot at index 2.
                if (charSequence.toString().trim().substring(0).equals(".")) {
                    charSequence = "0" + charSequence;
                    etPrePrice.setText(charSequence);
                    etPrePrice.setSelection(2);
                }

                // Rejects a leading zero followed by a digit: typing "05" leaves just "0" with the
                // cursor at 1, while "0.5" passes because its second character is the dot.
                if (charSequence.toString().startsWith("0")
                        && charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().substring(1, 2).equals(".")) {
                        etPrePrice.setText(charSequence.subSequence(0, 1));
                        etPrePrice.setSelection(1);
                        return;
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stores the trimmed price length in lengthMoney and sets the done button's
                // enabled state from that value.
                lengthMoney = etPrePrice.getText().toString().trim().length();
                if (lengthMoney >= 0) {
                    done.setEnabled(true);
                } else {
                    done.setEnabled(false);
                }
            }
        });
    }

    /**
     * type 0 (also the value used when the extra is absent) means sell; any other value means rent
     * and hides rlSell.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        int type = getIntent().getIntExtra("type", 0);
        tvCenter.setText(title);
        if (type == 0) {
            //出售
            sellType = 2;
            // The sell price is asked for in units of ten thousand yuan and the rent as a monthly
            // amount in yuan, so the same money field means different units depending on sellType.
            tvPreSellPrice.setText("期望售价(万)");
            etPrePrice.setHint("请输入您期望的售价");
            rlSell.setVisibility(View.VISIBLE);
        } else {
            sellType = 1;
            tvPreSellPrice.setText("期望租金(元)");
            etPrePrice.setHint("请输入您期望的月租金");
            rlSell.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick({R.id.tv_back, R.id.right, R.id.community, R.id.address, R.id.done,R.id.rightArrow})
    public void onClick(View view) {
        // right and community share one branch, as do rightArrow and address, so either control of
        // a pair opens the same picker.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.right:
            case R.id.community:
                // Rebuilds the estate picker from the communitys list loaded by getDefault before
                // showing it.
                getCommunity();
                buildPicker.show();
                break;
            // Checks run in form order (estate, then house, then price) and stop at the first gap
            // with a toast, so only one message appears per tap.
            case R.id.done:
                String money = etPrePrice.getText().toString().trim();
                if (StringUtil.isEmpty(communityName)) {
                    ToastUtil.makeShortText(this, "请选择所在小区");
                    return;
                }
                if (StringUtil.isEmpty(roomName)) {
                    ToastUtil.makeShortText(this, "请选择房屋地址");
                    return;
                }
                if (StringUtil.isEmpty(money)) {
                    ToastUtil.makeShortText(this, "请输入价格");
                    return;
                }
                // The text watcher keeps the text to digits with at most two decimals before this
                // parse.
                submit(Double.valueOf(money));
                break;
            case R.id.rightArrow:
            case R.id.address:
                // The house list is fetched only for the current estateId; the picker is shown
                // once that reply arrives, in parseAddressData.
                if (estateId < 0) {
                    ToastUtil.makeShortText(MyRentAndSellHouseActivity.this, "请先选择小区");
                    return;
                }
                getAddressById(estateId);
                break;

        }
    }

    /**
     * The select listener maps the chosen row index options1 back to communityBeans.
     */
    private void getCommunity() {
        buildPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Guards against confirming an empty picker, where get(options1) would throw.
                if (communityBeans.isEmpty()) {
                    return;
                }
                communityName = communityBeans.get(options1).getEstate_name();
                estateId = communityBeans.get(options1).getEstateid();
                community.setText(communityName);
                communityMsg.setText(getString(R.string.your_community, communityName));
                // Picking an estate clears the house text and roomName so a house from the
                // previous estate cannot be submitted; done then asks for a house again.
                address.setText("");
                roomName = "";
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

            @Override
            public void customLayout(View v) {
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvCancel = (TextView) v.findViewById(R.id.iv_cancel);
                // These handlers read the buildPicker field rather than a local, which works
                // because build() has already assigned it before any tap.
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData passes the picker's current row to the select listener above.
                        buildPicker.returnData();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buildPicker.dismiss();
                    }
                });
            }
        }).build();
        buildPicker.setPicker(communitys);
    }

    /**
     * The request parameters are packed into one JSON string sent as a single form field;
     * ServiceName and TransName select the server operation.
     */
    private void getDefault() {
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "freedom.frm");
        map.put("ServiceName", "RantHouseAppService");
        map.put("TransName", "queryEstateInfoByUserid");
        map.put("userid", userId);
        OkHttpUtils.post()
                .url("http://api.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    // On network failure only the log and dialog are handled, so the pickers keep
                    // whatever lists they held, empty on first load.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseData(response);
                    }
                });
    }

    /**
     * Dismisses the wait dialog before parsing, so the dialog closes even when the reply is not
     * valid JSON and a JSONException is caught.
     */
    private void parseData(String response) {
        Logger.e(response);
        dismissDialog();
        String msg;
        try {
            JSONObject json = new JSONObject(response);
            JSONObject returnJson = json.getJSONObject("Return");
            // A missing Code reads as -1 and is treated like any other nonzero code: the server's
            // Text is shown as a toast.
            int code = returnJson.optInt("Code", -1);
            msg = returnJson.optString("Text", "");
            if (code == 0) {
                MyDefaultHouseBean bean = GsonUtil.json2Bean(response, MyDefaultHouseBean.class);
                // Both lists are cleared before refilling so a second reply does not duplicate
                // entries or break the shared indices.
                if (communitys.size() != 0) {
                    communitys.clear();
                }
                if (communityBeans.size() != 0) {
                    communityBeans.clear();
                }

                for (MyDefaultHouseBean.ResponseBean.EstateListBean estateListBean : bean.getResponse().getEstateList()) {
                    communityBeans.add(estateListBean);
                    communitys.add(estateListBean.getEstate_name());
                    // Only the estate whose id equals the user's default community is prefilled;
                    // if none matches, communityName stays unset and done asks for an estate.
                    if (defaultCommunityId == estateListBean.getEstateid()) {
                        communityName = estateListBean.getEstate_name();
                        estateId = estateListBean.getEstateid();
                        community.setText(communityName);
                        communityMsg.setText(getString(R.string.your_community, communityName));
                    }
                }
                // The first house in the reply prefills the house name, houseId and both prices;
                // an empty list leaves the house unset.
                if (!bean.getResponse().getHouseList().isEmpty()) {
                    roomName = bean.getResponse().getHouseList().get(0).getRoom_num();
                    address.setText(roomName);
                    houseId = bean.getResponse().getHouseList().get(0).getHouseid();
                    price.setText(bean.getResponse().getHouseList().get(0).getPrice_m() + "元/平");
                    totalPrice.setText(bean.getResponse().getHouseList().get(0).getPrice_sum() + "万");
                }
            } else {
                ToastUtil.makeShortText(MyRentAndSellHouseActivity.this, msg);
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same request wrapper as getDefault but with the house query and the chosen estate id.
     */
    private void getAddressById(int estateid) {
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "freedom.frm");
        map.put("ServiceName", "RantHouseAppService");
        map.put("TransName", "queryHouseInfoByEstateid");
        map.put("userid", userId);
        map.put("estateid", estateid);
        OkHttpUtils.post()
                .url("http://api.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseAddressData(response);
                    }
                });
    }

    /**
     * Same reply handling as parseData: dialog dismissed first, Code 0 for success, other codes
     * toast the server Text.
     */
    private void parseAddressData(String response) {
        Logger.e(response);
        dismissDialog();
        String msg;
        try {
            JSONObject json = new JSONObject(response);
            JSONObject returnJson = json.getJSONObject("Return");
            int code = returnJson.optInt("Code", -1);
            msg = returnJson.optString("Text", "");
            if (code == 0) {
                MyHouseAddressBean bean = GsonUtil.json2Bean(response, MyHouseAddressBean.class);
                if (addresss.size() != 0) {
                    addresss.clear();
                }
                if (houseBeans.size() != 0) {
                    houseBeans.clear();
                }

                // An empty house list leaves both lists empty, and the picker is still built and
                // shown with no rows.
                if (bean.getResponse().getHouseList().size() > 0) {
                    for (MyHouseAddressBean.ResponseBean.HouseListBean response1 : bean.getResponse().getHouseList()) {
                        addresss.add(response1.getRoom_num());
                        houseBeans.add(response1);
                    }
                }
                // The picker is built only after the lists are refilled, because setPicker reads
                // addresss at build time.
                getAddress();
                addressPicker.show();
            } else {
                ToastUtil.makeShortText(MyRentAndSellHouseActivity.this, msg);
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors getCommunity for houses, using houseBeans and addresss.
     */
    private void getAddress() {
        addressPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (houseBeans.isEmpty()) {
                    return;
                }
                // Picking a house updates roomName and houseId and shows its unit and total
                // prices, replacing any prefilled values.
                roomName = houseBeans.get(options1).getRoom_num();
                houseId = houseBeans.get(options1).getHouseid();
                address.setText(roomName);
                price.setText(houseBeans.get(options1).getPrice_m() + "元/平");
                totalPrice.setText(houseBeans.get(options1).getSum_price() + "万");
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

            @Override
            public void customLayout(View v) {
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvCancel = (TextView) v.findViewById(R.id.iv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addressPicker.returnData();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addressPicker.dismiss();
                    }
                });
            }
        }).build();
        addressPicker.setPicker(addresss);
    }

    /**
     * sellType 1 goes to the rent service; any other value, including the initial -1, goes to the
     * sell service.
     */
    private void submit(double sellHousePrice) {
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        if (sellType == 1) {
            map.put("ServiceName", "RantHouseAppService");
            map.put("TransName", "addRantHouseInfo");
        } else {
            map.put("ServiceName", "SellHouseAppService");
            map.put("TransName", "addSellHouseInfo");
        }
        // estateId and roomName come from the pickers or the prefill, and phone, userid and
        // user_realname from the local user record.
        map.put("estateid", estateId);
        map.put("house_num", roomName);
        map.put("money", sellHousePrice);
        map.put("phone", phone);
        map.put("userid", userId);
        map.put("user_realname", realName);
        map.put("callType", 1);
        // houseId is -1 when no house was prefilled or picked.
        map.put("houseid", houseId);
        OkHttpUtils.post()
                .url("http://api.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseSimpleData(response);
                    }
                });
    }

    /**
     * On Code 0 the screen closes; in every parsed case the server Text is shown as a toast, so
     * success also reports the server's message.
     */
    private void parseSimpleData(String response) {
        Logger.e(response);
        dismissDialog();
        String msg;
        try {
            JSONObject json = new JSONObject(response);
            JSONObject returnJson = json.getJSONObject("Return");
            int code = returnJson.optInt("Code", -1);
            msg = returnJson.optString("Text", "");
            if (code == 0) {
                finish();
            }
            ToastUtil.makeShortText(MyRentAndSellHouseActivity.this, msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
