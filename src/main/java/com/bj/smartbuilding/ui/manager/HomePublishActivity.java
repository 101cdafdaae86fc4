/*
 * Shows a paged list of notices for the user's default community and opens a tapped notice in a
 * web view. initView creates the backing list and wires the refresh, load-more and retry
 * listeners, and initData reads the stored user, builds the adapter over that list and requests
 * page 1. getData posts one request per page of ten, and its success path, parseData, either
 * replaces the list (page 1) or appends to it. The fields page, noticeList and isCanRefresh are
 * shared between the request callbacks and the refresh, load-more and retry handlers.
 */
package com.bj.smartbuilding.ui.manager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.NoticeAdapter;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.CommonResBean;
import com.bj.smartbuilding.bean.HomePublishNoticeBean;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.ui.util.GsonUtil;
import app.util.ToastUtil;
import com.bj.smartbuilding.view.refresh.CommonRecyclerView;
import com.bj.smartbuilding.view.refresh.LoadMoreFooterView;
import com.bj.smartbuilding.view.refresh.OnLoadMoreListener;
import com.bj.smartbuilding.view.refresh.OnRefreshListener;
import com.bj.smartbuilding.webview.CommonWebViewActivity;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 公示公告
 */
public class HomePublishActivity extends BaseActivity implements ItemClicker, LoadMoreFooterView.OnRetryListener, OnLoadMoreListener, OnRefreshListener {

    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.recyclerView_notice)
    CommonRecyclerView recyclerView;

    /**
     * Number of the last page requested, starting at 1 and sent as startIndex; parseData reads
     * this field rather than the page the response was for.
     */
    private int page;
    /**
     * Community id sent with each request, taken from the stored user's default community.
     */
    private int estateId;
    private NoticeAdapter noticeAdapter;
    /**
     * The same list object is handed to the adapter, so clearing or appending here and then
     * calling notifyDataSetChanged updates what is shown.
     */
    private List<HomePublishNoticeBean.NoticeInfoListBean> noticeList;
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * Gates onLoadMore: set false when a short page arrives and set true again only by onRefresh.
     */
    private boolean isCanRefresh = true;


    /**
     * The request fields are put in a map and sent as JSON in a single form parameter; a
     * successful reply goes to parseData, and a failure is handled in onError.
     */
    private void getData(final int page, int estateId) {
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "freedom.frm");
        map.put("ServiceName", "MessageService");
        map.put("TransName", "queryNoticeList");
        map.put("estateid", estateId);
        map.put("startIndex", page);
        // This size must match the 10 that parseData compares against to detect the last page.
        map.put("pageSize", 10);
        OkHttpUtils
                .post()
                .url("http://pmc.building-service.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                        if (recyclerView != null)
                            recyclerView.setRefreshing(false);
                        // Only a failed load-more rolls the page back: if loading page 3 fails,
                        // the field becomes 2, so the next onLoadMore increments it to 3 and asks
                        // for it again.
                        if (page > 1) {
                            HomePublishActivity.this.page = page - 1;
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
        // A return code of 0 means success; for any other code the server's message text is shown
        // as a toast and the list is left unchanged.
        CommonResBean commonResBean = GsonUtil.json2Bean(response, CommonResBean.class);
        String msg = commonResBean.getReturn().getText();

        if (commonResBean.getReturn().getCode() == 0) {
            HomePublishNoticeBean noticeListData = GsonUtil.json2ResponseBean(response, HomePublishNoticeBean.class);
            // Page 1 comes from the first load or a pull-to-refresh, so the old items are dropped
            // before the new ones are added.
            if (page == 1) {
                if (noticeList.size() != 0) {
                    noticeList.clear();
                }
            }

            noticeList.addAll(noticeListData.getNoticeInfoList());
            // For example, if page 2 returns 7 items, then 7 < 10, so isCanRefresh becomes false,
            // the footer is set to status 3, and later load-more events are ignored until a
            // refresh.
            if (page > 1) {
                // a short page means there is nothing more to load
                if (noticeListData.getNoticeInfoList().size() < 10) {
                    isCanRefresh = false;
                    recyclerView.setRefreshing(false);
                    loadMoreFooterView.setStatus(3);
                }
            } else {
                // A successful first page puts the footer back to status 0.
                loadMoreFooterView.setStatus(0);
            }

            noticeAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.makeShortText(HomePublishActivity.this, msg);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    public void initData() {
        DBUserManager dbUserManager = new DBUserManager(this);
        // The user row with id 1 is read, and the database is closed before the user's community
        // id is used.
        UserInfo userInfo = dbUserManager.queryUserById(1);
        dbUserManager.closeDB();
        page = 1;
        estateId = userInfo.getDefault_community();
        // Passing this as the click handler routes item taps to myClick.
        noticeAdapter = new NoticeAdapter(HomePublishActivity.this, noticeList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(HomePublishActivity.this));
        recyclerView.setIAdapter(noticeAdapter);
        getData(page, estateId);

    }

    @Override
    public void initView(Bundle saveInstanceState) {
        tvCenter.setText("公示公告");
        noticeList = new ArrayList<>();
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        loadMoreFooterView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);//先不显示，等请求完数据再显式
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        loadMoreFooterView.setOnRetryListener(this);
    }

    @OnClick({R.id.tv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public void myClick(View v, int pos) {
        // Opens the web view for the tapped row, passing that notice's id together with the fixed
        // category 107.
        Intent intent = new Intent(HomePublishActivity.this, CommonWebViewActivity.class);
        intent.putExtra("id", noticeList.get(pos).getId());
        intent.putExtra("category", 107);
        startActivity(intent);
    }

    /**
     * Required by the click interface; nothing is done here.
     */
    @Override
    public void myViewPosition(int pos, int childView) {

    }

    @Override
    public void myViewPosition(View v, int pos, int childView) {

    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // page is increased before the request; a failed load-more steps it back, so the next
        // load-more asks for that same page again.
        if (isCanRefresh) {
            page++;
            getData(page, estateId);
            // The footer is switched to status 1 after the request is issued; onError or parseData
            // changes it again later.
            loadMoreFooterView.setStatus(1);
        }
    }

    @Override
    public void onRefresh() {
        // Re-enabling load-more and restarting at page 1 makes parseData replace the list.
        isCanRefresh = true;
        page = 1;
        getData(page, estateId);
    }

    @Override
    public void onRetry(LoadMoreFooterView loadMoreFooterView) {
        getData(page, estateId);
        loadMoreFooterView.setStatus(1);
    }
}
