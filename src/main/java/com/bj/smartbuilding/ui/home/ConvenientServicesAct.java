/*
 * Shows a paged list of service shops of one parent type, plus that type's sub-categories, for the
 * user's stored community and region. initView reads the type, title and parent type id from the
 * launching intent. initData loads the user's location from the local database and wires the shop
 * RecyclerView and the category ListView to lists the activity keeps. It then sends the first
 * request, so type must already be set by initView. Each response refills both lists.
 * Pull-to-refresh repeats the request from page 1, and tapping a shop opens its detail page.
 */
package com.bj.smartbuilding.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.BusinessNearByAdapter;
import com.bj.smartbuilding.adapter.NearByShopCategoryAdapter;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.base.BaseActivity;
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
 * 描述：便民服务商家列表
 */

public class ConvenientServicesAct extends BaseActivity implements View.OnClickListener, ItemClicker, OnRefreshListener {

    @Bind(R.id.tv_back)
    ImageView back;

    @Bind(R.id.tv_center)
    TextView center;
    @Bind(R.id.recyclerView)
    CommonRecyclerView recyclerView;
    @Bind(R.id.listView)
    ListView listView;
    /**
     * Footer of the recycler view: its status is set to 3 when a response reports fewer than 10
     * shops, and back to 0 otherwise and on each refresh.
     */
    private LoadMoreFooterView loadMoreFooterView;

    /**
     * Parent shop type from the intent, sent as shopTypePid; it is null if the extra is absent.
     */
    private String type;
    private String title;
    /**
     * Only ever set to 1 in this class; parseData reads this field, not getData's parameter, to
     * decide whether to clear the list.
     */
    private int page;
    /**
     * The same list object is handed to the adapter, so it must be changed in place and followed
     * by notifyDataSetChanged rather than replaced.
     */
    private List<NewNearByShopAndSelfBean.ResponseBean.ShopListBean> list;
    private BusinessNearByAdapter adapter;
    /**
     * Category list shared with categoryAdapter; each successful response replaces its whole
     * content.
     */
    List<NewNearByShopAndSelfBean.ResponseBean.ShopTypesBean> categorys;
    private NearByShopCategoryAdapter categoryAdapter;
    private int communityId;
    private String provinceName;
    private String cityName;
    private String areaName;
    /**
     * -1 when the intent carries no parentTypeId; it is only passed on to the shop page.
     */
    private int parentTypeId;

    @Override
    public int getLayoutId() {
        return R.layout.act_convenient_people;
    }

    @Override
    public void initData() {
        DBUserManager manager = new DBUserManager(this);
        // Reads the user row with id 1 and copies the needed values before closing the database.
        UserInfo userInfo = manager.queryUserById(1);
        manager.closeDB();
        communityId = userInfo.getDefault_community();
        provinceName = userInfo.getProvince_name();
        cityName = userInfo.getCity_name();
        areaName = userInfo.getArea_name();
        page = 1;
        list = new ArrayList<>();
        categorys = new ArrayList<>();
        // Passing this as the click handler routes item taps to myClick with a position into list.
        adapter = new BusinessNearByAdapter(this, list, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setIAdapter(adapter);

        categoryAdapter = new NearByShopCategoryAdapter(this, categorys);
        listView.setAdapter(categoryAdapter);

        // First load; runs with the type that initView read from the intent.
        getData(page, type);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        parentTypeId = getIntent().getIntExtra("parentTypeId", -1);
        center.setText(title);
        // Shown from the start; parseData and onRefresh later set only its status.
        loadMoreFooterView = ((LoadMoreFooterView) recyclerView.getLoadMoreFooterView());
        loadMoreFooterView.setVisibility(View.VISIBLE);
        recyclerView.setOnRefreshListener(this);
    }

    /**
     * All fields go into one map, which is serialized to JSON and posted as the single form field
     * "$$RequestData$$". The result arrives asynchronously through parseData or onError.
     */
    private void getData(int page, String type) {
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "ShopService");
        map.put("TransName", "findShopForFacilitate");
        map.put("shopTypePid", type);
        map.put("estateId", communityId);
        map.put("provinceName", provinceName);
        map.put("cityName", cityName);
        map.put("areaName", areaName);
        map.put("startIndex", page);
        // Page size 10 matches the threshold parseData uses to stop load-more.
        map.put("pageSize", 10);

        OkHttpUtils
                .post()
                .url("http://shop.backend.example:80/ShopService/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                        // The callback can arrive after the views were unbound and recyclerView
                        // was set to null, hence the check.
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
     * Success means Return.Code is 0. A missing Code reads as -1 and shows Text, which defaults to
     * an empty string, as a toast. If the response has no Return object, the JSONException is only
     * printed, after the dialog and refresh spinner have already been cleared.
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
            JSONObject returnJo = jsonObject.getJSONObject("Return");
            int code = returnJo.optInt("Code", -1);
            String text = returnJo.optString("Text", "");
            if (code == 0) {
                // The whole response is parsed a second time with Gson into the typed bean,
                // separately from the org.json check above.
                NewNearByShopAndSelfBean bean = GsonUtil.json2Bean(response, NewNearByShopAndSelfBean.class);
                // A page-1 response, from the first load or a refresh, replaces the shops; any
                // other page would be appended.
                if (this.page == 1 && list.size() != 0) {
                    list.clear();
                }

                list.addAll(bean.getResponse().getShopList());


                List<NewNearByShopAndSelfBean.ResponseBean.ShopTypesBean> shopTypes = bean.getResponse().getShopTypes();
                // Categories are replaced on every success, not appended, whatever the page.
                if (categorys.size() != 0) {
                    categorys.clear();
                }
                categorys.addAll(shopTypes);
                categoryAdapter.notifyDataSetChanged();

                // 不足一页时关闭加载更多
                if (bean.getResponse().getCount() < 10) {
                    // Uses the count from the response, not list.size(): a count of 7 disables
                    // load-more and sets status 3, while a count of 10 sets status 0.
                    recyclerView.setLoadMoreEnabled(false);
                    loadMoreFooterView.setStatus(3);
                } else {
                    loadMoreFooterView.setStatus(0);
                }

                adapter.notifyDataSetChanged();

            } else {
                // A non-zero code leaves both lists unchanged and shows the server's text.
                ToastUtil.makeShortText(this, text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_back})
    @Override
    public void onClick(View v) {
        // Only tv_back is handled here; it is bound both by @OnClick and by the generated binder.
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public void myClick(View view, int position) {
        Intent intent = new Intent(this, CertainBusinessShopActivity.class);
        intent.putExtra("shopId", list.get(position).getShip_id());
        intent.putExtra("brokerage", list.get(position).getBrokerage());
        intent.putExtra("sendMoney", list.get(position).getSend_money());
        intent.putExtra("parentTypeId", parentTypeId);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @Override
    public void myViewPosition(int position, int count) {

    }

    @Override
    public void myViewPosition(View view, int position, int count) {

    }

    @Override
    public void onRefresh() {
        page = 1;
        getData(page, type);
        recyclerView.setLoadMoreEnabled(true);
        loadMoreFooterView.setStatus(0);
    }
}
