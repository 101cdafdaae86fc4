/*
 * Shows a paged list of orders fetched with status "1" and lets the user pay for unpaid ones.
 * initEvents marks the fragment ready, builds the list and swipe listeners, and loads if the tab
 * is visible. loadIfVisible and reloadOrders reset paging, read the token and call requestOrders.
 * Its response goes to addOrders, which appends to orderList. The adapter renders that same list.
 * Refresh and load-more reuse the stored string parameters and token. pageIndex and nextStartIndex
 * carry the page position between requests. For an unpaid row, the pay button opens
 * PayTypeListActivity with the order's payment data.
 */
package com.bj.smartbuilding.ui.fragment.mine.fragment.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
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

import app.account.UserCache;
import app.api.ApiEndpoints;
import app.ui.fragment.BaseFragment;
import app.main.core.ui.widget.DividerItemDecoration;
import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;
import app.util.EmptyUtils;
import app.util.ToastUtil;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

public class WaitpayFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    public static final String TAG = WaitpayFragment.class.getName();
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
     * Stays false until initEvents has run, so a visibility change that arrives earlier does not
     * reach unbound views or a null adapter.
     */
    public boolean initialized = false;
    public OrderInfoAdapter adapter;
    /**
     * Both return to 1 and 15 on each reset. pageIndex goes up by one after each successful
     * response.
     */
    public int pageIndex = 1, pageSize = 15;
    /**
     * String forms of the first page and page size, set in reloadOrders and reused by refresh and
     * load-more.
     */
    public String startIndexParam, pageSizeParam;
    /**
     * Stays null until the first successful response. Until then, onLoadMore falls back to
     * pageIndex.
     */
    public String nextStartIndex;
    /**
     * The same list object is handed to the adapter, so it is cleared and appended in place and
     * never replaced.
     */
    public List<OrderInfo.OrderInfobean.OrderInfoDetails> orderList = new ArrayList<>();
    /**
     * Read from UserCache in reloadOrders and sent as the "token" header on every request.
     */
    public String token;
    /**
     * Set on the first response of any kind. After that, becoming visible again no longer triggers
     * an automatic load.
     */
    public boolean dataLoaded;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_common_recycler;
    }

    public static WaitpayFragment newInstance() {

        // The arguments bundle is empty. It is attached only so that getArguments returns a
        // non-null value.
        Bundle args = new Bundle();

        WaitpayFragment fragment = new WaitpayFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initEvents() {
        super.initEvents();
        // This must be set before loadIfVisible, or the first visible load would be skipped. The
        // response handler uses the adapter and swipe layout configured on the lines below.
        initialized = true;
        loadIfVisible();
        initRecyclerView();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        initRefreshViews();
    }

    private void initRefreshViews() {
        // With attachToRoot set to false, the views are only inflated and given the layout's
        // params; SwipeToLoadLayout places them itself.
        mSwipeToLoadLayout.setRefreshHeaderView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_twitter_header, mSwipeToLoadLayout, false));
        mSwipeToLoadLayout.setLoadMoreFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_classic_footer, mSwipeToLoadLayout, false));
    }


    private void initRecyclerView() {
        adapter = new OrderInfoAdapter(this, R.layout.item_order_info, orderList);
        mSwipeTarget.setAdapter(adapter);
        mSwipeTarget.setHasFixedSize(true);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeTarget.addItemDecoration(new DividerItemDecoration(getActivity(),
                1));
    }

    @Override
    public void onLoadMore() {
        Logger.d(TAG, "正在加载更多");
        // Hides the footer at once rather than waiting for the reply; onResponse clears it again.
        mSwipeToLoadLayout.setLoadingMore(false);
        // After the first page, nextStartIndex is "2", so this asks for startIndex "2" with the
        // stored page size.
        requestOrders(
                nextStartIndex != null ? nextStartIndex : Integer.toString(pageIndex),
                pageSizeParam,
                token
        );
        // This runs before the reply arrives. New rows show up when addOrders notifies again.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        Logger.d(TAG, "正在刷新...");
        mSwipeToLoadLayout.setRefreshing(false);
        // Clears the shared list and sets pageIndex back to 1, so the notify below empties the
        // screen until the reply comes.
        resetPaging();
        adapter.notifyDataSetChanged();
        // Reuses the first-page string from reloadOrders, which is "1".
        requestOrders(
                startIndexParam,
                pageSizeParam,
                token
        );
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        loadIfVisible();
    }

    /**
     * Loads only when both hold: the fragment is initialized and it is visible. A response already
     * received also stops it.
     */
    private void loadIfVisible() {
        if (!initialized)
            return;
        if (getUserVisibleHint() && !dataLoaded) {
            reloadOrders();
        }
    }

    private void reloadOrders() {
        resetPaging();
        startIndexParam = Integer.toString(pageIndex);
        pageSizeParam = Integer.toString(pageSize);
        // The token is read once here. Refresh and load-more send this cached value.
        token = UserCache.getInstance().getToken(getActivity());

        requestOrders(startIndexParam, pageSizeParam,token);
    }

    private void resetPaging() {
        pageIndex = 1;
        pageSize = 15;
        // Clears in place so the adapter keeps the same list reference.
        orderList.clear();
    }

    /**
     * The pageSize parameter shadows the field of the same name. Inside this method it is the
     * string that gets sent.
     */
    private void requestOrders(String startIndex, String pageSize,String token) {

        // Tagging with this fragment lets OkHttpUtils cancel these calls by tag. The status is
        // fixed at "1", the code that bindItem labels as awaiting payment.
        OkHttpUtils.post()
                .url(ApiEndpoints.FIND_ORDER_URL)
                .tag(this)
                .addHeader("token",token)
                .addParams("status", "1")
                .addParams("startIndex", startIndex)
                .addParams("pageSize", pageSize)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        handleException(e);
                        // After a network error, load-more stays off until a later full page
                        // re-enables it.
                        mSwipeToLoadLayout.setLoadMoreEnabled(false);
                    }

                    @Override
                    public void onResponse(String originalResponse, int id) {
                        // Set before the code is checked, so even an error code or a login
                        // redirect counts as loaded.
                        dataLoaded = true;
                        mSwipeToLoadLayout.setRefreshing(false);
                        mSwipeToLoadLayout.setLoadingMore(false);
                        Logger.json(originalResponse);
                        OrderInfo info = GsonUtil.json2Bean(originalResponse,
                                OrderInfo.class);
                        // Code "1" means success and appends the page. Code "11" opens the login
                        // screen. Any other code shows the server message as a toast.
                        if (info.getCode().equals("1")) {
                            addOrders(info);
                            // Pre-increment: the value stored is pageIndex after the bump. After
                            // the first successful page, nextStartIndex is "2" and pageIndex
                            // becomes 2.
                            nextStartIndex = Integer
                                    .toString(++pageIndex);
                        }else if(info.getCode().equals("11")){
                            openActivity(LoginActivity.class);
                        } else {
                            ToastUtil.show(getActivity(), info.getMsg());
                        }
                    }
                });
    }

    private void addOrders(final OrderInfo info) {
        // This local shadows the field. A null page becomes an empty list, so the size check and
        // addAll below still work.
        List<OrderInfo.OrderInfobean.OrderInfoDetails> orderList = info.getInfo().getOrderList();
        if (orderList == null) {
            orderList = new ArrayList<>();
        }
        // An empty page shows the empty view only while no rows are listed. A non-empty page hides
        // it.
        if (EmptyUtils.isEmpty(orderList) && this.orderList.isEmpty()) {
            mEmptyView.setVisibility(View.VISIBLE);
            mTvNoData.setText("暂无相关订单");
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
        // A page shorter than 15 is taken as the last page, so pull-up loading is switched off. A
        // full page of exactly 15 switches it on.
        mSwipeToLoadLayout.setLoadMoreEnabled(orderList.size() >= 15);
        // The append comes after the emptiness check, so that check sees only the rows listed
        // before this page.
        this.orderList.addAll(orderList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Renders each order row from the fragment's orderList and wires its pay button.
     */
    public class OrderInfoAdapter extends CommonAdapter<OrderInfo.OrderInfobean.OrderInfoDetails> {
        public Fragment fragment2;
        public List<OrderInfo.OrderInfobean.OrderInfoDetails> data;
        public String title;
        public int layoutId2;
        public ImageView imageView;

        /**
         * It keeps the fragment for its context and the list reference so launchPayment can look
         * up a row by position.
         */
        public OrderInfoAdapter(Fragment context, int layoutId, List<OrderInfo.OrderInfobean.OrderInfoDetails> data) {
            super(context, layoutId, data);
            fragment2 = context;
            this.data = data;
        }

        @Override
        public void bindItem(CommonViewHolder holder, OrderInfo.OrderInfobean.OrderInfoDetails datum) {
            // Looked up from the row's root view on every bind, since the holder helpers used here
            // only set text.
            ImageView imageView = holder.getConvertView().findViewById(R.id.img_goods);
            holder.setText(R.id.tv_goods_name, datum.getPname());
            // Status codes "1" to "8" each set the same label on both the status view and the pay
            // button.
            if (datum.getStatus().equals("1")) {
                holder.setText(R.id.tv_goods_status, "去付款");
                holder.setText(R.id.tv_pay, "去付款");
            }else if (datum.getStatus().equals("2")) {
                holder.setText(R.id.tv_goods_status, "已付款");
                holder.setText(R.id.tv_pay, "已付款");
            }else if (datum.getStatus().equals("3")) {
                holder.setText(R.id.tv_goods_status, "已发货");
                holder.setText(R.id.tv_pay, "已发货");
            }else if (datum.getStatus().equals("4")) {
                holder.setText(R.id.tv_goods_status, "已完成");
                holder.setText(R.id.tv_pay, "已完成");
            }else if (datum.getStatus().equals("5")) {
                holder.setText(R.id.tv_goods_status, "已评价");
                holder.setText(R.id.tv_pay, "已评价");
            }else if (datum.getStatus().equals("6")) {
                holder.setText(R.id.tv_goods_status, "申请退款");
                holder.setText(R.id.tv_pay, "申请退款");
            }else if (datum.getStatus().equals("7")) {
                holder.setText(R.id.tv_goods_status, "已退款");
                holder.setText(R.id.tv_pay, "已退款");
            }else if (datum.getStatus().equals("8")) {
                holder.setText(R.id.tv_goods_status, "已作废");
                holder.setText(R.id.tv_pay, "已作废");
            }
            holder.setText(R.id.tv_goods_store, datum.getShop_name());
            // Plain concatenation: a good_num of 3 and a sum_price of 99 put both values into the
            // fixed template with no number formatting.
            holder.setText(R.id.tv_sum_price, "共" + datum.getGood_num()+"件商品总价"+datum.getSum_price()+"元");
            GlideLoadImageUtils.display(getActivity(), imageView, datum.getImgs());
            // A new listener is made on each bind. It captures this row's data and its holder.
            holder.getView(R.id.tv_pay).setOnClickListener(new PayClickListener(this, datum, holder));
        }

        /**
         * It holds the holder rather than a fixed index, so the position is read when the click
         * happens.
         */
        private class PayClickListener implements View.OnClickListener {
            private final CommonViewHolder viewHolder;
            private final OrderInfoAdapter adapter;
            private final OrderInfo.OrderInfobean.OrderInfoDetails details;

            PayClickListener(OrderInfoAdapter adapter, OrderInfo.OrderInfobean.OrderInfoDetails datum, CommonViewHolder
                    holder) {
                this.adapter = adapter;
                this.details = datum;
                viewHolder = holder;
            }

            @Override
            public void onClick(View v) {
                // Only unpaid orders ("1") start the payment flow
                String status = details.getStatus();
                switch (status) {
                    case "1":
                        // It looks the order up again by the holder's current position in the
                        // adapter's data.
                        adapter.launchPayment(adapter.data, viewHolder.getPosition());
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
        }

        /**
         * Builds the payment request from the order at position. The user id comes from the cached
         * login info, so a user must be logged in.
         */
        private void launchPayment(List<OrderInfo.OrderInfobean.OrderInfoDetails> data, int position) {
            String id = UserCache.getInstance().getLoginInfo(getActivity()).getInfo().getUser().getId();
            PayTranfer payTranfer = new PayTranfer();
            payTranfer.setOderId(data.get(position).getOrder_code());
            payTranfer.setShopId(data.get(position).getShopid());
            payTranfer.setRealName(data.get(position).getShop_name());
            payTranfer.setMoney(data.get(position).getSum_price());
            payTranfer.setUserId(id);
            // Marks the payment as a shop order for PayTypeListActivity.
            payTranfer.setBussinessType(BussinessType.SHOP.getIndex());

            // The fragment's context starts the activity, so the fragment must still be attached.
            PayTypeListActivity.launch(fragment2.getContext(), payTranfer);
        }

    }
}
