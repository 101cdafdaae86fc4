/*
 * Shows a grid of convenience-service categories and, when one is tapped, asks the shop service
 * which shops serve the user's default community and region in that category. initData copies the
 * stored user with id 1 into the community and region fields and fills the grid. A tap runs
 * changePosition, which sets type and parentTypeId and calls getData; parseData handles the
 * asynchronous reply. parseData opens the single shop directly, opens a list screen when there are
 * several shops, or shows a toast when there are none, using type, parentTypeId and position as
 * the tap left them. The last cell opens a web page instead of querying shops.
 */
package com.bj.smartbuilding.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.HomeNineCommonAdapter;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.NewNearByShopAndSelfBean;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.ui.market.CertainBusinessShopActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
import app.util.ToastUtil;
import com.bj.smartbuilding.webview.CommonWebViewActivity;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeConvenientServiceActivity extends BaseActivity implements View.OnClickListener {

    private int communityId;// 用户默认小区
    private String provinceName;
    private String cityName;
    private String areaName;
    @Bind(R.id.tv_back)
    ImageView tvBack;
    /**
     * Grid index of the last tapped cell. parseData uses it to pick the screen title from names,
     * so it must be the cell whose request is being answered.
     */
    private int position;
    @Bind(R.id.gv)
    GridView gv;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    private String[] names;
    /**
     * Icons for the grid cells, paired by index with names. Index 7 is the only cell that does not
     * query shops.
     */
    private int[] icons = {
            R.mipmap.more_yiliao,
            R.mipmap.more_yanglao,
            R.mipmap.more_jinrong,
            R.mipmap.more_zhuangxiu,
            R.mipmap.more_baoxian,
            R.mipmap.more_falv,
            R.mipmap.more_jiazheng,
            R.mipmap.icon_repository
    };

    private HomeNineCommonAdapter adapter;
    private Intent intent;
    /**
     * Shop category sent as shopTypePid. It is kept in a field because parseData passes it on to
     * the list screen.
     */
    private String type;

    private int parentTypeId;//商铺所属的服务

    /**
     * Cells 0 to 6 each need a default community (communityId of at least 1); without one they
     * only show a toast. Otherwise each cell sets a pair in which parentTypeId is the negated type
     * times 100. For example, cell 5 sends shopTypePid "-2" and stores parentTypeId 200. Indexes
     * outside 0 to 7 do nothing.
     */
    private void changePosition(int p) {
        switch (p) {
            case 0:
                if (communityId < 1) {
                    ToastUtil.makeShortText(HomeConvenientServiceActivity.this, "请先添加默认小区");
                    return;
                }
                // 医疗服务
                parentTypeId = 300;
                type = "-3";

                getData(type);
                break;
            case 1:
                if (communityId < 1) {
                    ToastUtil.makeShortText(HomeConvenientServiceActivity.this, "请先添加默认小区");
                    return;
                }
                parentTypeId = 400;
                type = "-4";
                getData(type);
                break;
            case 2:
                if (communityId < 1) {
                    ToastUtil.makeShortText(HomeConvenientServiceActivity.this, "请先添加默认小区");
                    return;
                }
                parentTypeId = 500;
                type = "-5";
                getData(type);
                break;
            case 3:
                if (communityId < 1) {
                    ToastUtil.makeShortText(HomeConvenientServiceActivity.this, "请先添加默认小区");
                    return;
                }
                parentTypeId = 600;
                type = "-6";
                getData(type);
                break;
            case 4:
                if (communityId < 1) {
                    ToastUtil.makeShortText(HomeConvenientServiceActivity.this, "请先添加默认小区");
                    return;
                }
                parentTypeId = 700;
                type = "-7";
                getData(type);
                break;
            case 5:
                if (communityId < 1) {
                    ToastUtil.makeShortText(HomeConvenientServiceActivity.this, "请先添加默认小区");
                    return;
                }
                parentTypeId = 200;
                type = "-2";
                getData(type);
                break;
            case 6:
                if (communityId < 1) {
                    ToastUtil.makeShortText(HomeConvenientServiceActivity.this, "请先添加默认小区");
                    return;
                }
                parentTypeId = 100;
                type = "-1";
                getData(type);
                break;
            case 7:
                // Cell 7 skips the community check and opens the shared web view with category
                // 140.
                Intent intent = new Intent(HomeConvenientServiceActivity.this, CommonWebViewActivity.class);
                intent.putExtra("category", 140);
                startActivity(intent);
                break;
        }
    }

    /**
     * Posts the whole parameter map as one JSON string in the "$$RequestData$$" form field. The
     * wait dialog shown here is dismissed either in onError or at the start of parseData.
     */
    private void getData(String shopTypePid) {
        showWaitDialog();
        Map map = new HashMap();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "ShopService");
        map.put("TransName", "findShopForFacilitate");
        map.put("shopTypePid", shopTypePid);
        map.put("estateId", communityId);
        map.put("provinceName", provinceName);
        map.put("cityName", cityName);
        map.put("areaName", areaName);
        OkHttpUtils
                .post()
                .url("http://shop.example:80/ShopService/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    // A failed request only logs the error and closes the dialog, so the user sees
                    // no message.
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
     * Reads Return.Code first. Only when it is 0 is the full body mapped to a bean, and the number
     * of shops then decides the next screen. A missing Return object or a malformed body raises
     * JSONException, which is printed, and nothing is shown.
     */
    private void parseData(String response) {
        dismissDialog();
        Logger.e(response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject json = jsonObject.getJSONObject("Return");
            int code = json.optInt("Code", -1);
            String text = json.optString("Text", "");
            if (code == 0) {
                NewNearByShopAndSelfBean bean = GsonUtil.json2Bean(response, NewNearByShopAndSelfBean.class);
                int size = bean.getResponse().getShopList().size();
                // With exactly one shop the list screen is skipped, and that shop's ship_id,
                // brokerage and send_money values go straight to the shop page.
                if (size == 1) {
                    intent = new Intent(HomeConvenientServiceActivity.this, CertainBusinessShopActivity.class);
                    intent.putExtra("title", names[position]);
                    intent.putExtra("parentTypeId", parentTypeId);
                    intent.putExtra("shopId", bean.getResponse().getShopList().get(0).getShip_id());
                    intent.putExtra("brokerage", bean.getResponse().getShopList().get(0).getBrokerage());
                    intent.putExtra("sendMoney", bean.getResponse().getShopList().get(0).getSend_money());
                    startActivity(intent);
                } else if (size > 1) {
                    intent = new Intent(HomeConvenientServiceActivity.this, ConvenientServicesAct.class);
                    intent.putExtra("type", type);
                    intent.putExtra("title", names[position]);
                    intent.putExtra("parentTypeId", parentTypeId);
                    startActivity(intent);
                } else {
                    ToastUtil.makeShortText(this, "暂无请求到相关数据");
                }
            } else {
                // A non-zero code shows the server's Text, which is an empty string when the field
                // is absent.
                ToastUtil.makeShortText(this, text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_home_convenient_service;
    }

    @Override
    public void initData() {
        // Reads the stored user with id 1 and closes the database at once. Because the values are
        // copied into fields, the screen works from this snapshot.
        DBUserManager dbUserManager = new DBUserManager(this);
        UserInfo userInfo = dbUserManager.queryUserById(1);
        dbUserManager.closeDB();
        communityId = userInfo.getDefault_community();
        provinceName = userInfo.getProvince_name();
        cityName = userInfo.getCity_name();
        areaName = userInfo.getArea_name();
        names = getResources().getStringArray(R.array.home_convenient);
        adapter = new HomeNineCommonAdapter(HomeConvenientServiceActivity.this, names, icons);
        gv.setAdapter(adapter);

        // 九宫格点击事件
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // changePosition runs before position is updated. This still works because the
                // shop lookup it starts completes through a callback after this handler returns,
                // and parseData reads position only then. Cell 7 never reads position.
                changePosition(position);
                HomeConvenientServiceActivity.this.position = position;
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvCenter.setText("便民服务");
    }

    /**
     * Reached through the view binder's debounced listener. The back button is the only view
     * handled, and it closes the screen.
     */
    @OnClick({R.id.tv_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
