/*
 * Shows the current user's repair records as a paged list with pull-to-refresh and load-more.
 * initView creates the shared list and the listeners, and initData reads the ids, attaches the
 * adapter and loads page 1. Refresh, load-more, retry and the refresh event each set page and call
 * getData, and parseData then either replaces the list (page 1) or extends it. The size of each
 * page decides whether more pages can be loaded.
 */
package com.bj.smartbuilding.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.RepairRecordAdapter;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.CommonResBean;
import com.bj.smartbuilding.bean.RefreshMyRepairRecorderEventBus;
import com.bj.smartbuilding.bean.RepairBean;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 报修记录列表
 */

public class RepairRecordActivity extends BaseActivity implements ItemClicker, LoadMoreFooterView.OnRetryListener, OnLoadMoreListener, OnRefreshListener {

    @Bind(R.id.tv_back)
    ImageView tvBack;

    @Bind(R.id.tv_center)
    TextView tvCenter;

    @Bind(R.id.llTop)
    LinearLayout llTop;

    @Bind(R.id.recyclerView)
    CommonRecyclerView recyclerView;

    private int userId;

    private int page, estateId;

    private List<RepairBean.ResultListBean> list;

    private RepairRecordAdapter adapter;

    private LoadMoreFooterView loadMoreFooterView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_repair_record;
    }

    @Override
    public void initData() {
        DBUserManager manager = new DBUserManager(this);
        // Always reads the stored user with id 1; its id and default community become the userId
        // and estateId sent with every request and passed to the detail screen.
        UserInfo userInfo = manager.queryUserById(1);
        manager.closeDB();
        page = 1;
        userId = userInfo.getId();
        estateId = userInfo.getDefault_community();

        //适配器
        adapter = new RepairRecordAdapter(this, list, this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setIAdapter(adapter);

        getData(page);
    }

    private void getData(int pageNum) {
        showWaitDialog();

        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "RepairsService");
        map.put("TransName", "queryRepairsList");
        map.put("userId", userId);
        map.put("estateId", estateId);
        map.put("token", "");
        // startIndex carries the page counter, not an item offset, together with a fixed page size
        // of 10 that parseData also uses to detect the last page.
        map.put("startIndex", pageNum);
        map.put("pageSize", 10);

        OkHttpUtils.post()
                .url("http://api1.app-server.example:80/user/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                        // recyclerView is null once the binder's unbind has run, so a late failure
                        // then skips all UI updates; otherwise refreshing stops and the footer
                        // gets status 2.
                        if (recyclerView != null) {
                            recyclerView.setRefreshing(false);
                            loadMoreFooterView.setStatus(2);
                        }
                    }

                    @Override
                    public void onResponse(String res, int id) {
                        parseData(res);
                    }
                });
    }

    private void parseData(String response) {
        dismissDialog();

        Logger.e(response);

        if (recyclerView != null) {
            recyclerView.setRefreshing(false);
            recyclerView.setVisibility(View.VISIBLE);
        }

        // The response is parsed twice: into CommonResBean for the Return code and text, then,
        // only on code 0, into RepairBean for the records.
        CommonResBean simpleBean = GsonUtil.json2Bean(response, CommonResBean.class);
        String resultMessage = simpleBean.getReturn().getText();

        if (simpleBean.getReturn().getCode() == 0) {
            RepairBean bean = GsonUtil.json2ResponseBean(response, RepairBean.class);
            List<RepairBean.ResultListBean> tempList = bean.getResultList();

            // Old records are dropped only when page 1 data arrives, so during a refresh the
            // previous list stays on screen until the reply comes.
            if (page == 1 && list.size() != 0) {
                list.clear();
            }

            list.addAll(tempList);

            if (list.size() == 0) {
                llTop.setVisibility(View.GONE);
            } else {
                llTop.setVisibility(View.VISIBLE);
            }

            // fewer than a full page means there is nothing more to load
            if (tempList.size() < 10) {
                // Example with 23 records: pages 1 and 2 return 10 each and get status 0, page 3
                // returns 3, so load-more is switched off until a refresh, retry or event turns it
                // back on.
                recyclerView.setLoadMoreEnabled(false);
                loadMoreFooterView.setStatus(3);
            } else {
                loadMoreFooterView.setStatus(0);
            }

            adapter.notifyDataSetChanged();
        } else {
            // On a non-zero code the list and footer are left as they were; only the server's text
            // is shown.
            ToastUtil.makeShortText(this, resultMessage);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy, so refreshEventBus can fire for as long as the
        // activity lives.
        EventBus.getDefault().register(this);
        tvCenter.setText("报修记录");
        list = new ArrayList<>();

        //上拉加载
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        // The footer belongs to recyclerView; this field keeps a typed reference so the callbacks
        // can set its status.
        loadMoreFooterView.setVisibility(View.VISIBLE);
        llTop.setVisibility(View.GONE);

        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        loadMoreFooterView.setOnRetryListener(this);
    }

    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public void myClick(View v, int position) {
        Intent intent = new Intent(this, RepairDetailNewActivity.class);
        // position indexes the shared list directly, so the adapter must show items in list order.
        intent.putExtra("id", list.get(position).getRepairsId());
        intent.putExtra("estateId", estateId);
        intent.putExtra("userId", userId);
        startActivity(intent);
    }

    @Override
    public void myViewPosition(int contentViewPosition, int moveViewPosition) {

    }

    @Override
    public void myViewPosition(View view, int contentViewPosition, int moveViewPosition) {

    }

    @Override
    public void onLoadMore(View loadMoreFooterView) {
        // page advances before the request; if the request fails, onRetry asks for this same page
        // again rather than the next one.
        page++;
        getData(page);
        this.loadMoreFooterView.setStatus(1);
    }

    @Override
    public void onRetry(LoadMoreFooterView loadMoreFooterView) {
        getData(page);
        // Re-enabled because a short page may have turned load-more off.
        recyclerView.setLoadMoreEnabled(true);
        this.loadMoreFooterView.setStatus(1);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData(page);
        recyclerView.setLoadMoreEnabled(true);
        loadMoreFooterView.setStatus(1);
    }

    @Subscribe
    public void refreshEventBus(RefreshMyRepairRecorderEventBus ev) {
        // Only a refresh value of 1 triggers a reload, identical to pull-to-refresh; other values
        // are ignored.
        if (ev.getRefresh() == 1) {
            page = 1;
            getData(page);
            recyclerView.setLoadMoreEnabled(true);
            loadMoreFooterView.setStatus(1);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
