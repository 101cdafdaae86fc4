/*
 * Shows a paged list of heating fee records requested from HEATING_FEE with status 1, with
 * pull-to-refresh and load-more. initEvents reads the default estate, wires the list to this
 * fragment and runs the first loadData. onRefresh and onLoadMore set startIndex and loadingMore
 * before each request, and the asynchronous reply reaches handleResponse through dispatchResponse.
 * handleResponse rolls back a failed load-more page, opens login on code 11, and on code 1
 * replaces or extends items.
 */
package com.bj.smartbuilding.ui.payment.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.bean.HeatingBean;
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
import ui.payment.adapter.WarmFeePayMoneyAdapter;
import app.util.ToastUtil;
import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

/**
 * 已缴费用 -- > 采暖费
 */
public class WarmFeeHadPayFragment extends BaseFragment implements OnRefreshListener,
        OnLoadMoreListener, ItemClicker {

    /**
     * Filled by WarmFeeHadPayFragment_ViewBinding and set to null by its unbind, which is why the
     * callbacks check it for null.
     */
    @BindView(R.id.recyclerView)
    public CommonRecyclerView recyclerView;

    //当前起始页大小;
    public int startIndex = 1;
    //一页大小;
    public int pageSize = 10;

    /**
     * True while the pending request is a load-more. It picks append over replace and enables both
     * page rollbacks.
     */
    public boolean loadingMore;

    public WarmFeePayMoneyAdapter adapter;
    /**
     * Shared with the adapter, which redraws after notifyDataSetChanged.
     */
    public List<HeatingBean.Heating> items;

    public int estateId;

    public LoadMoreFooterView loadMoreFooter;

    @Override
    public void initEvents() {
        super.initEvents();
        //默认小区;
        estateId = SharedPrefsHelper.getInstance(getActivity()).getInt("default_id");
        // Fetched before any load, because each load path calls setStatus on the footer.
        loadMoreFooter = ((LoadMoreFooterView) recyclerView.getLoadMoreFooterView());
        loadMoreFooter.setVisibility(View.VISIBLE);
        //下拉刷新和上拉加载
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);

        items = new ArrayList<>();
        adapter = new WarmFeePayMoneyAdapter(getActivity(), items, 1, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setIAdapter(adapter);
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
        // Restarts at page 1 so a non-empty reply replaces the old rows. Load more is re-enabled
        // after a short page turned it off.
        startIndex = 1;
        loadingMore = false;
        loadData();
        recyclerView.setLoadMoreEnabled(true);
        loadMoreFooter.setStatus(0);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Advances one page. Both failure paths step it back again.
        startIndex += 1;
        loadingMore = true;
        loadData();
        loadMoreFooter.setStatus(1);
    }

    /**
     * Posts the page request with the cached token header and this fragment as tag. The reply is
     * handled later in the callback.
     */
    private void loadData() {
        String token = UserCache.getInstance().getToken(getActivity());
        OkHttpUtils.post()
                .url(URLConfig.HEATING_FEE)
                .tag(this)
                .addHeader("token", token)
                .addParams("startIndex", startIndex + "")
                .addParams("pageSize", pageSize + "")
                .addParams("status", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissLoadingDialog();
                        if (recyclerView != null) {
                            recyclerView.setRefreshing(false);
                        }
                        // A network failure on a load-more returns startIndex to the previous
                        // page.
                        if (loadingMore) {
                            startIndex -= 1;
                        }
                        loadMoreFooter.setStatus(0);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        dispatchResponse(WarmFeeHadPayFragment.this, response);
                        // load complete
                    }
                });
    }

    private void handleResponse(String response) {
        dismissLoadingDialog();
        if (recyclerView != null) {
            recyclerView.setRefreshing(false);
        }

        loadMoreFooter.setStatus(0);

        Gson gson = new Gson();
        CommonResponse<HeatingBean> result = gson.fromJson(response, new TypeToken<CommonResponse<HeatingBean>>() {
        }.getType());
        // A load-more answered with any code other than 1 also steps back. For example, page 3
        // returning code 11 leaves startIndex at 2, so the next load-more requests page 3 again.
        if (loadingMore && result.getCode() != 1) {
            startIndex -= 1;
        }

        if (result.getCode() == 11) {
            openActivity(LoginActivity.class);

        } else if (result.getCode() == 1) {
            // A load-more with a null list or fewer than pageSize rows ends paging, e.g. a page of
            // 6 out of 10 sets footer status 3.
            if (loadingMore && (result.getInfo().getList() == null || result.getInfo().getList().size() < pageSize)) {
                if (recyclerView != null) {
                    recyclerView.setLoadMoreEnabled(false);
                }
                loadMoreFooter.setStatus(3);
            }
            // A null or empty list leaves items unchanged. A refresh drops the old rows first.
            if (result.getInfo().getList() != null && result.getInfo().getList().size() > 0) {
                if (!loadingMore && items.size() > 0) {
                    items.clear();
                }

                items.addAll(result.getInfo().getList());
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
            }

        } else {
            // Other codes toast the server's msg.
            ToastUtil.showToast(getActivity(), result.getMsg());
        }
    }

    public static void dispatchResponse(WarmFeeHadPayFragment kongqiFragment, String response) {
        kongqiFragment.handleResponse(response);
    }
}
