/*
 * Shows a paged list of house-sale entries for the logged-in user in a pull-to-refresh
 * RecyclerView, and lets a row be unpublished. The first page is requested only once the view is
 * set up and the fragment is visible to the user. loadDataIfVisible handles that, and both
 * initEvents and setUserVisibleHint call it, so the two can happen in either order.
 * requestHouseList posts the type, start index and page size with the cached token; a successful
 * response appends rows to houseSales, which the adapter renders, and advances pageNum. Refresh
 * clears the list and asks again, load more asks for the next page, and a row's delete button
 * posts its id and removes the row on success.
 */
package com.bj.smartbuilding.ui.fragment.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;
import app.listener.ItemClickCallback;
import app.util.EmptyUtils;
import app.util.ToastUtil;
import app.account.UserCache;
import app.api.ApiEndpoints;
import app.ui.fragment.BaseFragment;
import app.main.core.ui.widget.DividerItemDecoration;

import okhttp3.Call;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HousingSaleFragment extends BaseFragment
        implements OnRefreshListener, OnLoadMoreListener  {
    public static final String TAG = HousingSaleFragment.class.getName();

    @BindView(R.id.swipe_target)
    public RecyclerView mSwipeTarget;

    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;

    @BindView(R.id.img_no_empty)
    public ImageView mImgNoEmpty;
    @BindView(R.id.tv_no_data)
    public TextView mTvNoData;
    /**
     * Shown only when a response brings no rows and houseSales is also empty.
     */
    @BindView(R.id.house_sale_empty_view)
    public RelativeLayout mEmptyView;
    //暂无信息

    public CommonAdapter<HouseRental.HouseSale> adapter;
    /**
     * Handed to the adapter as its data and changed in place here before each notify call; the
     * click handlers also read it to turn a position into a house id.
     */
    public List<HouseRental.HouseSale> houseSales = new ArrayList<>();
    public static final String ARG_TYPE = "type";
    /**
     * Read from the arguments under ARG_TYPE and sent as the actionType string.
     */
    public int type;
    /**
     * Set only in loadFirstPage, then reused by refresh, load more and delete.
     */
    public String actionType;
    public String selectedHouseId;

    /**
     * Page number for the next request: it starts at 1 and goes up by one after each successful
     * list response.
     */
    public int  pageNum = 1;
    /**
     * Both the page size that is sent and the threshold below which a page is taken as the last
     * one.
     */
    public int pageLimit = 15;
    public String startIndex;
    public String nextStartIndex;
    public String pageSize;
    /**
     * viewCreated and dataLoaded gate the lazy first load; dataLoaded turns true on any list
     * response, whatever its code.
     */
    public boolean viewCreated = false;
    public boolean dataLoaded;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_house_sale;
    }

    @Override
    public void initEvents() {
        super.initEvents();
        Logger.d(TAG + ":......initView");
        // Needs the arguments that newInstance sets; a fragment built without them has null
        // arguments and throws here.
        type = getArguments().getInt(ARG_TYPE);
        viewCreated = true;
        // viewCreated is set just before this call so the check can pass now; if the fragment is
        // not yet visible, a later setUserVisibleHint(true) starts the load instead.
        loadDataIfVisible();
        initRecyclerView();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        initRefreshViews();
    }

    /**
     * setUserVisibleHint can run before the view exists, and the viewCreated check turns that
     * early call into a no-op. Once a response has set dataLoaded, later visibility changes
     * request nothing.
     */
    private void loadDataIfVisible() {
        if (!viewCreated) {
            return;
        }
        if (getUserVisibleHint() && !dataLoaded) {
            loadFirstPage();
        }
    };

    /**
     * 设置 初始化 刷新头的 view 样式
     */
    private void initRefreshViews(){
        // Inflated with the layout as parent but not attached, so layout params fit
        // SwipeToLoadLayout and the library places the views as header and footer.
        mSwipeToLoadLayout.setRefreshHeaderView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_twitter_header,
                (ViewGroup) mSwipeToLoadLayout, false));
        mSwipeToLoadLayout.setLoadMoreFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_classic_footer,
                (ViewGroup)mSwipeToLoadLayout, false));
    }

    /**
     * The type is kept in the arguments Bundle, which Android restores when it re-creates the
     * fragment.
     */
    public  static HousingSaleFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        HousingSaleFragment fragment = new HousingSaleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadDataIfVisible();
    }

    private void initRecyclerView() {
        // The fragment is passed twice: once as the owner whose fields the adapter uses, and once
        // as the Fragment the base adapter takes.
        adapter = new HouseAdapter(this, this,R.layout.item_house_sale, houseSales);
        adapter.setItemListener(new ItemClickCallback<HouseRental.HouseSale>() {
            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, HouseRental.HouseSale item, int position) {
                return false;
            }

            @Override
            public void onItemClick(ViewGroup parent, View view, HouseRental.HouseSale item, int position) {
                    // The callback's position indexes houseSales directly; the detail screen gets
                    // fromType 2 and that row's id.
                    startActivity(new Intent(getActivity(), PerHouseDetailActivity.class)
                            .putExtra("fromType", 2)
                            .putExtra("id", houseSales.get(position).getId()));
            }
        });
        mSwipeTarget.setAdapter(adapter);
        mSwipeTarget.setHasFixedSize(true);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeTarget.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
    }

    @Override
    public void onDestroyView() {
        // Listeners are cleared before the view goes away, so the layout no longer calls back into
        // this fragment.
        mSwipeToLoadLayout.setOnRefreshListener(null);
        mSwipeToLoadLayout.setOnLoadMoreListener(null);
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        Logger.d(TAG, "正在刷新...");
        // Ends the refresh animation right away instead of waiting for the response.
        mSwipeToLoadLayout.setRefreshing(false);
        // Empties the rows and sets pageNum back to 1; load more is turned back on because a short
        // page or a failure may have turned it off.
        resetPaging();
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        // Sends the strings built in loadFirstPage, so after a default first load that is
        // startIndex "1" and pageSize "15".
        requestHouseList(actionType, startIndex, pageSize);
        // Redraws the now-empty list at once; the rows come back when the response is bound.
        adapter.notifyDataSetChanged();
    }

    /**
     * Requests the page held in nextStartIndex, which is only set after a successful response;
     * before one, the current pageNum is sent.
     */
    @Override
    public void onLoadMore() {
        Logger.d(TAG, "正在加载更多");
        // Hides the footer right away; new rows appear only when the response arrives.
        mSwipeToLoadLayout.setLoadingMore(false);
        requestHouseList(actionType, nextStartIndex != null ? nextStartIndex : Integer.toString(pageNum), pageSize);
        adapter.notifyDataSetChanged();
    }

    private void resetPaging(){
        pageNum = 1;
        pageLimit = 15;
        houseSales.clear();
    }

    /**
     * With the defaults, this sends actionType as the type, startIndex "1" and pageSize "15". If
     * UserCache reports no login, nothing is sent and dataLoaded stays false, so the next
     * visibility change tries again.
     */
    private void loadFirstPage(){
        resetPaging();
        actionType = Integer.toString(type);
        startIndex  = Integer.toString(pageNum);
        pageSize = Integer.toString(pageLimit);
        if (UserCache.getInstance().isLogin(getActivity())) {
            requestHouseList(actionType, startIndex, pageSize);
        }
    }

    private void requestHouseList(String actionType, String startIndex, String pageSize){
        String token = UserCache.getInstance().getToken(getActivity());
        OkHttpUtils.post()
                .url(ApiEndpoints.RENT_SELL_LIST_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("actionType" , actionType)
                .addParams("startIndex" , startIndex)
                .addParams("pageSize" , pageSize)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // After a failure, load more is turned off; only a refresh turns it back
                        // on.
                        handleException(e);
                        mSwipeToLoadLayout.setLoadMoreEnabled(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dataLoaded = true;
                        Logger.json(response);
                        Gson gson = new Gson();
                        // The TypeToken keeps the generic argument, so info is read as a
                        // HouseRental.
                        Type type = new TypeToken<CommonResponse<HouseRental>>() {}.getType();
                        CommonResponse reponse = gson.fromJson(response, type);
                        // Code 1 binds the rows and moves the page on, code 11 opens
                        // LoginActivity, and any other code shows the server's message.
                        if (reponse.getCode() == 1) {
                            bindHouseList(reponse);
                            // Pre-increment stores the next pageNum: after the first page,
                            // nextStartIndex becomes "2" and pageNum becomes 2.
                            nextStartIndex = Integer.toString(++pageNum);
                        } else if (reponse.getCode() == 11) {
                            openActivity(LoginActivity.class);
                        } else {
                            ToastUtil.show(getActivity(), reponse.getMsg());
                        }
                    }
                });
    }

    private void bindHouseList(CommonResponse<HouseRental> commonResponse) {
        // The empty view is shown only if there is nothing to show at all; an empty later page
        // leaves the rows already loaded on screen.
        if (EmptyUtils.isEmpty(commonResponse.getInfo().getList()) && houseSales.isEmpty()) {
            mEmptyView.setVisibility(View.VISIBLE);
            mTvNoData.setText("暂无房产信息");
        } else {
            mEmptyView.setVisibility(View.GONE);
        }

        // A short page ends paging: 9 rows with pageLimit 15 turns load more off, while a full 15
        // leaves it on.
        if (commonResponse.getInfo().getList().size() < pageLimit) {
            mSwipeToLoadLayout.setLoadMoreEnabled(false);
        }

        // Appends rather than replaces, so pages build up until the next refresh clears them.
        houseSales.addAll(commonResponse.getInfo().getList());
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends the row's id as rentorSellHouseid; position is the one captured when the button was
     * clicked.
     */
    private void requestDeleteHouse(String actionType, String selectedHouseId, int position){
        String token = UserCache.getInstance().getToken(getActivity());
        OkHttpUtils.post()
                .url(ApiEndpoints.UNPUBLISH_HOUSE_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("actionType" , actionType)
                .addParams("rentorSellHouseid" , selectedHouseId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        handleException(e);
                        // As in the list request, a failure also turns load more off.
                        mSwipeToLoadLayout.setLoadMoreEnabled(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        BaseBean baseBean = GsonUtil.json2Bean(response, BaseBean.class);
                        // This response's code is compared as the string "1"; the list response
                        // compares an int.
                        if (baseBean.getCode().equals("1")) {
                            ToastUtil.show(getActivity(), baseBean.getMsg());
                            removeItem(position);
                        } else {
                            ToastUtil.show(getActivity(), baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * notifyItemRangeChanged rebinds the rows from the removed position onward, so their holders
     * pick up their new positions.
     */
    public void removeItem(int position){
        houseSales.remove(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, houseSales.size());
    }

    //自定义Adapter
    private static class HouseAdapter extends CommonAdapter<HouseRental.HouseSale> {
        /**
         * A static nested class has no implicit outer reference, so the fragment is held
         * explicitly for its activity and fields.
         */
        private final HousingSaleFragment hpsaleFragment;

        public HouseAdapter(HousingSaleFragment hpsaleFragment, Fragment fragment, int layoutId, List<HouseRental.HouseSale> datas) {
            super(fragment, layoutId, datas);
            this.hpsaleFragment  = hpsaleFragment;
        }

        @Override
        public void bindItem(CommonViewHolder holder, HouseRental.HouseSale item) {

            // The views are filled from the item as shown; for example, tv_house_id gets the floor
            // area and tv_house_price gets the rent price.
            holder.setText(R.id.tv_house_address, item.getEstateName());
            holder.setText(R.id.tv_audit_status, item.getReleaseStatus());
            holder.setText(R.id.tv_house_type, item.getHouseType() +" " + item.getTowards());
            holder.setText(R.id.tv_house_price, item.getRentPrice());
            holder.setText(R.id.tv_house_id, item.getFloorArea());
            // Stores the id of the last bound row, whatever row that is; ClickListener returns
            // early when the holder position is out of range, so it does not rely on it.
            hpsaleFragment.selectedHouseId = item.getId();
            GlideLoadImageUtils.display(hpsaleFragment.getActivity(), ((ImageView)holder.getView(R.id.house_image)), item.getImgurl());
            // A new listener is made on each bind and tied to the holder rather than the item, so
            // the position is read at click time.
            holder.getView(R.id.tv_delete).setOnClickListener(new ClickListener(this, holder));
        }
    }

    private static class ClickListener implements View.OnClickListener {

        private final HouseAdapter adapter;
        private final CommonViewHolder holder;

        public ClickListener(HouseAdapter adapter, CommonViewHolder holder) {
            this.adapter = adapter;
            this.holder  = holder;
        }

        // Repeated clicks are filtered by the HookClickFilter aspect woven around this method.
        @Override
        public void onClick(View v) {
            HousingSaleFragment fragment = adapter.hpsaleFragment;
            // A negative position, or one at or past the end of houseSales, ends the click without
            // any request.
            int position = holder.getPosition();
            if (position < 0 || position >= fragment.houseSales.size()) {
                return;
            }
            String houseId = position >= 0 && position < fragment.houseSales.size()
                    ? fragment.houseSales.get(position).getId() : fragment.selectedHouseId;
            // Uses the actionType set in loadFirstPage, the same value the list request sends.
            fragment.requestDeleteHouse(fragment.actionType, houseId, position);
        }
    }
}
