/*
 * Lists the user's communities and lets them pick a default one. initData reads the user id from
 * local user row 1, builds an adapter over a shared list and fetches the list from the server.
 * Each successful response replaces the list, and the entry flagged as default is copied into the
 * "account" preferences, into user row 1, and announced over EventBus. Choosing a default through
 * the adapter callback sends editsetDefaultEstate and, on success, reloads the list, so the local
 * copies change only through that reload. The submit button opens AddMyAreaBlockActivity, and a
 * matching result triggers another reload.
 */
package com.bj.smartbuilding.ui.mine;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.MyCommunityAdapter;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.CommonResBean;
import com.bj.smartbuilding.bean.MyCommunityBeans;
import com.bj.smartbuilding.bean.RefreshMyIdentifyEventBus;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.util.SpUtils;
import app.util.ToastUtil;
import com.bj.smartbuilding.view.refresh.CommonRecyclerView;
import com.bj.smartbuilding.view.refresh.LoadMoreFooterView;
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

public class MyCommunityActivity extends BaseActivity implements View.OnClickListener, ItemClicker {
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.recyclerView)
    CommonRecyclerView recyclerView;
    /**
     * Sent as startIndex; it is set to 1 in initData and never changed in this class, so every
     * fetch asks for the same first page.
     */
    private int page;

    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place rather than
     * reassigned; notifyDataSetChanged then shows the new contents.
     */
    private List<MyCommunityBeans.MyEstateListBean> list;
    private MyCommunityAdapter adapter;
    private int userId;
    private SpUtils spUtils;

    private LoadMoreFooterView loadMoreFooterView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_community;
    }

    @Override
    public void initData() {
        // The "account" preferences hold the Communityid that parseData writes.
        spUtils = SpUtils.init(this, "account", MODE_APPEND);
        DBUserManager dbUserManager = new DBUserManager(this);
        // Reads local user row 1, the same row parseData later updates with the default community;
        // the manager is closed at once, and parseData opens its own.
        UserInfo user = dbUserManager.queryUserById(1);
        dbUserManager.closeDB();
        userId = user.getId();
        page = 1;
        list = new ArrayList<>();
        // Passing this as the ItemClicker routes row actions back into myViewPosition.
        adapter = new MyCommunityAdapter(this, list, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setIAdapter(adapter);
        getCommunityData();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvCenter.setText("我的小区");
        // Submit stays hidden until parseData shows it; onError never does, so a failed first load
        // leaves it hidden.
        tvSubmit.setVisibility(View.GONE);
        // Cached because both request callbacks set its status.
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        loadMoreFooterView.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_back, R.id.tv_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_submit:
                Intent intent = new Intent(this, AddMyAreaBlockActivity.class);
                // Request code 210 is the one onActivityResult checks before reloading.
                intent.putExtra("type", 2);
                startActivityForResult(intent, 210);
                break;
        }
    }

    @Override
    public void myClick(View view, int i) {

    }

    @Override
    public void myViewPosition(int type, int vid) {
        // vid 0 is the only handled action; type is the tapped row's position in list, and other
        // vid values do nothing.
        switch (vid) {
            case 0:
                setDefaultCommunity(type);
                break;
        }
    }

    /**
     * type must be a valid index into list; a tap on the third row passes 2 and sends that row's
     * estateId, myEstateId and estateName.
     */
    private void setDefaultCommunity(int type) {
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "CommunityService");
        map.put("TransName", "editsetDefaultEstate");
        map.put("estateId", list.get(type).getEstateId());
        map.put("myEstateId", list.get(type).getMyEstateId());
        map.put("token", "");
        map.put("userId", userId);
        map.put("estateName", list.get(type).getEstateName());
        OkHttpUtils
                .post()
                .url("http://server.example:80/user/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int t) {
                        Logger.e(e.getMessage());
                        // On failure only the dialog closes; the list stays as it was and no
                        // message is shown.
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseDefaultData(response);
                    }
                });
    }

    @Override
    public void myViewPosition(View view, int type, int vid) {

    }

    private void getCommunityData() {
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "CommunityService");
        map.put("TransName", "queryMyEstate");
        // Asks for 10 entries starting at page, which is always 1 here.
        map.put("startIndex", page);
        map.put("pageSize", 10);
        map.put("token", "");
        map.put("userId", userId);
        OkHttpUtils
                .post()
                .url("http://server.example:80/user/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int t) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                        // The null check covers a reply that arrives after unbind has cleared the
                        // field.
                        if (recyclerView != null)
                            recyclerView.setRefreshing(false);
                        // footer status 2: load failed
                        loadMoreFooterView.setStatus(2);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseData(response);
                    }
                });
    }

    private void parseData(String response) {
        // Submit is revealed on any response, even one whose Return code reports an error.
        if (tvSubmit != null)
            tvSubmit.setVisibility(View.VISIBLE);
        dismissDialog();
        Logger.e(response);
        if (recyclerView != null) {
            recyclerView.setRefreshing(false);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // Parsed twice: first into CommonResBean to read the Return code and text, then, only when
        // the code is 0, into MyCommunityBeans for the payload. A nonzero code shows the text as a
        // toast and leaves the list unchanged.
        CommonResBean commonResBean = GsonUtil.json2Bean(response, CommonResBean.class);
        String errorMsg = commonResBean.getReturn().getText();
        if (commonResBean.getReturn().getCode() == 0) {
            MyCommunityBeans bean = GsonUtil.json2ResponseBean(response, MyCommunityBeans.class);
            // Each load replaces the whole list; rows are never appended.
            if (list.size() != 0)
                list.clear();
            list.addAll(bean.getMyEstateList());
            adapter.notifyDataSetChanged();
            // Status 0 after a successful load, as opposed to 2 in onError.
            loadMoreFooterView.setStatus(0);
            for (int i = 0; i < list.size(); i++) {
                // Every row with isDefault 1 writes preferences and the database and posts the
                // event; if rows 0 and 3 are both flagged, row 3's values are stored last and the
                // event is posted twice.
                if (list.get(i).getIsDefault() == 1) {
                    spUtils.put("Communityid", "" + list.get(i).getEstateId());
                    DBUserManager dbUserManager = new DBUserManager(this);
                    ContentValues cv = new ContentValues();
                    cv.put("community_id", list.get(i).getEstateId());
                    cv.put("community_name", list.get(i).getEstateName());
                    cv.put("province_name", list.get(i).getProvinceName());
                    cv.put("city_name", list.get(i).getCityName());
                    cv.put("area_name", list.get(i).getAreaName());
                    // Updates the same user row 1 that initData read.
                    dbUserManager.updateUserById(1, cv);
                    dbUserManager.closeDB();

                    EventBus.getDefault().post(new RefreshMyIdentifyEventBus(1, ""));

                }
            }

        } else {
            ToastUtil.makeShortText(MyCommunityActivity.this, errorMsg);
        }
    }

    private void parseDefaultData(String response) {
        Logger.e(response);
        dismissDialog();
        try {
            JSONObject jo = new JSONObject(response);
            JSONObject returnInfo = jo.getJSONObject("Return");
            // optInt falls back to -1, so a missing Code counts as failure; a missing Return
            // object throws JSONException, which is only printed, with no toast.
            int returnCode = returnInfo.optInt("Code", -1);
            String text = returnInfo.optString("Text", "");
            if (returnCode == 0) {
                // Success reloads the list, and that reload is what stores the new default
                // locally.
                getCommunityData();
            } else {
                ToastUtil.makeShortText(MyCommunityActivity.this, text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 210:
                // Reloads only when the result code is 211 and the extra "refresh" equals "Y"; any
                // other result is ignored.
                if (resultCode == 211 && data.getStringExtra("refresh").equals("Y")) {
                    getCommunityData();
                }
                break;
        }
    }

}
