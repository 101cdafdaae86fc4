/*
 * Shows a paged list of property fee records requested with paymentState 1 for the estate stored
 * under default_id, with pull-to-refresh and load-more. initEvents wires the list to this fragment
 * and fires the first loadData. onRefresh and onLoadMore set startIndex and loadingMore first, and
 * the asynchronous reply reaches handleResponse through dispatchResponse. handleResponse opens
 * login on code 11 and on code 1 replaces or extends items, so those two fields carry state from
 * the request to its later callback.
 */
package com.bj.smartbuilding.ui.payment.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.bean.PropertyFeeBean;
import com.bj.smartbuilding.constant.URLConfig;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.view.refresh.CommonRecyclerView;
import com.bj.smartbuilding.view.refresh.LoadMoreFooterView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.account.UserCache;
import app.ui.fragment.BaseFragment;
import app.device.SharedPrefsHelper;
import com.bj.smartbuilding.view.refresh.OnLoadMoreListener;
import com.bj.smartbuilding.view.refresh.OnRefreshListener;
import ui.payment.adapter.PropertyPayMoneyAdapter;
import app.util.ToastUtil;
import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

/**
 * 已缴费用
 *
 */
public class HadPayFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, ItemClicker {

    /**
     * Set by HadPayFragment_ViewBinding and reset to null by its unbind, which is why the
     * callbacks check it for null.
     */
    @BindView(R.id.recyclerView)
    public CommonRecyclerView recyclerView;

    //当前起始页大小;
    public int startIndex = 1;
    //一页大小;
    public int pageSize = 10;

    /**
     * True while the pending request is a load-more. It decides append versus replace, and whether
     * onError rolls startIndex back.
     */
    public boolean loadingMore;

    public PropertyPayMoneyAdapter adapter;
    /**
     * The adapter is built over this same list, so changes made here show once
     * notifyDataSetChanged runs.
     */
    public List<PropertyFeeBean.PropertyFee> items;

    public int estateId;

    public LoadMoreFooterView loadMoreFooter;

    @Override
    public void initEvents() {
        super.initEvents();
        // Fetched first, because refresh, load-more and both callbacks call setStatus on the
        // footer.
        loadMoreFooter = ((LoadMoreFooterView) recyclerView.getLoadMoreFooterView());
        loadMoreFooter.setVisibility(View.VISIBLE);


        //下拉刷新和上拉加载;
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);

        //默认小区;
        estateId = SharedPrefsHelper.getInstance(getActivity()).getInt("default_id");

        items = new ArrayList<>();
        adapter = new PropertyPayMoneyAdapter(getActivity(), items, 1,this);
        adapter = new PropertyPayMoneyAdapter(getActivity(), items, 0,this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setIAdapter(adapter);

        //初始化加载数据;
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_no_pay;
    }



    @Override
    public void myClick(View v, int position) {

    }

    @Override
    public void myViewPosition(int mPosition, int sPotion) {

    }

    @Override
    public void myViewPosition(View mView, int mPosition, int sPotion) {

    }

    @Override
    public void onRefresh() {
        // Restarts at page 1 with loadingMore false, so the next non-empty reply replaces the old
        // rows. Load more is re-enabled in case a short page disabled it.
        startIndex = 1;
        loadingMore = false;
        loadData();
        recyclerView.setLoadMoreEnabled(true);
        loadMoreFooter.setStatus(0);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Advances one page, e.g. from 1 to 2, then to 3 on the next scroll.
        startIndex += 1;
        loadingMore = true;
        loadData();
        loadMoreFooter.setStatus(1);
    }

    /**
     * Posts the page request with the cached token header and this fragment as tag. The callback
     * runs later and reads the fields as they are at that time.
     */
    private void loadData() {
        String token = UserCache.getInstance().getToken(getActivity());
        OkHttpUtils.post()
                .url(URLConfig.PROPERTY_FEE)
                .tag(this)
                .addHeader("token", token)
                .addParams("startIndex", startIndex + "")
                .addParams("pageSize", pageSize + "")
                .addParams("paymentState", "1")
                .addParams("estateid", estateId + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissLoadingDialog();
                        if (recyclerView != null) {
                            recyclerView.setRefreshing(false);
                        }
                        // Undoes onLoadMore's step, e.g. a failed request for page 3 leaves
                        // startIndex at 2 for the retry.
                        if (loadingMore) {
                            startIndex -= 1;
                        }
                        loadMoreFooter.setStatus(0);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        dispatchResponse(HadPayFragment.this, response);
                        // load complete
                    }
                });
    }

    /**
     * Ends the dialog, spinner and footer state for every reply before parsing the body as a
     * CommonResponse of PropertyFeeBean.
     */
    private void handleResponse(String response) {
        dismissLoadingDialog();
        if (recyclerView != null) {
            recyclerView.setRefreshing(false);
        }

        loadMoreFooter.setStatus(0);

        Gson gson = new Gson();
        CommonResponse<PropertyFeeBean> result = gson.fromJson(response, new TypeToken<CommonResponse<PropertyFeeBean>>() {
        }.getType());

        if (result.getCode() == 11) {
            openActivity(LoginActivity.class);

        } else if (result.getCode() == 1) {
            // On a load-more, a null list or fewer than pageSize rows counts as the last page.
            // With pageSize 10, a page of 7 disables load more and sets footer status 3, while a
            // full page of 10 does not.
            if (loadingMore && (result.getInfo().getList() == null || result.getInfo().getList().size() < pageSize)) {
                if (recyclerView != null) {
                    recyclerView.setLoadMoreEnabled(false);
                }
                loadMoreFooter.setStatus(3);
            }
            // A null or empty list leaves items untouched. Otherwise a refresh drops the old rows
            // before adding.
            if (result.getInfo().getList() != null && result.getInfo().getList().size() > 0) {
                if (!loadingMore && items.size() > 0) {
                    items.clear();
                }

                items.addAll(result.getInfo().getList());
                adapter.setItems(items);
                adapter.notifyDataSetChanged();

            }

        } else {
            // Any other code shows the server's msg as a toast.
            ToastUtil.showToast(getActivity(), result.getMsg());
        }
    }

    public static void dispatchResponse(HadPayFragment kongqiFragment, String response) {
        kongqiFragment.handleResponse(response);
    }
}
