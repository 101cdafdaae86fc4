/*
 * Shows a list of service groups and sends each tapped item to the screen or server check it
 * needs. initData reads the login flag from the account preferences. When the user is logged in,
 * it also copies the stored user's community, status, region and identity fields into members,
 * then hands the list to an adapter that reports taps to myViewPosition. myViewPosition gates each
 * item on login, on a default community or on default_status. It then either starts an activity
 * directly, or stores context in fields and sends a POST whose parse method picks the next screen.
 * Every request shows the wait dialog first, and each response or error path dismisses it.
 */
package com.bj.smartbuilding.ui.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.VisitorMoreServiceAdapter;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.MoreServiceGridViewBean;
import com.bj.smartbuilding.bean.NewNearByShopAndSelfBean;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.data.local.MoreServiceData;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.ui.NowNoTargetActivity;
import com.bj.smartbuilding.ui.doorguard.OpenDoorOperateActivity;
import com.bj.smartbuilding.ui.fee.PayPhoneAct;
import com.bj.smartbuilding.ui.fee.PayWaterFeeAct;
import com.bj.smartbuilding.ui.fee.PropertyPayMoneyActivity;
import com.bj.smartbuilding.ui.houseservice.MapBuyRentHouseActivity;
import com.bj.smartbuilding.ui.houseservice.MyRentAndSellHouseActivity;
import com.bj.smartbuilding.ui.login.LoginActivity;
import com.bj.smartbuilding.ui.manager.HomePublishActivity;
import com.bj.smartbuilding.ui.market.BlockMarketActivity;
import com.bj.smartbuilding.ui.market.CertainBusinessShopActivity;
import com.bj.smartbuilding.ui.market.HelpMessageResourceRecorderActivity;
import com.bj.smartbuilding.ui.mine.AddMyAreaBlockActivity;
import com.bj.smartbuilding.ui.mine.IDVerifyActivity;
import com.bj.smartbuilding.ui.water.AddXiaoAiDeviceActivity;
import com.bj.smartbuilding.ui.water.XiaoAiWaterActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
import app.util.ToastUtil;
import com.bj.smartbuilding.view.refresh.CommonRecyclerView;
import com.bj.smartbuilding.webview.CommonWebViewActivity;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own ItemClicker. Only the three-argument myViewPosition does any work; myClick and
 * the two-argument overload are left empty.
 */
public class VisitorMoreServiceActivity extends BaseActivity implements View.OnClickListener, ItemClicker{

    /**
     * These view fields are package-private because the generated binder assigns them directly.
     * They are null until bind runs and again after unbind.
     */
    @Bind(R.id.recyclerView)
    CommonRecyclerView recyclerView;
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    /**
     * Holds the child list of the group that was just tapped. Only the fallback branch reads it,
     * to title the placeholder screen with the tapped item's name.
     */
    private List<MoreServiceGridViewBean> beans;
    /**
     * Many branches share and reassign this field. Several branches instead declare a local Intent
     * that shadows it, leaving the field's earlier value in place.
     */
    private Intent intent;
    /**
     * Sent by getOpenPermissionData and read again in parseOpenPermissionData when the reply
     * arrives. Its value at response time decides the screen, so each branch sets it immediately
     * before the request.
     */
    private int typePosition;
    private int tempPosition;
    /**
     * Rows from MoreServiceData, indexed by group position. Rows for the handled groups are cast
     * to List<MoreServiceGridViewBean>, so those positions must hold that type.
     */
    private List<Object> mores;
    /**
     * title, postType and parentTypeId are set by the group 7 branches just before getData.
     * parseData reads them when the shop list returns and forwards them to the next screen.
     */
    private String title;
    private String postType;
    private int parentTypeId;
    /**
     * Comes from the launching intent (-1 when absent) and is only forwarded to
     * XiaoAiWaterActivity.
     */
    private int shopId;
    /**
     * Assigned only in initData, and false when the preference is missing. When false, every
     * user-derived field stays at its default: 0 for the ints, null for the strings.
     */
    private boolean isLogin;
    /**
     * Branches test this in two ways. Some use estateId == -1 and others use estateId < 1, so a
     * stored value of 0 passes the first test but fails the second.
     */
    private int estateId;
    private String areaName;
    private SharedPreferences mSp;
    private String provinceName;
    private String cityName;
    private String communityName;
    /**
     * Comes from the launching intent (-1 when absent) and is sent as text in the device-binding
     * check.
     */
    private int userId;
    private String idCode;
    private String realName;
    private int goodId;
    private String standardId;
    /**
     * Copied from the stored user. Most gated items accept any value >= 0, property fees need 1 or
     * 2, and selling or renting out needs exactly 2.
     */
    private int default_status;
    private UserInfo userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.act_visitor_more_service;
    }

    @Override
    public void initData() {
        // The account preferences hold only the login flag used here. The user row is read only
        // when that flag is true.
        mSp = getSharedPreferences("account", MODE_APPEND);
        isLogin = mSp.getBoolean("is_login", false);
        if (isLogin) {
            DBUserManager userDB = new DBUserManager(this);
            // Always reads row id 1, and the DB is closed before the result is used. The lines
            // below dereference userInfo directly, so a true login flag requires that row to
            // exist.
            userInfo = userDB.queryUserById(1);
            userDB.closeDB();
            estateId = userInfo.getDefault_community();
            default_status = userInfo.getDefault_status();
            provinceName = userInfo.getProvince_name();
            cityName = userInfo.getCity_name();
            areaName = userInfo.getArea_name();
            communityName = userInfo.getDefault_community_name();
            idCode = userInfo.getIdcode();
            realName = userInfo.getRealname();
        }
        // The activity itself is passed as the callback target. The group and child indices that
        // reach myViewPosition are expected to line up with positions in mores.
        mores = new MoreServiceData().getMoreServiceData();
        VisitorMoreServiceAdapter moreServiceAdapter = new VisitorMoreServiceAdapter(this, mores, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setIAdapter(moreServiceAdapter);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        tvCenter.setText("更多服务");
        // Missing extras leave -1, or null for standardId. These values only reach the
        // water-device screen and the binding request.
        goodId = getIntent().getIntExtra("goodId", -1);
        standardId = getIntent().getStringExtra("standardId");
        shopId = getIntent().getIntExtra("shopId", -1);
        userId = getIntent().getIntExtra("userId", -1);
    }

    @Override
    public void myClick(View view, int position) {

    }

    @Override
    public void myViewPosition(int group, int child) {

    }

    /**
     * Only groups 1, 4, 7, 10, 13, 16, 19 and 22 do anything; every other group position is
     * ignored. Inside, an if-chain on the (group, child) pair picks the target. Any pair it does
     * not match, such as (10, 0), (16, 0) or (22, 1), falls through to NowNoTargetActivity titled
     * with that item's name.
     */
    @Override
    public void myViewPosition(View view, int groupPosition, int childPosition) {
        switch (groupPosition) {
            case 1://我要报修
            case 4:
            case 7:
            case 10:
            case 13:
            case 16:
            case 19:
            case 22:
                // This unchecked cast must run before the chain, because the fallback branch reads
                // beans.
                beans = (List<MoreServiceGridViewBean>) mores.get(groupPosition);
                if (groupPosition == 1 && childPosition == 0) {//报修中心-维修工具
                    // Most entries first send a logged-out user to LoginActivity and return. Group
                    // 13, child 2 of group 22 and the fallback skip this check.
                    if (!isLogin) {
                        toLogin();
                        return;
                    }
                    // A status of 0 or above opens RepairServerActivity. A negative status shows a
                    // prompt and opens IDVerifyActivity with fromType 1 and the stored community
                    // name, id code and real name.
                    if (default_status >= 0) {
                        intent = new Intent(this, RepairServerActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtil.makeShortText(this, getResources().getString(R.string.please_check_identify));
                        // This local Intent shadows the field, so the intent field is not updated
                        // on this path.
                        Intent intent = new Intent(this, IDVerifyActivity.class);
                        intent.putExtra("estateName", communityName);
                        intent.putExtra("fromType", 1);
                        intent.putExtra("id", idCode);
                        intent.putExtra("realName", realName);
                        startActivity(intent);
                    }
                } else if (groupPosition == 1 && childPosition == 1) {//居家宝典
                    if (!isLogin) {
                        toLogin();
                        return;
                    }
                    // Only exactly -1 counts as "no community" here, so a stored 0 still opens
                    // HomePublishActivity.
                    if (estateId == -1) {
                        ToastUtil.makeShortText(this, getResources().getString(R.string.please_choose_community));
                        toAddBlock();
                    } else {
                        intent = new Intent(this, HomePublishActivity.class);
                        startActivity(intent);
                    }

                } else if (groupPosition == 1 && childPosition == 2) {//报修中心-投诉中心
                    if (!isLogin) {
                        toLogin();
                        return;
                    }
                    if (default_status >= 0) {
                        intent = new Intent(this, RepairServerActivity.class);
                        // Extra type 1 tells RepairServerActivity this is the complaint entry;
                        // child 0 opens the same screen with no type.
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    } else {
                        ToastUtil.makeShortText(this, getResources().getString(R.string.please_check_identify));
                        Intent intent = new Intent(this, IDVerifyActivity.class);
                        intent.putExtra("estateName", communityName);
                        intent.putExtra("fromType", 1);
                        intent.putExtra("id", idCode);
                        intent.putExtra("realName", realName);
                        startActivity(intent);
                    }
                } else if (groupPosition == 4 && childPosition == 0) {
                    if (!isLogin) {
                        toLogin();
                        return;
                    }
                    // Property fees need status 1 or 2. Any other status shows a prompt and a
                    // placeholder screen instead of sending the server check.
                    if (default_status == 1 || default_status == 2) {
                        // Set before the request because parseOpenPermissionData reuses it. For
                        // example, child 0 sends type 4, and an open reply reaches
                        // PropertyPayMoneyActivity.
                        typePosition = 4;
                        getOpenPermissionData();
                    } else {
                        ToastUtil.makeShortText(this, "请先进行业主身份认证");
                        intent = new Intent(this, NowNoTargetActivity.class);
                        intent.putExtra("title", "物业缴费");
                        startActivity(intent);
                    }
                } else if (groupPosition == 4 && childPosition == 1) {
                    if (!isLogin) {
                        toLogin();
                        return;
                    }
                    // Children 1 to 3 send types 1 to 3, and an open reply opens PayWaterFeeAct
                    // with that same type.
                    typePosition = 1;
                    getOpenPermissionData();
                } else if (groupPosition == 4 && childPosition == 2) {
                    if (!isLogin) {
                        toLogin();
                        return;
                    }
                    typePosition = 2;
                    getOpenPermissionData();
                } else if (groupPosition == 4 && childPosition == 3) {
                    if (!isLogin) {
                        toLogin();
                        return;
                    }
                    typePosition = 3;
                    getOpenPermissionData();
                } else if (groupPosition == 4 && childPosition == 4) {
                    if (!isLogin) {
                        toLogin();
                        return;
                    }
                    // Child 4 sends type 5, which toActivityByType routes to PayPhoneAct through
                    // its final else.
                    typePosition = 5;
                    getOpenPermissionData();
                } else if (groupPosition == 7 && childPosition == 0) {//智慧医疗服务
                    if (!isLogin) {
                        toLogin();
                        return;
                    }
                    // Any estateId below 1, including both 0 and -1, counts as no default
                    // community here, and the user is sent to add one.
                    if (estateId < 1) {
                        ToastUtil.makeShortText(this, "请先添加默认小区");
                        toAddBlock();
                        return;
                    }
                    // Each group 7 child pairs a parentTypeId with a negative postType string,
                    // here 300 and "-3". postType is sent as shopTypePid and later forwarded as
                    // the type extra. title and parentTypeId are only forwarded by parseData.
                    title = "智慧医疗";
                    parentTypeId = 300;
                    postType = "-3";
                    getData(postType);
                } else if (groupPosition == 7 && childPosition == 1) {//智能养老
                    if (!isLogin) {
                        toLogin();
                        return;
                    }
                    if (estateId < 1) {
                        ToastUtil.makeShortText(this, "请先添加默认小区");
                        toAddBlock();
                        return;
                    }
                    title = "智能养老";
                    parentTypeId = 400;
                    postType = "-4";
                    getData(postType);
                } else if (groupPosition == 7 && childPosition == 2) {//金融服务
                    if (!isLogin) {
                        toLogin();
                        return;
                    }
                    if (estateId < 1) {
                        ToastUtil.makeShortText(this, "请先添加默认小区");
                        toAddBlock();
                        return;
                    }
                    title = "金融服务";
                    parentTypeId = 500;
                    postType = "-5";
                    getData(postType);
                } else if (groupPosition == 7 && childPosition == 3) {//装饰装修
                    if (!isLogin) {
                        toLogin();
                        return;
                    }
                    if (estateId < 1) {
                        ToastUtil.makeShortText(this, "请先添加默认小区");
                        toAddBlock();
                        return;
                    }
                    title = "装饰装修";
                    parentTypeId = 600;
                    postType = "-6";
                    getData(postType);
                } else if (groupPosition == 7 && childPosition == 4) {//保险服务
                    if (!isLogin) {
                        toLogin();
                        return;
                    }
                    if (estateId < 1) {
                        ToastUtil.makeShortText(this, "请先添加默认小区");
                        toAddBlock();
                        return;
                    }
                    title = "保险服务";
                    parentTypeId = 700;
                    postType = "-7";
                    getData(postType);
                } else if (groupPosition == 7 && childPosition == 5) {//法律服务
                    if (!isLogin) {
                        toLogin();
                        return;
                    }
                    if (estateId < 1) {
                        ToastUtil.makeShortText(this, "请先添加默认小区");
                        toAddBlock();
                        return;
                    }
                    title = "法律服务";
                    parentTypeId = 200;
                    postType = "-2";
                    getData(postType);
                } else if (groupPosition == 7 && childPosition == 6) {//家政服务
                    if (!isLogin) {
                        toLogin();
                        return;
                    }
                    if (estateId < 1) {
                        ToastUtil.makeShortText(this, "请先添加默认小区");
                        toAddBlock();
                        return;
                    }
                    title = "家政服务";
                    parentTypeId = 100;
                    postType = "-1";
                    getData(postType);
                } else if (groupPosition == 7 && childPosition == 7) {//帮帮资源站
                    if (!isLogin) {
                        toLogin();
                        return;
                    }
                    // Uses the same >= 0 status rule and the same IDVerifyActivity fallback as the
                    // repair entries.
                    if (default_status >= 0) {
                        intent = new Intent(this, HelpMessageResourceRecorderActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtil.makeShortText(this, getResources().getString(R.string.please_check_identify));
                        Intent intent = new Intent(this, IDVerifyActivity.class);
                        intent.putExtra("estateName", communityName);
                        intent.putExtra("fromType", 1);
                        intent.putExtra("id", idCode);
                        intent.putExtra("realName", realName);
                        startActivity(intent);
                    }
                } else if (groupPosition == 10 && childPosition == 2) {//智能净水机
                    if (!isLogin) {
                        toLogin();
                        return;
                    }
                    // The binding check runs in getBindData. parseSimpleData then opens either the
                    // device screen or the add-device screen, based on the returned type.
                    getBindData();
                } else if (groupPosition == 10 && childPosition == 1) {//智能门禁
                    if (!isLogin) {
                        toLogin();
                        return;
                    }
                    //身份认证
                    if (default_status < 0) {
                        // A negative status opens a placeholder titled for door access rather than
                        // the verification screen.
                        ToastUtil.makeShortText(this, "请先进行身份认证");
                        intent = new Intent(this, NowNoTargetActivity.class);
                        intent.putExtra("title", "智能门禁");
                        startActivity(intent);
                    } else {
                        intent = new Intent(this, OpenDoorOperateActivity.class);
                        startActivity(intent);
                    }
                } else if (groupPosition == 13 && childPosition == 0) {//我要卖房
                    // This branch has no login check. A logged-out user has estateId 0 and
                    // default_status 0, so the else path opens IDVerifyActivity with null identity
                    // extras.
                    if (estateId > 0 && default_status == 2) {
                        intent = new Intent(this, MyRentAndSellHouseActivity.class);
                        intent.putExtra("title", "我要卖房");
                        intent.putExtra("type", 0);
                        startActivity(intent);
                    } else {
                        ToastUtil.makeShortText(this, "请先进行业主身份认证");
                        Intent intent = new Intent(this, IDVerifyActivity.class);
                        intent.putExtra("estateName", communityName);
                        intent.putExtra("fromType", 1);
                        intent.putExtra("id", idCode);
                        intent.putExtra("realName", realName);
                        startActivity(intent);
                    }

                } else if (groupPosition == 13 && childPosition == 1) {//我要出租
                    if (estateId > 0 && default_status == 2) {
                        intent = new Intent(this, MyRentAndSellHouseActivity.class);
                        intent.putExtra("title", "我要出租");
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    } else {
                        ToastUtil.makeShortText(this, "请先进行业主身份认证");
                        Intent intent = new Intent(this, IDVerifyActivity.class);
                        intent.putExtra("estateName", communityName);
                        intent.putExtra("fromType", 1);
                        intent.putExtra("id", idCode);
                        intent.putExtra("realName", realName);
                        startActivity(intent);
                    }
                } else if (groupPosition == 13 && childPosition == 2) {//我要买房
                    // Buying and renting share MapBuyRentHouseActivity and need no login. They
                    // differ only in title and type: 2 for buying, 1 for renting.
                    intent = new Intent(this, MapBuyRentHouseActivity.class);
                    intent.putExtra("title", "我要买房");
                    intent.putExtra("type", 2);
                    startActivity(intent);
                } else if (groupPosition == 13 && childPosition == 3) {//我要租房
                    intent = new Intent(this, MapBuyRentHouseActivity.class);
                    intent.putExtra("title", "我要租房");
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else if (groupPosition == 16 && childPosition == 2) {
                    if (!isLogin) {
                        toLogin();
                        return;
                    }
                    intent = new Intent(this, CommonWebViewActivity.class);
                    // Opens the shared web view with category 111 and no url extra.
                    intent.putExtra("category", 111);
                    startActivity(intent);
                } else if (groupPosition == 19 && childPosition == 0) {//小区集市
                    if (!isLogin) {
                        toLogin();
                        return;
                    }
                    // As in the child 1 branch of group 1, only exactly -1 sends the user to add a
                    // community.
                    if (estateId == -1) {
                        ToastUtil.makeShortText(this, getResources().getString(R.string.please_choose_community));
                        toAddBlock();
                    } else {
                        intent = new Intent(this, BlockMarketActivity.class);
                        startActivity(intent);
                    }
                } else if (groupPosition == 22 && childPosition == 2) {
                    // Runs without a login check. The page address comes back from the server and
                    // is opened in parseKnowlageData.
                    getLifeKnowlageData();
                } else {
                    // Fallback for a handled group's unhandled child. childPosition must fall
                    // inside beans, or get throws IndexOutOfBoundsException.
                    intent = new Intent(this, NowNoTargetActivity.class);
                    intent.putExtra("title", beans.get(childPosition).getName());
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Asks the water service whether userId already has a bound device. Like every request here,
     * it serializes the map to JSON, sends it as the single $$RequestData$$ form parameter, and
     * tags the call with this activity.
     */
    private void getBindData() {
        showWaitDialog();
        final Map<String, String> statusMap = new HashMap<>();
        statusMap.put("_requestUrl", "freedom.frm");
        statusMap.put("ServiceName", "XiaoAiService");
        statusMap.put("TransName", "checkBuyType");
        statusMap.put("userId", userId + "");
        OkHttpUtils.post().url("http://water.portal.example/user/freedom.frm").tag(this).addParams("$$RequestData$$", GsonUtil.map2Json(statusMap)).build().execute(new StringCallback() {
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
     * Looks up shops of type postType for the stored community and region; parseData then picks a
     * single-shop or list screen. The parameter shadows the field of the same name, and every
     * caller passes that field.
     */
    private void getData(String postType) {
        showWaitDialog();
        Map<String, Object> statusMap = new HashMap<>();
        statusMap.put("_requestUrl", "handleTrans.frm");
        statusMap.put("ServiceName", "ShopService");
        statusMap.put("TransName", "findShopForFacilitate");
        statusMap.put("shopTypePid", postType);
        statusMap.put("estateId", estateId);
        statusMap.put("provinceName", provinceName);
        statusMap.put("cityName", cityName);
        statusMap.put("areaName", areaName);
        OkHttpUtils.post().url("http://shop.portal.example:80/ShopService/handleTrans.frm").tag(this).addParams("$$RequestData$$", GsonUtil.map2Json(statusMap)).build().execute(new StringCallback() {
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
     * Fetches the knowledge page address. The request carries only the service and transaction
     * names, with no user data.
     */
    private void getLifeKnowlageData() {
        showWaitDialog();
        Map<String, Object> statusMap = new HashMap<>();
        statusMap.put("_requestUrl", "freedom.frm");
        statusMap.put("ServiceName", "MessageService");
        statusMap.put("TransName", "findKnowledgeAllUrl");
        OkHttpUtils.post().url("http://message.portal.example/user/freedom.frm").tag(this).addParams("$$RequestData$$", GsonUtil.map2Json(statusMap)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
                dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                parseKnowlageData(response);
            }
        });
    }

    /**
     * Asks whether the payment service for the current typePosition is open. The reply decides
     * whether any payment screen opens at all.
     */
    private void getOpenPermissionData() {
        showWaitDialog();
        final Map<String, String> statusMap = new HashMap<>();
        statusMap.put("_requestUrl", "handleTrans.frm");
        statusMap.put("ServiceName", "MobilePayService");
        statusMap.put("TransName", "getProjectOpenStatus");
        statusMap.put("type", typePosition + "");
        OkHttpUtils.post().url("http://pay.portal.example/user/freedom.frm").tag(this).addParams("$$RequestData$$", GsonUtil.map2Json(statusMap)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
                dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                parseOpenPermissionData(response);
            }
        });
    }

    /**
     * Both Return and Response must be present; if either is missing, a JSONException is printed
     * and nothing happens. A missing status defaults to 2, which counts as not open and shows the
     * server Text. A non-zero Code shows nothing at all.
     */
    private void parseOpenPermissionData(String response) {
        Logger.e(response);
        dismissDialog();
        JSONObject object;
        try {
            object = new JSONObject(response);
            JSONObject code_object = object.getJSONObject("Return");
            JSONObject response_object = object.getJSONObject("Response");
            int status = response_object.optInt("status", 2);
            int code = code_object.optInt("Code", -1);
            String text = code_object.optString("Text", "");
            if (code == 0) {
                if (status == 1) {//开通
                    toActivityByType(typePosition);
                } else {
                    ToastUtil.makeShortText(this, text);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On Code 0 the whole body is parsed again into NewNearByShopAndSelfBean, and the shop count
     * picks the route. Exactly one shop opens CertainBusinessShopActivity with that shop's id,
     * brokerage and send money. More than one, for example 3, opens ConvenientServicesAct with the
     * stored postType, title and parentTypeId. Zero shows a no-data toast. Any other Code shows
     * the server Text.
     */
    private void parseData(String response) {
        dismissDialog();
        Logger.e(response);
        JSONObject object;
        try {
            object = new JSONObject(response);
            JSONObject code_object = object.getJSONObject("Return");
            int code = code_object.optInt("Code", -1);
            String text = code_object.optString("Text", "");
            if (code == 0) {
                NewNearByShopAndSelfBean newNearByShopAndSelfBean = GsonUtil.json2Bean(response, NewNearByShopAndSelfBean.class);
                int size = newNearByShopAndSelfBean.getResponse().getShopList().size();
                if (size == 1) {
                    intent = new Intent(this, CertainBusinessShopActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("parentTypeId", parentTypeId);
                    // shopId comes from getShip_id of the only list element.
                    intent.putExtra("shopId", newNearByShopAndSelfBean.getResponse().getShopList().get(0).getShip_id());
                    intent.putExtra("brokerage", newNearByShopAndSelfBean.getResponse().getShopList().get(0).getBrokerage());
                    intent.putExtra("sendMoney", newNearByShopAndSelfBean.getResponse().getShopList().get(0).getSend_money());
                    startActivity(intent);
                } else if (size > 1) {
                    intent = new Intent(this, ConvenientServicesAct.class);
                    intent.putExtra("type", postType);
                    intent.putExtra("title", title);
                    intent.putExtra("parentTypeId", parentTypeId);
                    startActivity(intent);
                } else {
                    ToastUtil.makeShortText(this, "暂无请求到相关数据");
                }
            } else {
                ToastUtil.makeShortText(this, text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Response is read only after Code 0. A missing url field falls back to a fixed default, so a
     * Code 0 reply always opens the web view.
     */
    private void parseKnowlageData(String response) {
        dismissDialog();
        Logger.e(response);
        JSONObject object;
        try {
            object = new JSONObject(response);
            JSONObject code_object = object.getJSONObject("Return");
            int code = code_object.optInt("Code", -1);
            String text = code_object.optString("Text", "");
            if (code == 0) {
                JSONObject responseObject = object.getJSONObject("Response");
                String url = responseObject.optString("url", "http://www.portal.example");
                Intent intent = new Intent(this, CommonWebViewActivity.class);
                // Category 130 is sent together with an explicit url, while the group 16 entry
                // sends category 111 alone.
                intent.putExtra("category", 130);
                intent.putExtra("url", url);
                startActivity(intent);
            } else {
                ToastUtil.makeShortText(this, text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Catches Exception here, not only JSONException, so any failure while parsing or building the
     * intent is printed and no screen opens. A missing type defaults to 0, which opens
     * XiaoAiWaterActivity with goodId, standardId and shopId from the launching intent. Any other
     * type opens AddXiaoAiDeviceActivity.
     */
    private void parseSimpleData(String response) {
        Logger.e(response);
        dismissDialog();
        JSONObject object;
        try {
            object = new JSONObject(response);
            JSONObject code_object = object.getJSONObject("Return");
            JSONObject response_object = object.getJSONObject("Response");
            int code = code_object.optInt("Code", -1);
            String text = code_object.optString("Text", "");
            if (code == 0) {
                int type = response_object.optInt("type", 0);
                if (type == 0) {//已经有绑定的设备
                    intent = new Intent(this, XiaoAiWaterActivity.class);
                    intent.putExtra("title", "智能净水机");
                    intent.putExtra("goodId", goodId);
                    intent.putExtra("standardId", standardId);
                    intent.putExtra("shopId", shopId);
                    startActivity(intent);
                } else {//未绑定设备
                    intent = new Intent(this, AddXiaoAiDeviceActivity.class);
                    startActivity(intent);
                }
            } else {
                ToastUtil.makeShortText(this, text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the permission type to a payment screen. 4 goes to PropertyPayMoneyActivity; 1, 2 and 3
     * go to PayWaterFeeAct with the same type and a matching title. Every other value, which with
     * the callers here means 5, goes to PayPhoneAct.
     */
    private void toActivityByType(int type) {
        if (type == 4) {
            intent = new Intent(this, PropertyPayMoneyActivity.class);
            intent.putExtra("title", "物业缴费");
            startActivity(intent);
        } else if (type == 1) {
            intent = new Intent(this, PayWaterFeeAct.class);
            intent.putExtra("title", "水费");
            intent.putExtra("type", type);
            startActivity(intent);
        } else if (type == 2) {
            intent = new Intent(this, PayWaterFeeAct.class);
            intent.putExtra("title", "电费");
            intent.putExtra("type", type);
            startActivity(intent);
        } else if (type == 3) {
            intent = new Intent(this, PayWaterFeeAct.class);
            intent.putExtra("title", "燃气费");
            intent.putExtra("type", type);
            startActivity(intent);
        } else {
            intent = new Intent(this, PayPhoneAct.class);
            intent.putExtra("title", "话费");
            startActivity(intent);
        }
    }

    /**
     * Opens AddMyAreaBlockActivity with type 1. It is called whenever a branch finds no usable
     * default community.
     */
    private void toAddBlock() {
        Intent intent = new Intent(this, AddMyAreaBlockActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    /**
     * Starts LoginActivity without finishing this screen. isLogin and the user fields are assigned
     * only in initData, so they keep their earlier values after the user returns.
     */
    private void toLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    /**
     * Bound both here and by the generated binder's debouncing listener. The only handled view,
     * the back button, finishes the activity.
     */
    @OnClick({R.id.tv_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }




}
