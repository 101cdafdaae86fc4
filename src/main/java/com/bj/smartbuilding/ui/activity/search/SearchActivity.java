/*
 * Searches by typed text in one of two modes set by the fromType extra. Mode 1 asks
 * ESTATE_LIST_URL for pages of estates, with pull-to-refresh and load-more; any other mode asks
 * FIND_ESTATE_LIST_URL once for communities. The search button and the keyboard's Done action both
 * validate the text and then branch on the mode. Replies are parsed with Gson and drive the shared
 * row lists, the empty view and the adapters. Picking a community posts an
 * UpdateCommunityShowEvent and closes the screen.
 */
package com.bj.smartbuilding.ui.activity.search;

import android.support.annotation.NonNull;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.AuditEstateBean;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.ui.account.bean.SearchCommunity;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.event.UpdateCommunityShowEvent;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.account.UserCache;
import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;
import app.api.ApiEndpoints;
import com.bj.smartbuilding.ui.util.TextWatcherImplements;
import app.listener.ItemClickCallback;
import app.util.BusUtils;
import app.util.EmptyUtils;
import app.util.StatusBarUtils;
import app.util.ToastUtil;
import app.main.core.ui.widget.DividerItemDecoration;
import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.search_bar)
    public EditText mSearchBar;

    @BindView(R.id.img_clear)
    public ImageView mImgClear;

    @BindView(R.id.ll_search)
    public LinearLayout mLlSearch;

    @BindView(R.id.tv_search)
    public TextView mTvSearch;

    @BindView(R.id.rl_search)
    public RelativeLayout mRlSearch;

    @BindView(R.id.swipe_target)
    public RecyclerView mSwipeTarget;

    @BindView(R.id.img_no_empty)
    public ImageView mImgNoEmpty;

    @BindView(R.id.tv_no_data)
    public TextView mTvNoData;

    @BindView(R.id.search_empty_view)
    public RelativeLayout mEmptyView;

    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    /**
     * Text of the last search. The text watcher also overwrites it on every non-empty edit, and it
     * keeps its old value when the box is emptied, so refresh and load-more reuse whatever was
     * last typed, not only what was submitted.
     */
    public String searchText ="";
    /**
     * Rows of communityAdapter; showCommunities and the clear button change this list in place and
     * then notify that adapter.
     */
    public List<SearchCommunity.Community> communities =new ArrayList<>();
    /**
     * Rows of estateAdapter; a refresh clears and refills it, and a load-more appends a page to
     * it.
     */
    public List<AuditEstateBean.CurrentEstate> estates=new ArrayList<>();

    public CommonAdapter<SearchCommunity.Community> communityAdapter;
    public CommonAdapter<AuditEstateBean.CurrentEstate> estateAdapter;
    public int fromType=1; // 1 searches estates, any other value searches communities
    /**
     * 1-based page sent as the "page" parameter. It is set back to 1 by a new search or refresh
     * and raised by one on each load-more.
     */
    public int pageNum=1;
    public int pageSize=10;
    public boolean hasMoreData =true;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_search;
    }

    /**
     * 搜索小区
     */
    private void initEstateList(){
        // Each row shows the estate name over province, city and county joined by single spaces. A
        // tap only shows a toast with the name, and a long press returns false so it is not
        // consumed.
        estateAdapter =new CommonAdapter<AuditEstateBean.CurrentEstate>(this,R.layout.item_current_audit_estate,estates) {
            @Override
            public void bindItem(CommonViewHolder helper, AuditEstateBean.CurrentEstate item) {
                helper.setText(R.id.tv_current_trips, item.getEstate_name());
                helper.setText(R.id.tv_current_city_or_country_name, item.getProvince_name() + " " + item.getCity_name() + " " + item.getCounty_name());
            }
        };
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mSwipeTarget.setAdapter(estateAdapter);
        estateAdapter.setItemListener(new ItemClickCallback<AuditEstateBean.CurrentEstate>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, AuditEstateBean.CurrentEstate item, int position) {
                ToastUtil.showToast(SearchActivity.this,"进入"+item.getEstate_name());
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, AuditEstateBean.CurrentEstate item, int position) {
                return false;
            }
        });
    }

    /**
     * Used by onRefresh before asking for page 1. It does not notify the adapter; that happens
     * when showEstates handles the reply.
     */
    private void resetPaging() {
        estates.clear();
        pageNum=1;
    }

    private void initCommunityList() {
        // The check mark on each row is visible only when that community is flagged selected.
        communityAdapter = new CommonAdapter<SearchCommunity.Community>(this, R.layout.item_search_community, communities) {
            @Override
            public void bindItem(CommonViewHolder helper, SearchCommunity.Community item) {
                helper.setText(R.id.tv_community_name, item.getEstateName());
                helper.setVisible(R.id.tv_work_checked, item.isSelected());
            }
        };
        // Raw callback: the item argument is ignored, and the tapped row is read from communities
        // by position.
        communityAdapter.setItemListener(new ItemClickCallback() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                // Single selection: every flag is cleared first, so after the next line only the
                // tapped community is selected.
                for (SearchCommunity.Community community : communities) {
                    community.setSelected(false);
                }
                communities.get(position).setSelected(true);
                communities.get(position).getId();
                communityAdapter.notifyItemRangeChanged(position,communities.size());
                communityAdapter.notifyDataSetChanged();
                // Hands the chosen community to bus subscribers with the flag true, then closes
                // this screen.
                BusUtils.post(new UpdateCommunityShowEvent(communities.get(position),true));
                finishCurrentActivity();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                return false;
            }
        });
        // This adapter and layout manager are replaced by initEstateList, which initView calls
        // next; initView reinstalls this adapter when not in estate mode.
        mSwipeTarget.setAdapter(communityAdapter);
        mSwipeTarget.setHasFixedSize(true);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mSwipeTarget.addItemDecoration(new DividerItemDecoration(this, 1));
    }

    /**
     * The mode is passed as the "fromType" extra, which initView reads back with 1 as the default,
     * so launching without it gives estate mode.
     */
    public static void launch(Context mContext, int fromType) {
        Intent intent = new Intent(mContext, SearchActivity.class);
        intent.putExtra("fromType", fromType);
        mContext.startActivity(intent);
    }

    @OnClick({R.id.img_clear, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clears only the community rows and the search box; the estate list is left as it is.
            case R.id.img_clear:
                communities.clear();
                communityAdapter.notifyDataSetChanged();
                mSearchBar.setText("");
                mEmptyView.setVisibility(View.GONE);
                break;
            case R.id.tv_search:
                searchText = mSearchBar.getText().toString();
                // Both checks are needed: isEmpty rejects an empty string, and the trimmed check
                // rejects whitespace-only input such as three spaces, which shows the same prompt.
                if (TextUtils.isEmpty(searchText) || TextUtils.isEmpty(searchText.trim())) {
                    ToastUtil.showToast(this, getString(R.string.please_input_search_content));
                } else {
                    //隐藏键盘
                    hideSystemSoftKeyboard(mSearchBar);
                    //调动搜索接口
                    if (fromType==1){
                        // A fresh search always starts at page 1 and passes isRefresh true, so
                        // showEstates replaces the rows rather than appending to them.
                        pageNum=1;
                        requestEstates(pageNum, searchText,true);
                    }else{
                        requestCommunities(searchText);
                    }
                    mSearchBar.clearFocus();
                }
                break;
            default:
                break;
        }
    }

    private void requestCommunities(String searchText) {
        String token = UserCache.getInstance().getToken(this);
        OkHttpUtils
                .post()
                .url(ApiEndpoints.FIND_ESTATE_LIST_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("estateName", searchText)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        handleCommunityResponse(response);
                    }
                });
    }

    private void handleCommunityResponse(String response) {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
        // CommonResponse<SearchCommunity>. Code 1 shows the list, code 11 shows the message and
        // opens LoginActivity, and any other code only shows the message.
        CommonResponse<SearchCommunity> commonResponse = new Gson().fromJson(response, new TypeToken<CommonResponse<SearchCommunity>>() {}.getType());
        if (commonResponse.getCode() == 1) {
            SearchCommunity searchCommunity = commonResponse.getInfo();
            // This local list shadows the field; showCommunities copies it into the field.
            List<SearchCommunity.Community> communities = searchCommunity.getLists();
            showCommunities(communities);
        } else if (commonResponse.getCode() == 11) {        //跳转到登录的界面
            ToastUtil.showToast(SearchActivity.this, commonResponse.getMsg());
            startActivity(SearchActivity.this, LoginActivity.class);
        } else {
            ToastUtil.showToast(SearchActivity.this, commonResponse.getMsg());
        }
    }

    private void requestEstates(int pageNum, String searchText ,boolean isRefresh) {
        String token = UserCache.getInstance().getTokenValue(this);
        // Every value goes as a string form parameter. For example, page 2 at the default size
        // sends page="2" and num="10", with search set to the current text.
        OkHttpUtils.post().url(ApiEndpoints.ESTATE_LIST_URL).tag(this)
                .addHeader("token", token)
                .addParams("page", "" + pageNum)
                .addParams("num", "" + pageSize)
                .addParams("search", searchText)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are only logged: the rows stay as they were and no message is shown.
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                CommonResponse<AuditEstateBean> commonResponse = new Gson().fromJson(response, new TypeToken<CommonResponse<AuditEstateBean>>() {
                }.getType());
                if (commonResponse.getCode() == 1) {
                    AuditEstateBean currentAuditEstateBean = commonResponse.getInfo();
                    // isRefresh is the value given to this call, so each reply is applied
                    // according to the request that caused it.
                    showEstates(currentAuditEstateBean,isRefresh);
                } else {
                    ToastUtil.showToast(SearchActivity.this, commonResponse.getMsg());
                }
            }
        });
    }


    /**
     * On refresh the rows are cleared first; an empty result then shows the empty view with its
     * no-result text, notifies and returns. On load-more an empty page puts the refresh layout
     * into its no-more-data state and adds nothing. For example, pages of 10, 3 and then 0 rows
     * leave 13 rows and end paging.
     */
    private void showEstates(AuditEstateBean currentAuditEstateBean,boolean isRefresh) {
        // 绑定数据
        if (isRefresh){
            // 刷新数据
            estates.clear();
            if (EmptyUtils.isEmpty(currentAuditEstateBean.getUnver_estate())) {
                mEmptyView.setVisibility(View.VISIBLE);
                mTvNoData.setText("暂未搜索到小区");
                estateAdapter.notifyDataSetChanged();
                return;
            }else{
                mEmptyView.setVisibility(View.GONE);
            }
            estates.addAll(currentAuditEstateBean.getUnver_estate());
        }else {
            // 加载更多
            if (EmptyUtils.isEmpty(currentAuditEstateBean.getUnver_estate())) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                estates.addAll(currentAuditEstateBean.getUnver_estate());
            }
        }
        estateAdapter.notifyDataSetChanged();
    }


    private void showCommunities(List<SearchCommunity.Community> communities) {
        // The empty view is decided from the new result, but the old rows are still cleared below,
        // so an empty reply leaves an empty list behind the message.
        if (EmptyUtils.isEmpty(communities)) {
            mEmptyView.setVisibility(View.VISIBLE);
            mTvNoData.setText("暂未搜索到小区");
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
        if (!EmptyUtils.isEmpty(this.communities)) {
            this.communities.clear();
        }
        this.communities.addAll(communities);
        communityAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils.setStatusBarColorRes(this, R.color.navigation_color1);
        StatusBarUtils.setLightStatusBar(this, true);
        setSwipeBackEnable(false);
        fromType = getIntent().getIntExtra("fromType",1);
        mSearchBar.requestFocus();
        mSearchBar.addTextChangedListener(new TextWatcherImplements() {
            @Override
            public void afterTextChanged(Editable s) {
                if (mSearchBar.getText().length() > 0) {
                    mImgClear.setVisibility(View.VISIBLE);
                    searchText = mSearchBar.getText().toString();
                } else {
                    mImgClear.setVisibility(View.GONE);
                }
            }
        });

        mSearchBar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action starts a search; it runs the same blank check and mode
                // branch as the search button.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    searchText = mSearchBar.getText().toString();
                    if (!TextUtils.isEmpty(searchText) && !TextUtils.isEmpty(searchText.trim())) {
                        hideSystemSoftKeyboard(mSearchBar);
                        if (fromType==1){
                            pageNum=1;
                            requestEstates(pageNum, searchText,true);
                        }else{
                            requestCommunities(searchText);
                        }
                        mSearchBar.clearFocus();
                    } else {
                        ToastUtil.showToast(SearchActivity.this, getString(R.string.please_input_search_content));
                    }
                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs.
                return false;
            }
        });
        // 点击进行左返回关闭页面
        mNavigationBar.setOnLeftClickListener(new ClickHookListener(this));
        // Order matters: estate setup runs last and leaves estateAdapter installed, so community
        // mode must set its adapter again below.
        initCommunityList();
        initEstateList();
        if (fromType==1){
            // Pull-to-refresh and load-more callbacks are registered only in estate mode; the
            // community search is a single request with no paging.
            mRefreshLayout.setOnRefreshListener(this);
            mRefreshLayout.setOnLoadMoreListener(this);
        }else{
            mSwipeTarget.setAdapter(communityAdapter);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The indicator is closed at once, before the reply arrives. pageNum is raised first, so
        // after a search of page 1 the first load-more asks for page 2.
        mRefreshLayout.finishLoadMore();
        pageNum++;
        requestEstates(pageNum, searchText,false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Closes the indicator at once; resetPaging then clears the rows and sets page 1, and page
        // 1 is requested with isRefresh true.
        mRefreshLayout.finishRefresh();
        resetPaging();
        requestEstates(pageNum, searchText,true);
    }
}
