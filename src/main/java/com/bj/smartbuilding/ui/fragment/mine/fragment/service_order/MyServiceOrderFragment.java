/*
 * Lists one type of service order in a pull-to-refresh RecyclerView and lets the user open the
 * shop, pay, give feedback or delete an order. initEvents reads the type from the arguments,
 * registers on the event bus and sets up the list and refresh layout. onFragmentLoad,
 * pull-to-refresh, load-more and both bus events all call loadOrders. Its response goes through
 * updateOrders into the shared orders list that the adapter shows. Item clicks pick an action by
 * view id and order status. Deleting asks for confirmation, posts a request, and removes the row
 * only on success.
 */
package com.bj.smartbuilding.ui.fragment.mine.fragment.service_order;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.bean.ServiceOrderBean;
import com.bj.smartbuilding.model.BussinessType;
import com.bj.smartbuilding.pay.PayTypeListActivity;
import com.bj.smartbuilding.ui.account.bean.BaseBean;
import com.bj.smartbuilding.ui.account.bean.PayTranfer;
import com.bj.smartbuilding.ui.event.OnOrderPayEvent;
import com.bj.smartbuilding.ui.event.OnRefreshOrderListEvent;
import com.bj.smartbuilding.ui.fragment.mine.activity.FeedBackActivity;
import com.bj.smartbuilding.ui.legal.LegalServiceActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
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

import app.util.BusUtils;
import app.util.EmptyUtils;
import app.util.ToastUtil;
import app.account.UserCache;
import app.api.ApiEndpoints;
import app.ui.fragment.VisibilityFragment;
import app.dialog.SmartDialog;
import app.order.service.ServiceOrderAdapter;
import app.main.core.ui.widget.DividerItemDecoration;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyServiceOrderFragment extends VisibilityFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.recycler)
    public RecyclerView mRecycler;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.img_no_empty)
    public ImageView mImgNoEmpty;
    @BindView(R.id.tv_no_data)
    public TextView mTvNoData;
    @BindView(R.id.empty_view)
    public RelativeLayout mEmptyView;
    /**
     * 订单类型，0——全部，1——待付款，2——待评价，3——已完成
     */
    public int type = 0;
    /**
     * Built over orders in setupRecycler; updateOrders changes that list and then notifies this
     * adapter.
     */
    public ServiceOrderAdapter adapter;
    /**
     * One-based page number sent as "page". resetPaging and both event handlers set it back to 1,
     * and each load-more raises it by one.
     */
    public int page = 1;
    /**
     * Sent as "num". resetPaging sets it back to 15, and nothing else changes it.
     */
    public int pageSize = 15;
    /**
     * Created on the first delete dialog and reused afterwards, so each call sets the title,
     * texts, colours and listener again.
     */
    public SmartDialog.Builder dialogBuilder;
    /**
     * 第一次加载数据的时候下拉刷新
     **/
    public boolean refreshOnLoad = true;
    /**
     * Shared row list: updateOrders replaces or appends to it, and resetPaging clears it.
     */
    public List<ServiceOrderBean.ServiceOrder> orders = new ArrayList<>();

    /**
     * Stores the tab's order type under "fromType"; initEvents reads it back and uses 0 when the
     * key is absent.
     */
    public static MyServiceOrderFragment newInstance(int fromType) {
        Bundle args = new Bundle();
        args.putInt("fromType", fromType);
        MyServiceOrderFragment fragment = new MyServiceOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service_order;
    }

    /**
     * Starts over at the first page with an empty list; every caller then requests page 1.
     */
    private void resetPaging() {
        page = 1;
        pageSize = 15;
        orders.clear();
    }

    private void setupRecycler() {
        adapter = new ServiceOrderAdapter(this, R.layout.item_service_orders, orders);
        mRecycler.setAdapter(adapter);
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycler.addItemDecoration(new DividerItemDecoration(getActivity(), getResources().getDrawable(R.drawable.shape_logger_item_bg), 24));
        adapter.setClickListener(new ServiceOrderAdapter.ItemClickCallback<ServiceOrderBean.ServiceOrder>() {
            @Override
            public void onItemClick(View v, ServiceOrderBean.ServiceOrder item, int position) {
                // One listener serves the whole row and its buttons, so the clicked view's id
                // picks the action.
                switch (v.getId()) {
                    case R.id.rl_order:
                        //店铺
                        LegalServiceActivity.start(activity, item.getCompanyid(), 2);
                        break;
                    case R.id.tv_delete_order://删除
                        showDeleteDialog(item.getId(), position);
                        break;
                    case R.id.tv_order_state:
                        // Status "1" opens payment, "2" opens feedback with the order's fwqurl,
                        // and "3" or "4" offer deletion; any other status does nothing.
                        if (item.getStatus().equals("1")) {
                            requestPayment(item);
                        } else if (item.getStatus().equals("2")) {
                            FeedBackActivity.start(activity, item.getFwqurl(), item.getCompanyname(), item.getId());
                        } else if (item.getStatus().equals("3") || item.getStatus().equals("4")) {
                            showDeleteDialog(item.getId(), position);
                        }
                        break;
                }
            }
        });
    }

    private void setupRefresh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void initEvents() {
        super.initEvents();
        // Registered here and unregistered in onDestroyView, so the two bus handlers run only
        // while the view exists.
        BusUtils.register(this);
        // Read before setupRecycler and before any load, so every request from this fragment uses
        // this tab's type.
        type = getArguments().getInt("fromType", 0);
        setupRecycler();
        setupRefresh();
    }

    @Override
    public void onFragmentLoad() {
        super.onFragmentLoad();
        Logger.e("fromType:%d", type);
        // Each load discards the old rows and asks for page 1; refreshOnLoad is true, so the
        // result replaces the list.
        resetPaging();
        loadOrders(type, page, refreshOnLoad);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusUtils.unregister(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Closes the footer at once; loadOrders returns before its request completes, and the rows
        // arrive later through updateOrders.
        mRefreshLayout.finishLoadMore();
        // For example, after page 1 the next pull asks for page 2 with refresh false, so its rows
        // are appended.
        page = page + 1;
        loadOrders(type, page, false);
        // Runs before the response, so it redraws what orders holds now; updateOrders notifies
        // again when the data arrives.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mRefreshLayout.finishRefresh();
        // resetPaging empties orders at once, so the list stays blank until the response fills it.
        resetPaging();
        loadOrders(type, page, true);
        adapter.notifyDataSetChanged();
    }

    /**
     * After a successful payment the first page is fetched again and replaces the rows shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnOrderPayEvent(OnOrderPayEvent event) {
        if (event.isSuccess()) {
            Logger.d("刷新订单列表");
            // Unlike onRefresh, this resets only the page and leaves orders as they are; refresh
            // true then makes updateOrders replace them.
            page = 1;
            loadOrders(type, page, true);
        }
    }

    /**
     * Without a thread mode this runs on the posting thread; like the payment event, it reloads
     * the first page with refresh.
     */
    @Subscribe
    public void OnRefreshOrderListEvent(OnRefreshOrderListEvent event) {
        if (event.isSuccess()) {
            Logger.d("刷新评价列表");
            page = 1;
            loadOrders(type, page, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setFragmentVisible(false);
    }

    private void handleDeleteResponse(String response, int position) {
        // Code "1" from the parsed BaseBean means the delete succeeded. Both branches show the
        // server message, but only success removes the row at the clicked position.
        BaseBean result = GsonUtil.json2Bean(response, BaseBean.class);
        if (result.getCode().equals("1")) {
            ToastUtil.show(activity, result.getMsg());
            adapter.removeItem(position);
        } else {
            ToastUtil.show(activity, result.getMsg());
        }
    }

    private void showDeleteDialog(String id, int position) {
        if (dialogBuilder == null) {
            dialogBuilder = new SmartDialog.Builder(activity);
        }
        dialogBuilder.setTitle("正在删除账单")
                .setContent("确认删除该订单?")
                .setContentTextSize(14)
                .setCanceledOnTouchOutside(true)
                .setNegativeText("取消")
                .setNegativeColor(getResources().getColor(R.color.logger_hint))
                .setPositiveText("确认删除")
                .setPositiveColor(getResources().getColor(R.color.navigation_color1))
                .setListener(new SmartDialog.OnButtonClickListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        // Closed before deleteOrder, so its loading dialog appears on its own.
                        dialog.cancel();
                        deleteOrder(id, position);
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog) {
                        dialog.cancel();
                    }
                }).create().show();
    }

    /**
     * The type and page parameters shadow the fields of the same names, while pageSize is read
     * from the field. The request is tagged with this fragment and carries the cached token as a
     * header.
     */
    private void loadOrders(int type, int page, boolean refresh) {
        String token = UserCache.getInstance().getToken(getActivity());
        OkHttpUtils.post()
                .url(ApiEndpoints.ORDER_LIST_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("type", type + "")
                .addParams("page", page + "")
                .addParams("num", pageSize + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request goes to handleException and leaves orders unchanged.
                        handleException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        Gson gson = new Gson();
                        // The TypeToken for CommonResponse<ServiceOrderBean> makes getInfo hold a
                        // ServiceOrderBean; since datas is declared with the raw type, the cast
                        // below is still needed.
                        CommonResponse datas = gson.fromJson(response, new TypeToken<CommonResponse<ServiceOrderBean>>() {
                        }.getType());
                        // Only code 1 updates the list; any other code shows the server message as
                        // a toast.
                        if (datas.getCode() == 1) {
                            ServiceOrderBean bean = (ServiceOrderBean) datas.getInfo();
                            updateOrders(bean, refresh);
                        } else {
                            ToastUtil.show(getActivity(), datas.getMsg());
                        }
                    }
                });
    }

    private void updateOrders(ServiceOrderBean bean, boolean refresh) {
        // With refresh, the rows are replaced even when the new page is empty. Without it, rows
        // are appended, and an empty page shows a toast instead and keeps the list as it is.
        if (refresh) {
            orders.clear();
            orders.addAll(bean.getOrder());
        } else {
            if (EmptyUtils.isEmpty(bean.getOrder())) {
                ToastUtil.show(getActivity(), "没有更多了");
            } else {
                orders.addAll(bean.getOrder());
            }
        }
        // Called in both modes, including the empty-page case where the list did not change.
        adapter.notifyDataSetChanged();
    }

    private void requestPayment(ServiceOrderBean.ServiceOrder orders) {
        // Takes the user id from the cached login info, reaching it through a chain of getters.
        String userId = UserCache.getInstance().getLoginInfo(getActivity()).getInfo().getUser().getId();
        // Packs the order's id, shop id, property name and total price, together with the user id,
        // for the payment type screen; the business type is always VIRTUAL_GOODS.
        PayTranfer tranfer = new PayTranfer();
        tranfer.setOderId(orders.getId());//订单ID
        tranfer.setShopId(orders.getCompanyid());//店铺ID
        tranfer.setRealName(orders.getProperty_name());
        tranfer.setMoney(orders.getTotal_price()); //交易金额
        tranfer.setUserId(userId);
        tranfer.setBussinessType(BussinessType.VIRTUAL_GOODS.getIndex());
        PayTypeListActivity.launch(activity, tranfer);
    }

    private void deleteOrder(String id, int position) {
        String token = UserCache.getInstance().getToken(getActivity());
        // Dismissed in both onError and onResponse, so the loading dialog closes whatever the
        // outcome.
        showLoadingDialog();
        OkHttpUtils.post()
                .url(ApiEndpoints.COMPANY_DELETE_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        handleException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        dismissLoadingDialog();
                        // position is the clicked row's index, passed through unchanged from the
                        // dialog.
                        handleDeleteResponse(response, position);
                    }
                });
    }
}
