/*
 * Hub screen with five entry rows that open the buy list, the rent list, RendAndSellActivity in
 * two modes and the appointment screen, above a paged list of rental listings with refresh and
 * load-more. initView builds the adapter, loads the first page, then wires the swipe header,
 * footer, listeners and the back button. Paging uses the int pageIndex together with text copies
 * of it. startIndexText and pageSizeText are fixed in loadFirstPage, and nextStartIndex follows
 * each successful response. rentList is the adapter's backing list and is changed only in place.
 */
package com.bj.smartbuilding.ui.property;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.ui.account.bean.RentListBean;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.fragment.home.appointment.MyAppointActivity;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.account.UserCache;
import app.api.ApiEndpoints;
import app.main.core.ui.widget.DividerItemDecoration;
import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;
import app.listener.ItemClickCallback;
import app.util.EmptyUtils;
import app.util.ToastUtil;

import okhttp3.Call;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HousePropertyActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    public static final String TYPE_KEY = "type";

    @BindView(R.id.rl_buy_house)
    public RelativeLayout rlBuyHouse;
    @BindView(R.id.rl_to_rent)
    public RelativeLayout rlToRent;
    @BindView(R.id.rl_sell_house)
    public RelativeLayout rlSellHouse;
    @BindView(R.id.rl_in_rent)
    public RelativeLayout rlInRent;
    @BindView(R.id.rl_my_order)
    public RelativeLayout rlMyOrder;
    @BindView(R.id.line)
    public View mLine;
    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.swipe_target)
    public RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * Starts at 15, but initData sets it to 20 before loadFirstPage formats it, so the server
     * receives "20".
     */
    public int pageSize = 15;
    public String type;
    /**
     * Set once in loadFirstPage to "1" and never changed afterwards, so every refresh asks for the
     * first page again.
     */
    public String startIndexText;
    /**
     * Also fixed in loadFirstPage; onRefresh and onLoadMore both send this value.
     */
    public String pageSizeText;
    public CommonAdapter<RentListBean.RentInfo> adapter;
    public List<RentListBean.RentInfo> rentList = new ArrayList<>();
    @BindView(R.id.tvTitle)
    public TextView mTvTitle;
    /**
     * Set after each code-1 response to pageIndex after its increment, and null until the first
     * success. For example, the first success gives "2" and leaves pageIndex at 2.
     */
    public String nextStartIndex;
    public int pageIndex = 1;


    @Override
    public int getLayoutResID() {
        return R.layout.activity_house_property;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);
        // Must come before loadFirstPage, because initData calls adapter.notifyDataSetChanged and
        // adapter would still be null.
        initAdapter();
        loadFirstPage();
        initHeaderFooter();
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mNavigationBar.setOnBackClickListener(new HousePropertyActivity$NavBackClickListener(this));

    }

    private void initAdapter() {
        adapter = new CommonAdapter<RentListBean.RentInfo>(this, R.layout.item_buy_and_to_rent, rentList) {
            @Override
            public void bindItem(CommonViewHolder viewHolder, RentListBean.RentInfo data) {
                viewHolder.setText(R.id.tvName, data.getTitle());
                viewHolder.setText(R.id.houseType, data.getHouse_type());
                // Adds the "/㎡" unit to the area text before display.
                viewHolder.setText(R.id.houseArea, data.getUse_area() + "/㎡");
                viewHolder.setText(R.id.houseName, data.getAddress());
                viewHolder.setText(R.id.houseToward, data.getTowards());
                viewHolder.setText(R.id.price, data.getPrice());
                ImageView img = (ImageView) viewHolder.getView(R.id.houseImage);
                GlideLoadImageUtils.display(HousePropertyActivity.this, img, data.getImgurl());
                // An empty label array hides the decoration view; otherwise each label in turn
                // overwrites it, leaving the last one shown.
                if (data.getLabel().length == 0) {
                    viewHolder.setVisible(R.id.decoration, false);
                } else {
                    viewHolder.setVisible(R.id.decoration, true);
                    for (String label : data.getLabel()) {
                        viewHolder.setText(R.id.decoration, label);
                    }
                }

            }
        };
        adapter.setItemListener(new ItemClickCallback<RentListBean.RentInfo>() {
            @Override
            public void onItemClick(ViewGroup parent, View itemView, RentListBean.RentInfo data, int position) {
                // Always opens the detail page with fromType 2, whichever row was clicked.
                startActivity(new Intent(HousePropertyActivity.this, PerHouseDetailActivity.class)
                        .putExtra("fromType", 2)
                        .putExtra("id", rentList.get(position).getId()));
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View itemView, RentListBean.RentInfo data, int position) {
                return false;
            }
        });
        mSwipeTarget.setAdapter(adapter);
        mSwipeTarget.setHasFixedSize(true);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mSwipeTarget.addItemDecoration(new DividerItemDecoration(this, 1));
    }


    private void loadFirstPage() {
        initData();
        // Trace: initData has just reset pageIndex to 1 and pageSize to 20, so the first request
        // sends startIndex "1" and pageSize "20".
        startIndexText = Integer.toString(pageIndex);
        pageSizeText = Integer.toString(pageSize);
        requestRentList(startIndexText, pageSizeText);
    }

    private void initHeaderFooter() {
        mSwipeToLoadLayout.setRefreshHeaderView(LayoutInflater.from(this).inflate(R.layout.layout_twitter_header, mSwipeToLoadLayout, false));
        mSwipeToLoadLayout.setLoadMoreFooterView(LayoutInflater.from(this).inflate(R.layout.layout_classic_footer, mSwipeToLoadLayout, false));
    }

    /**
     * Clears the list in place so the adapter keeps its reference, and notifies the adapter so
     * old rows are removed from the screen at once.
     */
    private void initData() {
        pageIndex = 1;
        pageSize = 20;
        rentList.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        // Resets pageIndex to 1 before the request, so the first success after a refresh sets
        // nextStartIndex to "2".
        initData();
        requestRentList(startIndexText, pageSizeText);
    }

    @Override
    public void onLoadMore() {
        mSwipeToLoadLayout.setLoadingMore(false);
        // Continues from the page recorded by the last successful response, e.g. "3" after two
        // successes.
        requestRentList(nextStartIndex, pageSizeText);
    }

    @OnClick({R.id.rl_buy_house, R.id.rl_to_rent, R.id.rl_sell_house, R.id.rl_in_rent, R.id.rl_my_order})
    public void onViewClicked(View view) {
        // rl_buy_house and rl_in_rent open BuyAndToRentActivity with fromType 1 and 2; rl_to_rent
        // and rl_sell_house open RendAndSellActivity with "2" and "1".
        switch (view.getId()) {
            case R.id.rl_buy_house:
                startActivity(new Intent(this, BuyAndToRentActivity.class).putExtra("fromType", 1));
                break;
            case R.id.rl_to_rent:
                RendAndSellActivity.start(this, "2");
                break;
            case R.id.rl_sell_house:
                RendAndSellActivity.start(this, "1");
                break;
            case R.id.rl_in_rent:
                startActivity(new Intent(this, BuyAndToRentActivity.class).putExtra("fromType", 2));
                break;
            case R.id.rl_my_order:
                startActivity(new Intent(this, MyAppointActivity.class));

                break;
        }
    }

    private void requestRentList(final String startIndex, final String pageSize) {
        String token = UserCache.getInstance().getToken(this);
        // Always uses the rent list URL and sends the paging values as "startIndex" and
        // "pageSize".
        OkHttpUtils.post()
                .url(ApiEndpoints.RENT_HOUSE_LIST_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("startIndex", startIndex)
                .addParams("pageSize", pageSize)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only reports the error; load-more stays as it was and paging does not
                        // move.
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        Gson gson = new Gson();
                        Type type = new TypeToken<CommonResponse<RentListBean>>() {
                        }.getType();
                        CommonResponse<RentListBean> rentListBeanCommonResponse = gson.fromJson(response, type);
                        if (rentListBeanCommonResponse.getCode() == 1) {
                            appendRentList(rentListBeanCommonResponse.getInfo());
                            // Rows are appended first, and then pageIndex is incremented and
                            // nextStartIndex takes the new value.
                            nextStartIndex = Integer.toString(++pageIndex);
                        } else if (rentListBeanCommonResponse.getCode() == 11) {
                            // Code 11 opens the login screen without showing the server message.
                            startActivity(HousePropertyActivity.this, LoginActivity.class);
                        } else {
                            ToastUtil.showToast(HousePropertyActivity.this, rentListBeanCommonResponse.getMsg());
                        }
                    }
                });
    }

    private void appendRentList(RentListBean body) {
        // An empty batch shows a toast and returns before the load-more check, so load-more stays
        // on. The caller still increments pageIndex, so an empty page 3 leaves nextStartIndex at
        // "4".
        if (EmptyUtils.isEmpty(body.getList())) {
            ToastUtil.showToast(this, "没有房产信息了");
            return;
        }
        // The cutoff is fixed at 10, not taken from pageSize, which is 20 after initData; a batch
        // of 12 leaves load-more on.
        if (body.getList().size() < 10) {
            mSwipeToLoadLayout.setLoadMoreEnabled(false);
        }
        if (!EmptyUtils.isEmpty(body.getList())) {
            rentList.addAll(body.getList());
        }
        // Notifying after addAll shows the new rows below those already loaded.
        adapter.notifyDataSetChanged();
    }
}
