/*
 * Shows a paged list of houses for rent or sale in one estate, narrowed by filters passed in the
 * intent. initView turns the serialized filter list into request parameters in transMap. initData
 * creates the adapter over the shared houses list and requests page 1. getListData posts one
 * JSON-wrapped request, and the sellType chooses the service. parseListData then replaces or
 * appends the rows and switches load-more on or off. Refresh resets the page to 1, load-more
 * advances it, and a failed request moves it back.
 */
package com.bj.smartbuilding.ui.houseservice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.MapRentBuyAdapter;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.CommonResBean;
import com.bj.smartbuilding.bean.MapListBean;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.util.StringUtil;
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

public class PerCommunityHouseNumberActivity extends BaseActivity implements View.OnClickListener, ItemClicker, OnLoadMoreListener, OnRefreshListener {
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.recyclerView)
    CommonRecyclerView recyclerView;

    /**
     * The adapter holds this same list object. Rows are changed in place and followed by
     * notifyDataSetChanged, so the field must not be reassigned after initData.
     */
    private MapRentBuyAdapter adapter;
    private List<MapListBean.HouseListBean> houses;

    /**
     * The page is 1-based and is sent as startIndex. The callbacks read this field, not the
     * argument passed to getListData.
     */
    private int page;
    private LoadMoreFooterView loadMoreFooterView;

    /**
     * The estate id defaults to -1 when the extra is missing. It is sent as estateids.
     */
    private int id;
    /**
     * A value of 1 selects the rent service. Any other value, including the default -1, selects
     * the sell service.
     */
    private int sellType;
    /**
     * transMap is filled once here and merged into every page request.
     */
    private Map<String, Object> transMap = new HashMap<String, Object>();

    @Override
    public int getLayoutId() {
        return R.layout.act_per_community_house_number;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        String centerTitle = getIntent().getStringExtra("name");
        id = getIntent().getIntExtra("id", -1);
        sellType = getIntent().getIntExtra("sellType", -1);
        // The filter list must exist. Element 0 is a map with min and max, and each later element
        // is a map with a key label and a list of chosen strings.
        List list = (List) getIntent().getExtras().getSerializable("filter");
        for (int i = 0; i < list.size(); i++) {
            // 解析筛选条件
            if (i == 0) {
                // 价格区间
                if (!StringUtil.isEmpty(((Map) list.get(0)).get("min").toString())) {
                    transMap.put("startMoney", ((Map) list.get(0)).get("min"));
                }
                if (!StringUtil.isEmpty(((Map) list.get(0)).get("max").toString())) {
                    transMap.put("endMoney", ((Map) list.get(0)).get("max"));
                }
            } else {
                StringBuffer stringBuffer = new StringBuffer();
                Map map = (Map) list.get(i);
                String description = (String) map.get("key");
                List listStr = (List) map.get("list");
                // Chosen values are joined with commas, so ["a","b","c"] becomes "a,b,c". The list
                // needs at least one entry, because get(0) is called in the other branch.
                if (listStr.size() > 1) {
                    for (int j = 0; j < listStr.size(); j++) {
                        // 通用, 拼接标签
                        stringBuffer.append((String) listStr.get(j));
                        // 最后一个不拼接","
                        if (j != listStr.size() - 1) {
                            stringBuffer.append(",");
                        }
                    }
                } else {
                    stringBuffer.append((String) listStr.get(0));
                }
                // The label is matched against fixed Chinese labels. A label that matches none
                // adds nothing.
                if ("房型".equals(description)) {
                    transMap.put("hourse_type", stringBuffer.toString());
                } else if ("建筑面积（平）".equals(description)) {
                    String floorArea = null;
                    String floorArea1 = null;
                    // A range such as "50-90" gives start 50 and end 90. Both parts must be plain
                    // integers, or Integer.valueOf throws.
                    if (stringBuffer.toString().contains("-")) {
                        // 有区间
                        String[] split = stringBuffer.toString().split("-");
                        floorArea = split[0];
                        floorArea1 = split[1];
                        transMap.put("start_floor_area", Integer.valueOf(floorArea));
                        transMap.put("end_floor_area", Integer.valueOf(floorArea1));
                    } else {
                        // The text before 以 is the bound. "50以下" ends in 下 and sets end_floor_area
                        // to 50, while "150以上" sets start_floor_area to 150.
                        String[] split = stringBuffer.toString().split("以");
                        floorArea = split[0];
                        if (stringBuffer.toString().endsWith("下")) {
                            transMap.put("end_floor_area", Integer.valueOf(floorArea));
                        } else {
                            transMap.put("start_floor_area", Integer.valueOf(floorArea));
                        }
                    }
                } else if ("楼层".equals(description)) {
                    transMap.put("floor_type", stringBuffer.toString());
                } else if ("供暖".equals(description)) {
                    transMap.put("heating_mode", stringBuffer.toString());
                } else if ("朝向".equals(description)) {
                    transMap.put("orientation", stringBuffer.toString());
                } else if ("标签".equals(description)) {
                    transMap.put("labelname", stringBuffer.toString());
                } else if ("装修".equals(description)) {
                    transMap.put("remodel_condition", stringBuffer.toString());
                } else if ("电梯".equals(description)) {
                    transMap.put("is_lift", stringBuffer.toString());
                }
            }
        }

        tvCenter.setText(centerTitle);

        // The footer is shown and the list is hidden until the first response makes it visible.
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        loadMoreFooterView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
    }

    @Override
    public void initData() {
        page = 1;
        houses = new ArrayList<>();
        // Passing this as the click callback routes row taps to myClick.
        adapter = new MapRentBuyAdapter(this, sellType, houses, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setIAdapter(adapter);
        getListData(page, id);
    }

    // 获取数据
    private void getListData(int page, int id) {
        // Each callback dismisses this dialog: onError directly, and onResponse through
        // parseListData.
        showWaitDialog();
        // The whole map is turned into JSON by GsonUtil.map2Json and sent as one form parameter.
        // ServiceName and TransName choose the backend operation.
        Map map = new HashMap<>();
        map.put("_requestUrl", "freedom.frm");
        if (sellType == 1) {
            map.put("ServiceName", "RantHouseAppService");
            map.put("TransName", "queryRantHouseMessageList");
        } else {
            map.put("ServiceName", "SellHouseAppService");
            map.put("TransName", "querySellHouseMessageList");
        }
        // 精确到楼盘
        map.put("estateids", id + "");
        map.put("startIndex", page);
        map.put("pageSize", 10);

        // 筛选条件
        for (Map.Entry<String, Object> entry : transMap.entrySet()) {
            map.put(entry.getKey(), entry.getValue());
        }

        OkHttpUtils
                .post()
                .url("http://service.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                        // Moving the page back lets the next load-more ask for the same page
                        // again. Page 1 is never moved back.
                        if (PerCommunityHouseNumberActivity.this.page > 1) {
                            PerCommunityHouseNumberActivity.this.page--;
                        }
                        // This check covers the case where unbind has already cleared the view
                        // fields.
                        if (recyclerView != null) {
                            recyclerView.setRefreshing(false);
                            recyclerView.setVisibility(View.VISIBLE);
                            loadMoreFooterView.setStatus(0);
                        }
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        parseListData(s);
                    }
                });
    }

    // 解析Json
    private void parseListData(String s) {
        Logger.e(s);
        dismissDialog();
        if (recyclerView != null) {
            recyclerView.setRefreshing(false);
        }
        recyclerView.setVisibility(View.VISIBLE);
        CommonResBean commonResBean = GsonUtil.json2Bean(s, CommonResBean.class);
        String msg = commonResBean.getReturn().getText();
        // A return code of 0 means the data can be used. Any other code shows the returned text as
        // a toast and leaves the list unchanged.
        if (commonResBean.getReturn().getCode() == 0) {
            MapListBean listBean = GsonUtil.json2ResponseBean(s, MapListBean.class);
            // Page 1 replaces the current rows, which is the refresh path. Later pages are added
            // after them.
            if (page == 1) {
                if (houses.size() != 0) {
                    houses.clear();
                }
            }
            // A short page means no more data. Load-more is switched off and status 3 is shown.
            // A full page switches it back on.
            if (listBean.getHouseList().size() < 10) {
                recyclerView.setLoadMoreEnabled(false);
                loadMoreFooterView.setStatus(3);
            } else {
                recyclerView.setLoadMoreEnabled(true);
                loadMoreFooterView.setStatus(0);
            }
            // For example, page 2 returning 4 rows appends them after page 1's 10, giving 14 rows,
            // and turns load-more off.
            houses.addAll(listBean.getHouseList());
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.makeShortText(this, msg);
        }
    }

    @Override
    public void myClick(View view, int position) {
        // The position indexes houses directly, so adapter positions must match this list.
        Intent intent = new Intent(this, PerHouseDetailActivity.class);
        intent.putExtra("type", sellType);
        intent.putExtra("id", houses.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void myViewPosition(View v, int id, int position) {

    }

    @Override
    public void myViewPosition(int id, int position) {

    }

    @OnClick(R.id.tv_back)
    @Override
    public void onClick(View v) {
        // Only the back view is wired to this handler, and it closes the screen.
        switch (v.getId()) {
            case R.id.tv_back:
                // 返回
                finish();
                break;
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // page is advanced before the request and is rolled back if the request fails.
        page++;
        getListData(page, id);
        // The request is asynchronous, so this status is set before either callback runs. Later,
        // onError sets status 0 and parseListData sets 0 or 3.
        loadMoreFooterView.setStatus(1);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes parseListData clear the old rows. The estate id and filters
        // stay the same.
        page = 1;
        getListData(page, id);
    }
}
