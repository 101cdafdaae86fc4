/*
 * Guides the user through choosing a province, city and district from lists fetched from the
 * server, then an estate picked on ChooseOneBlockActivity, and submits that estate before opening
 * IDVerifyActivity. Each picker tap calls getOpenData, and parseOpenData fills opens and strings
 * before setProvinceCityArea builds and shows a single-column picker. The shared field typeClick
 * tells both the response parser and the selection callback which level is being filled. Picking a
 * higher level blanks the lower-level text views, so the levels must be chosen top-down. On a
 * successful submit, parseData may store the estate locally and post EventBus refresh events.
 */
package com.bj.smartbuilding.ui.mine;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.HasOpenProvinceCityBean;
import com.bj.smartbuilding.bean.RefreshHomeIdAndCommunityEventBus;
import com.bj.smartbuilding.bean.RefreshMyIdentifyEventBus;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.util.SpUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述: 绑定小区
 */
public class AddMyAreaBlockActivity extends BaseActivity {
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.tv_province_picker)
    TextView tvProvince;
    @Bind(R.id.tv_city_picker)
    TextView tvCity;
    @Bind(R.id.tv_area_picker)
    TextView tvArea;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_my_block)
    TextView tvMyBlock;
    /**
     * Read from the "type" intent extra, defaulting to 2. When it is 2, a successful submit
     * returns result 211 with refresh=Y to the previous screen, and the value is also forwarded to
     * IDVerifyActivity.
     */
    private int fromType;
    /**
     * Holds the rows of the latest district response, index-aligned with strings. Because of that
     * alignment, the picker position options1 maps directly to opens.get(options1).
     */
    private List<HasOpenProvinceCityBean.ResponseBean.ResultListBean> opens = new ArrayList<>();
    private List<String> strings = new ArrayList<>();
    private OptionsPickerView openPicker;  //打开的城市省份picker
    /**
     * The value -1 means the level has not been picked yet. onClick uses these ids to refuse
     * lower-level pickers and the estate screen until every parent level is chosen.
     */
    private int provinceId = -1;
    private int cityId = -1;
    private int areaId = -1;
    /**
     * Set only from the estate screen's result, where a missing extra gives 0. Otherwise it keeps
     * the int default of 0 when the submit sends it as estateId.
     */
    private int blockId;
    private String blockName;
    private String provinceName;
    private String cityName;
    private String areaName;
    //1省份，2城市，3地区
    private int typeClick = -1;
    /**
     * Set to 1 in initData and sent only as startIndex in the submit request.
     */
    private int page;  //页码
    private int userId;
    private String idCode;
    private String realName;
    private int communityId;

    @Override
    public void initData() {
        // Reads the local user row with id 1 and closes the database right away, so these fields
        // are the only copy this screen uses.
        DBUserManager dbUserManager = new DBUserManager(this);
        UserInfo userInfo = dbUserManager.queryUserById(1);
        dbUserManager.closeDB();
        page = 1;
        userId = userInfo.getId();
        idCode = userInfo.getIdcode();
        realName = userInfo.getRealname();
        // A stored community of -1 is what makes parseData treat the submit as the first estate
        // and save it locally.
        communityId = userInfo.getDefault_community();
        // Null or empty values are replaced with "" so they can be passed as extras to
        // IDVerifyActivity.
        if (StringUtil.isEmpty(idCode)) {
            idCode = "";
        }
        if (StringUtil.isEmpty(realName)) {
            realName = "";
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_new_add_myblock;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        fromType = getIntent().getIntExtra("type", 2);
        tvCenter.setText("添加小区");
    }

    @OnClick({R.id.tv_province_picker, R.id.tv_city_picker, R.id.tv_area_picker, R.id.tv_submit, R.id.tv_back, R.id.tv_my_block})
    public void onClick(View view) {
        // Each picker level requires its parents. For example, tapping the district picker with
        // provinceId set but cityId still -1 shows a toast and sends no request.
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_province_picker:
                typeClick = 1;
                // Passes 0 as the value because getOpenData adds a parent id only for types 2 and
                // 3.
                getOpenData(typeClick, 0);
                break;
            case R.id.tv_city_picker:
                typeClick = 2;
                if (provinceId == -1) {
                    ToastUtil.makeShortText(this, "请选择省份");
                    return;
                }
                getOpenData(typeClick, provinceId);
                break;
            case R.id.tv_area_picker:
                typeClick = 3;
                if (provinceId == -1 || cityId == -1) {
                    ToastUtil.makeShortText(this, "请选择省份/市区");
                    return;
                }
                getOpenData(typeClick, cityId);
                break;
            case R.id.tv_my_block:
                if (provinceId == -1 || cityId == -1 || areaId == -1) {
                    ToastUtil.makeShortText(this, "请选择省/市/区");
                    return;
                }
                intent = new Intent(AddMyAreaBlockActivity.this, ChooseOneBlockActivity.class);
                intent.putExtra("provincesName", provinceName);
                intent.putExtra("cityName", cityName);
                intent.putExtra("areasName", areaName);
                // Request code 212 pairs with onActivityResult, which accepts the answer only when
                // the result code is 213.
                startActivityForResult(intent, 212);
                break;
            case R.id.tv_submit:  //直接提交，发送给服务器
                // Submit checks the visible texts rather than the ids. A level blanked by a later
                // higher-level pick therefore blocks submission until it is chosen again.
                String tvProvinceContent = tvProvince.getText().toString().trim();
                String tvCityContent = tvCity.getText().toString().trim();
                String tvAreaContent = tvArea.getText().toString().trim();
                blockName = tvMyBlock.getText().toString().trim();
                if (StringUtil.isEmpty(tvProvinceContent)) {
                    ToastUtil.makeShortText(this, "请选择省份");
                    return;
                }
                if (StringUtil.isEmpty(tvCityContent)) {
                    ToastUtil.makeShortText(this, "请选择市区");
                    return;
                }
                if (StringUtil.isEmpty(tvAreaContent)) {
                    ToastUtil.makeShortText(this, "请选择地区");
                    return;
                }
                if (StringUtil.isEmpty(blockName)) {
                    ToastUtil.makeShortText(this, "请选择小区");
                    return;
                }
                //提交 保存到服务器
                saveMyNewBlock(blockId, tvProvinceContent, tvCityContent, tvAreaContent, blockName);
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /**
     * 拿到请求的获取的新的area
     */
    private void getOpenData(int type, int value) {
        // The wait dialog is closed either in onError or at the start of parseOpenData, so both
        // outcomes dismiss it.
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        // The map is serialized to JSON and sent as the single form field "$$RequestData$$", with
        // the token left empty.
        params.put("_requestUrl", "handleTrans.frm");
        params.put("ServiceName", "CommunityService");
        params.put("TransName", "queryDistricy");
        params.put("token", "");
        params.put("type", type);  //1省，2城市，3地区
        // The parent filter depends on the level: type 2 sends the chosen provinceId and type 3
        // sends the chosen cityId.
        if (type == 2) {
            params.put("provinceId", value);
        }
        if (type == 3) {
            params.put("cityId", value);
        }
        // The request is tagged with this activity, so it can be identified by that tag.
        OkHttpUtils.post().url("http://api.example:80/user/handleTrans.frm").tag(this).addParams("$$RequestData$$",
                GsonUtil.map2Json(params)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
                dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                parseOpenData(response);
            }
        });
    }

    /**
     * Return.Code 0 means success. A missing Code defaults to -1, which is handled as a failure by
     * toasting Return.Text. A response without a "Return" object throws JSONException, which is
     * caught and printed, and nothing is shown.
     */
    private void parseOpenData(String response) {
        Logger.e(response);
        dismissDialog();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject retObj = jsonObject.getJSONObject("Return");
            int Code = retObj.optInt("Code", -1);
            String Text = retObj.optString("Text", "");
            if (Code == 0) {  //返回数据成功
                HasOpenProvinceCityBean hasOpenProvinceCityBean = GsonUtil.json2Bean(response, HasOpenProvinceCityBean.class);
                // Both lists are cleared before refilling, which keeps picker positions aligned
                // with the rows of this response only.
                if (opens.size() != 0) {
                    opens.clear();
                }
                opens.addAll(hasOpenProvinceCityBean.getResponse().getResultList());
                //绑定数据
                if (strings.size() != 0) {
                    strings.clear();
                }
                for (HasOpenProvinceCityBean.ResponseBean.ResultListBean resultBean : hasOpenProvinceCityBean.getResponse().getResultList()) {
                    // The label column is chosen by typeClick as it stands when the response
                    // arrives, not as it stood when the request was sent.
                    if (typeClick == 1) {
                        strings.add(resultBean.getProvincesName());
                    } else if (typeClick == 2) {
                        strings.add(resultBean.getCityName());
                    } else {
                        strings.add(resultBean.getAreasName());
                    }
                }
                // The picker is rebuilt on every response. When the list is empty it is built but
                // never shown.
                setProvinceCityArea();
                if (!opens.isEmpty()) {
                    openPicker.show();
                }
            } else {
                ToastUtil.makeShortText(this, Text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a picker from the custom options layout but uses only options1, so it works as a
     * single column over strings. The selection callback writes the id and name for the current
     * typeClick level.
     */
    private void setProvinceCityArea() {
        openPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Picking a province clears the city, district and estate texts. For example,
                // changing the province after a full selection leaves those three blank, so submit
                // stops at the city check.
                if (typeClick == 1) {
                    provinceId = opens.get(options1).getProvincesId();
                    provinceName = opens.get(options1).getProvincesName();
                    tvProvince.setText(provinceName);
                    if (tvCity.getText().toString().trim().length() != 0) {
                        tvCity.setText("");
                    }
                    if (tvArea.getText().toString().trim().length() != 0) {
                        tvArea.setText("");
                    }
                    if (tvMyBlock.getText().toString().trim().length() != 0) {
                        tvMyBlock.setText("");
                    }
                } else if (typeClick == 2) {
                    cityId = opens.get(options1).getCityId();
                    cityName = opens.get(options1).getCityName();
                    tvCity.setText(cityName);
                    if (tvArea.getText().toString().trim().length() != 0) {
                        tvArea.setText("");
                    }
                    if (tvMyBlock.getText().toString().trim().length() != 0) {
                        tvMyBlock.setText("");
                    }
                } else {
                    areaId = opens.get(options1).getAreasId();
                    areaName = opens.get(options1).getAreasName();
                    tvArea.setText(areaName);
                    if (tvMyBlock.getText().toString().trim().length() != 0) {
                        tvMyBlock.setText("");
                    }
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvCancel = (TextView) v.findViewById(R.id.iv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openPicker.returnData();
                        openPicker.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openPicker.dismiss();
                    }
                });
            }
        }).build();
        // Given a single list, setPicker shows a single column.
        openPicker.setPicker(strings);
    }

    /**
     * Sends the addMyEstate transaction with the chosen estate id and the names read from the text
     * views at submit time, along with startIndex and a fixed page size of 10.
     */
    private void saveMyNewBlock(int estateId, String provincesName, String cityName, String areasName,
                                String estateName) {
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("_requestUrl", "handleTrans.frm");
        params.put("ServiceName", "CommunityService");
        params.put("TransName", "addMyEstate");
        params.put("startIndex", page);
        params.put("pageSize", 10);
        params.put("token", "");
        params.put("userId", userId);
        params.put("estateId", estateId);  //小区id
        params.put("estateName", estateName);  //小区名称
        params.put("provincesName", provincesName);
        params.put("cityName", cityName);
        params.put("areasName", areasName);
        OkHttpUtils.post().url("http://api.example:80/user/handleTrans.frm").tag(this).addParams("$$RequestData$$",
                GsonUtil.map2Json(params)).build().execute(new StringCallback() {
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
     * On Code 0 this sets the result for the previous screen and, on a first estate, stores the
     * server's returned estate and posts refresh events. It always then opens IDVerifyActivity.
     * Return.Text is toasted on both success and failure.
     */
    private void parseData(String response) {
        Logger.e(response);
        dismissDialog();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject retObj = jsonObject.getJSONObject("Return");
            int Code = retObj.optInt("Code", -1);
            String Text = retObj.optString("Text", "");
            if (Code == 0) {  //返回数据成功
                if (fromType == 2) { //通知上一页面刷新
                    Intent intent = new Intent();
                    intent.putExtra("refresh", "Y");
                    setResult(211, intent);
                }
                // The stored values come from the server's Response object, not from the local
                // picks, so the local row matches what the server saved.
                if (communityId == -1) { //数据库里面的社区ID(第一次添加)
                    JSONObject responseJson = jsonObject.optJSONObject("Response");
                    String areasName = responseJson.optString("areasName", "");
                    String cityName = responseJson.optString("cityName", "");
                    String estateName = responseJson.optString("estateName", "");
                    String provincesName = responseJson.optString("provincesName", "");
                    int estateId = responseJson.optInt("estateId", -1);
                    //更改本地保存的社区，发布通知刷新我的界面和home界面
                    changeDbData(estateId, estateName, provincesName, cityName, areasName);
                    EventBus.getDefault().post(new RefreshMyIdentifyEventBus(1, ""));
                    EventBus.getDefault().post(new RefreshHomeIdAndCommunityEventBus(1));  //home重新请求data后展示
                }
                Intent intent1 = new Intent(AddMyAreaBlockActivity.this, IDVerifyActivity.class);
                // blockName is the estate text captured when submit was tapped.
                intent1.putExtra("estateName", blockName);
                intent1.putExtra("fromType", fromType);
                intent1.putExtra("id", idCode);
                intent1.putExtra("realName", realName);
                startActivity(intent1);
            }
            ToastUtil.makeShortText(this, Text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the estate id as a string under "Communityid" in the "account" preferences. It also
     * updates the community and region columns of local user row 1, the same row initData reads.
     */
    private void changeDbData(int estateId, String estateName, String provincesName, String cityName, String areasName) {
        SpUtils spUtils = SpUtils.init(this, "account", MODE_APPEND);
        spUtils.put("Communityid", estateId + "");  //第一次添加小区
        DBUserManager dbUserManager = new DBUserManager(this);
        ContentValues values = new ContentValues();
        values.put("community_id", estateId);
        values.put("community_name", estateName);
        values.put("province_name", provincesName);
        values.put("city_name", cityName);
        values.put("area_name", areasName);
        dbUserManager.updateUserById(1, values);
        dbUserManager.closeDB();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 212 && resultCode == 213) {
            blockId = data.getIntExtra("id", 0);
            String name = data.getStringExtra("name");  //获取名字就行
            tvMyBlock.setText(name);
        }
    }
}
