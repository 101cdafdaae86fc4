/*
 * Shows the signed-in user's visitor list in a pull-to-refresh CommonRecyclerView. initData wires
 * the refresh and load-more listeners, reads the user id from stored user row 1, wraps the shared
 * list in an adapter and requests the first page of 10. getData posts the request and hands the
 * reply to parseData, which fills list in place and notifies the adapter, so the adapter always
 * sees the same list object. onRefresh resets page to 1 and re-enables loading more before asking
 * again.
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
import com.bj.smartbuilding.adapter.VisitorManagerAdapter;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.CommonResBean;
import com.bj.smartbuilding.bean.MyVisitorManagerBean;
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
 * 我的访客页面
 */

public class VisitorManagerAct extends BaseActivity implements View.OnClickListener, ItemClicker, OnLoadMoreListener, OnRefreshListener {

    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.recyclerView)
    CommonRecyclerView recyclerView;
    /**
     * Shared with VisitorManagerAdapter, so it is cleared and refilled rather than replaced.
     */
    List<MyVisitorManagerBean.GuestListBean> list;
    private VisitorManagerAdapter adapter;
    /**
     * Page number sent as startIndex; parseData clears the list only when it is 1.
     */
    private int page;
    private LoadMoreFooterView loadMoreFooterView;
    private int userId;

    @Override
    public int getLayoutId() {
        return R.layout.act_visitor_manager;
    }

    @Override
    public void initData() {
        // The footer is made visible up front; parseData and onRefresh later set its status.
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        loadMoreFooterView.setVisibility(View.VISIBLE);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        DBUserManager userManager = new DBUserManager(this);
        UserInfo userInfo = userManager.queryUserById(1);
        userManager.closeDB();
        page = 1;
        // Assumes user row 1 exists; a null result would throw NullPointerException here.
        userId = userInfo.getId();
        list = new ArrayList<>();
        adapter = new VisitorManagerAdapter(this, list, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setIAdapter(adapter);
        // Page size 10 must match the threshold in parseData, which treats fewer than 10 items as
        // the last page.
        getData(page, 10);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvCenter.setText("访客管理");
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


    @Override
    public void myClick(View view, int position) {

    }

    @Override
    public void myViewPosition(int position, int index) {

    }

    @Override
    public void myViewPosition(View view, int position, int index) {

    }

    @Override
    public void onLoadMore(View loadMoreView) {

    }

    @Override
    public void onRefresh() {
        page = 1;
        getData(page, 10);
        // A short page may have disabled loading more; a refresh turns it back on and sets footer
        // status 0 before the reply arrives.
        recyclerView.setLoadMoreEnabled(true);
        loadMoreFooterView.setStatus(0);
    }

    /**
     * 获取访客列表
     *
     * @param page 页码
     * @param size 每页条数
     */
    private void getData(int page, int size) {
        showWaitDialog();
        Map map = new HashMap();
        map.put("_requestUrl", "freedom.frm");
        map.put("ServiceName", "LingLingAPPService");
        map.put("TransName", "getGuestListByUserid");
        // page is sent as startIndex and userId as a string; the map is serialized to JSON and
        // posted in the $$RequestData$$ form field.
        map.put("startIndex", page);
        map.put("pageSize", size);
        map.put("userid", userId + "");
        OkHttpUtils.post().url("http://portal.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                        // recyclerView is checked for null because the binder's unbind sets this
                        // field to null.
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

    private void parseData(String response) {
        Logger.e(response);
        dismissDialog();
        if (recyclerView != null) {
            recyclerView.setRefreshing(false);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // Return.Code is read first from a generic bean; the full MyVisitorManagerBean is parsed
        // only when Code is 0, otherwise Return.Text is shown as a toast.
        CommonResBean resBean = GsonUtil.json2Bean(response, CommonResBean.class);
        String text = resBean.getReturn().getText();
        if (resBean.getReturn().getCode() == 0) {
            MyVisitorManagerBean visitorManagerBean = GsonUtil.json2ResponseBean(response, MyVisitorManagerBean.class);
            // Page 1 replaces the existing items; any other page appends to them.
            if (page == 1) {
                if (list.size() != 0) {
                    list.clear();
                }
            }
            List<MyVisitorManagerBean.GuestListBean> guestList = visitorManagerBean.getGuestList();
            list.addAll(guestList);
            // Example: a reply with 7 guests disables load-more and sets footer status 3; a reply
            // with exactly 10 keeps load-more on with status 0.
            if (guestList.size() < 10) {
                recyclerView.setLoadMoreEnabled(false);
                loadMoreFooterView.setStatus(3);
            } else {
                loadMoreFooterView.setStatus(0);
            }
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.makeShortText(this, text);
        }

    }
}
