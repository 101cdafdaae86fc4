/*
 * Lets the current user review and change house authorizations for their default community.
 * initData reads the user stored under id 1 from the local database, sets up the refreshable list
 * and calls getData. parseData then replaces the shared resultsBean list with the server's rows. A
 * tap reported through myViewPosition sends a status change via operation, and parseSimpleData
 * reloads the list on success; pull-to-refresh through onRefresh does the same. Every request
 * shows the wait dialog, and every reply or error dismisses it.
 */
package com.bj.smartbuilding.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.IdentityAuthenticationAdapter;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.CommonResBean;
import com.bj.smartbuilding.bean.HouseAuthorizenBean;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.ui.util.GsonUtil;
import app.util.ToastUtil;
import com.bj.smartbuilding.view.refresh.CommonRecyclerView;
import com.bj.smartbuilding.view.refresh.OnRefreshListener;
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

public class HouseVerifyActivity extends BaseActivity implements ItemClicker, OnRefreshListener {

    public static String TAG = "HouseVerifyActivity";

    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.identityRecyclerView)
    CommonRecyclerView recyclerView;
    private IdentityAuthenticationAdapter adapter;
    private int tempPosition;
    private int userId, estateId;

    /**
     * The adapter shares this list, so parseData clears and refills it in place and the adapter
     * keeps seeing the same object.
     */
    List<HouseAuthorizenBean.HouseAccreditListBean> resultsBean = new ArrayList<>();

    /**
     * 获取房屋授权列表数据
     */
    private void getData() {
        // The request reads userId and estateId, so initData must set both before the first call.
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "CommunityService");
        map.put("TransName", "queryHouseAccreditList"); //服务接口名
        map.put("token", "");   //token写死
        map.put("userId", userId);
        map.put("estateId", estateId);

        OkHttpUtils
                .post()
                .url("http://service.example:80/user/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                        // The field is null once the binder's unbind has run, so a late reply must
                        // not touch it. Otherwise the refresh spinner is stopped whether or not
                        // the call came from onRefresh.
                        if (recyclerView != null) {
                            recyclerView.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        parseData(response);
                    }
                });
    }

    /**
     * 点击列表按钮操作授权
     */
    private void operation(int operation, int accreditId, int type, int houseid, int userid) {
        // Sends houseAccredit with the new status and the row's ids. The reply only carries a
        // Code, so parseSimpleData fetches the list again to show the change.
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "CommunityService");
        map.put("TransName", "houseAccredit");
        map.put("token", "");
        map.put("type", type);
        map.put("accreditId", accreditId);
        map.put("status", operation);
        map.put("houseid", houseid);
        map.put("userid", userid);

        OkHttpUtils.post()
                .url("http://service.example:80/user/handleTrans.frm")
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

    private void parseData(String data) {
        dismissDialog();
        Logger.e(data);
        // The dialog and spinner are stopped before Code is checked, so an error reply also ends
        // the refresh.
        if (recyclerView != null) {
            recyclerView.setRefreshing(false);
        }
        // The reply is parsed twice: first for the Return code and text, then, only when Code is
        // 0, into the list bean.
        CommonResBean bean = GsonUtil.json2Bean(data, CommonResBean.class);
        String text = bean.getReturn().getText();
        if (bean.getReturn().getCode() == 0) {
            HouseAuthorizenBean householdListBean = GsonUtil.json2ResponseBean(data, HouseAuthorizenBean.class);
            // The list is replaced, not appended, since the request sends no paging values and
            // each reply holds the whole list.
            if (resultsBean.size() != 0) {
                resultsBean.clear();
            }
            resultsBean.addAll(householdListBean.getHouseAccreditList());
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.makeShortText(this, text);
        }
    }

    private void parseSimpleData(String data) {
        Logger.e(data);
        dismissDialog();
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONObject returnObject = jsonObject.getJSONObject("Return");
            // A missing Code reads as -1 and counts as failure. A missing Return object throws
            // JSONException, which is only printed.
            int code = returnObject.optInt("Code", -1);
            String text = returnObject.optString("Text", "");
            if (code == 0) {
                getData();
            } else {
                ToastUtil.makeShortText(HouseVerifyActivity.this, text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_mine_identity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvCenter.setText("房屋授权");
    }

    @Override
    public void initData() {
        // The database is closed right after the lookup; only the id and the default community are
        // kept from info.
        DBUserManager dbUserManager = new DBUserManager(this);
        UserInfo info = dbUserManager.queryUserById(1);
        dbUserManager.closeDB();

        // The adapter gets this activity as its ItemClicker, which is how row taps arrive in
        // myViewPosition.
        adapter = new IdentityAuthenticationAdapter(this, resultsBean, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setOnRefreshListener(this);
        recyclerView.setIAdapter(adapter);

        userId = info.getId();
        estateId = info.getDefault_community();
        getData();
    }

    @OnClick({R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public void myViewPosition(int position, int co) {
        // Only co 0 is handled; any other code does nothing.
        switch (co) {
            case 0:
                this.tempPosition = position;
                int status = resultsBean.get(tempPosition).getStatus();
                int accreditId = resultsBean.get(tempPosition).getAccreditId();
                int type = resultsBean.get(tempPosition).getType();
                int houseid = resultsBean.get(tempPosition).getHouseid();
                int userid = resultsBean.get(tempPosition).getUserid();
                // Status 0 is sent as 1 and status 1 as 2. A row with any other status sends no
                // request; for example, status 2 leaves the row as it is.
                if (status == 0) {
                    operation(1, accreditId, type, houseid, userid);
                } else if (status == 1) {
                    operation(2, accreditId, type, houseid, userid);
                }
                break;
        }
    }

    @Override
    public void myClick(View view, int co) {

    }

    @Override
    public void myViewPosition(View view, int position, int co) {

    }

    /**
     * Pull-to-refresh reuses getData, which clears and reloads the whole list.
     */
    @Override
    public void onRefresh() {
        getData();
    }
}
