/*
 * Shows a shop's evaluations as a paged list with pull-to-refresh and load-more, under a header
 * that holds the rounded average score, a percentage and a no-data label. initView reads shopId,
 * inflates the header and wires the refresh, load-more and retry listeners. initData builds the
 * adapter over the shared results list and requests page 1. getData posts the request, and
 * parseData either replaces or extends results and updates the footer status and the header. The
 * page and isCanRefresh fields are shared by all three listeners. initData adds head, which only
 * initView creates, so initView must run first.
 */
package com.bj.smartbuilding.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.NearByShopMarksAdapter;
import com.bj.smartbuilding.base.BaseFragment;
import com.bj.smartbuilding.bean.NewPerShopMarksBean;
import com.bj.smartbuilding.ui.util.GsonUtil;
import app.util.ToastUtil;
import com.bj.smartbuilding.view.refresh.CommonRecyclerView;
import com.bj.smartbuilding.view.refresh.LoadMoreFooterView;
import com.bj.smartbuilding.view.refresh.OnLoadMoreListener;
import com.bj.smartbuilding.view.refresh.OnRefreshListener;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 周边商家评分
 */

public class NearByShopMarksFragment extends BaseFragment implements LoadMoreFooterView.OnRetryListener, OnLoadMoreListener, OnRefreshListener {
    @Bind(R.id.recyclerView)
    CommonRecyclerView recyclerView;
    /**
     * Gates onLoadMore. It is cleared when a later page comes back with fewer than 10 items, and
     * it is set again by onRefresh and onRetry.
     */
    private boolean isCanRefresh = true;
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * The 1-based page last requested. parseData reads this field, not getData's argument, so it
     * always reflects the latest request.
     */
    private int page;
    private int shopId;
    /**
     * The adapter holds this same list, so it is changed in place and then followed by
     * notifyDataSetChanged.
     */
    private List<NewPerShopMarksBean.ResponseBean.ShopEvaluatesBean> results;
    private NearByShopMarksAdapter adapter;
    private View head;
    private TextView marks;
    private TextView marksPercent;
    private TextView tvNoData;

    @Override
    protected void initArgumentData(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        page = 1;
        results = new ArrayList<>();
        adapter = new NearByShopMarksAdapter(getActivity(), results);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setIAdapter(adapter);
        recyclerView.addHeaderView(head);
        // Requests the first page; the header must already be attached when the response fills it.
        getData(page);
    }

    /**
     * The page parameter shadows the field; the callback still works off the field through
     * parseData.
     */
    private void getData(int page) {
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "ShopService");
        map.put("TransName", "findShopEvaluateById");
        map.put("shopId", shopId + "");
        // startIndex carries the page number as counted here (1, 2, 3...) with a page size of 10.
        map.put("startIndex", page);
        map.put("pageSize", 10);
        OkHttpUtils.post().url("http://shop.service.example:80/handleTrans.frm")
                .tag(this.getActivity())
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                        if (recyclerView != null) {
                            recyclerView.setRefreshing(false);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        // Status 2 is the footer state whose retry action calls onRetry. page is
                        // not rolled back, so the retry asks again for the page that failed.
                        loadMoreFooterView.setStatus(2);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseData(response);
                    }
                });
    }

    /**
     * Shared success path. It hides the wait dialog and shows the list before parsing, so the list
     * becomes visible even if parsing fails.
     */
    private void parseData(String response) {
        dismissDialog();
        Logger.e(response);
        if (recyclerView != null) {
            recyclerView.setRefreshing(false);
            recyclerView.setVisibility(View.VISIBLE);
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getJSONObject throws if "Return" is missing, and the catch below then only prints
            // the trace. A missing Code falls back to -1 and goes to the toast branch.
            JSONObject jsonReturn = jsonObject.getJSONObject("Return");
            int Code = jsonReturn.optInt("Code", -1);
            String Text = jsonReturn.optString("Text", "");
            if (Code == 0) {
                NewPerShopMarksBean newPerShopMarksBean = GsonUtil.json2Bean(response, NewPerShopMarksBean.class);
                // Page 1 means a first load or a refresh, so earlier rows are dropped before the
                // new ones are added.
                if (page == 1 && results.size() != 0) {
                    results.clear();
                }

                results.addAll(newPerShopMarksBean.getResponse().getShopEvaluates());

                if (page > 1) {
                    // A later page shorter than 10 items, for example 7 or 0, is taken as the
                    // last. Load-more stops and the footer goes to status 3. On page 1 the footer
                    // always goes to status 0, even with fewer than 10 items.
                    if (newPerShopMarksBean.getResponse().getShopEvaluates().size() < 10 || newPerShopMarksBean.getResponse().getShopEvaluates().size() == 0) {
                        isCanRefresh = false;
                        if (recyclerView != null) {
                            recyclerView.setRefreshing(false);
                        }
                        loadMoreFooterView.setStatus(3);
                    }
                } else {
                    loadMoreFooterView.setStatus(0);
                }
                //判断初次加载是否为空，显示没有数据
                if (page == 1 && results.size() == 0) {
                    tvNoData.setVisibility(View.VISIBLE);
                } else {
                    tvNoData.setVisibility(View.GONE);
                }

                adapter.notifyDataSetChanged();

                double levelDouble = newPerShopMarksBean.getResponse().getShopAvgEvaluate().getAvgLevel();
                // The exact binary value of the double is rounded half-up to one decimal. For
                // example, 4.25 becomes 4.3 and 3.46 becomes 3.5.
                BigDecimal big2 = new BigDecimal(levelDouble);
                BigDecimal big3 = big2.setScale(1, BigDecimal.ROUND_HALF_UP);
                double aDouble = big3.doubleValue();


                marks.setText(aDouble + "");
                marksPercent.setText(newPerShopMarksBean.getResponse().getShopAvgEvaluate().getLevelPercent() + "%");
            } else {
                // A non-zero Code leaves the list unchanged and shows the server's Text.
                ToastUtil.makeShortText(this.getActivity(), Text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // shopId keeps 0 when no arguments were passed.
            shopId = bundle.getInt("shopId");
        }
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        loadMoreFooterView.setVisibility(View.VISIBLE);
        // Kept invisible until the first response arrives; parseData and onError both show it.
        recyclerView.setVisibility(View.INVISIBLE);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        loadMoreFooterView.setOnRetryListener(this);

        // Inflated with no parent. initData later adds it to the list as a header view.
        head = LayoutInflater.from(getActivity()).inflate(R.layout.layout_head_nearby_shop_mark, null);
        marks = (TextView) head.findViewById(R.id.marks_point);
        marksPercent = (TextView) head.findViewById(R.id.marks_percent);
        tvNoData = (TextView) head.findViewById(R.id.tvNodata);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_nearby_shop_mark;
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // page is only advanced while more pages are expected. Footer status 1 is set right after
        // the request is sent.
        if (isCanRefresh) {
            page = page + 1;
            getData(page);
            loadMoreFooterView.setStatus(1);
        }
    }

    @Override
    public void onRefresh() {
        // Re-enables paging and restarts from page 1. parseData then clears the old rows.
        isCanRefresh = true;
        page = 1;
        getData(page);
    }

    @Override
    public void onRetry(LoadMoreFooterView footerView) {
        // Repeats the request for the current page without changing it.
        isCanRefresh = true;
        getData(page);
        loadMoreFooterView.setStatus(1);
    }
}
