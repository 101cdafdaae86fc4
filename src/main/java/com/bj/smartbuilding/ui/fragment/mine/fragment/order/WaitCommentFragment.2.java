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
import app.client.core.module.widget.DividerItemDecoration;
import app.ui.fragment.BaseFragment;
import app.util.EmptyUtils;
import app.util.ToastUtil;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

/**
 * Order list for status "2", loaded lazily once the view is ready and the fragment is visible;
 * pulling down reloads from page 1 and pulling up appends the next page.
 */
public class WaitCommentFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    public static final String TAG = WaitCommentFragment.class.getName();
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.img_no_empty)
    ImageView mImgNoEmpty;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.all_order_empty_view)
    RelativeLayout mEmptyView;

    private OrderInfoAdapter adapter;
    private int pageIndex = 1;
    private int pageSize = 15;
    private List<OrderInfo.OrderInfobean.OrderInfoDetails> orderList = new ArrayList<OrderInfo.OrderInfobean.OrderInfoDetails>();
    private String startIndex;
    /**
     * Set in initEvents; until then the view fields are unbound, so visibility changes alone must
     * not start a request.
     */
    private boolean created = false;
    /**
     * Set by the first response of any kind, so later visibility changes do not reload; refresh
     * and load-more ignore it.
     */
    private boolean loaded;
    private String pageSizeText;
    private String nextStartIndex;
    private String token;

    /**
     * pageIndex restarts at 1 and the list is emptied, so the next successful response becomes the
     * whole list rather than an append.
     */
    private void resetPaging() {
        pageIndex = 1;
        pageSize = 15;
        orderList.clear();
    }

    private void initRecycler() {
        String name = UserCache.getInstance().getLoginInfo(getActivity()).getInfo().getUser().getId();
        adapter = new OrderInfoAdapter(this, R.layout.item_order_info, orderList);
        adapter.setTitle(name);
        mSwipeTarget.setAdapter(adapter);
        mSwipeTarget.setHasFixedSize(true);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeTarget.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
    }

    // Loads the first page only once the view is set up and the fragment is visible.
    private void loadIfVisible() {
        if (!created) {
            return;
        }
        // setUserVisibleHint can arrive before the view exists; the created check above covers
        // that case, and this one covers a fragment built while hidden.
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

    public static WaitCommentFragment newInstance() {
        Bundle args = new Bundle();
        WaitCommentFragment fragment = new WaitCommentFragment();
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
        created = true;
        // Runs before initRecycler, so the request is in flight before the adapter exists; it
        // relies on the response arriving after this method returns on the main thread.
        loadIfVisible();
        initRecycler();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        initHeaderFooter();
    }

    @Override
    public void onLoadMore() {
        Logger.d(TAG, "正在加载更多");
        // Clears the footer spinner at once; onResponse clears it again when the page arrives.
        mSwipeToLoadLayout.setLoadingMore(false);
        // nextStartIndex is set only after a successful response, so it holds the page after the
        // last one received, e.g. "2" after the first page.
        requestData(nextStartIndex, pageSizeText, token);
        // Runs before the response arrives, so it only redraws the current list; the appended rows
        // are drawn in handleResult.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        Logger.d(TAG, "正在刷新...");
        mSwipeToLoadLayout.setRefreshing(false);
        adapter.notifyDataSetChanged();
        // The list is cleared after the notify above, so the adapter sees the empty list only at
        // the next redraw or when the response comes in.
        resetPaging();
        // Reuses the startIndex and pageSizeText strings from loadOrders, always "1" and "15", and
        // the token read then.
        requestData(startIndex, pageSizeText, token);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }




    /**
     * The "status" value picks which order state the server returns; each tab fragment sends its
     * own value.
     */
    private void requestData(String startIndex, String pageTaliCount, String token) {
        OkHttpUtils.post().url(ApiEndpoints.FIND_ORDER_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("status", "2")
                .addParams("startIndex", startIndex)
                .addParams("pageSize", pageTaliCount)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                handleException(e);
                // After any failure paging stays off until a short page path or a new fragment;
                // refresh does not turn it back on.
                mSwipeToLoadLayout.setLoadMoreEnabled(false);
            }

            @Override
            public void onResponse(String response, int id) {
                loaded = true;
                mSwipeToLoadLayout.setRefreshing(false);
                mSwipeToLoadLayout.setLoadingMore(false);
                Logger.json(response);
                final OrderInfo info = GsonUtil.json2Bean(response, OrderInfo.class);
                // "1" means success and "11" means the login is no longer valid; any other code
                // shows the server message.
                if (info.getCode().equals("1")) {
                    handleResult(info);
                    // Counts pages, not rows: after pages 1 and 2 the next request asks for
                    // startIndex "3".
                    nextStartIndex = Integer.toString(++pageIndex);
                } else if (info.getCode().equals("11")) {
                    openActivity(LoginActivity.class);
                } else {
                    ToastUtil.show(getActivity(), info.getMsg());
                }
            }
        });
    }

    private void handleResult(OrderInfo info) {
        List<OrderInfo.OrderInfobean.OrderInfoDetails> list = info.getInfo().getOrderList();
        if (EmptyUtils.isEmpty(list)) {
            mEmptyView.setVisibility(View.VISIBLE);
            mTvNoData.setText("暂无相关订单");
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
        // Fewer than 15 rows means the last page, so load-more is turned off; an exactly full last
        // page leaves it on, and the next request returns empty.
        if (list.size() < 15) {
            mSwipeToLoadLayout.setLoadMoreEnabled(false);
        }
        // Appends, so a refresh depends on resetPaging having cleared the list before this
        // response.
        orderList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_common_recycler;
    }



}
