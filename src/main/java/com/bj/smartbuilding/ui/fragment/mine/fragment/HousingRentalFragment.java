/*
 * Shows a paged, pull-to-refresh list of listings for one action type, read from the fragment
 * arguments, and lets rows be unpublished. The first load starts only once initEvents has run and
 * the fragment is visible, and only until a response arrives and sets loaded. fetchHouses posts
 * the action type, start index and page size with the cached token. On success, showHouses appends
 * the rows and the page index moves forward; code 11 opens the login screen, and any other code
 * shows the server's message. deleteHouse posts an unpublish request and removes the row at the
 * given position when the server reports success.
 */
package com.bj.smartbuilding.ui.fragment.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.ui.account.bean.BaseBean;
import com.bj.smartbuilding.ui.account.bean.HouseRental;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.property.PerHouseDetailActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.api.ApiEndpoints;
import app.account.UserCache;
import app.ui.fragment.BaseFragment;
import app.main.core.ui.widget.DividerItemDecoration;
import app.adapter2.CommonAdapter;
import app.listener.ItemClickCallback;
import app.util.EmptyUtils;
import app.util.ToastUtil;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

public class HousingRentalFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    private static final String TYPE_KEY = "type";

    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @BindView(R.id.img_no_empty)
    ImageView mImgNoEmpty;

    @BindView(R.id.tv_no_data)
    TextView mTvNoData;

    @BindView(R.id.house_empty_view)
    RelativeLayout mEmptyView;

    private static final String HOUSE_SALE_FRAGMENT_NAME = HousingSaleFragment.class.getName();

    /**
     * Set by any response from fetchHouses, whatever its code. Once true, loadIfVisible no longer
     * starts a load.
     */
    private boolean loaded;

    private List<HouseRental.HouseSale> houseList = new ArrayList<>();

    /**
     * Read from the arguments under TYPE_KEY in initEvents and sent as the actionType parameter.
     */
    private int rentType;
    /**
     * Page number starting at 1. Each successful fetch increments it.
     */
    private int pageIndex = 1;
    private int pageSize = 15;

    private String actionType;
    /**
     * Start index for the first load and for every refresh. It is built from pageIndex right after
     * resetPaging, so it stays "1".
     */
    private String startIndexText;
    /**
     * Start index for the next load-more, set after each successful page. While it is null,
     * onLoadMore falls back to pageIndex.
     */
    private String nextStartIndexText;
    private String pageSizeText;
    private String houseId;
    private CommonAdapter<HouseRental.HouseSale> adapter;
    /**
     * Lets loadIfVisible ignore a visibility change that arrives before initEvents has run.
     */
    private boolean viewCreated = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_house_rental;
    }

    /**
     * Returns to page 1 and drops every loaded row. loadHouses calls this before building
     * pageSizeText, so its requests carry a page size of 20.
     */
    private void resetPaging()
    {
        pageIndex = 1;
        pageSize = 20;
        houseList.clear();
    }

    private void setupRecyclerView()
    {
        adapter = new HousingRentalAdapter(this, this, R.layout.item_house_sale, houseList);
        adapter.setItemListener(new ItemClickCallback<HouseRental.HouseSale>() {
            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, HouseRental.HouseSale item, int position) {
                return false;
            }

            @Override
            public void onItemClick(ViewGroup parent, View v, HouseRental.HouseSale item, int position) {
                // Reads the id from houseList, the same list the adapter displays, at the clicked
                // position.
                startActivity(new Intent(getActivity(), PerHouseDetailActivity.class)
                        .putExtra("fromType", 1)
                        .putExtra("id", houseList.get(position).getId()));
            }
        });
        mSwipeTarget.setAdapter(adapter);
        mSwipeTarget.setHasFixedSize(true);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeTarget.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
    }

    /**
     * Starts the first load only when all three hold: the view is set up, the fragment is visible,
     * and no response has arrived yet. It is called from both initEvents and setUserVisibleHint,
     * so whichever brings the last missing condition triggers the load.
     */
    private void loadIfVisible()
    {
        if (!viewCreated)
            return;

        if (!getUserVisibleHint())
            return;

        if (!loaded)
            loadHouses();
    }

    private void loadHouses()
    {
        resetPaging();

        actionType = Integer.toString(rentType);
        startIndexText = Integer.toString(pageIndex);
        pageSizeText = Integer.toString(pageSize);

        // Without a login no request is sent. Paging has still been reset and the parameter
        // strings built, so a later refresh or load-more reuses them.
        if(UserCache.getInstance().isLogin(getActivity())){
            fetchHouses(actionType, startIndexText, pageSizeText);
        }
    }

    private void setupRefreshViews()
    {
        // 设置刷新Header
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.layout_twitter_header, mSwipeToLoadLayout, false);
        mSwipeToLoadLayout.setRefreshHeaderView(header);

        // 设置加载尾部
        View footer = LayoutInflater.from(getActivity()).inflate(R.layout.layout_classic_footer, mSwipeToLoadLayout, false);
        mSwipeToLoadLayout.setLoadMoreFooterView(footer);
    }

    @Override
    public void initEvents() {
        super.initEvents();

        rentType = getArguments().getInt(TYPE_KEY);
        viewCreated = true;
        // Runs before setupRecyclerView. The adapter is first used in the response callback, not
        // when the request is sent.
        loadIfVisible();

        setupRecyclerView();

        setupRefreshViews();

        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onDestroyView() {
        // Listeners are cleared before the views are released, so the layout stops calling back
        // into this fragment.
        mSwipeToLoadLayout.setOnRefreshListener(null);
        mSwipeToLoadLayout.setOnLoadMoreListener(null);
        super.onDestroyView();
    }

    @Override
    public void onLoadMore() {
        Logger.d("正在加载更多");

        // The footer's loading state ends at once rather than when the response arrives. After the
        // first page the request asks for nextStartIndexText; for example, after one successful
        // page it sends "2". The notify call only redraws the current rows, because new rows are
        // appended later in showHouses.
        mSwipeToLoadLayout.setLoadingMore(false);
        fetchHouses(actionType, nextStartIndexText != null ? nextStartIndexText : Integer.toString(pageIndex), pageSizeText);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // Refresh empties the list and turns load-more back on, since showHouses may have turned
        // it off after a short page. It then requests page startIndexText again.
        mSwipeToLoadLayout.setRefreshing(false);

        resetPaging();
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        fetchHouses(actionType, startIndexText, pageSizeText);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // May be called before initEvents; the viewCreated check in loadIfVisible covers that
        // case.
        loadIfVisible();
    }

    /**
     * initEvents reads the rent type from these arguments under TYPE_KEY.
     */
    public static HousingRentalFragment newInstance(int rentType) {
        HousingRentalFragment fragment = new HousingRentalFragment();
        Bundle args = new Bundle();
        args.putInt(TYPE_KEY, rentType);
        fragment.setArguments(args);
        return fragment;
    }

    String getActionType() {
        return actionType;
    }

    void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    /**
     * Indexes houseList directly, so the position must lie within the current list size or
     * IndexOutOfBoundsException is thrown.
     */
    HouseRental.HouseSale getHouse(int position) {
        return houseList.get(position);
    }

    //获取房产信息
    private void fetchHouses(String actionType, String startIndex, String pageSize) {
        // Each request is tagged with this fragment and carries the cached token as a header.
        String token = UserCache.getInstance().getToken(getActivity());
        OkHttpUtils.post().url(ApiEndpoints.RENT_SELL_LIST_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("actionType", actionType)
                .addParams("startIndex",startIndex)
                .addParams("pageSize",pageSize)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        handleException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Set before the code is checked, so an error code also stops
                        // loadIfVisible from starting another load.
                        loaded = true;

                        Logger.json(response);

                        CommonResponse<HouseRental> rent = new Gson().fromJson(response, new TypeToken<CommonResponse<HouseRental>>() {}.getType());

                        if (rent.getCode() == 1) {
                            showHouses(rent);

                            // Pre-increment: after page 1 this stores "2" and leaves pageIndex at
                            // 2, so the next load-more asks for page 2. The page after that stores
                            // "3".
                            nextStartIndexText = Integer.toString(++pageIndex);
                        } else if (rent.getCode() == 11){
                                openActivity(LoginActivity.class);
                        }
                        else {
                            ToastUtil.show(getActivity(), rent.getMsg());
                        }
                    }
                });
    }

    private void showHouses(CommonResponse<HouseRental> response) {

        // The empty view is shown only when this response is empty and no rows are loaded yet.
        if(EmptyUtils.isEmpty(response.getInfo().getList()) && houseList.isEmpty()) {
            mEmptyView.setVisibility(View.VISIBLE);
            mTvNoData.setText("暂无房产信息");
        } else {
            mEmptyView.setVisibility(View.GONE);
        }

        // A page with fewer than 15 rows is treated as the last, so load-more turns off until a
        // refresh turns it back on. For example, 12 rows turn it off, while 15 or 20 leave it on.
        if (response.getInfo().getList().size() < 15)
            mSwipeToLoadLayout.setLoadMoreEnabled(false);

        // Rows are appended, so load-more pages build up in the list; only resetPaging clears it.
        houseList.addAll(response.getInfo().getList());

        adapter.notifyDataSetChanged();
    }

    /**
     * The position is carried into the callback so the matching row can be removed once the server
     * answers. The list is not touched until then.
     */
    void deleteHouse(String actionType, String houseId, final int position) {
        String token = UserCache.getInstance().getToken(getActivity());
        OkHttpUtils.post().url(ApiEndpoints.UNPUBLISH_HOUSE_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("actionType", actionType)
                .addParams("rentorSellHouseid", houseId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        handleException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);

                        BaseBean baseBean = GsonUtil.json2Bean(response, BaseBean.class);

                        // The code is compared here as the string "1", whereas fetchHouses
                        // compares a numeric code. The server message is shown on both outcomes.
                        if (baseBean.getCode().equals("1")) {
                            ToastUtil.show(getActivity(), baseBean.getMsg());
                            removeHouse(position);
                        } else {
                            ToastUtil.show(getActivity(), baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * notifyItemRemoved animates the removal. notifyItemRangeChanged then rebinds the rows from
     * position onward so they show their shifted positions.
     */
    public void removeHouse(int position)
    {
        houseList.remove(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, houseList.size());
    }
}
