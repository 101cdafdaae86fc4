/*
 * Shows a paged list of orders requested from the order endpoint with status "2", with
 * pull-to-refresh and load-more. The first page loads lazily: initEvents sets prepared, and the
 * request is made by whichever of initEvents or setUserVisibleHint runs while the fragment is
 * visible and before any response has arrived. Requests carry startIndex, pageSize and the cached
 * token. On success the page's orders are appended to orderList, the list behind the adapter, and
 * pageIndex moves forward for the next load-more. Refresh empties the list and requests page 1
 * again.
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

import app.account.UserCache;
import app.api.ApiEndpoints;
import app.order.info.OrderInfoAdapter;
import app.main.core.ui.widget.DividerItemDecoration;
import app.ui.fragment.BaseFragment;
import app.util.EmptyUtils;
import app.util.ToastUtil;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

public class WaitSendFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener{
    public static final String TAG = WaitSendFragment.class.getName();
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

    /**
     * Set by initEvents; while it is false, loadIfVisible makes no request.
     */
    public boolean prepared = false;
    /**
     * Any response sets this, even one with an error code, so the first page is not requested
     * again on later visibility changes; a network error leaves it false.
     */
    public boolean loaded;

    public OrderInfoAdapter adapter;
    /**
     * pageIndex is the next page number to fetch, starting at 1; pageLimit is the page size.
     */
    public int pageIndex = 1, pageLimit = 15;
    /**
     * The page that the next load-more asks for, written after a successful page; while it is
     * null, load-more uses pageIndex.
     */
    public String nextStartIndex;
    /**
     * Strings for the first page, set in requestFirstPage and reused by refresh and load-more.
     */
    public String startIndex, pageSize;
    public String token;

    /**
     * Collects orders from every loaded page; it is given to the adapter in initRecyclerView and
     * cleared by resetPaging.
     */
    public List<OrderInfo.OrderInfobean.OrderInfoDetails> orderList = new ArrayList<OrderInfo.OrderInfobean.OrderInfoDetails>();


    /**
     * Runs before the adapter exists when called from requestFirstPage; onRefresh notifies the
     * adapter itself afterwards.
     */
    private void resetPaging() {
        pageIndex = 1;
        pageLimit = 15;
        orderList.clear();
    }

    /**
     * Sets up the adapter over orderList with the logged-in user's id as its title, a vertical
     * linear layout and a divider decoration.
     */
    private void initRecyclerView() {
        final String name = UserCache.getInstance().getLoginInfo(getActivity()).getInfo().getUser().getId();
        adapter = new OrderInfoAdapter(this, R.layout.item_order_info, orderList);
        adapter.setTitle(name);
        mSwipeTarget.setAdapter(adapter);
        mSwipeTarget.setHasFixedSize(true);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeTarget.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
    }

    // Loads the first page only once the view is set up and the fragment is visible.
    private void loadIfVisible() {
        if (!prepared) {
            return;
        }
        if (getUserVisibleHint() && !loaded) {
            requestFirstPage();
        }
    }

    /**
     * Because paging is reset first, this always sends startIndex "1" and pageSize "15" along with
     * the current token.
     */
    private void requestFirstPage() {
        resetPaging();
        startIndex = Integer.toString(pageIndex);
        pageSize = Integer.toString(pageLimit);
        token = UserCache.getInstance().getToken(getActivity());
        requestOrders(startIndex, pageSize, token);
    }

    public static WaitSendFragment newInstance() {
        Bundle args = new Bundle();
        WaitSendFragment fragment = new WaitSendFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private void initHeaderFooter() {
        mSwipeToLoadLayout.setRefreshHeaderView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_twitter_header, mSwipeToLoadLayout, false));
        mSwipeToLoadLayout.setLoadMoreFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_classic_footer, mSwipeToLoadLayout, false));
    }

    @Override
    public void initEvents() {
        super.initEvents();
        // Setting prepared before loadIfVisible lets a fragment that is already visible make its
        // first request here.
        prepared = true;
        loadIfVisible();
        initRecyclerView();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        initHeaderFooter();
    }

    @Override
    public void onLoadMore() {
        Logger.d(TAG, "正在加载更多");
        // Hides the footer's loading state right away; onResponse clears it again when data
        // arrives.
        mSwipeToLoadLayout.setLoadingMore(false);
        // Example: once page 1 succeeds, pageIndex is 2 and nextStartIndex is "2", so this fetches
        // page 2 with the same size and token.
        requestOrders(nextStartIndex != null ? nextStartIndex : Integer.toString(pageIndex), pageSize, token);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        Logger.d(TAG, "正在刷新...");
        mSwipeToLoadLayout.setRefreshing(false);
        // Clearing orders and resetting pageIndex, then notifying, empties the visible list before
        // the new page comes back.
        resetPaging();
        adapter.notifyDataSetChanged();
        // Undoes the disabling caused by a short page or an error.
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        // startIndex here is the "1" stored by requestFirstPage.
        requestOrders(startIndex, pageSize, token);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_common_recycler;
    }

    /**
     * Sends one page request with the token as a header and status, startIndex and pageSize as
     * form parameters, tagged with this fragment.
     */
    private void requestOrders(String startIndex, String pageSize, String token) {
        OkHttpUtils.post().url(ApiEndpoints.FIND_ORDER_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("status", "2")
                .addParams("startIndex", startIndex)
                .addParams("pageSize", pageSize)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                handleException(e);
                // After any failure paging stays off until a refresh turns it back on.
                mSwipeToLoadLayout.setLoadMoreEnabled(false);
            }

            @Override
            public void onResponse(String response, int id) {
                loaded = true;
                mSwipeToLoadLayout.setRefreshing(false);
                mSwipeToLoadLayout.setLoadingMore(false);
                Logger.json(response);
                final OrderInfo info = GsonUtil.json2Bean(response, OrderInfo.class);
                // "1" means success, "11" leads to the login screen, and any other code is shown
                // as a toast of the server message.
                if (info.getCode().equals("1")) {
                    showOrders(info);
                    // Only a success advances pageIndex, so after a failed or rejected page the
                    // same page number is requested again.
                    nextStartIndex = Integer.toString(++pageIndex);
                } else if(info.getCode().equals("11")){
                    openActivity(LoginActivity.class);
                }else{
                    ToastUtil.show(getActivity(), info.getMsg());
                }
            }
        });
    }

    /**
     * Appends a page of orders, shows the empty view only when there were no orders in this page
     * or earlier ones, and switches paging off on a short page.
     */
    private void showOrders(OrderInfo info) {
        List<OrderInfo.OrderInfobean.OrderInfoDetails> list = info.getInfo().getOrderList();
        // A null list is treated as empty, so the empty view and the paging check still apply.
        if (list == null) {
            list = new ArrayList<>();
        }
        // The addAll below has not run yet, so orderList reflects only the earlier pages.
        if (EmptyUtils.isEmpty(list) && orderList.isEmpty()) {
            mEmptyView.setVisibility(View.VISIBLE);
            mTvNoData.setText("暂无相关订单");
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
        // Example with the threshold 15: a first page of 15 keeps load-more on, and a following
        // page of 7 turns it off.
        if (list.size() < 15) {
            mSwipeToLoadLayout.setLoadMoreEnabled(false);
        }
        orderList.addAll(list);
        adapter.notifyDataSetChanged();
    }


}
