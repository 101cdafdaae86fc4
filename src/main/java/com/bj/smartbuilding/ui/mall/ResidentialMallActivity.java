/*
 * Shows a paged list of commodities fetched from the server and lets the user change each item's
 * buy count with add and reduce buttons. submitOrder hands every item whose count is above zero to
 * the order screen. initView reads the title and convenience type from the intent, sets up
 * pull-to-refresh and load-more, requests page 1, and fetches an online-service link that is
 * stored in shared preferences for the in-line button to read later. The activity and its adapter
 * share one list instance, mCommodities: responses append to it, count clicks change it through
 * the ItemClicker callback, and submitOrder scans it.
 */
package com.bj.smartbuilding.ui.mall;

import android.support.annotation.NonNull;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.bean.InlineBean;
import com.bj.smartbuilding.bean.MallBean;
import com.bj.smartbuilding.bean.MallBean.Mallcommodity;
import com.bj.smartbuilding.constant.URLConfig;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.account.login.WebServiceActivity;
import com.bj.smartbuilding.ui.event.GoodsNumEvent;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.account.UserCache;
import app.api.ApiEndpoints;
import app.device.SharedPrefsHelper;
import app.main.core.ui.widget.DividerItemDecoration;
import app.util.BusUtils;
import app.util.EmptyUtils;
import app.util.ToastUtil;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 小区商城
 *
 */
public class ResidentialMallActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, ItemClicker {

    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.tv_buy_num)
    public TextView tvBuyNum;
    @BindView(R.id.swipe_target)
    public RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.img_no_empty)
    public ImageView mImgNoEmpty;
    @BindView(R.id.tv_no_data)
    public TextView mTvNoData;
    @BindView(R.id.mall_empty_view)
    public RelativeLayout mEmptyView;
    @BindView(R.id.tv_shopping_cart)
    public TextView mTvShoppingCart;
    @BindView(R.id.tv_submit_count)
    public TextView mTvSubmitCount;
    @BindView(R.id.tv_submit)
    public TextView mTvSubmit;
    @BindView(R.id.ll_inline)
    public LinearLayout mLlInline;
    public String title;
    public String iconTitle;
    /**
     * Next page to request. It starts at 1, initData resets it, and only a success response in
     * onGoodsLoaded increments it.
     */
    public int pageNo = 1;
    public int pageSize = 10;
    /**
     * Receives the number of the page just loaded, which is pageNo before its increment.
     */
    public int lastPage;
    /**
     * The adapter holds this same list instance, so anything added here appears after
     * notifyDataSetChanged without passing the list again.
     */
    public List<Mallcommodity> mCommodities;
    /**
     * Comes from the "convenient_type" intent extra and defaults to 0. It is sent as the "type"
     * parameter of the goods request, and it picks the service_id of the online-service request.
     */
    public int convenientType;
    /**
     * Counts distinct commodities whose buy count is above zero, not the sum of their counts.
     */
    public int selectedCount;
    public ResidentialMallAdapter mAdapter;
    /**
     * Emptied and rebuilt from mCommodities on every submitOrder call.
     */
    public List<Mallcommodity> selectedGoods = new ArrayList<>();
    public int totalBuyNum;
    /**
     * When true, every row's count view shows totalBuyNum instead of that row's own count.
     */
    public boolean useTotalNum = false;
    public ViewGroup rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's view hierarchy.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_residential_mall;
    }

    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);
        BusUtils.register(this);
        iconTitle = getIntent().getStringExtra("icon_title");
        convenientType = getIntent().getIntExtra("convenient_type", 0);
        if(!TextUtils.isEmpty(iconTitle)){
            mNavigationBar.setMianTitle(iconTitle);
        }else{
            mNavigationBar.setMianTitle("小区商城");
        }
        mNavigationBar.setBackClickListener(new BackClickListener(ResidentialMallActivity.this));
        // Only types 5 and 6 make the in-line service bar visible. Its click listener is attached
        // for every type.
        if(convenientType == 5 || convenientType ==6){
            mLlInline.setVisibility(View.VISIBLE);
        }
        mLlInline.setOnClickListener(new OnlineServiceClickListener(ResidentialMallActivity.this));
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeToLoadLayout.setRefreshEnabled(true);
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        initHeaderFooter();
        // The list must exist before initData clears it. appendGoods uses mAdapter, which
        // initRecyclerView creates right after the asynchronous request below is started.
        mCommodities = new ArrayList<>();
        initData();
        requestGoodsList(pageNo);
        initRecyclerView();
        requestOnlineService();
    }

    /**
     * Only tv_submit and tv_shopping_cart are bound here, and both call submitOrder.
     */
    @OnClick({R.id.tv_submit, R.id.tv_shopping_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit_count:
                break;
            case R.id.tv_submit:
                submitOrder();
                break;
            case R.id.tv_shopping_cart:
                submitOrder();
                break;
        }
    }

    @Override
    public void myViewPosition(int position, int type) {
        //do nothing
    }
    @Override
    public void myClick(View view, int position){


    }

    /**
     * The adapter's add and reduce listeners call this with flag 1 and flag 0. It changes the
     * item's buyNum, recounts the selected items, updates the badge and redraws the list. Example:
     * counts 2,0,3 with flag 1 on position 1 become 2,1,3, giving selectedCount 3 and a badge of
     * 6.
     */
    @Override
    public void myViewPosition(View view, int position,int flag) {
        int buyNum = mCommodities.get(position).getBuyNum();
        switch (flag) {
            case 0:
                // A reduce at zero shows a toast and returns before anything is written, so counts
                // never go below zero.
                if (buyNum <= 0) {
                    ToastUtil.show(ResidentialMallActivity.this,"亲，不能再少了");
                    return;
                }
                buyNum--;
                break;
            case 1:
                buyNum++;
                break;
            default:
                break;
        }
        mCommodities.get(position).setBuyNum(buyNum);
        // The count is rebuilt from scratch each time rather than adjusted, so it always matches
        // the list.
        selectedCount = 0;
        for(Mallcommodity mallcommodity:mCommodities){
            if(mallcommodity.getBuyNum() > 0){
                selectedCount ++;
            }
        }
        // With nothing selected, the badge is hidden and the count area turns gray.
        if(selectedCount <= 0){
            tvBuyNum.setVisibility(View.GONE);
            mTvSubmitCount.setBackgroundResource(R.color.gray_bd);
        }else if(selectedCount < 100){
            tvBuyNum.setVisibility(View.VISIBLE);
            // updateTotalBuyNum, called just below, replaces this text with the sum of all counts.
            tvBuyNum.setText(""+buyNum);
        }else{
            tvBuyNum.setVisibility(View.VISIBLE);
            tvBuyNum.setText(""+buyNum);
        }
        updateTotalBuyNum();
        // The adapter already holds this same list, so notifyDataSetChanged is what makes each row
        // rebind its count and the visibility of its reduce button.
        mAdapter.setCommodities(mCommodities);
        mAdapter.notifyDataSetChanged();
    }

    private void initData() {
        // Resets paging to page 1 with 10 per page and empties the shared list, which also empties
        // the adapter's view of it.
        pageNo = 1;
        pageSize = 10;
        mCommodities.clear();
    }

    private void initHeaderFooter() {
        mSwipeToLoadLayout.setRefreshHeaderView(LayoutInflater.from(this).inflate(R.layout.layout_twitter_header, mSwipeToLoadLayout, false));
        mSwipeToLoadLayout.setLoadMoreFooterView(LayoutInflater.from(this).inflate(R.layout.layout_classic_footer, mSwipeToLoadLayout, false));
    }

    @Override
    public void onLoadMore() {
        // The footer spinner is stopped at once rather than when the response arrives. The next
        // page is then requested with pageNo.
        mSwipeToLoadLayout.setLoadingMore(false);
        // pageNo already points past the last loaded page because onGoodsLoaded incremented it.
        // After a failed request pageNo is unchanged, so the same page is requested again.
        requestGoodsList(pageNo);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // Same pattern for pull-to-refresh: the spinner stops, the list is cleared, and page 1 is
        // fetched again. Load-more is re-enabled here.
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        initData();
        // Redraws the now empty list before the page-1 response refills it.
        mAdapter.notifyDataSetChanged();
        requestGoodsList(pageNo);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 提交订单
     */
    private void submitOrder(){
        // Clearing first keeps goods from an earlier submit from being added twice.
        if(selectedGoods.size() > 0){
            selectedGoods.clear();
        }
        for(Mallcommodity mallcommodity:mCommodities){
            if(mallcommodity.getBuyNum() > 0){
                selectedGoods.add(mallcommodity);
            }
        }
        if(selectedGoods.size() == 0){
            ToastUtil.show(ResidentialMallActivity.this,"尚未添加商品");
        }else{
            // The shop id is taken only from the first selected item. The cast holds because
            // selectedGoods is an ArrayList.
            startActivity(new Intent(ResidentialMallActivity.this,SubmitOrderActivity.class)
            .putExtra("product_list", (Serializable) selectedGoods)
             .putExtra("shop_id",selectedGoods.get(0).getShop_id()));
        }
    }

    /**
     * 向服务器请求小区商城列表
     *
     * @param index
     */
    private void requestGoodsList(int index) {
        // The token goes in a header, and tag(this) groups the request under this activity.
        // startIndex carries the page number, not an item offset: page 2 sends startIndex=2.
        String accessToken = UserCache.getInstance().getToken(ResidentialMallActivity.this);
        //页面数据请求
        OkHttpUtils.post().url(URLConfig.GOODLIST).tag(this)
                .addHeader("token", accessToken)
                .addParams("type",""+convenientType)
                .addParams("startIndex", "" + index)
                .addParams("pageSize", "" + pageSize).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network errors go to genericException and leave pageNo unchanged.
                genericException(e);
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                onGoodsLoaded(response);
            }
        });
    }

    @Subscribe
    public void onGoodNumEvent(GoodsNumEvent event){
    }

    /**
     * Sums buyNum over every item and writes it to the badge. Counts 2,1,3 give "6".
     */
    private void updateTotalBuyNum() {
        int totalNum = 0;
        for(int i = 0; i< mCommodities.size(); i++){
            totalNum += mCommodities.get(i).getBuyNum();
        }
        tvBuyNum.setText(""+totalNum);
    }

    private void onGoodsLoaded(String response) {
        dismissLoadingDialog();
        // TypeToken keeps the generic argument MallBean so Gson can build the nested info object.
        Type type = new TypeToken<CommonResponse<MallBean>>() {
        }.getType();
        CommonResponse<MallBean> commonResponse = new Gson().fromJson(response, type);
        // Code 11 opens the login screen and code 1 is success. Any other code only shows the
        // server's message, and nothing is appended.
        if (commonResponse.getCode() == 11) {
            BaseActivity.startActivity(this, LoginActivity.class);
        } else if (commonResponse.getCode() == 1) {
            //获取最后页面数
            lastPage = pageNo++;
            // appendGoods adds this page to mCommodities and redraws the list.
            appendGoods(commonResponse.getInfo().getGoodList());
        } else {
            ToastUtil.show(this, commonResponse.getMsg());
        }
    }

    /**
     * 向服务器请求在线客服url
     */
    private void requestOnlineService(){
        String accessToken = UserCache.getInstance().getToken(ResidentialMallActivity.this);
        String url = "";
        // Type 6 asks for service_id=1. Every other type, including 5, asks for service_id=2.
        if(convenientType == 6){
            url = ApiEndpoints.ONLINE_SERVICE_URL+"?service_id=1";
        }else{
            url = ApiEndpoints.ONLINE_SERVICE_URL+"?service_id=2";
        }
        OkHttpUtils.get().url(url).tag(this)
                .addHeader("token", accessToken)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                genericException(e);
            }
            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                InlineBean bean = GsonUtil.json2Bean(response,InlineBean.class);
                // Only code 1 stores a link. Otherwise a toast is shown and any link stored
                // earlier stays in place.
                if(bean.getCode() == 1){
                    storeOnlineLinkUrl(bean.getInfo().getOnline_url());
                }else{
                    ToastUtil.show(ResidentialMallActivity.this,bean.getMsg());
                }
            }
        });
    }

    private void storeOnlineLinkUrl(String url){
        // Written asynchronously under "onLineLinkUrl", the key OnlineServiceClickListener reads.
        SharedPrefsHelper.getInstance(ResidentialMallActivity.this).putStringAsync("onLineLinkUrl",url);
        Logger.d("在线客服链接已保存");
    }

    private void initRecyclerView() {
        // The adapter gets mCommodities itself and this activity as its ItemClicker, which
        // receives add and reduce clicks.
        mAdapter = new ResidentialMallAdapter(this, mCommodities,this);
        mSwipeTarget.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mSwipeTarget.setHasFixedSize(true);
        //线性布局的方式显示
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mSwipeTarget.addItemDecoration(new DividerItemDecoration(this, 0));
    }

    /**
     * An empty page shows a toast but still falls through. Any page shorter than 10 items turns
     * load-more off until the next refresh.
     */
    private void appendGoods(List<Mallcommodity> goodList) {
        if (EmptyUtils.isEmpty(goodList)) {
            ToastUtil.show(this, "没有更多商品了");
        }
        // The limit is the literal 10, equal to the default pageSize. A page of 7 turns load-more
        // off. A page of exactly 10 leaves it on, even if the next page turns out empty.
        if (goodList.size() < 10) {
            //不足一页，不加载更多
            mSwipeToLoadLayout.setLoadMoreEnabled(false);
        }
        //添加信息
        mCommodities.addAll(goodList);
        //notify
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Binds each Mallcommodity to an item_mall row. Add and reduce clicks go to the ItemClicker
     * with a flag, and a tap on the row opens the detail screen.
     */
    public class ResidentialMallAdapter extends RecyclerView.Adapter<ResidentialMallAdapter.MallAdapterViewholder> {

        public Context context;
        /**
         * Holds the activity's list by reference, so getItemCount follows every change made to
         * that list.
         */
        public List<Mallcommodity> commodities;
        public ItemClicker clicker;

        public ResidentialMallAdapter(Context context, List<Mallcommodity> commodities,ItemClicker clicker) {
            this.context = context;
            this.commodities = commodities;
            this.clicker = clicker;
        }

        @Override
        public int getItemCount() {
            return commodities.size();
        }

        public void setCommodities(List<Mallcommodity> commodities) {
            this.commodities = commodities;
        }

        @NonNull
        @Override
        public MallAdapterViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MallAdapterViewholder(LayoutInflater.from(context).inflate(R.layout.item_mall, null, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MallAdapterViewholder holder, final int position) {
            GlideLoadImageUtils.display(context, holder.ivCommodity, commodities.get(position).getImage_path());
            holder.tvCommodityName.setText(commodities.get(position).getPname());
            holder.tvCommodityStandart.setText(commodities.get(position).getKeyword());

            holder.tvCommodityPrice.setText("¥" + commodities.get(position).getPrice());
            // When the count is shown from totalBuyNum, every row displays the same number.
            if(useTotalNum){
                holder.tvNum.setText(""+totalBuyNum);
            }else{
                holder.tvNum.setText(""+commodities.get(position).getBuyNum());
            }
            // A row with a zero count hides both its reduce button and its count, leaving only the
            // add button.
            if(commodities.get(position).getBuyNum() == 0){
                holder.tvReduce.setVisibility(View.GONE);
                holder.tvNum.setVisibility(View.GONE);
            }else{
                holder.tvReduce.setVisibility(View.VISIBLE);
                holder.tvNum.setVisibility(View.VISIBLE);
            }
            // New listeners are made on every bind, each capturing this row's position. Every
            // count change calls notifyDataSetChanged, which rebinds the rows and refreshes these
            // positions.
            holder.rlCommodity.setOnClickListener(new ItemDetailClickListener(ResidentialMallAdapter.this,position));
            holder.tvAdd.setOnClickListener(new AddClickListener(ResidentialMallAdapter.this,position));
            holder.tvReduce.setOnClickListener(new ReduceClickListener(ResidentialMallAdapter.this,position));
        }
        /**
         * 跳转商品详情
         */
        public class ItemDetailClickListener implements View.OnClickListener {
            public final ResidentialMallAdapter adapter;
            public final int position;

            public ItemDetailClickListener(ResidentialMallAdapter adapter, int position) {
                this.adapter = adapter;
                this.position = position;
            }

            // wrapped by the HookClickFilter aspect, which drops fast repeated clicks
            @Override
            public void onClick(View view) {
                // Passes the product id, the current buy count, the delivery fee field, the shop
                // id and the activity's convenientType to the detail screen.
                adapter.context.startActivity(new Intent(adapter.context, CommodityDetailActivity.class)
                        .putExtra("product_id",adapter.commodities.get(position).getProduct_id())
                        .putExtra("product_num",adapter.commodities.get(position).getBuyNum())
                        .putExtra("send_money",adapter.commodities.get(position).getSend_money())
                        .putExtra("shop_id",adapter.commodities.get(position).getShop_id())
                        .putExtra("convenient_type",convenientType));
            }
        }
        /**
         * 添加商品
         */
        public class AddClickListener implements View.OnClickListener {
            public final ResidentialMallAdapter adapter;
            public final int position;

            public AddClickListener(ResidentialMallAdapter adapter, int position) {
                this.adapter = adapter;
                this.position = position;
            }

            // wrapped by the HookClickFilter aspect, which drops fast repeated clicks
            @Override
            public void onClick(View view) {
                // Flag 1 tells myViewPosition to add one to this item's count.
                adapter.clicker.myViewPosition(view, position, 1);
            }
        }
        /**
         * 移除商品
         */
        public class ReduceClickListener implements View.OnClickListener {
            public final ResidentialMallAdapter adapter;
            public final int position;

            public ReduceClickListener(ResidentialMallAdapter adapter, int position) {
                this.adapter = adapter;
                this.position = position;
            }

            // wrapped by the HookClickFilter aspect, which drops fast repeated clicks
            @Override
            public void onClick(View view) {
                // Flag 0 tells myViewPosition to remove one, which it refuses when the count is
                // already zero.
                adapter.clicker.myViewPosition(view, position, 0);
            }
        }
        public class MallAdapterViewholder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_commodity)
            public ImageView ivCommodity;
            @BindView(R.id.tv_commodity_name)
            public TextView tvCommodityName;
            @BindView(R.id.tv_commodity_standart)
            public TextView tvCommodityStandart;
            @BindView(R.id.tv_commodity_price)
            public TextView tvCommodityPrice;
            @BindView(R.id.tv_add)
            public TextView tvAdd;
            @BindView(R.id.tv_num)
            public TextView tvNum;
            @BindView(R.id.tv_reduce)
            public TextView tvReduce;
            @BindView(R.id.rl_commodity)
            public RelativeLayout rlCommodity;

            public MallAdapterViewholder(@NonNull View itemView) {
                super(itemView);
                // Fills the row's view fields through the matching generated ViewBinding class.
                ButterKnife.bind(this, itemView);
            }
        }
    }
    public class BackClickListener implements View.OnClickListener{
        public final ResidentialMallActivity activity;

        public BackClickListener(ResidentialMallActivity activity) {
            this.activity = activity;
        }

        // wrapped by the HookClickFilter aspect, which drops fast repeated clicks
        @Override
        public void onClick(View v){
            activity.onBackPressedSupport();
        }
    }
    public class OnlineServiceClickListener implements View.OnClickListener{
        public final ResidentialMallActivity activity;

        public OnlineServiceClickListener(ResidentialMallActivity activity) {
            this.activity = activity;
        }

        // wrapped by the HookClickFilter aspect, which drops fast repeated clicks
        @Override
        public void onClick(View v){
            // The link is empty until the online-service request has succeeded. Until then a tap
            // does nothing.
            String url = SharedPrefsHelper.getInstance(activity).getStringOrEmpty("onLineLinkUrl");
            if(!EmptyUtils.isEmpty(url)){
                if(activity.convenientType == 6){
                    WebServiceActivity.openUrl(activity,url,"111");
                }else{
                    WebServiceActivity.openUrl(activity,url,"111");
                }
            }
        }
    }
}
