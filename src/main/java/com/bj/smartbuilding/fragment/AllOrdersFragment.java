/*
 * Shows the signed-in user's orders as a paged list that loads ten items per request and can be
 * pulled to refresh. initData reads the user stored under id 1, then getData posts the query as
 * one JSON form field. parseData replaces the list on page 1 or appends to it on later pages, and
 * turns load-more off once a page comes back short. Every path shares the page field: onLoadMore
 * advances it before requesting, onRefresh and the event-bus handler reset it to 1, and onError
 * steps a failed later page back. Tapping a row's action opens that order's details.
 */
package com.bj.smartbuilding.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.OrderManagerAdapter;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.base.BaseFragment;
import com.bj.smartbuilding.bean.CommonResBean;
import com.bj.smartbuilding.bean.NewOrderListBean;
import com.bj.smartbuilding.bean.RefreshOrderManagerEventBus;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.ui.order.OrderDetailActivity;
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
 * 全部工单
 */
public class AllOrdersFragment extends BaseFragment implements ItemClicker, OnLoadMoreListener, OnRefreshListener {
    @Bind(R.id.recyclerView)
    CommonRecyclerView recyclerView;
    private OrderManagerAdapter adapter;
    List<NewOrderListBean.OrderListBean> list;
    /**
     * Page number sent as startIndex, so requests carry 1, 2, 3 and so on rather than an item
     * offset.
     */
    private int page;
    private int userId;
    private LoadMoreFooterView loadMoreFooterView;

    /**
     * Holds the refresh flag of the latest event; refreshEventBus both sets and reads it.
     */
    private int refresh;

    @Override
    protected void initArgumentData(Bundle savedInstanceState) {

    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_new_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so refresh events reach this fragment
        // between those two calls.
        EventBus.getDefault().register(this);
        list = new ArrayList<>();
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        loadMoreFooterView.setVisibility(View.VISIBLE);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);

    }

    @Override
    protected void initData() {
        DBUserManager manager = new DBUserManager(getActivity());
        // Always reads the stored user row with id 1; the order query is then keyed on that user's
        // id.
        UserInfo userInfo = manager.queryUserById(1);
        manager.closeDB();
        page = 1;
        userId = userInfo.getId();
        adapter = new OrderManagerAdapter(getActivity(), list, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setIAdapter(adapter);
        // The first load asks for page 1 with a page size of 10, the same 10 that parseData uses
        // to detect the last page.
        getData(page, 10);
    }


    private void getData(int startIndex, int pageSize){
        showWaitDialog();
        // All fields, including the routing fields ServiceName and TransName, go into one map that
        // map2Json turns into the single $$RequestData$$ form value.
        Map<String,Object> bodyParams =new HashMap<>();
        bodyParams.put("_requestUrl", "handleTrans.frm");
        bodyParams.put("ServiceName","OrderService");
        bodyParams.put("TransName","queryOrderByUserId");
        bodyParams.put("startIndex",startIndex);
        bodyParams.put("pageSize",pageSize);
        // userId is sent as a string, while startIndex and pageSize stay numbers in the JSON.
        bodyParams.put("userId",userId+"");
        OkHttpUtils.post()
                .url("http://tb.service.example:80/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(bodyParams))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                        // onLoadMore has already advanced page, so a failed later page is stepped
                        // back. After three good pages and a failed fourth, page goes from 4 back
                        // to 3, and the next load-more asks for page 4 again.
                        if (AllOrdersFragment.this.page > 1) {
                            AllOrdersFragment.this.page--;
                            loadMoreFooterView.setStatus(0);
                        }
                        // The binder nulls recyclerView on unbind, so a reply that arrives after
                        // the view is gone skips the spinner reset.
                        if (recyclerView != null) {
                            recyclerView.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onResponse(String re, int id) {
                        parseData(re);
                    }
                });
    }

    private void parseData(String re){
        Logger.e(re);
        dismissDialog();
        if (recyclerView != null) {
            recyclerView.setRefreshing(false);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // Reads the common envelope first. Return.Code 0 means success; otherwise Return.Text,
        // held in the variable named code, is shown as a toast.
        CommonResBean resBean =GsonUtil.json2Bean(re, CommonResBean.class);
        String code = resBean.getReturn().getText();
        int state = resBean.getReturn().getCode();
        if (state == 0) {
           NewOrderListBean orderListBean = GsonUtil.json2ResponseBean(re, NewOrderListBean.class);
            // Only page 1 replaces the list. It is cleared here, after a successful reply, so the
            // old rows stay on screen while a refresh is running or if it fails.
            if (1 == page) {
                if (list.size() != 0) {
                    list.clear();
                }
            }
            List<NewOrderListBean.OrderListBean> item = orderListBean.getOrderList();
            list.addAll(item);
            // A page shorter than the requested 10 is treated as the last one. With 25 orders,
            // pages 1 and 2 bring 10 each, page 3 brings 5, and load-more is switched off. A total
            // that is an exact multiple of 10 needs one more empty page to reach this branch.
            if (item.size() < 10) {
                if (recyclerView != null) {
                    recyclerView.setLoadMoreEnabled(false);
                }
                loadMoreFooterView.setStatus(3);
            } else {
                loadMoreFooterView.setStatus(0);
            }
            // The adapter was built on this same list object, so changing the list and notifying
            // is enough to redraw.
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.makeShortText(getActivity(), code);
        }
    }

    @Override
    public void myClick(View v, int position) {

    }

    @Override
    public void myViewPosition(int position, int i) {
        // Only action 0, which opens the detail screen, is handled; other action codes do nothing.
        switch (i){
            case 0:
                //查看订单详情
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                // Every extra is read from the row at position in the current list, so position
                // must still index that list.
                intent.putExtra("orderId", list.get(position).getOrder_code());
                intent.putExtra("status", list.get(position).getStatus());
                intent.putExtra("payment", list.get(position).getPayment());
                intent.putExtra("sumprice",list.get(position).getSum_price());
                intent.putExtra("fromType",0);
                startActivity(intent);
                break;
        }

    }

    @Override
    public void myViewPosition(View v, int position, int i) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore(View view) {
        page++;
        getData(page, 10);
        // The footer status is set right after the request is queued, before any reply; parseData
        // or onError sets it again when the call finishes.
        loadMoreFooterView.setStatus(1);
    }

    @Override
    public void onRefresh() {
        // Restarts from page 1 and re-enables load-more, which parseData may have switched off
        // after a short page.
        page = 1;
        getData(page, 10);
        recyclerView.setLoadMoreEnabled(true);
        loadMoreFooterView.setStatus(0);
    }

    @Subscribe
    public void refreshEventBus(RefreshOrderManagerEventBus eventBus) {
        refresh = eventBus.getRefresh();
        int fromType = eventBus.getFromType();
        // Reloads only for events with refresh 1 and fromType 0, doing the same reset as
        // onRefresh; all other events are ignored.
        if (refresh == 1) {
            if (fromType == 0) {
                page = 1;
                getData(page, 10);
                recyclerView.setLoadMoreEnabled(true);
                loadMoreFooterView.setStatus(0);
            }
        }
    }
}
