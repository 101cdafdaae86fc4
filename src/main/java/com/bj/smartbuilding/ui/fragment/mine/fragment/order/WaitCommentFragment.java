/*
 * Shows the user's orders that the server returns for status "4", which AllOrderFragment labels as
 * completed. Paging and loading work as in that fragment: the first page loads once the view is
 * built and the tab is visible, successful pages append to a shared list, and a short page turns
 * off load-more. Rows are drawn by OrderInfoAdapter, which is given the cached user id. Unlike
 * AllOrderFragment, this fragment stops the refresh and load indicators when a response arrives.
 */
package com.bj.smartbuilding.ui.fragment.mine.fragment.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.account.bean.OrderInfo;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.util.EmptyUtils;
import app.util.ToastUtil;
import app.account.UserCache;
import app.api.ApiEndpoints;
import app.ui.fragment.BaseFragment;
import app.order.info.OrderInfoAdapter;
import app.main.core.ui.widget.DividerItemDecoration;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

public class WaitCommentFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe_target)
    public RecyclerView mSwipeTarget;

    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;

    @BindView(R.id.img_no_empty)
    public ImageView mImgNoEmpty;

    @BindView(R.id.tv_no_data)
    public TextView mTvNoData;
    @BindView(R.id.all_order_empty_view)
    public RelativeLayout mEmptyView;


    public static final String TAG = WaitCommentFragment.class.getName();
    /**
     * Set by any parsed response, whatever its code, which stops later visibility changes from
     * loading again. It stays false after a network error.
     */
    public boolean loaded;
    /**
     * Page counter that starts at 1. Each success adds one, and nextStartIndex stores the new
     * value as a string for load-more.
     */
    public int pageIndex = 1;
    public String nextStartIndex;
    public int pageSize = 15;
    public boolean created = false;

    public String startIndex;
    public String pageSizeText;
    public String token;
    public OrderInfoAdapter adapter;
    public List<OrderInfo.OrderInfobean.OrderInfoDetails> orderList = new ArrayList<>();

    public WaitCommentFragment() {
    }

    private void resetPaging() {
        pageIndex = 1;
        pageSize = 15;
        orderList.clear();
    }

    /**
     * The user id is read from the login cache when the view is built and handed to the adapter.
     * This needs a logged-in user.
     */
    private void initRecycler() {
        String userid = UserCache.getInstance().getLoginInfo(getActivity()).getInfo().getUser().getId();
        adapter = new OrderInfoAdapter(this, R.layout.item_order_info, orderList);
        adapter.setTitle(userid);
        mSwipeTarget.setAdapter(adapter);
        mSwipeTarget.setHasFixedSize(true);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeTarget.addItemDecoration(new DividerItemDecoration(getActivity(), 1));

    }

    /**
     * All three conditions must hold: created is set, the fragment is visible and nothing has
     * loaded. The check runs from initEvents and from setUserVisibleHint.
     */
    private void loadIfVisible() {
        if (!created) return;
        if (getUserVisibleHint() && !loaded) {
            loadOrders();
        }
    }

    private void loadOrders() {
        resetPaging();
        startIndex = Integer.toString(pageIndex);
        pageSizeText = Integer.toString(pageSize);
        token = UserCache.getInstance().getToken(getActivity());
        requestData(startIndex, pageSizeText, token);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_common_recycler;
    }

    /**
     * created is set before the first load check. The adapter is built after the request is sent,
     * and the request's response fills it later.
     */
    @Override
    public void initEvents() {
        super.initEvents();
        created = true;
        loadIfVisible();
        initRecycler();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        initHeaderFooter();

    }

    public static WaitCommentFragment newInstance() {
        Bundle args = new Bundle();
        WaitCommentFragment fragment = new WaitCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }

    /**
     * The adapter is notified right after the list is cleared, so old rows disappear before the
     * new page comes in. The request reuses the start index, page size and token saved by
     * loadOrders.
     */
    @Override
    public void onRefresh() {
        Logger.d(TAG, "正在刷新...");
        mSwipeToLoadLayout.setRefreshing(false);
        resetPaging();
        adapter.notifyDataSetChanged();
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        requestData(startIndex, pageSizeText, token);
    }

    /**
     * Before the first success, nextStartIndex is null, so the current pageIndex is sent instead.
     */
    @Override
    public void onLoadMore(){
        Logger.d(TAG, "正在加载更多");
        mSwipeToLoadLayout.setLoadingMore(false);
        requestData(nextStartIndex != null ? nextStartIndex : Integer.toString(pageIndex), pageSizeText, token);
        adapter.notifyDataSetChanged();
    }

    private void initHeaderFooter() {
        mSwipeToLoadLayout.setRefreshHeaderView(LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_twitter_header, mSwipeToLoadLayout, false));
        mSwipeToLoadLayout.setLoadMoreFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_classic_footer, mSwipeToLoadLayout, false));

    }

    /**
     * Requests orders with status "4", using the same endpoint, header and paging parameters as
     * AllOrderFragment.
     */
    private void requestData(String startIndex, String pageSize, String token) {

        OkHttpUtils.post().url(ApiEndpoints.FIND_ORDER_URL).tag(this).addHeader("token", token)
                .addParams("status", "4")
                .addParams("startIndex", startIndex)
                .addParams("pageSize", pageSize).build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        handleException(e);
                        // After a network error, load-more is turned off and only refresh can
                        // fetch again. Refresh turns it back on.
                        mSwipeToLoadLayout.setLoadMoreEnabled(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        loaded = true;

                        // Both indicators stop whenever a response arrives, whatever its code.
                        // Only a network error leaves them to the onError path.
                        mSwipeToLoadLayout.setRefreshing(false);
                        mSwipeToLoadLayout.setLoadingMore(false);
                        Logger.json(response);
                        OrderInfo orderInfo = GsonUtil.json2Bean(response, OrderInfo.class);
                        if (orderInfo.getCode().equals("1")) {
                            handleResult(orderInfo);
                            // After a success, page 1 becomes pageIndex 2, and load-more will ask
                            // for "2".
                            nextStartIndex = Integer.toString(++pageIndex);
                        } else if (orderInfo.getCode().equals("11")) {
                            //账号未登录
                            openActivity(LoginActivity.class);

                        } else {

                            ToastUtil.show(getActivity(), orderInfo.getMsg());
                        }
                    }
                });
    }

    /**
     * A null list counts as empty. The empty view appears only when this page and the current list
     * are both empty, checked before the rows are appended.
     */
    private void handleResult(OrderInfo orderInfo) {
        List<OrderInfo.OrderInfobean.OrderInfoDetails> orderInfoDetails = orderInfo.getInfo().getOrderList();
        if (orderInfoDetails == null) {
            orderInfoDetails = new ArrayList<>();
        }
        if (EmptyUtils.isEmpty(orderInfoDetails) && orderList.isEmpty()) {
            mEmptyView.setVisibility(View.VISIBLE);
            mTvNoData.setText("暂无相关订单");
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
        //表明已经没有更多订单了
        if (orderInfoDetails.size() < 15) {
            mSwipeToLoadLayout.setLoadMoreEnabled(false);
        }
        orderList.addAll(orderInfoDetails);

        adapter.notifyDataSetChanged();

    }

}
