/*
 * Lists a user's property fee records for one estate, fetched with type 1, in a paged list with
 * pull-to-refresh and load-more. userId and estateId come only from saved state. initView
 * registers for EventBus events and wires the listeners, and initData requests page 1 and builds
 * the adapter over list. parseData replaces the rows on page 1, appends them on later pages, and
 * turns load-more off once a page returns fewer than 10 rows. onRefresh turns it back on. A
 * RefreshAskHelpEventBus event with code 100 reruns initData.
 */
package com.bj.smartbuilding.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.PropertyPayMoneyAdapter;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.base.BaseFragment;
import com.bj.smartbuilding.bean.CommonResBean;
import com.bj.smartbuilding.bean.PropertyPayMoneyBean;
import com.bj.smartbuilding.bean.RefreshAskHelpEventBus;
import com.bj.smartbuilding.ui.util.GsonUtil;
import app.util.ToastUtil;
import com.bj.smartbuilding.view.refresh.CommonRecyclerView;
import com.bj.smartbuilding.view.refresh.LoadMoreFooterView;
import com.bj.smartbuilding.view.refresh.OnLoadMoreListener;
import com.bj.smartbuilding.view.refresh.OnRefreshListener;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PropertyHadPayFragment extends BaseFragment implements ItemClicker, OnLoadMoreListener, OnRefreshListener {

    @Bind(R.id.recyclerView)
    CommonRecyclerView recyclerView;
    private int page;
    private List<PropertyPayMoneyBean.PropertyManageFreeBean> list;
    private PropertyPayMoneyAdapter adapter;
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * Both ids stay 0 unless a saved state held them. Both are sent as they are in every request.
     */
    private int estateId;
    private int userId;

    @Override
    protected void initArgumentData(Bundle savedInstanceState) {
        // Only the saved state is read, so on a first creation both ids are 0.
        if (savedInstanceState != null) {
            userId = savedInstanceState.getInt("userId");
            estateId = savedInstanceState.getInt("estateId");
        }
    }

    @Override
    public void myViewPosition(View view, int position, int howMuch) {

    }

    @Override
    protected void initData() {
        page = 1;
        // The request is sent before list and adapter exist. parseData uses both, so it relies on
        // the response arriving after this method has returned. When an event reruns this method,
        // a new list and adapter replace the current ones.
        getBlockDetailMsg(page, userId, estateId);
        list = new ArrayList<>();
        adapter = new PropertyPayMoneyAdapter(getActivity(), list, 1, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setIAdapter(adapter);
    }

    private void getBlockDetailMsg(int page, int userId, int estateId) {
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "PropertyFeeService");
        map.put("TransName", "queryFreeByUserid");
        map.put("userid", userId);
        // Type 1 is also passed to the adapter below, so the request and the row layout use the
        // same fee type.
        map.put("type", 1);
        map.put("estateid", estateId);
        map.put("startIndex", page);
        map.put("pageSize", 10);
        // Tagged with the fragment itself, so the request can be found by this tag.
        OkHttpUtils.post().url("http://property.service.example:80/user/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                        if (recyclerView != null) {
                            recyclerView.setRefreshing(false);
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseData(response);
                    }

                });
    }

    private void parseData(String response) {
        dismissDialog();
        Logger.e(response);
        if (recyclerView != null) {
            recyclerView.setRefreshing(false);
        }

        // The common envelope is parsed first to read Return. Only code 0 goes on to parse the fee
        // list.
        CommonResBean commonResBean = GsonUtil.json2Bean(response, CommonResBean.class);
        String text = commonResBean.getReturn().getText();
        if (commonResBean.getReturn().getCode() == 0) {
            // Page 1 is a first load or a refresh, so old rows are cleared before adding new ones.
            if (page == 1 && list.size() != 0) {
                list.clear();
            }
            PropertyPayMoneyBean propertyPayMoneyBean = GsonUtil.json2ResponseBean(response, PropertyPayMoneyBean.class);
            if (propertyPayMoneyBean.getPropertyManageFree().size() > 0) {
                list.addAll(propertyPayMoneyBean.getPropertyManageFree());
            }
            // a page shorter than the page size is the last one
            if (propertyPayMoneyBean.getPropertyManageFree().size() < 10) {
                recyclerView.setLoadMoreEnabled(false);
                loadMoreFooterView.setStatus(3);
            } else {
                loadMoreFooterView.setStatus(0);
            }
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.makeShortText(getActivity(), text);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so events reach the fragment only
        // while its view exists.
        EventBus.getDefault().register(this);
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        loadMoreFooterView.setVisibility(View.VISIBLE);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_property_no_pay;
    }

    @Override
    public void myClick(View v, int position) {

    }

    @Override
    public void myViewPosition(int position, int howMuch) {

    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // page advances on each load-more call with no guard, and it is not rolled back if the
        // request fails.
        page = page + 1;
        getBlockDetailMsg(page, userId, estateId);
        loadMoreFooterView.setStatus(1);
    }

    @Override
    public void onRefresh() {
        // Starts again from page 1 and re-enables load-more, which a short page may have turned
        // off.
        page = 1;
        getBlockDetailMsg(page, userId, estateId);
        recyclerView.setLoadMoreEnabled(true);
        loadMoreFooterView.setStatus(0);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void refreshEventBus(RefreshAskHelpEventBus eventBus) {
        // Only the value 100 triggers a reload; any other refresh code is ignored.
        int refreshCode = 100;
        if (eventBus.getRefresh() == refreshCode) {
            initData();
        }
    }
}
