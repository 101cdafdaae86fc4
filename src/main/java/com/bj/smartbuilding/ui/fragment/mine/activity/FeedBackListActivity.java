/*
 * Shows the signed-in user's feedback entries in a pull-to-refresh, load-more list, and opens an
 * entry's detail page or the form for new feedback. initView first resets paging and fires the
 * first POST request, then builds the adapter and the swipe layout listeners. Refresh, load-more
 * and the RefreshFeedBackEvent bus event all go through requestSuggestions; its response callback
 * hands the rows to showSuggestions. The shared state is the suggestions list that backs the
 * adapter, plus the page counters. A result code of 1 appends rows and advances the page, 11 opens
 * login, and any other code shows the server message.
 */
package com.bj.smartbuilding.ui.fragment.mine.activity;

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
import com.bj.smartbuilding.ui.account.bean.Suggest;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.account.login.WebServiceActivity;
import com.bj.smartbuilding.ui.event.RefreshFeedBackEvent;
import com.bj.smartbuilding.ui.fix.RepairServerActivity;
import com.bj.smartbuilding.ui.util.BaseActivity;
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
import app.util.BusUtils;
import app.util.EmptyUtils;
import app.util.StatusBarUtils;
import app.util.ToastUtil;
import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 意见反馈列表
 */
public class FeedBackListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.swipe_target)
    public RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.tv_add_suggest)
    public TextView mTvAddSuggest;
    /**
     * Backs the adapter directly, so clearing or appending here changes what the list shows once
     * notifyDataSetChanged runs.
     */
    public List<Suggest.SuggestInfo> suggestions = new ArrayList<>();
    public CommonAdapter<Suggest.SuggestInfo> adapter;
    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.img_no_empty)
    public ImageView mImgNoEmpty;
    @BindView(R.id.tv_no_data)
    public TextView mTvNoData;
    @BindView(R.id.feed_back_empty_view)
    public RelativeLayout mEmptyView;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_feed_back_list;
    }


    /**
     * Page number of the next request; each successful response pre-increments it, so after page 1
     * loads it is 2.
     */
    public int pageIndex = 1;
    public int pageSize = 15;
    /**
     * Stays null until a response succeeds, which is how onLoadMore knows there is nothing to page
     * from yet.
     */
    public String nextPageStr;
    public String pageStr;
    /**
     * Computed once in loadInitialPage after initData has set pageSize to 20, so every request
     * sends num as "20", not the declared 15.
     */
    public String pageSizeStr;

    /**
     * 初始化信息
     */
    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);

        StatusBarUtils.setStatusBarColorRes(this, R.color.navigation_color1);
        // Registers for RefreshFeedBackEvent here and unregisters in onDestroy, so the subscriber
        // is only active while the activity exists.
        BusUtils.register(this);
        // Runs before the adapter exists because it is also where pageStr and pageSizeStr get
        // their values, which every later request reuses.
        loadInitialPage();
        setupRecyclerView();
        setupLoadHeaderFooter();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mNavigationBar.setBackClickListener(new BackClickListener(this));
    }

    /**
     * 初始化recyclerView和adapter
     */
    private void setupRecyclerView() {
        adapter = new CommonAdapter<Suggest.SuggestInfo>(this,
                R.layout.item_suggest, suggestions) {
            @Override
            public void bindItem(CommonViewHolder holder, Suggest.SuggestInfo item) {
                holder.setText(R.id.tv_suggest, item.getContent());
            }
        };

        adapter.setItemListener(new ItemClickCallback<Suggest.SuggestInfo>() {
            @Override
            public void onItemClick(ViewGroup parent, View itemView, Suggest.SuggestInfo item, int position) {

                // Reads the row from suggestions by position; the adapter is built on that same
                // list, so both give the same entry.
                openSuggestionUrl(suggestions.get(position).getId());
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View itemView, Suggest.SuggestInfo item, int position) {
                return false;
            }
        });

        mSwipeTarget.setAdapter(adapter);
        //设置item大小不变
        mSwipeTarget.setHasFixedSize(true);
        //创建默认的线性LayoutManager
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mSwipeTarget.addItemDecoration(new DividerItemDecoration(this,
                LinearLayoutManager.VERTICAL));

    }


    /**
     * 加载第一页数据
     */
    private void loadInitialPage() {
        initData();
        // initData has just reset pageIndex to 1, so this is "1" and later refreshes keep asking
        // for page 1.
        pageStr = Integer.toString(pageIndex);
        pageSizeStr = Integer.toString(pageSize);
        // Without a login no request is sent, and the list and empty view stay untouched.
        if (UserCache.getInstance().isLogin(this)) {
            requestSuggestions(pageStr, pageSizeStr);
        }
    }


    /**
     * 创建上拉加载、下拉刷新部分的两个view
     */
    private void setupLoadHeaderFooter() {
        View refreshHeader = LayoutInflater.from(this).inflate(R.layout
                .layout_twitter_header, mSwipeToLoadLayout, false);
        mSwipeToLoadLayout.setRefreshHeaderView(refreshHeader);
        View loadMoreFooter = LayoutInflater.from(this).inflate(R.layout.layout_classic_footer,
                mSwipeToLoadLayout, false);
        mSwipeToLoadLayout.setLoadMoreFooterView(loadMoreFooter);
    }

    @Override
    public void onRefresh() {
        // Hides the spinner at once; the response callback hides it again when data arrives.
        mSwipeToLoadLayout.setRefreshing(false);
        // Clears the old rows before the request so page 1 replaces them instead of being appended
        // after them.
        initData();
        requestSuggestions(pageStr, pageSizeStr);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {
        Logger.d("正在加载更多");
        mSwipeToLoadLayout.setLoadingMore(false);
        // No successful response has happened yet, so there is no next page number to ask for.
        if (nextPageStr == null) {
            return;
        }
        requestSuggestions(nextPageStr, pageSizeStr);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Listeners and the bus subscription are removed before super.onDestroy so that no refresh
        // or event reaches a destroyed activity.
        mSwipeToLoadLayout.setOnRefreshListener(null);
        mSwipeToLoadLayout.setOnLoadMoreListener(null);
        BusUtils.unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.tv_add_suggest})
    public void onViewClicked() {
        openRepairServer();
    }

    /**
     * 打开创建新的意见反馈界面
     */
    private void openRepairServer() {
        // Opens the shared form activity; the type extra picks the feedback mode.
        Intent intent = new Intent(this, RepairServerActivity.class);
        //type为2用来打开意见反馈
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    /**
     * 初始化 和 刷新意见反馈列表
     */
    private void initData() {
        pageIndex = 1;
        // Overrides the field's initial 15, so the page size string built after this call is "20".
        pageSize = 20;
        //清空反馈列表
        suggestions.clear();
    }


    /**
     * Static nested class that keeps only an explicit reference to the activity and sends back
     * clicks to its onBackPressedSupport.
     */
    static class BackClickListener implements View.OnClickListener {
        private final FeedBackListActivity activity;

        BackClickListener(FeedBackListActivity feedBackListActivity) {
            this.activity = feedBackListActivity;
        }

        /**
         * 点击事件由 HookClickFilter 切面拦截(用于过滤快速点击)
         *
         * @param view 被点击的返回按钮
         */
        @Override
        public void onClick(View view) {
            activity.onBackPressedSupport();
        }
    }

    @Subscribe
    public void onRefreshFeedBackEvent(RefreshFeedBackEvent event) {
        // Same reset-and-reload as onRefresh, triggered by a bus event instead of a swipe.
        initData();
        requestSuggestions(pageStr, pageSizeStr);
        adapter.notifyDataSetChanged();

    }

    /**
     * 读取并解析后台传来的数据
     *
     * @param page     页码
     * @param pageSize 每页条数
     */
    private void requestSuggestions(String page, String pageSize) {
        String token = UserCache.getInstance().getToken(this);
        // POSTs the token as a header and the page and size as form fields; the request is tagged
        // with this activity.
        OkHttpUtils
                .post()
                .url(ApiEndpoints.SUGGEST_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("page", page)
                .addParams("num", pageSize)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Both indicators are cleared whichever gesture started the request, since
                        // the callback cannot tell them apart.
                        mSwipeToLoadLayout.setRefreshing(false);
                        mSwipeToLoadLayout.setLoadingMore(false);
                        Logger.json(response);

                        Gson gson = new Gson();
                        CommonResponse<Suggest> commonResponse = gson
                                .fromJson(response, new TypeToken<CommonResponse<Suggest>>() {
                                }.getType());


                        // Code 1 appends the page and advances the counter; for example, after
                        // page 1 succeeds, pageIndex becomes 2 and nextPageStr becomes "2".
                        if (commonResponse.getCode() == 1) {
                            Suggest suggest = commonResponse.getInfo();
                            showSuggestions(suggest.getList());
                            nextPageStr = Integer
                                    .toString(++pageIndex);
                        } else if (commonResponse.getCode() == 11) {
                            // Code 11 sends the user to the login screen instead of showing rows.
                            startActivity(FeedBackListActivity.this,
                                    LoginActivity.class);
                        } else {
                            ToastUtil.show(FeedBackListActivity.this,
                                    commonResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 对展示的信息进行处理(是否显示空白通知)
     *
     * @param list 本次加载的反馈列表
     */
    private void showSuggestions(List<Suggest.SuggestInfo> list) {
        // The empty view is shown only when this page is empty and no rows were loaded before.
        if (EmptyUtils.isEmpty(list) && suggestions.isEmpty()) {
            mEmptyView.setVisibility(View.VISIBLE);
            mTvNoData.setText("暂无反馈信息");
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
        //不足15条时关闭上拉加载
        if (list.size() < 15) {
            mSwipeToLoadLayout.setLoadMoreEnabled(false);
        }
        // Rows are appended, so load-more pages add to the end and a refresh relies on initData
        // having cleared the list first.
        suggestions.addAll(list);
        adapter.notifyDataSetChanged();
    }


    /**
     * 打开意见反馈详情页
     *
     * @param url id
     */
    private void openSuggestionUrl(String url) {
        // The entry id is appended directly to the detail URL prefix.
        String urlString = ApiEndpoints.SUGGEST_DETAIL_URL + url;
        WebServiceActivity.openUrl(this, urlString,
                "2");
    }


}
