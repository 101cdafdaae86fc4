/*
 * Shows the signed-in user's orders of every status as a paged list that supports pull-to-refresh
 * and load-more. Pages are requested with the cached token, starting at page 1 with 15 rows per
 * page. Each successful response appends its rows to orderList, and the adapter draws from that
 * same list. The page counter moves forward only after a successful response. The first load waits
 * until the view is set up and the fragment is visible to the user. Tapping the pay label on an
 * unpaid order builds a payment transfer and opens the payment-type screen.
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
import com.bj.smartbuilding.model.BussinessType;
import com.bj.smartbuilding.pay.PayTypeListActivity;
import com.bj.smartbuilding.ui.account.bean.OrderInfo;
import com.bj.smartbuilding.ui.account.bean.PayTranfer;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;
import app.util.EmptyUtils;
import app.util.ToastUtil;
import app.account.UserCache;
import app.api.ApiEndpoints;
import app.ui.fragment.BaseFragment;
import app.main.core.ui.widget.DividerItemDecoration;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

public class AllOrderFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    public static final String TAG = AllOrderFragment.class.getName();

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
     * Built over orderList itself, not over a copy, so every change to orderList must be followed
     * by notifyDataSetChanged before the list shows it.
     */
    public CommonAdapter<OrderInfo.OrderInfobean.OrderInfoDetails> adapter;
    /**
     * Set in initEvents. Until then, loadIfVisible does nothing, because the views that a response
     * writes to are not bound yet.
     */
    public boolean created = false;
    /**
     * Set to true by any response that reaches onResponse, even one whose code is not "1". A
     * failed request leaves it false, so the fragment tries again the next time it becomes
     * visible.
     */
    public boolean loaded;
    /**
     * One-based page number. resetPaging sets it to 1, and each response with code "1" adds one,
     * so it holds 2 after the first page arrives.
     */
    public int pageIndex = 1;
    public int pageSize = 15;
    /**
     * The string form of pageIndex after the last successful page, used by onLoadMore. It is null
     * until the first success, and resetPaging does not clear it.
     */
    public String nextStartIndex;
    /**
     * startIndex, pageSizeText and token are set in loadOrders. onRefresh reuses them without
     * recomputing them, so onRefresh relies on loadOrders having run first.
     */
    public String startIndex;
    public String pageSizeText;
    public String token;
    public List<OrderInfo.OrderInfobean.OrderInfoDetails> orderList = new ArrayList<>();

    public AllOrderFragment() {
    }

    /**
     * Brings paging back to page 1 with 15 rows and empties the shared list. It does not notify
     * the adapter.
     */
    private void resetPaging() {
        pageIndex = 1;
        pageSize = 15;
        orderList.clear();
    }

    private void initRecycler() {

        adapter = new CommonAdapter<OrderInfo.OrderInfobean.OrderInfoDetails>(this, R.layout.item_order_info, orderList) {
            @Override
            public void bindItem(CommonViewHolder holder, OrderInfo.OrderInfobean.OrderInfoDetails item) {
                ImageView goodImage = holder.getConvertView().findViewById(R.id.img_goods);
                holder.setText(R.id.tv_goods_name, item.getPname());
                // Status codes "1" to "8" each put the same label on both the status view and the
                // pay view. Any other code sets neither view.
                if (item.getStatus().equals("1")) {

                    holder.setText(R.id.tv_goods_status, "去付款");
                    holder.setText(R.id.tv_pay, "去付款");

                } else if (item.getStatus().equals("2")) {

                    holder.setText(R.id.tv_goods_status,"已付款");
                    holder.setText(R.id.tv_pay, "已付款");

                } else if (item.getStatus().equals("3")) {

                    holder.setText(R.id.tv_goods_status, "已发货");
                    holder.setText(R.id.tv_pay, "已发货");

                } else if (item.getStatus().equals("4")) {
                    holder.setText(R.id.tv_goods_status, "已完成");
                    holder.setText(R.id.tv_pay, "已完成");

                } else if (item.getStatus().equals("5")) {

                    holder.setText(R.id.tv_goods_status, "已评价");
                    holder.setText(R.id.tv_pay, "已评价");

                } else if (item.getStatus().equals("6")) {
                    holder.setText(R.id.tv_goods_status, "申请退款");
                    holder.setText(R.id.tv_pay, "申请退款");

                } else if (item.getStatus().equals("7")) {

                    holder.setText(R.id.tv_goods_status, "已退款");
                    holder.setText(R.id.tv_pay, "已退款");
                } else if (item.getStatus().equals("8")) {
                    holder.setText(R.id.tv_goods_status, "已作废");
                    holder.setText(R.id.tv_pay, "已作废");

                }
                holder.setText(R.id.tv_goods_store, item.getShop_name());
                String goodNum = item.getGood_num();
                String goodPrice = item.getSum_price();

                GlideLoadImageUtils.display(getActivity(), goodImage, item.getImgs());
                // A new listener is set on every bind and replaces the one left by an earlier row.
                // Only status "1" does anything: it passes the holder's current position into
                // orderList.
                holder.getView(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (item.getStatus()) {
                            case "1":
                                goToPay(orderList, holder.getPosition());
                                break;
                            case "2":
                                break;
                            case "3":
                                break;
                            case "4":
                                break;
                            case "5":
                                break;
                            case "6":
                                break;
                            case "7":
                                break;
                        }
                    }

                });

            }
        };

        mSwipeTarget.setAdapter(adapter);
        mSwipeTarget.setHasFixedSize(true);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeTarget.addItemDecoration(new DividerItemDecoration(getActivity(), 1));

    }

    /**
     * Loads only when the view is built, the fragment is visible to the user and no response has
     * arrived yet. This is called from both initEvents and setUserVisibleHint, because either one
     * can happen first.
     */
    private void loadIfVisible() {
        if (!created) return;
        if (getUserVisibleHint() && !loaded) {
            loadOrders();
        }
    }

    /**
     * Starts from a clean first page and stores the request values that onRefresh reuses later.
     */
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
     * created must be set before loadIfVisible is called, or the first visible tab would never
     * load. The listeners and header and footer views are attached after the request has been
     * sent.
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

    public static AllOrderFragment newInstance() {
        Bundle args = new Bundle();
        AllOrderFragment fragment = new AllOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The platform can call this before the view exists. The created check inside loadIfVisible
     * covers that case.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }

    /**
     * The refresh header is hidden straight away rather than when the response arrives. Load-more
     * is turned back on because a short page may have turned it off.
     */
    @Override
    public void onRefresh() {
        Logger.d(TAG, "正在刷新...");
        mSwipeToLoadLayout.setRefreshing(false);
        resetPaging();
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        // The list is cleared first, so new rows replace the old ones instead of being appended
        // after them.
        requestData(startIndex, pageSizeText, token);
        adapter.notifyDataSetChanged();
    }

    /**
     * Falls back to the current pageIndex when no page has loaded yet. Otherwise nextStartIndex is
     * sent; for example, after one good page that value is "2".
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
     * Copies the shop id, order code, shop name and total price from the row at position, along
     * with the cached user id, into a PayTranfer tagged with the shop business type. The cached
     * login info must hold a user here, or the call chain fails.
     */
    private void goToPay(List<OrderInfo.OrderInfobean.OrderInfoDetails> orderList, int position) {

        String userid = UserCache.getInstance().getLoginInfo(getActivity()).getInfo().getUser().getId();
        PayTranfer tranfer = new PayTranfer();
        tranfer.setShopId(orderList.get(position).getShopid());
        tranfer.setOderId(orderList.get(position).getOrder_code());
        tranfer.setRealName(orderList.get(position).getShop_name());//商户名称
        tranfer.setMoney(orderList.get(position).getSum_price());
        tranfer.setUserId(userid);
        tranfer.setBussinessType(BussinessType.SHOP.getIndex());
        PayTypeListActivity.launch(getActivity(), tranfer);
    }

    /**
     * Sends status "0" for this list and tags the call with this fragment. Parameters go as form
     * values, and the token goes as a header.
     */
    private void requestData(String startIndex, String pageSize, String token) {

        OkHttpUtils.post().url(ApiEndpoints.FIND_ORDER_URL).tag(this).addHeader("token", token)
                .addParams("status", "0")
                .addParams("startIndex", startIndex)
                .addParams("pageSize", pageSize).build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        handleException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The response is logged and parsed before its code is read. Code "11"
                        // opens the login screen, and any other code that is not "1" shows the
                        // server's message.
                        loaded = true;
                        Logger.json(response);
                        OrderInfo orderInfo = GsonUtil.json2Bean(response, OrderInfo.class);
                        if (orderInfo.getCode().equals("1")) {
                            handleResult(orderInfo);
                            // Pre-increment: a success on page 1 makes pageIndex 2 and
                            // nextStartIndex "2".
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
     * A null row list is treated as empty. The empty view depends on the list size before the
     * append, so a first page with 0 rows shows it, while an empty later page keeps it hidden.
     */
    private void handleResult(OrderInfo orderInfo) {
        List<OrderInfo.OrderInfobean.OrderInfoDetails> orderInfoDetails = orderInfo.getInfo().getOrderList();
        if (orderInfoDetails == null) {
            orderInfoDetails = new ArrayList<>();
        }
        // The empty view is shown only when this page is empty and no rows are listed yet.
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
