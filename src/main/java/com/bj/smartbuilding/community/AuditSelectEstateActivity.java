/*
 * Shows a searchable, paged list of estates from the server in two sections: the cert_estate list,
 * which is replaced on every response, and the unver_estate pages, which are appended on
 * load-more; it also shows a header for the current estate. initView reads the extras that start
 * puts in, sets up both adapters and the refresh layout, and sends the first request. Search,
 * pull-to-refresh and load-more all call requestEstates, whose callback passes the parsed info to
 * updateNoAuditList and then bindEstateData. The backing lists given to the adapters are changed
 * in place, and each change is followed by notifyDataSetChanged. Tapping an estate either posts a
 * SelectEstateEvent and closes, or, when type is 1, asks the server to make it the default estate.
 */
package com.bj.smartbuilding.community;

import android.support.annotation.NonNull;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.smartbuilding.MainTabActivity;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.AuditEstateBean;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.constant.URLConfig;
import com.bj.smartbuilding.ui.account.bean.BaseBean;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.event.RefreshDefaultEstateEvent;
import com.bj.smartbuilding.ui.event.SelectEstateEvent;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.ui.weight.ClearWriteEditText;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.account.UserCache;
import app.adapter.CurrentEstateAdapter;
import app.api.ApiEndpoints;
import app.device.SharedPrefsHelper;
import app.listener.ItemClickCallback;
import app.util.BusUtils;
import com.bj.smartbuilding.util.DpPxUtils;
import app.util.EmptyUtils;
import app.util.ToastUtil;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 认证小区 首页选择小区 和 切换小区页面 都用这个页面
 */
public class AuditSelectEstateActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.tv_search)
    public TextView mTvSearch;
    @BindView(R.id.rv_no_audit)
    public RecyclerView mRvNoAudit;
    @BindView(R.id.et_search)
    public ClearWriteEditText mEtSearch;
    @BindView(R.id.con_search)
    public ConstraintLayout mConSearch;
    @BindView(R.id.tv_cancel)
    public TextView mTvCancel;
    @BindView(R.id.tv_no_audit)
    public TextView mTvNoAudit;
    @BindView(R.id.rv_has_audit)
    public RecyclerView mRvHasAudit;
    @BindView(R.id.ll_search)
    public RelativeLayout mLlSearch;
    @BindView(R.id.iv_search)
    public TextView mIvSearch;
    /**
     * 切换小区
     */
    @BindView(R.id.con_current_top)
    public ConstraintLayout mConCurrentTop;
    @BindView(R.id.tv_rv_trips_2)
    public TextView mTvRvTrips2;
    @BindView(R.id.tv_select_trips)
    public TextView mTvSelectTrips;
    @BindView(R.id.tv_current_trips)
    public TextView mTvCurrentTrips;
    @BindView(R.id.tv_current_city_or_country_name)
    public TextView mTvCurrentCityOrCountryName;
    @BindView(R.id.tv_audit_trips)
    public TextView mTvAuditTrips;
    @BindView(R.id.tv_no_audit_trips)
    public TextView mTvNoAuditTrips;
    @BindView(R.id.con_bottom)
    public ConstraintLayout mConBottom;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.clTopLayout)
    public ConstraintLayout mClTopLayout;
    /**
     * 是否首次选择小区
     */
    public boolean isFirstSelect;
    /**
     * 是否是切换小区
     */
    public int type;
    public LinearLayoutManager mLayoutManager;
    /**
     * 当前页
     */
    public int currentPage = 1;
    /**
     * 每页多少条
     */
    public int pageSize = 13;
    /**
     * 是刷新
     */
    public boolean isRefresh = true;
    /**
     * Sent as the search parameter. The search button, the IME done action and load-more overwrite
     * it; refresh only reads it.
     */
    public String searchKeyword = "";
    /**
     * Backing list of the first adapter. bindEstateData clears and refills it on every response,
     * so it is never paged.
     */
    public List<AuditEstateBean.CurrentEstate> hasAuditEstates = new ArrayList<>();
    /**
     * Backing list of the second adapter. It accumulates pages on load-more and is cleared on
     * refresh or a new search.
     */
    public List<AuditEstateBean.CurrentEstate> noAuditEstates = new ArrayList<>();
    public CurrentEstateAdapter noAuditAdapter;
    public CurrentEstateAdapter hasAuditAdapter;

    /**
     * @param isFirstSelect 是否首次选择小区
     * @param type          1为切换小区
     */
    public static void start(Context context, boolean isFirstSelect, int type) {
        Intent intent = new Intent(context, AuditSelectEstateActivity.class);
        intent.putExtra("isFirstSelect", isFirstSelect);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        // A missing extra falls back to false, so a plain launch behaves like a later selection.
        isFirstSelect = getIntent().getBooleanExtra("isFirstSelect", false);
        type = getIntent().getIntExtra("type", -1);
        Logger.e("mIsFirstSelect:%s", isFirstSelect);
        mNavigationBar.setNavigationClickListener(new EstateClickListener(this));
        initRecyclerViews();
        // The first request is sent with page 1 and refresh true before initRefreshLayout attaches
        // the pull listeners.
        requestEstates(currentPage, searchKeyword, isRefresh, type);
        initRefreshLayout();
        // Only IME_ACTION_DONE triggers a search, but the listener returns true for every action,
        // so all editor actions are consumed.
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String content = mEtSearch.getText().toString();
                //打印键盘上输入框中的搜索文本框
                Log.e("搜索内容", content);
                //隐藏软键盘
                hideSystemSoftKeyboard(mEtSearch);
                //请求接口
                currentPage = 1;
                // The typed text is stored in searchKeyword and sent with the request.
                // A later pull-to-refresh reuses this keyword, while load-more reads the
                // field again.
                searchKeyword = content;
                requestEstates(currentPage, content, true, type);
                mEtSearch.clearFocus();
            }
            return true;
        });

        // The bottom padding is 285dp only in switch mode when this is not the first selection; in
        // every other case it is 180dp.
        if (type == 1) {
            //切换小区
            if (isFirstSelect) {
                mRefreshLayout.setPadding(0, 0, 0, DpPxUtils.dip2px(this, 180.0f));
            } else {
                mRefreshLayout.setPadding(0, 0, 0, DpPxUtils.dip2px(this, 285.0f));
            }
        } else {
            mRefreshLayout.setPadding(0, 0, 0, DpPxUtils.dip2px(this, 180.0f));
        }
    }

    /**
     * 恢复分页参数为默认值
     */
    private void resetPage() {
        // Only the data is cleared here, so the caller must notify both adapters, as onRefresh
        // does.
        noAuditEstates.clear();
        hasAuditEstates.clear();
        currentPage = 1;
    }

    private void initRecyclerViews() {
        // Both adapters use the same item layout and differ only in their backing list and the
        // final int argument.
        hasAuditAdapter = new CurrentEstateAdapter(this, R.layout.item_no_audit_estate, hasAuditEstates, 1);
        noAuditAdapter = new CurrentEstateAdapter(this, R.layout.item_no_audit_estate, noAuditEstates, 2);
        mRvHasAudit.setLayoutManager(new LinearLayoutManager(this));
        mRvHasAudit.setAdapter(hasAuditAdapter);

        mRvNoAudit.setFocusable(true);
        mRvNoAudit.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        mLayoutManager = new LinearLayoutManager(this);
        // setSmoothScrollbarEnabled(true) is called on the layout manager as it stands; what it changes is not shown in
        // this code.
        mLayoutManager.setSmoothScrollbarEnabled(true);
        //开启优化
        mRvNoAudit.setHasFixedSize(true);

        mRvNoAudit.setLayoutManager(mLayoutManager);
        // Nested scrolling is turned off for the second list so that it scrolls together with its
        // parent inside the refresh layout.
        mRvNoAudit.setNestedScrollingEnabled(false);
        mRvNoAudit.setAdapter(noAuditAdapter);
        // Both lists send a tap to onEstateSelected; long presses return true, so they are
        // consumed and do nothing.
        hasAuditAdapter.setItemListener(new ItemClickCallback<AuditEstateBean.CurrentEstate>() {
            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, AuditEstateBean.CurrentEstate item, int position) {
                return true;
            }

            @Override
            public void onItemClick(ViewGroup parent, View view, AuditEstateBean.CurrentEstate item, int position) {
                onEstateSelected(item);
            }
        });
        noAuditAdapter.setItemListener(new ItemClickCallback<AuditEstateBean.CurrentEstate>() {
            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, AuditEstateBean.CurrentEstate item, int position) {
                return true;
            }

            @Override
            public void onItemClick(ViewGroup parent, View view, AuditEstateBean.CurrentEstate item, int position) {
                onEstateSelected(item);
            }
        });
    }

    private void initRefreshLayout() {
        //设置 Header 为 经典 样式
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        //设置 Footer 为 经典 样式
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_audit_select_estate;
    }

    /**
     * The search button does the same request as the IME done action, but it leaves the keyboard
     * and focus as they are.
     */
    @OnClick({R.id.tv_search, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                //请求接口
                String content = mEtSearch.getText().toString();
                //打印键盘上输入框中的搜索文本框
                Log.e("搜索内容", content);
                currentPage = 1;
                searchKeyword = content;
                requestEstates(currentPage, content, true, type);
                break;
            // Cancel matches EstateClickListener: outside switch mode it always finishes, and a
            // first selection in switch mode skips to MainTabActivity.
            case R.id.tv_cancel:
                if (type != 1) {
                    finish();
                    return;
                }
                //首次选择小区
                if (isFirstSelect) {
                    Logger.e("跳过选择小区");
                    startActivityAndFinish(this, MainTabActivity.class);
                } else {
                    //非首次选择小区
                    Logger.e("已经选过小区了");
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mRefreshLayout.finishLoadMore();
        currentPage++;
        Logger.e("关键字:%s", searchKeyword);
        searchKeyword = mEtSearch.getText().toString();
        requestEstates(currentPage, searchKeyword, false, type);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mRefreshLayout.finishRefresh();
        resetPage();
        noAuditAdapter.notifyDataSetChanged();
        hasAuditAdapter.notifyDataSetChanged();
        requestEstates(currentPage, searchKeyword, true, type);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (shouldHideKeyboard(v, ev)) {
                InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (manager != null) {
                    manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Outside switch mode, selection is only reported through the bus and the screen closes, with
     * no server call.
     */
    private void onEstateSelected(AuditEstateBean.CurrentEstate currentEstate) {
        if (type == 1) {
            switchDefaultEstate(currentEstate);
        } else {
            BusUtils.post(new SelectEstateEvent(currentEstate, true));
            finish();
        }
    }

    /**
     * 请求小区列表
     */
    private void requestEstates(int currentPage, String searchKeyword, boolean isRefresh, int type) {
        // The token is sent as a header. Paging, the keyword and type are sent as form params
        // page, num, search and is_join.
        String token = UserCache.getInstance().getTokenValue(this);
        OkHttpUtils.post().url(ApiEndpoints.ESTATE_LIST_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("page", currentPage + "")
                .addParams("num", pageSize + "")
                .addParams("search", searchKeyword)
                .addParams("is_join", type + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors are only logged, so the lists stay as they were and the user sees
                        // no message.
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        Gson gson = new Gson();
                        CommonResponse<AuditEstateBean> commonResponse = gson.fromJson(
                                response, new TypeToken<CommonResponse<AuditEstateBean>>() {
                                }.getType());

                        // A numeric code of 1 means success; any other code shows the server's msg
                        // as a toast.
                        if (commonResponse.getCode() == 1) {
                            //无审核小区列表
                            updateNoAuditList(commonResponse.getInfo(), isRefresh);
                            //加入小区&审核中的小区 显示数据
                            bindEstateData(commonResponse.getInfo());
                        } else {
                            ToastUtil.show(AuditSelectEstateActivity.this, commonResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 加入小区&审核中的小区 显示数据
     */
    private void bindEstateData(AuditEstateBean mAuditEstateBean) {
        // Clearing first means the result holds only this response's cert_estate entries,
        // whichever page was requested.
        hasAuditEstates.clear();
        //有审核中的小区
        if (!EmptyUtils.isEmpty(mAuditEstateBean.getCert_estate())) {
            hasAuditEstates.addAll(mAuditEstateBean.getCert_estate());
            mTvNoAudit.setVisibility(View.GONE);
            mRvHasAudit.setVisibility(View.VISIBLE);
        } else {
            mTvNoAudit.setVisibility(View.VISIBLE);
            mRvHasAudit.setVisibility(View.GONE);
        }
        hasAuditAdapter.notifyDataSetChanged();

        //当前切换小区
        if (mAuditEstateBean.getCurrent_estate() != null) {
            // A current estate without a name hides the header and all tip texts. If
            // current_estate itself is null, nothing in the header changes.
            if (mAuditEstateBean.getCurrent_estate().getEstate_name() == null) {
                //切换小区
                mConCurrentTop.setVisibility(View.GONE);
                mTvAuditTrips.setVisibility(View.GONE);
                mTvNoAuditTrips.setVisibility(View.GONE);
                mTvSelectTrips.setVisibility(View.GONE);
                mTvNoAudit.setVisibility(View.GONE);
            } else {
                //切换小区
                mTvCurrentTrips.setText(mAuditEstateBean.getCurrent_estate().getEstate_name());
                // Joins the region names with single spaces, so province A, city B and county C
                // display as "A B C".
                mTvCurrentCityOrCountryName.setText(mAuditEstateBean.getCurrent_estate().getProvince_name()
                        + " " + mAuditEstateBean.getCurrent_estate().getCity_name() + " " +
                        mAuditEstateBean.getCurrent_estate().getCounty_name
                                ());
            }
        }
    }

    /**
     * 无审核小区列表
     */
    private void updateNoAuditList(AuditEstateBean bean, boolean isRefresh) {
        // On refresh an empty page shows the cleared list and returns early.
        if (isRefresh) {
            noAuditEstates.clear();
            if (EmptyUtils.isEmpty(bean.getUnver_estate())) {
                noAuditAdapter.notifyDataSetChanged();
                return;
            }
            noAuditEstates.addAll(bean.getUnver_estate());
        } else {
            // An empty load-more page switches the footer to no-more-data. currentPage keeps its
            // incremented value.
            if (EmptyUtils.isEmpty(bean.getUnver_estate())) {
                //没有更多数据
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                noAuditEstates.addAll(bean.getUnver_estate());
            }
        }
        noAuditAdapter.notifyDataSetChanged();
    }

    /**
     * type==1切换小区
     * isFirstSelect==true 首次选择小区 点击小区后跳转主页
     * isFirstSelect==false 非首次选择小区 点击小区后 finish
     */
    private void switchDefaultEstate(AuditEstateBean.CurrentEstate currentEstate) {
        // Shows a delayed loading indicator, then posts estateId with the token header to set the
        // default estate.
        String token = UserCache.getInstance().getToken(this);
        showDelayedLoading("正在切换...");
        OkHttpUtils.post().url(URLConfig.SET_DEFAULT_COMMUNITY)
                .tag(this)
                .addHeader("token", token)
                .addParams("estateId", currentEstate.getEstate_id())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        BaseBean baseBean = GsonUtil.json2Bean(response, BaseBean.class);
                        // The code is compared as a string. "1" is success, "11" opens
                        // LoginActivity, and anything else shows msg.
                        if (baseBean.getCode().equals("1")) {
                            //切换小区成功
                            //首次选择小区 点击小区后跳转主页
                            if (isFirstSelect) {
                                Logger.e("首次选择小区,切换小区成功");
                                startActivityAndFinish(AuditSelectEstateActivity.this, MainTabActivity.class);
                                // The flag is stored after MainTabActivity is started. In both
                                // success branches the refresh event and the toast still follow.
                                SharedPrefsHelper.getInstance(AuditSelectEstateActivity.this).putBooleanAsync("isFirstSelectEstate", true);
                            } else {
                                //非首次选择小区 点击小区后 finish
                                finish();
                            }
                            //通知刷新默认小区
                            EventBus.getDefault().post(new RefreshDefaultEstateEvent());
                            ToastUtil.show(AuditSelectEstateActivity.this, baseBean.getMsg());
                        } else if (baseBean.getCode().equals("11")) {
                            startActivity(AuditSelectEstateActivity.this, LoginActivity.class);
                        } else {
                            ToastUtil.show(AuditSelectEstateActivity.this, baseBean.getMsg());
                        }
                    }
                });
    }

    // 用来判断是否隐藏键盘
    public boolean shouldHideKeyboard(View v, MotionEvent event) {
        // Compares the event's x and y with the view's rectangle, taken from getLocationInWindow
        // plus its width and height. The comparisons are strict, so a touch exactly on an edge
        // counts as outside. For a view at left 0, top 100, width 300 and height 50, a touch at y
        // 200 returns true.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }
}
