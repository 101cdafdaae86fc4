/*
 * Lists the advice submitted by the user stored locally with id 1, ten at a time, with
 * pull-to-refresh and load-more. A tapped item opens MyAdviceDetailActivity and the submit button
 * opens RepairServerActivity. initData reads the user, attaches the adapter to the list and
 * fetches page 1. onRefresh, onLoadMore, onRetry and an EventBus refresh event all go through
 * getData, and parseData then replaces or extends the list. page is shared state: refreshes set it
 * to 1, onLoadMore increments it, onRetry reuses it, and parseData reads it to decide whether to
 * clear.
 */
package com.bj.smartbuilding.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.MyAdviceFeedBackAdapter;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.CommonResBean;
import com.bj.smartbuilding.bean.MyAdviceBean;
import com.bj.smartbuilding.bean.RefreshMyAdviceEventBus;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.ui.home.RepairServerActivity;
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
 * 意见建议
 */
public class MyAdviceFeedBackActivity extends BaseActivity implements View.OnClickListener, ItemClicker,
        OnRefreshListener, OnLoadMoreListener, LoadMoreFooterView.OnRetryListener {
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.tv_submit_advice)
    TextView submitAdvice;

    @Bind(R.id.recyclerView)
    CommonRecyclerView recyclerView;
    /**
     * Backing list handed to the adapter. It is changed only in place, with clear and addAll, each
     * followed by notifyDataSetChanged, and myClick reads from it by adapter position.
     */
    private List<MyAdviceBean.MessageAdviceListBean> list;
    private MyAdviceFeedBackAdapter adapter;
    private int refresh;
    private LoadMoreFooterView loadMoreFooterView;
    private int userId;
    /**
     * Page number of the latest request, starting at 1; it is sent as startIndex, so the first
     * load-more asks for startIndex 2.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.act_advice_feedback;
    }

    /**
     * Only a refresh value of 1 reloads. It resets to page 1 and puts the footer in status 3, the
     * same state parseData sets for a short page, and parseData then decides again from the
     * returned count.
     */
    @Subscribe
    public void getRefreshEventBus(RefreshMyAdviceEventBus refreshAdviceEventBus) {
        refresh = refreshAdviceEventBus.getRefresh();
        if (refresh == 1) {
            page = 1;
            getData(page);
            recyclerView.setLoadMoreEnabled(false);
            loadMoreFooterView.setStatus(3);
        }
    }

    @Override
    public void initData() {
        DBUserManager dbUserManager = new DBUserManager(this);
        // The database is closed before the record is used; the advice query is made for this
        // user's id.
        UserInfo userInfo = dbUserManager.queryUserById(1);
        dbUserManager.closeDB();
        userId = userInfo.getId();
        list = new ArrayList<>();
        adapter = new MyAdviceFeedBackAdapter(this, list, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setIAdapter(adapter);
        getData(page);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        tvCenter.setText("意见建议");
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        loadMoreFooterView.setVisibility(View.VISIBLE);
        // The list and the submit button stay invisible until the first response reaches
        // parseData.
        recyclerView.setVisibility(View.INVISIBLE);
        submitAdvice.setVisibility(View.INVISIBLE);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        loadMoreFooterView.setOnRetryListener(this);
    }

    @Override
    public void myViewPosition(View view1, int position1, int position2) {

    }

    @Override
    public void myClick(View view, int position) {
        Intent intent = new Intent(this, MyAdviceDetailActivity.class);
        // Passes the item's messageAdviceId as the "id" extra, the key that MyAdviceDetailActivity
        // reads.
        intent.putExtra("id", list.get(position).getMessageAdviceId());
        startActivity(intent);
    }

    @Override
    public void myViewPosition(int position1, int position2) {

    }

    @OnClick({R.id.tv_back, R.id.tv_submit_advice})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_submit_advice:
                Intent intent = new Intent(this, RepairServerActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void getData(int startIndex) {
        showWaitDialog();

        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "AdviceService");
        map.put("TransName", "queryMessageAdvice");
        map.put("userId", userId);
        map.put("startIndex", startIndex);
        // pageSize is fixed at 10, the same threshold that parseData compares the returned count
        // against.
        map.put("pageSize", 10);

        Logger.e(GsonUtil.map2Json(map));

        OkHttpUtils
                .post()
                .url("https://api.example/user/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                        // On failure the spinner stops, but page and the footer status stay as
                        // they were set before the request. The null check covers a callback that
                        // arrives after unbind has cleared the view fields.
                        if (recyclerView != null) {
                            recyclerView.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseData(response);
                    }
                });
    }


    private void parseData(String date) {
        Logger.e(date);
        dismissDialog();
        if (submitAdvice != null) {
            submitAdvice.setVisibility(View.VISIBLE);
        }
        if (recyclerView != null) {
            recyclerView.setRefreshing(false);
            recyclerView.setVisibility(View.VISIBLE);
        }

        CommonResBean commonResBean = GsonUtil.json2Bean(date, CommonResBean.class);
        String text = commonResBean.getReturn().getText();
        if (commonResBean.getReturn().getCode() == 0) {
            MyAdviceBean myAdviceBean = GsonUtil.json2ResponseBean(date, MyAdviceBean.class);
            // Page 1 replaces the old items and later pages are appended: after three full pages,
            // a refresh clears the 30 items and shows the new first 10.
            if (page == 1 && list.size() != 0) {
                list.clear();
            }
            List<MyAdviceBean.MessageAdviceListBean> beanList = myAdviceBean.getMessageAdviceList();
            list.addAll(beanList);
            // A count below 10 is treated as the last page: load-more is switched off and the
            // footer goes to status 3. Otherwise load-more stays on with status 0. A count of 7
            // stops paging, while a count of 10 allows another request.
            if (myAdviceBean.getCount() < 10) {
                recyclerView.setLoadMoreEnabled(false);
                loadMoreFooterView.setStatus(3);
            } else {
                recyclerView.setLoadMoreEnabled(true);
                loadMoreFooterView.setStatus(0);
            }
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.makeShortText(this, text);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData(page);
        recyclerView.setLoadMoreEnabled(true);
        loadMoreFooterView.setStatus(1);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // page is advanced before the request, so parseData appends because page is no longer 1.
        page += 1;
        getData(page);
        loadMoreFooterView.setStatus(1);
    }

    @Override
    public void onRetry(LoadMoreFooterView view) {
        getData(page);
        recyclerView.setLoadMoreEnabled(true);
        loadMoreFooterView.setStatus(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so no refresh event reaches the activity after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
