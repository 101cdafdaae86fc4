/*
 * Shows the signed-in user's funds records as a list with pull-to-refresh and load-more, ten
 * records per page. initData reads the id of the local user with id 1, attaches the adapter to the
 * shared list and requests page 1. onRefresh resets to page 1, and onLoadMore advances page before
 * requesting. Each reply goes to parseData, which clears the list on page 1, appends the new
 * records, and sets the footer status and the load-more switch from how many arrived. The page
 * field is shared by all of these, so a failed request steps it back.
 */
package com.bj.smartbuilding.ui.wallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.PayTradesDetailAdapter;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.CommonResBean;
import com.bj.smartbuilding.bean.PayOrGetMoneyRecorderBean;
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
 * Description:资金活动记录
 */

public class TradesRecorderAct extends BaseActivity implements View.OnClickListener, ItemClicker, OnLoadMoreListener, OnRefreshListener {


    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;

    @Bind(R.id.recyclerView_notice)
    CommonRecyclerView recyclerView;

    private int userId;
    /**
     * One-based page number, sent as startIndex. It is moved before a request is sent and moved
     * back when the request fails.
     */
    private int page;
    /**
     * The adapter holds this same list, so parseData changes it in place and then notifies the
     * adapter instead of replacing it.
     */
    private List<PayOrGetMoneyRecorderBean.FundsListBean> list;
    private PayTradesDetailAdapter adapter;

    private LoadMoreFooterView loadMoreFooterView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    public void initData() {
        // 【1】 查询用户信息
        DBUserManager userManager = new DBUserManager(this);
        UserInfo userInfo = userManager.queryUserById(1);
        userManager.closeDB();

        userId = userInfo.getId();

        page = 1;

        list = new ArrayList<>();
        adapter = new PayTradesDetailAdapter(this, list,this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setIAdapter(adapter);

        getPayOrOutRecorders(page);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvCenter.setText("交易明细");

        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        loadMoreFooterView.setVisibility(View.VISIBLE);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
    }

    // 获取资金记录
    private void getPayOrOutRecorders(int startIndex) {

        showWaitDialog();

        Map<String, Object> requestData = new HashMap<>();
        requestData.put("ServiceName", "PayOrderService");
        requestData.put("TransName", "getFundsList");
        requestData.put("userId", userId);
        // startIndex carries the page counter rather than a record position; for example, it is 3
        // on the second load-more after page 1.
        requestData.put("startIndex", startIndex);
        requestData.put("pageSize", 10);

        OkHttpUtils
                .post()
                .url("http://pay.api.example/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(requestData))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                        // Rolls back the increment made by onLoadMore so the next load-more asks
                        // for the same page again; page 1 is never lowered to 0.
                        if (page > 1) page--;
                        // Guards against a reply that arrives after unbind has cleared the view
                        // fields.
                        if (recyclerView != null) {
                            recyclerView.setRefreshing(false);
                            loadMoreFooterView.setStatus(0);
                        }
                        ToastUtil.makeShortText(TradesRecorderAct.this, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseData(response);
                    }
                });
    }

    // 解析数据
    private void parseData(String response) {
        Logger.e(response);
        dismissDialog();

        if (recyclerView != null) {
            recyclerView.setRefreshing(false);
            recyclerView.setVisibility(View.VISIBLE);
        }

        Logger.e(response);
        CommonResBean baseResBean = GsonUtil.json2Bean(response, CommonResBean.class);
        String text = baseResBean.getReturn().getText();

        if (baseResBean.getReturn().getCode() == 0) {

            // Clearing happens only after a successful page-1 reply, so a failed refresh keeps the
            // old records on screen.
            if (page == 1 && list.size() != 0) list.clear();

            PayOrGetMoneyRecorderBean recorderBean = GsonUtil.json2ResponseBean(response, PayOrGetMoneyRecorderBean.class);

            List<PayOrGetMoneyRecorderBean.FundsListBean> newList = recorderBean.getFundsList();
            list.addAll(newList);

            // Fewer than ten records means there is no further page. A first page of 7 disables
            // load-more and sets status 3, while a full page of 10 sets status 0 so another page
            // may be requested. An empty first page sets status 4 and leaves load-more enabled.
            if(page == 1){
                if(newList.size() == 0){
                    // 没有数据
                    loadMoreFooterView.setStatus(4);
                }else if(newList.size() < 10){
                    // 关闭上拉加载更多
                    recyclerView.setLoadMoreEnabled(false);
                    loadMoreFooterView.setStatus(3);
                }else{
                    // 正常状态
                    loadMoreFooterView.setStatus(0);
                }
            }else{
                // On later pages an empty reply also counts as fewer than ten, so it ends loading
                // the same way.
                if(newList.size() < 10){
                    // 关闭上拉加载更多
                    recyclerView.setLoadMoreEnabled(false);
                    loadMoreFooterView.setStatus(3);
                }else{
                    // 正常状态
                    loadMoreFooterView.setStatus(0);
                }
            }


            adapter.notifyDataSetChanged();
        } else {
            // Only the server's Text is shown here; the list, footer and page are left unchanged.
            ToastUtil.makeShortText(this, text);
        }
    }

    @OnClick(R.id.tv_back)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public void myClick(View itemView, int position) {

    }

    @Override
    public void myViewPosition(int viewId, int groupPosition) {

    }

    @Override
    public void myViewPosition(View itemView, int groupPosition, int childPosition) {

    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // page advances before the request is sent, and onError rolls it back if the request
        // fails.
        page++;
        getPayOrOutRecorders(page);

        // 正在加载
        loadMoreFooterView.setStatus(1);
    }

    @Override
    public void onRefresh() {
        // 数据初始化
        page = 1;
        // Resets to page 1 and re-enables load-more, which parseData switches off after a short
        // page; the list itself is cleared only when the page-1 reply succeeds.
        getPayOrOutRecorders(page);
        // 上拉加载更多状态
        recyclerView.setLoadMoreEnabled(true);
    }
}
