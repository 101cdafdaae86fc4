/*
 * Shows the user's sale listings as a paged list with pull-to-refresh. initData reads stored user
 * row 1, builds the adapter over the houses list and loads page 1. onRefresh resets page to 1 and
 * onLoadMore increments it; both call getData, and parseData then replaces the list on page 1 or
 * appends to it otherwise. A page shorter than 10 items turns load-more off until the next
 * refresh. Tapping an item opens PerHouseDetailActivity with type 2 and the item's id.
 */
package com.bj.smartbuilding.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.MyHouseManagerRentSellAdapter;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.base.BaseFragment;
import com.bj.smartbuilding.bean.CommonResBean;
import com.bj.smartbuilding.bean.MapListBean;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.ui.houseservice.PerHouseDetailActivity;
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

/**
 * 我的出售
 */

public class MyHouseSellFragment extends BaseFragment implements ItemClicker, OnLoadMoreListener, OnRefreshListener {
    @Bind(R.id.recyclerView)
    CommonRecyclerView recyclerView;
    /**
     * Taken from recyclerView in initView and used for every status change. The statuses set here
     * are 1 while a further page loads, 3 after a short page, and 0 otherwise.
     */
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * The adapter holds this same instance, so the list is changed in place with clear and addAll
     * and then notified; assigning a new list would leave the adapter showing the old one.
     */
    private List<MapListBean.HouseListBean> houses = new ArrayList<>();
    private MyHouseManagerRentSellAdapter adapter;
    /**
     * A 1-based page number sent as startIndex. It is advanced before each load-more request and
     * stepped back when that request fails.
     */
    private int page;
    /**
     * Set to 2 in initData, then passed to the adapter and to the detail screen.
     */
    private int type;  //出售 or 出租
    private int userId;

    @Override
    protected int layoutId() {
        return R.layout.fragment_my_house_sellrent;
    }

    @Override
    protected void initArgumentData(Bundle arg) {
    }

    @Override
    protected void initView(Bundle bundle) {
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        loadMoreFooterView.setVisibility(View.VISIBLE);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        DBUserManager manager = new DBUserManager(getActivity());
        // userId is read from stored user row 1, and the database is closed as soon as that row is
        // read.
        UserInfo userInfo = manager.queryUserById(1);
        manager.closeDB();
        userId = userInfo.getId();
        page = 1;
        type = 2;
        adapter = new MyHouseManagerRentSellAdapter(getActivity(), houses, type, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setIAdapter(adapter);
        recyclerView.setItemAnimator(null);
        getData(page);
    }

    /**
     * 获取数据
     *
     * @param startIndex 分页开始页数
     */
    private void getData(int startIndex) {
        // pageSize 10 matches the size < 10 check in parseData, so changing one means changing the
        // other.
        showWaitDialog();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("_requestUrl", "handleTrans.frm");
        paramsMap.put("ServiceName", "SellHouseAppService");
        paramsMap.put("TransName", "querySellHouseListByUserId");
        paramsMap.put("userid", userId);
        paramsMap.put("startIndex", startIndex);
        paramsMap.put("pageSize", 10);
        OkHttpUtils
                .post()
                .url("http://listing-service.example/user/freedom.frm")
                .tag(getActivity())
                .addParams("$$RequestData$$", GsonUtil.map2Json(paramsMap))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                        if (recyclerView != null) {
                            recyclerView.setRefreshing(false);
                        }
                        // After a failed load-more, page steps back so the next scroll asks for
                        // the same page again. For example, if page 3 fails, page returns to 2 and
                        // the next onLoadMore requests 3. An error on page 1 leaves page at 1.
                        if (page > 1) {
                            page--;
                            loadMoreFooterView.setStatus(0);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseData(response);
                    }
                });
    }

    /**
     * The refresh indicator is stopped and the dialog closed before parsing, so they end even when
     * the server reports an error. The body is read twice: once as CommonResBean for Return, then
     * as MapListBean on success.
     */
    private void parseData(String response) {
        dismissDialog();
        Logger.e(response);
        if (recyclerView != null) {
            recyclerView.setRefreshing(false);
            recyclerView.setVisibility(View.VISIBLE);
        }
        CommonResBean commonRes = GsonUtil.json2Bean(response, CommonResBean.class);
        String text = commonRes.getReturn().getText();
        if (commonRes.getReturn().getCode() == 0) {
            MapListBean mapListBean = GsonUtil.json2ResponseBean(response, MapListBean.class);
            // 只有刷新第一页时清空，加载更多时追加
            if (page == 1 && houses.size() != 0) {
                houses.clear();
            }
            // Example: 7 items turn load-more off and set status 3, while 10 items keep it on. If
            // the total is an exact multiple of 10, one further request returns 0 items and ends
            // it.
            if (mapListBean.getHouseList().size() < 10) {
                recyclerView.setLoadMoreEnabled(false);
                loadMoreFooterView.setStatus(3);
            } else {
                loadMoreFooterView.setStatus(0);
            }
            houses.addAll(mapListBean.getHouseList());
            adapter.notifyDataSetChanged();
        } else {
            // On a non-zero code, the list and page stay as they are and only the server text is
            // shown.
            ToastUtil.makeShortText(getActivity(), text);
        }
    }

    @Override
    public void myClick(View v, int position) {
        Intent intent = new Intent(getActivity(), PerHouseDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", houses.get(position).getId());
        intent.putExtra("verify", 1);
        startActivity(intent);
    }

    @Override
    public void myViewPosition(int position, int viewType) {

    }

    @Override
    public void myViewPosition(View v, int position, int viewType) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore(View loadMoreView) {
        // page rises before the request so that parseData, seeing page > 1, appends and does not
        // clear.
        page++;
        getData(page);
        loadMoreFooterView.setStatus(1);
    }

    @Override
    public void onRefresh() {
        // Resetting page to 1 makes parseData clear the old items, and this re-enables the
        // load-more that a short page turned off.
        page = 1;
        getData(page);
        recyclerView.setLoadMoreEnabled(true);
        loadMoreFooterView.setStatus(0);
    }
}
