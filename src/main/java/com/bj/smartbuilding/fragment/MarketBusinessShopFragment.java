/*
 * Shows nearby shops for the user's default community in a refreshable list, next to a column of
 * shop categories that filters it. initData reads the stored user for the community id and region
 * names, then getData builds both adapters and sends the first request. Category taps and
 * pull-to-refresh send the same request again through getShopsData. Each response reaches
 * parseData, which replaces or appends shops, refills categories only while no category is
 * selected, and switches load-more off when fewer than ten shops come back. list and categorys are
 * handed to the adapters, so they are changed in place and then notified.
 */
package com.bj.smartbuilding.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.BusinessNearByAdapter;
import com.bj.smartbuilding.adapter.NearByShopCategoryAdapter;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.base.BaseFragment;
import com.bj.smartbuilding.bean.NewNearByShopAndSelfBean;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.ui.market.CertainBusinessShopActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
import app.util.ToastUtil;
import com.bj.smartbuilding.view.refresh.CommonRecyclerView;
import com.bj.smartbuilding.view.refresh.LoadMoreFooterView;
import com.bj.smartbuilding.view.refresh.OnRefreshListener;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 周边商家フラグメント
 */
public class MarketBusinessShopFragment extends BaseFragment implements View.OnClickListener, ItemClicker, OnRefreshListener {

    /**
     * Bound by the ViewBinder and set back to null on unbind, which is why the network callbacks
     * check it before use.
     */
    @Bind(R.id.recyclerView)
    CommonRecyclerView recyclerView;
    @Bind(R.id.listView)
    ListView listView;

    /**
     * Sent as startIndex and reset to 1 by onRefresh; when it is 1, parseData clears the shop list
     * before adding the new rows.
     */
    private int page;

    /**
     * These three names are copied from the stored user in initData and sent unchanged with every
     * shop request.
     */
    private String provinceName;
    private String cityName;
    private String areaName;

    // 物件_id
    private int estateId;
    /**
     * Set to 5 in initData and sent as a string in every request.
     */
    private int rangeType;

    /**
     * The same instance is passed to BusinessNearByAdapter, and myClick indexes into it with the
     * position the adapter reports.
     */
    private List<NewNearByShopAndSelfBean.ResponseBean.ShopListBean> list;
    /**
     * Backs NearByShopCategoryAdapter; parseData refills it only on responses fetched while no
     * category is selected.
     */
    List<NewNearByShopAndSelfBean.ResponseBean.ShopTypesBean> categorys;
    private BusinessNearByAdapter adapter;
    private NearByShopCategoryAdapter categoryAdapter;
    /**
     * Holds the id of the tapped category, not its row, and is sent as shopTypeId; -1 means no
     * filter.
     */
    private int selectPosition;

    /**
     * Taken from the recycler view in initView; parseData sets its status on every successful
     * response.
     */
    private LoadMoreFooterView loadMoreFooterView;

    @Override
    protected int layoutId() {
        return R.layout.fragment_business_near_by;
    }

    @Override
    protected void initArgumentData(Bundle bundle) {

    }

    @Override
    protected void initData() {
        // Reads the user row with id 1 and closes the database at once; the getters below need
        // that row to exist.
        DBUserManager dbUserManager = new DBUserManager(getActivity());
        UserInfo user = dbUserManager.queryUserById(1);
        dbUserManager.closeDB();

        // Defaults for the first request: start index 1 and no category filter.
        page = 1;
        rangeType = 5;
        selectPosition = -1;
        estateId = user.getDefault_community();
        provinceName = user.getProvince_name();
        cityName = user.getCity_name();
        areaName = user.getArea_name();

        // Needs the bound recyclerView and listView, since getData attaches the adapters to them.
        getData();
    }

    @Override
    protected void initView(Bundle viewCreatedResult) {
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        loadMoreFooterView.setVisibility(View.VISIBLE);
        // A pull on the list calls onRefresh below.
        recyclerView.setOnRefreshListener(this);
    }

    private void getData() {
        // New list objects are made first so that the adapters built next wrap these exact
        // instances.
        list = new ArrayList<>();
        categorys = new ArrayList<>();

        // Passing this as the ItemClicker routes shop taps to myClick.
        adapter = new BusinessNearByAdapter(getActivity(), list, this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setIAdapter(adapter);

        //第一次进来加载数据

        getShopsData(page, provinceName, cityName, areaName, selectPosition);

        // The first request above is asynchronous, so categoryAdapter is assigned here before
        // parseData notifies it.
        categoryAdapter = new NearByShopCategoryAdapter(getActivity(), categorys);

        listView.setAdapter(categoryAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the category's id, e.g. tapping row 2 whose id is 7 sends shopTypeId 7.
                // Because selectPosition is then no longer -1, the response leaves the category
                // column unchanged.
                selectPosition = categorys.get(position).getId();
                categoryAdapter.changeSelected(position);

                getShopsData(page, provinceName, cityName, areaName, selectPosition);

            }
        });

    }

    /**
     * Puts the query into a map, which GsonUtil turns into JSON and posts as the single form field
     * $$RequestData$$. The request is tagged with the activity. pageSize 10 is the figure
     * parseData compares the returned count against.
     */
    private void getShopsData(int startIndex, String provinceName, String cityName, String areaName, int shopTypeId) {
        // The wait dialog is closed again in onError and in parseData.
        showWaitDialog();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("_requestUrl", "handleTrans.frm");
        paramsMap.put("ServiceName", "ShopService");
        paramsMap.put("TransName", "queryShopByEstateId");
        paramsMap.put("startIndex", startIndex);
        paramsMap.put("pageSize", 10);
        // rangeType and estateId are sent as strings, while startIndex, pageSize and shopTypeId
        // are sent as numbers.
        paramsMap.put("rangeType", rangeType + "");
        paramsMap.put("estateId", estateId + "");
        paramsMap.put("businessType", "1");
        paramsMap.put("provinceName", provinceName);
        paramsMap.put("cityName", cityName);
        paramsMap.put("areaName", areaName);
        paramsMap.put("shopTypeId", shopTypeId);
        OkHttpUtils
                .post()
                .url("http://tb.estate-service.example:80/handleTrans.frm")
                .tag(getActivity())
                .addParams("$$RequestData$$", GsonUtil.map2Json(paramsMap))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the dialog closes and the refresh spinner stops; the shop
                        // list keeps what it already showed.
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

    /**
     * Closes the dialog and stops the spinner before parsing, so both happen even when the body is
     * not valid JSON.
     */
    private void parseData(String dataCallBack) {
        dismissDialog();
        Logger.e(dataCallBack);
        if (recyclerView != null) {
            recyclerView.setRefreshing(false);
            recyclerView.setVisibility(View.VISIBLE);
        }
        try {
            JSONObject jsonObject = new JSONObject(dataCallBack);
            // A body without a Return object throws JSONException here, which the catch below only
            // prints.
            JSONObject jsonReturn = jsonObject.getJSONObject("Return");
            // A missing Code reads as -1 and so counts as failure; the server's Text is then shown
            // as a toast.
            int code = jsonReturn.optInt("Code", -1);
            String text = jsonReturn.optString("Text", "");
            if (code == 0) {
                // On success the whole body is parsed a second time into the typed bean.
                NewNearByShopAndSelfBean newNearByShopAndSelfBean = GsonUtil.json2Bean(dataCallBack, NewNearByShopAndSelfBean.class);
                // With page 1 the new rows replace the old ones; with any other page they are
                // appended.
                if (page == 1 && list.size() != 0) {
                    list.clear();
                }
                list.addAll(newNearByShopAndSelfBean.getResponse().getShopList());

                // Categories are refreshed only on unfiltered requests, so picking a category does
                // not swap out the column the user picked from.
                if (selectPosition == -1) {
                    List<NewNearByShopAndSelfBean.ResponseBean.ShopTypesBean> categorysList = newNearByShopAndSelfBean.getResponse().getShopTypes();
                    if (categorys.size() != 0) {
                        categorys.clear();
                    }
                    categorys.addAll(categorysList);
                    categoryAdapter.notifyDataSetChanged();
                }

                // For example, a count of 7 switches load-more off and sets footer status 3, while
                // a count of 10 leaves it on with status 0.
                if (newNearByShopAndSelfBean.getResponse().getCount() < 10) { // 是否还有更多

                    if (recyclerView != null) {
                        recyclerView.setLoadMoreEnabled(false); // 禁用 加载更多
                    }
                    loadMoreFooterView.setStatus(3);
                } else {
                    loadMoreFooterView.setStatus(0);
                }
                // The shop list has changed in place on every success path, so the adapter is
                // notified last.
                adapter.notifyDataSetChanged();
            } else {
                ToastUtil.makeShortText(getActivity(), text);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void myClick(View view, int p) {
        // p is the tapped row's index in list; the shop id, brokerage and send money of that row
        // go to the detail screen with a fixed title.
        Intent toDetail = new Intent(getActivity(), CertainBusinessShopActivity.class);
        toDetail.putExtra("shopId", list.get(p).getShip_id());
        toDetail.putExtra("brokerage", list.get(p).getBrokerage());
        toDetail.putExtra("sendMoney", list.get(p).getSend_money());
        toDetail.putExtra("title", "周边商家");

        startActivity(toDetail);
    }

    @Override
    public void myViewPosition(View view, int position, int flag) {

    }

    @Override
    public void myViewPosition(int position, int flag) {
    }

    @Override
    public void onRefresh() {
        // Resetting page to 1 makes parseData clear the list first. Load-more is switched on again
        // because a short page may have turned it off. The current category filter is kept.
        page = 1;
        getShopsData(page, provinceName, cityName, areaName, selectPosition);
        recyclerView.setLoadMoreEnabled(true);
        loadMoreFooterView.setStatus(0);
    }

}
