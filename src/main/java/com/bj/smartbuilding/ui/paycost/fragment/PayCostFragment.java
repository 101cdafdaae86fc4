/*
 * Shows a paged list of property-fee bills of one type, which is read from the fragment arguments,
 * and lets the user delete a bill, pay it, or open its details. Both the first load and
 * pull-to-refresh clear the shared list and reset paging before posting a page request. Load-more
 * increments the page and appends the results. Each list response goes through deliverPayList into
 * applyPayList, which fills payList and redraws the adapter. A successful order-payment event on
 * the bus reloads from page one. Deletion runs from a confirmation dialog, to a POST request, to
 * handleDeleteResult, which removes the row by its position.
 */
package com.bj.smartbuilding.ui.paycost.fragment;

import android.annotation.SuppressLint;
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
import com.bj.smartbuilding.bean.PayListBean;
import com.bj.smartbuilding.model.BussinessType;
import com.bj.smartbuilding.pay.PayTypeListActivity;
import com.bj.smartbuilding.ui.account.bean.BaseBean;
import com.bj.smartbuilding.ui.account.bean.PayTranfer;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.event.OnOrderPayEvent;
import com.bj.smartbuilding.ui.paycost.PayMemActivity;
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

import app.api.ApiEndpoints;
import app.account.UserCache;
import app.main.core.ui.widget.DividerItemDecoration;
import app.dialog.SmartDialog;
import app.paycost.order.PayOrderAdapter;
import app.ui.fragment.VisibilityFragment;
import app.util.BusUtils;
import app.util.EmptyUtils;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 物业缴费账单列表
 */

public class PayCostFragment extends VisibilityFragment implements OnRefreshListener, OnLoadMoreListener {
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
     * Backing list shared with PayOrderAdapter; it is cleared and refilled in place, so the
     * adapter keeps the same reference.
     */
    public List<PayListBean.PayList> payList = new ArrayList<>();
    public PayOrderAdapter adapter;
    /**
     * Bill category sent as the "type" request parameter; set from the arguments in
     * onFragmentLoad.
     */
    public int payType;
    /**
     * One-based page index; resetPaging sets it to 1 and onLoadMore increments it before each
     * request.
     */
    public int page = 1;
    public int pageSize = 15;
    /**
     * Passed as the refresh flag on the first load, so applyPayList replaces the list and not
     * appends to it.
     */
    public boolean needRefresh = true;
    /**
     * Created lazily on the first delete and reused for later delete dialogs.
     */
    public SmartDialog.Builder dialogBuilder;

    /**
     * Stores the bill type under "type"; onFragmentLoad reads it back with a default of 1.
     */
    public static PayCostFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        PayCostFragment fragment = new PayCostFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run before any page-one request so old rows are not kept and the page counter starts
     * again at 1.
     */
    private void resetPaging() {
        payList.clear();
        page = 1;
        pageSize = 15;
    }

    @SuppressLint("NewApi")
    private void initAdapter() {
        adapter = new PayOrderAdapter(this, R.layout.item_pay_cost, payList);
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycler.addItemDecoration(new DividerItemDecoration(getActivity(), getActivity().getDrawable(R.drawable.shape_logger_item_bg_gray), 24));
        mRecycler.setAdapter(adapter);
        // One listener handles every clickable child of a row and dispatches on the clicked view's
        // id.
        adapter.setListener(new PayOrderAdapter.OnItemClickListener<PayListBean.PayList>() {
            @Override
            public void onItemClick(View v, PayListBean.PayList data, int position) {
                switch (v.getId()) {
                    case R.id.tv_delete:    //删除
                        openDeleteDialog(PayCostFragment.this, data.getId(), position);
                        break;
                    case R.id.tv_go_pay:    //去支付
                        // Builds the payment payload from the row's bill id, the logged-in user's
                        // id, the bill's actual price and the property business type, then opens
                        // the payment-method screen.
                        String userId = UserCache.getInstance().getLoginInfo(getActivity()).getInfo().getUser().getId();
                        PayTranfer payTranfer = new PayTranfer();
                        payTranfer.setOderId(data.getId());
                        payTranfer.setUserId(userId);
                        payTranfer.setMoney(data.getActual_price());
                        payTranfer.setBussinessType(BussinessType.PROPERTY.getIndex());
                        PayTypeListActivity.launch(activity, payTranfer);
                        break;
                    case R.id.tv_query:
                    // Both query views open the same detail screen with the bill id and its type
                    // list.
                    case R.id.tv_query_info:
                        PayMemActivity.start(activity, data.getId(), data.getTypelist());
                        break;
                    case R.id.tv_apply_ticket:
                        ToastUtil.show(activity,"申请开票");
                        break;
                }
            }
        });
    }

    private void initRefreshLayout() {

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshLayout.setOnRefreshListener(PayCostFragment.this);
        mRefreshLayout.setOnLoadMoreListener(PayCostFragment.this);
    }


    /**
     * Delivered on the main thread, so it can touch views; it only receives events between
     * initEvents and onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnOrderPayEvent(OnOrderPayEvent event) {
        if (event.isSuccess()) {
            Logger.d("刷新账单列表");
            resetPaging();
            loadPayList(payType, page, true);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initEvents() {
        super.initEvents();
        // Registration is paired with the unregister in onDestroyView; it must stay paired or
        // events would reach a fragment whose view is gone.
        BusUtils.register(this);
        initAdapter();
        initRefreshLayout();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pay_no_cost;
    }

    @Override
    public void onFragmentLoad() {
        super.onFragmentLoad();
        // Read when the fragment loads so the first request uses the type chosen in newInstance.
        payType = getArguments().getInt("type", 1);
        resetPaging();
        loadPayList(payType, page, needRefresh);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusUtils.unregister(this);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The load-more spinner is stopped at once, without waiting for the response; paging then
        // advances. For example, page 1 becomes 2, and the request asks for page=2 and num=15.
        mRefreshLayout.finishLoadMore();
        page++;
        loadPayList(payType, page, false);
        // This redraw happens before the async response arrives; applyPayList redraws again when
        // the data lands.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh ends the header animation immediately, then clears the list and asks for page 1
        // with isRefresh true, so the response replaces the rows.
        mRefreshLayout.finishRefresh();
        resetPaging();
        Logger.d("缴费类型:%d", payType);
        loadPayList(payType, page, true);
        adapter.notifyDataSetChanged();
    }

    /**
     * Static entry point used by the request callback; it forwards to the instance method.
     */
    public static void deliverPayList(PayCostFragment fragment, PayListBean result, boolean isRefresh) {
        fragment.applyPayList(result, isRefresh);
    }

    /**
     * On refresh, the rows are replaced and the empty view is shown when no data comes back. On
     * load-more, rows are appended, or, when a page comes back empty, the footer switches to its
     * no-more-data state.
     */
    private void applyPayList(PayListBean result, boolean isRefresh) {
        if (isRefresh) {
            payList.clear();
            if (EmptyUtils.isEmpty(result.getData())) {
                mEmptyView.setVisibility(View.VISIBLE);
                mTvNoData.setText("暂无账单信息");
            } else {
                mEmptyView.setVisibility(View.GONE);
                payList.addAll(result.getData());
            }
        } else {
            if (EmptyUtils.isEmpty(result.getData())) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                payList.addAll(result.getData());
            }
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Static forwarders (this one and the two below) route dialog, request and response steps to
     * private instance methods.
     */
    public static void openDeleteDialog(PayCostFragment fragment, final String id, int position) {
        fragment.showDeleteDialog(id, position);
    }

    public static void deletePay(PayCostFragment fragment, String id, int position) {
        fragment.requestDelete(id, position);
    }

    public static void onDeleteResult(PayCostFragment fragment, String response, int position) {
        fragment.handleDeleteResult(response, position);
    }

    private void handleDeleteResult(String response, int position) {
        BaseBean result = GsonUtil.json2Bean(response, BaseBean.class);
        // Code "1" means the delete succeeded, so the row at the clicked position is removed
        // locally. Code "11" sends the user to login. In every case the server message is toasted.
        if (result.getCode().equals("1")) {
            adapter.removeItem(position);
        } else if (result.getCode().equals("11")) {
            openActivity(LoginActivity.class);
        }
        ToastUtil.show(activity, result.getMsg());
    }

    private void showDeleteDialog(final String id, final int position) {
        // Builder is kept in a field so the dialog is configured on one instance each time.
        if (dialogBuilder == null) {
            dialogBuilder = new SmartDialog.Builder(activity);
        }
        dialogBuilder.setTitle("你正在删除账单")
                .setContent("账单删除后将无法恢复，如果需要查询或者申请发票请联系物业")
                .setContentTextSize(14)
                .setCanceledOnTouchOutside(true)
                .setNegativeText("取消")
                .setNegativeColor(getResources().getColor(R.color.logger_hint))
                .setPositiveText("仍要删除")
                .setPositiveColor(getResources().getColor(R.color.navigation_color1))
                .setListener(new SmartDialog.OnButtonClickListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        dialog.cancel();
                        // The dialog is cancelled before the request starts, and the id and
                        // position captured at click time are passed on.
                        deletePay(PayCostFragment.this, id, position);
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog) {
                        dialog.cancel();
                    }
                })
                .create()
                .show();
    }

    private void requestDelete(String id, final int position) {
        String token = UserCache.getInstance().getToken(activity);

        // The loading dialog is dismissed in both the error and response callbacks.
        showLoadingDialog();
        OkHttpUtils.post()
                .url(ApiEndpoints.BILL_DELETE_URL)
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
                        onDeleteResult(PayCostFragment.this, response, position);
                    }
                });
    }


    //请求获取账单列表
    private void loadPayList(int type, int page, final boolean isRefresh) {
        // The token travels as a header, and type, page and page size are sent as string form
        // params.
        String token = UserCache.getInstance().getTokenValue(getActivity());
        OkHttpUtils.post()
                .url(ApiEndpoints.BILL_INDEX_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("type", type + "")
                .addParams("page", page + "")
                .addParams("num", pageSize + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        if (isRefresh) {
                            if (payList.isEmpty()) {
                                mEmptyView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A failed load-more undoes the increment from onLoadMore. For
                            // example, page 2 goes back to 1, so the next load-more asks for page
                            // 2 again.
                            PayCostFragment.this.page--;
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        Gson gson = new Gson();
                        // TypeToken keeps the generic type so Gson can build PayListBean inside
                        // the CommonResponse wrapper.
                        CommonResponse<PayListBean> result = gson.fromJson(response,
                                new TypeToken<CommonResponse<PayListBean>>() {
                                }.getType());
                        // Only code 1 passes the data on; any other code only shows the server
                        // message and leaves the list unchanged.
                        if (result.getCode() == 1) {
                            deliverPayList(PayCostFragment.this, result.getInfo(), isRefresh);
                        } else {
                            ToastUtil.show(PayCostFragment.this.getActivity(), result.getMsg());
                        }

                    }
                });
    }
}
