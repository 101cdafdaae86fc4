/*
 * Shows a paged list of notices fetched from the server, with pull-to-refresh and pull-up loading.
 * initView builds an adapter over the activity's own list, resets paging, requests page 1 and
 * wires the refresh layout to this activity. onRefresh restarts from page 1, and onLoadMore
 * requests the next page. Each response is parsed in onNoticeResponse, which opens the login
 * screen, appends the returned notices to the shared list, or shows the server message. The
 * adapter holds the same list object, so each change to it must be followed by a notify call.
 */
package com.bj.smartbuilding.ui.notice;

import android.support.annotation.NonNull;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.bean.NoticeBean;
import com.bj.smartbuilding.constant.URLConfig;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.account.UserCache;
import app.util.EmptyUtils;
import app.util.ToastUtil;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

public class NoticeActivity extends BaseActivity implements ItemClicker, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.swipe_target)
    public RecyclerView mSwipeTarget;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    public NoticeAdapter adapter;
    public List<NoticeBean.Notice> list;
    /**
     * page is the pageIndex of the latest request and starts at 1; count is sent as pageSize.
     */
    public int page = 1, count = 10;

    @Override
    public void initView() {
        super.initView();
        if (list == null)
            list = new ArrayList<>();
        // The adapter holds this same list object, so later addAll and clear calls change what it
        // shows once it is notified.
        adapter = new NoticeAdapter(this, list);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mSwipeTarget.setAdapter(adapter);

        // initData calls adapter.notifyDataSetChanged, so it must run after the adapter is created
        // and the list exists.
        initData();
        getData(page);
        initRefreshLayout();



        mNavigationBar.setBackClickListener(new BackClickListener(this));
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_notice;
    }

    private void getData(int page) {
        String token = UserCache.getInstance().getToken(this);
        // Both paging values travel as string form parameters; for example, page 2 and count 10
        // give pageIndex=2 and pageSize=10. The token goes in a header, and the request is tagged
        // with this activity.
        OkHttpUtils.post()
                .url(URLConfig.NOTICE)
                .tag(this)
                .addHeader("token", token)
                .addParams("pageIndex", page + "")
                .addParams("pageSize", count + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
//                        数据填充
                         onNoticeResponse(response);
                    }
                });
    }

    //网络请求返回
    private void onNoticeResponse(String response){
        String responseData = response;
        Gson gson = new Gson();
        CommonResponse<NoticeBean> noticeResponse = gson.fromJson(responseData, new TypeToken<CommonResponse<NoticeBean>>() {
        }.getType());
        int code = noticeResponse.getCode();
        // Code 11 opens LoginActivity and code 1 carries data; any other code only shows the
        // server's msg text.
        if (code == 11) {
            BaseActivity.startActivity(this, LoginActivity.class);
        }else if (code == 1) {
//                            展示在列表中
            List<NoticeBean.Notice> noticeList = noticeResponse.getInfo()
                    .getNoticeList();
            appendNotices(noticeList);
        } else {
            ToastUtil.show(this, noticeResponse.getMsg());
        }
    }

    private void appendNotices(List<NoticeBean.Notice> fromNetworkList) {
        // An empty page tells the refresh layout there is no more data, which stops further
        // pull-up loads. For example, pages of 10 and 3 items leave 13 in the list, and an empty
        // page 3 then adds nothing.
        if (EmptyUtils.isEmpty(fromNetworkList)) {
            mRefreshLayout.setNoMoreData(true);
        } else {
            list.addAll(fromNetworkList);
            // setNotices receives the list the adapter already holds, and notifyDataSetChanged
            // then redraws every row.
            adapter.setNotices(list);
            adapter.notifyDataSetChanged();
        }
    }

    private void initData() {
        // Resets paging to the first page of 10 items and empties the shown list.
        page = 1;
        count = 10;
        list.clear();
        adapter.notifyDataSetChanged();
    }

    private void initRefreshLayout() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The header closes after 100 ms, not when the response arrives; the list is then cleared
        // and page 1 is requested again.
        mRefreshLayout.finishRefresh(100);
        page = 1;
        initData();
        getData(page);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mRefreshLayout.finishLoadMore(100);
        // The page is advanced before the request, so after the first load a pull-up asks for page
        // 2, and its results are appended to the rows already shown.
        page++;
        getData(page);
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void myViewPosition(int position, int flag) {

    }

    @Override
    public void myClick(View view, int position) {

    }

    @Override
    public void myViewPosition(View view, int po, int fl) {

    }
}
