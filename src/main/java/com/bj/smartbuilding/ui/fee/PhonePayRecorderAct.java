/*
 * Shows the current user's payment records as a paged list with pull-to-refresh and load-more.
 * initData reads the user with id 1 from the local database, sets up the adapter over a list the
 * activity owns, and requests page 1. onRefresh resets to page 1 and onLoadMore advances the page,
 * and both go through getRecorder. parseData handles each response: it replaces the list on page
 * 1, appends on later pages, and turns load-more off once a page returns fewer than ten rows. The
 * page field is shared by request and parsing, so it must already hold the requested page when the
 * response arrives.
 */
package com.bj.smartbuilding.ui.fee;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.PhonePayRecorderAdapter;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.CommonResBean;
import com.bj.smartbuilding.bean.PhonePayRecorderBean;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.ui.util.GsonUtil;
import app.util.ToastUtil;
import com.bj.smartbuilding.view.refresh.CommonRecyclerView;
import com.bj.smartbuilding.view.refresh.LoadMoreFooterView;
import com.bj.smartbuilding.view.refresh.OnLoadMoreListener;
import com.bj.smartbuilding.view.refresh.OnRefreshListener;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 话费充值记录
 */
public class PhonePayRecorderAct extends BaseActivity implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.recyclerView)
    CommonRecyclerView recyclerView;
    /**
     * 1-based number of the most recently requested page; parseData reads it to choose between
     * replacing and appending.
     */
    private int page;
    private PhonePayRecorderAdapter adapter;
    /**
     * The same list instance the adapter holds, so it is changed in place and never reassigned
     * after initData.
     */
    private List<PhonePayRecorderBean.ListBean> list;
    private int userId;
    private LoadMoreFooterView loadMoreFooterView;

    @Override
    public int getLayoutId() {
        return R.layout.act_visitor_manager;
    }

    @Override
    public void initData() {
        DBUserManager dbUserManager = new DBUserManager(this);
        // Assumes a stored user row with id 1; a null result would fail at getId below.
        UserInfo userInfo = dbUserManager.queryUserById(1);
        // The database is closed right after the single query, since only the user id is kept.
        dbUserManager.closeDB();
        page = 1;
        userId = userInfo.getId();
        list = new ArrayList<>();
        adapter = new PhonePayRecorderAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setIAdapter(adapter);
        getRecorder(page);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvCenter.setText("缴费记录");
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        loadMoreFooterView.setVisibility(View.VISIBLE);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
    }

    @OnClick({R.id.tv_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    private void getRecorder(int page) {
        showWaitDialog();
        // The parameters are serialized to JSON and sent as one form field, with startIndex set to
        // the page number and pageSize fixed at 10, the same size parseData checks against.
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "MobilePayService");
        map.put("TransName", "getOrderInfoByUserid");
        map.put("userid", userId + "");
        map.put("startIndex", page);
        map.put("pageSize", 10);
        OkHttpUtils.post().url("http://lifepay.example/user/freedom.frm").tag(this).addParams("$$RequestData$$", GsonUtil.map2Json(map)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
                dismissDialog();
                // unbind nulls this field, so a callback that arrives after the screen is torn
                // down must not touch the view.
                if (recyclerView != null) {
                    recyclerView.setRefreshing(false);
                    loadMoreFooterView.setStatus(0);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                parseData(response);
            }
        });
    }


    private void parseData(String response) {
        Logger.e(response);
        dismissDialog();
        if (recyclerView != null) {
            recyclerView.setRefreshing(false);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // The response is parsed twice: first as CommonResBean for the return code and message,
        // then, only when the code is 0, as the page of records.
        CommonResBean commonResBean = GsonUtil.json2Bean(response, CommonResBean.class);
        String msg = commonResBean.getReturn().getText();
        if (commonResBean.getReturn().getCode() == 0) {
            PhonePayRecorderBean bean = GsonUtil.json2ResponseBean(response, PhonePayRecorderBean.class);
            // A refresh replaces the shown records instead of appending to them.
            if (page == 1 && list.size() != 0) {
                list.clear();
            }
            List<PhonePayRecorderBean.ListBean> bills = bean.getList();
            list.addAll(bills);
            // Example: a page of 10 rows keeps load-more on with footer status 0, while a page of
            // 7 is appended, turns load-more off and sets footer status 3 until the next refresh
            // turns it back on.
            if (bills.size() < 10) {
                recyclerView.setLoadMoreEnabled(false);
                loadMoreFooterView.setStatus(3);
            } else {
                loadMoreFooterView.setStatus(0);
            }
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.makeShortText(this, msg);
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // The page is advanced before the request, so parseData sees the new value and appends.
        page++;
        getRecorder(page);
        loadMoreFooterView.setStatus(1);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getRecorder(page);
        // Turns load-more back on in case an earlier short page turned it off.
        recyclerView.setLoadMoreEnabled(true);
    }
}
