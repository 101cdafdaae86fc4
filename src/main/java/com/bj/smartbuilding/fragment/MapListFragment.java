/*
 * Shows a paged list of rental or sale houses from a remote query and reloads it when event bus
 * messages change the search text or the filters. Each event handler updates the shared page,
 * content and transMap state and then calls getListData, which posts one JSON request.
 * parseListData fills houses, switches between the list and the empty text, and sets the load-more
 * footer. onLoadMore asks for the next page with the same search and filters. initArgumentData has
 * to run before any load, because the request callbacks use the adapter and footer it creates.
 */
package com.bj.smartbuilding.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.MapRentBuyAdapter;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.base.BaseFragment;
import com.bj.smartbuilding.bean.CommonResBean;
import com.bj.smartbuilding.bean.MapListBean;
import com.bj.smartbuilding.bean.ReGetMapDataEventBus;
import com.bj.smartbuilding.bean.RefreshMapAndList;
import com.bj.smartbuilding.bean.RefreshMySelectBlockIdEventBus;
import com.bj.smartbuilding.constant.AppConstant;
import com.bj.smartbuilding.ui.houseservice.PerHouseDetailActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.util.StringUtil;
import app.util.ToastUtil;
import com.bj.smartbuilding.view.refresh.CommonRecyclerView;
import com.bj.smartbuilding.view.refresh.LoadMoreFooterView;
import com.bj.smartbuilding.view.refresh.OnLoadMoreListener;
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

public class MapListFragment extends BaseFragment implements View.OnClickListener, ItemClicker, OnLoadMoreListener {

    @Bind(R.id.recyclerView)
    CommonRecyclerView recyclerView;
    @Bind(R.id.tvEmpty)
    TextView tvEmpty;

    /**
     * Page index sent as startIndex. onLoadMore raises it, a failed load-more steps it back, and
     * search or filter events reset it.
     */
    private int page;
    /**
     * Search text, sent as estateName only when it is non-empty. It is kept here so that load-more
     * pages repeat the same search.
     */
    private String content;
    private MapRentBuyAdapter adapter;
    private int sellType;
    private List<MapListBean.HouseListBean> houses = new ArrayList<>();
    /**
     * Filter values built by refreshEventBus and added to every request. It is cleared on each
     * filter event, so the latest event replaces all earlier filters.
     */
    private Map<String, Object> transMap = new HashMap<>();
    private LoadMoreFooterView loadMoreFooterView;

    @Override
    protected int layoutId() {
        return R.layout.fragment_map_list;
    }

    @Override
    protected void initArgumentData(Bundle bundle) {
        // A missing "type" gives -1, and getListData treats that like any value other than 1, so
        // it runs the sale query.
        sellType = bundle.getInt("type", -1);
        loadMoreFooterView= (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        adapter = new MapRentBuyAdapter(getActivity(), sellType, houses, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setIAdapter(adapter);
        recyclerView.setOnLoadMoreListener(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The three @Subscribe handlers only receive events after this registration, which
        // onDestroy undoes.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        page = AppConstant.PAGE;
        getListData(page, content);
    }

    /**
     * 获取list 数据
     *
     * @param page
     * @param content
     */
    private void getListData(int page, String content) {
        // The service and transaction names depend on sellType: 1 selects rent and any other value
        // selects sale. The page size is fixed at 10, and parseListData relies on that number to
        // detect the last page.
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "freedom.frm");
        if (sellType == 1) {
            map.put("ServiceName", "RantHouseAppService");
            map.put("TransName", "queryRantHouseMessageList");
        } else {
            map.put("ServiceName", "SellHouseAppService");
            map.put("TransName", "querySellHouseMessageList");
        }
        if (!StringUtil.isEmpty(content)) {
            map.put("estateName", content);
        }
        map.put("startIndex", page);
        map.put("pageSize", 10);
        // Filters are added last and turned into strings, e.g. a startMoney of 2000 is sent as
        // "2000".
        for (Map.Entry<String, Object> entry : transMap.entrySet()) {
            map.put(entry.getKey(), entry.getValue() + "");
        }
        // The whole map is sent as a single JSON string in one form parameter. A response goes to
        // parseListData and a failure goes to onError.
        OkHttpUtils.post().url("http://house.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the dialog is dismissed, a load-more page is rolled back and
                        // the footer leaves its loading state.
                        Logger.e(e.getMessage());
                        dismissDialog();
                        if (MapListFragment.this.page > 1) {
                            MapListFragment.this.page--;
                        }
                        loadMoreFooterView.setStatus(0);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseListData(response);
                    }
                });

    }

    @Subscribe
    public void refreshSearchContentEventBus(RefreshMySelectBlockIdEventBus eventBus) {
        content = eventBus.getName();
        // The search text is stored on every event, but only a refresh value of Integer.MAX_VALUE
        // reloads from page 1. With any other value the new text is only used by the next load.
        if (eventBus.getRefresh() == Integer.MAX_VALUE) {
            page = 1;
            getListData(page, content);
        }
    }

    @Subscribe
    public void refreshEventBus(ReGetMapDataEventBus eventBus) {
        int refresh = eventBus.getRefresh();
        transMap.clear();
        List<Map<String, Object>> list = eventBus.getList();
        // Entry 0 is always read as the price range, from its "min" and "max". Each later entry
        // has a "key" title and a "list" of chosen values, which are joined with commas, e.g.
        // ["a","b"] gives "a,b".
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {// 说明是价格。 、单独处理
                if (!StringUtil.isEmpty(list.get(0).get("min").toString()))
                    transMap.put("startMoney", list.get(0).get("min"));
                if (!StringUtil.isEmpty(list.get(0).get("max").toString()))
                    transMap.put("endMoney", list.get(0).get("max"));
            } else {
                StringBuffer sb = new StringBuffer();
                String title;
                Map<String, Object> map = list.get(i);
                title = ((String) map.get("key"));
                List<String> mList = (List<String>) map.get("list");
                if (mList.size() > 1) {
                    for (int ls = 0; ls < mList.size(); ls++) {
                        sb.append(mList.get(ls));
                        if (ls != mList.size() - 1)
                            sb.append(",");

                    }
                } else
                    sb.append(mList.get(0));

                // Each recognised title maps to one request key, and titles that match none of
                // these add nothing to the filters.
                if ("房型".equals(title)) {// 房型 单独转化
                    transMap.put("hourse_type", sb.toString());
                } else if ("建筑面积（平）".equals(title)) {
                    // A range such as "60-90" sets start 60 and end 90. Any other text is split at
                    // "以", so "50以下" sets only end_floor_area 50, and any other ending sets only
                    // start_floor_area. A part that is not an integer makes Integer.valueOf throw.
                    if (sb.toString().contains("-")) {
                        String res = sb.toString();
                        String[] array = res.split("-");
                        transMap.put("start_floor_area", Integer.valueOf(array[0]));
                        transMap.put("end_floor_area", Integer.valueOf(array[1]));
                    } else {
                        String res = sb.toString();
                        String[] array = res.split("以");
                        if (sb.toString().endsWith("下")) {
                            transMap.put("end_floor_area", Integer.valueOf(array[0]));
                        } else {
                            transMap.put("start_floor_area", Integer.valueOf(array[0]));
                        }
                    }
                } else if ("楼层".equals(title)) {
                    transMap.put("floor_type", sb.toString());
                } else if ("供暖".equals(title)) {
                    transMap.put("heating_mode", sb.toString());
                } else if ("朝向".equals(title)) {
                    transMap.put("orientation", sb.toString());
                } else if ("标签".equals(title)) {
                    transMap.put("labelname", sb.toString());
                } else if ("装修".equals(title)) {
                    transMap.put("remodel_condition", sb.toString());
                } else if ("电梯".equals(title)) {
                    transMap.put("is_lift", sb.toString());
                }
            }
        }
        // The filters are rebuilt on every event, but only a refresh value of 0 reloads from page
        // 1. Any other value leaves the new filters for the next request.
        if (refresh == 0) {
            page = 1;
            getListData(page, content);
        }
    }

    /**
     * 刷新 list 数据
     *
     * @param content
     */
    @Subscribe
    public void refreshSearchListEventBus(RefreshMapAndList content) {
        content.getRefresh();
        String estate_name = content.getContent().getEstate_name();
        // Unlike the other two handlers, this one always reloads and does not check a refresh
        // value.
        page = AppConstant.PAGE;
        // The estate name becomes the stored search text, so later load-more pages use it too.
        this.content = estate_name;
        getListData(page, estate_name);
    }

    /**
     * 解析List 数据
     *
     * @param response
     */
    private void parseListData(String response) {
        Logger.e(response);
        dismissDialog();
        // The common envelope is parsed first. The house list is parsed only when the return code
        // is 0; otherwise the returned text is shown as a toast and the list is left unchanged.
        CommonResBean commonResBean = GsonUtil.json2Bean(response, CommonResBean.class);
        String text = commonResBean.getReturn().getText();
        if (commonResBean.getReturn().getCode() == 0) {
            MapListBean data = GsonUtil.json2ResponseBean(response, MapListBean.class);
            // Page 1 replaces the list, and later pages are appended to it.
            if (page == 1 && houses.size() != 0)
                houses.clear();
            houses.addAll(data.getHouseList());
            adapter.notifyDataSetChanged();
            if (houses.size() == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                tvEmpty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
            // A page shorter than the requested 10 is taken as the last one, so load-more is
            // switched off and the footer gets status 3. A full page keeps load-more on with
            // status 0. For example, 23 houses come as pages of 10, 10 and 3, and only the third
            // page stops loading.
            if (data.getHouseList().size() < 10) {
                recyclerView.setLoadMoreEnabled(false);
                loadMoreFooterView.setStatus(3);
            } else {
                recyclerView.setLoadMoreEnabled(true);
                loadMoreFooterView.setStatus(0);
            }
        } else {
            ToastUtil.makeShortText(getActivity(), text);
        }

    }


    @Override
    public void myClick(View v, int position) {
        // Opens the detail screen for the tapped house, passing sellType and the id of the house
        // found at that position in houses.
        Intent intent = new Intent(getActivity(), PerHouseDetailActivity.class);
        intent.putExtra("type", sellType);
        intent.putExtra("id", houses.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void myViewPosition(int nowPosition, int sumCount) {

    }

    @Override
    public void myViewPosition(View v, int nowPosition, int sumCount) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // The page is advanced before the request, so parseListData sees the new number and
        // appends instead of replacing. onError steps the page back if the load fails. The footer
        // shows status 1 while the page loads.
        page++;
        getListData(page, content);
        loadMoreFooterView.setStatus(1);
    }
}
