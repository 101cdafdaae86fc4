/*
 * Shows a searchable, pageable list of service providers fetched by POST, each row with a logo,
 * counters, a star score and a horizontal row of tags. onFragmentLoad reads the "pid" and
 * "fromtype" arguments, resets paging and requests page 1. Searching, pull-to-refresh and
 * load-more all call requestCompanies, which parses the JSON reply and passes the company list to
 * showCompanies. The companies field is the adapter's own backing list, so rows change only by
 * editing that list and then calling notifyDataSetChanged. page, keyword, partnerId and fromType
 * persist between calls so that later requests reuse them.
 */
package com.bj.smartbuilding.ui.legal.surround.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.bean.CompanyDataBean;
import com.bj.smartbuilding.bean.ServicePartnerBean;
import com.bj.smartbuilding.ui.legal.LegalServiceActivity;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;
import com.bj.smartbuilding.ui.weight.ClearWriteEditText;
import com.bj.smartbuilding.ui.weight.RatingBar;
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
import app.api.ApiEndpoints;
import app.ui.fragment.VisibilityFragment;
import app.main.core.ui.widget.DividerItemDecoration;
import app.device.KeyboardVisibilityObserver;
import app.device.SoftKeyboardHelper;
import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;
import app.listener.ItemClickCallback;
import app.util.EmptyUtils;
import app.util.ToastUtil;
import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

/**
 * 法律服务--周边服务--服务商列表
 */

public class ServicePartnerFragment extends VisibilityFragment implements OnRefreshListener, OnLoadMoreListener, KeyboardVisibilityObserver.KeyboardVisibilityListener {

    /**
     * Filled in by ServicePartnerFragment_ViewBinding from the inflated layout and set back to
     * null by its unbind.
     */
    @BindView(R.id.et_search)
    public ClearWriteEditText mEtSearch;
    @BindView(R.id.tv_search)
    public TextView mTvSearch;
    @BindView(R.id.ll_search)
    public RelativeLayout mLlSearch;
    @BindView(R.id.recycler)
    public RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.img_no_empty)
    public ImageView mImgNoEmpty;
    @BindView(R.id.tv_no_data)
    public TextView mTvNoData;
    @BindView(R.id.empty_view)
    public RelativeLayout mEmptyView;
    /**
     * Built over the companies field itself, so clearing or appending that list followed by
     * notifyDataSetChanged is how the visible rows change.
     */
    public CommonAdapter<CompanyDataBean.CompanyInfo> companyAdapter;
    /**
     * Replaced each time a row binds, so it only ever holds the adapter of the most recently bound
     * row.
     */
    public CommonAdapter<CompanyDataBean.CompanyInfo.TitleBean> titleAdapter;
    public SoftKeyboardHelper helper;
    public KeyboardVisibilityObserver refreshHelper;
    public RecyclerView titleRecycler;
    public DividerItemDecoration itemDecoration;

    /**
     * Does not notify the adapter; onRefresh and the first load rely on a later
     * notifyDataSetChanged or on showCompanies to update the screen.
     */
    private void resetPaging() {
        companies.clear();
        page = 1;
        pageSize = 10;
    }

    /**
     * Page numbers start at 1; onLoadMore increments the page and each search or refresh sets it
     * back to 1.
     */
    public int page = 1;
    /**
     * Sent to the server as the "num" parameter.
     */
    public int pageSize = 10;
    /**
     * Changed only by a search, so refresh and load-more keep sending the last searched text.
     */
    public String keyword = "";
    public String partnerId = "";
    public List<CompanyDataBean.CompanyInfo> companies = new ArrayList<>();
    /**
     * Sent as "order_type" and also parsed with Integer.valueOf when a row is clicked.
     */
    public String fromType;
    // 首次加载按刷新处理
    public boolean refreshing = true;

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        // Binds one company row; the nested tag list gets its own adapter through bindTitles.
        companyAdapter = new CommonAdapter<CompanyDataBean.CompanyInfo>(this, R.layout.item_company_service, companies) {
            @Override
            public void bindItem(CommonViewHolder viewHolder, CompanyDataBean.CompanyInfo item) {
                viewHolder.setText(R.id.tv_name, item.getCompanyname());
//                设置标签数据
                titleRecycler = viewHolder.getView(R.id.rv_label);
                bindTitles(item, titleRecycler);
//                设置查看数据
                viewHolder.setText(R.id.tv_num1, item.getSee_number());
                viewHolder.setText(R.id.tv_num2, item.getInquiry_number());
                viewHolder.setText(R.id.tv_num3, item.getDeal());
//                设置图片
                ImageView iV = viewHolder.getView(R.id.iv_logos);
                GlideLoadImageUtils.display(ServicePartnerFragment.this.getActivity(), iV, item.getLogoIcon());
//                设置评分
                float aFloat = Float.parseFloat(item.getFenzhi());
                RatingBar ratingB = viewHolder.getView(R.id.rating_bar2);
                ratingB.setClickable(false);
                ratingB.setStar(aFloat);
                ratingB.setStepSize(RatingBar.StepSize.Half);
                // Parsed again for the label, and float-to-string formatting adds a decimal, so a
                // score of "3" is shown as "3.0分".
                viewHolder.setText(R.id.rating_percent1, Float.parseFloat(item.getFenzhi()) + "分");
            }
        };
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The last argument, 10, is the spacing passed to the divider along with the gray
        // drawable.
        itemDecoration = new DividerItemDecoration(
                getActivity(), getResources().getDrawable(R.drawable.shape_logger_item_bg_gray), 10);
        mRecycler.setAdapter(companyAdapter);
        // Prevents the same divider being added twice if initAdapter runs again on the same
        // RecyclerView.
        if (mRecycler.getItemDecorationCount() == 0) {
            mRecycler.addItemDecoration(itemDecoration);
        }
//        点击条目的监听
        companyAdapter.setItemListener(new ItemClickCallback<CompanyDataBean.CompanyInfo>() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, CompanyDataBean.CompanyInfo item, int position) {
                // Opens the detail screen with the row's id and fromType as an Integer.
                LegalServiceActivity.start(getActivity(), item.getId(), Integer.valueOf(fromType));
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, CompanyDataBean.CompanyInfo item, int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });
    }

    /**
     * 初始化刷新控件
     */
    private void initRefresh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // This fragment acts as both the refresh and the load-more listener.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void initEvents() {
        super.initEvents();
        initRefresh();
        initAdapter();
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the Done action starts a search, but the method returns true, so every
                // editor action is consumed.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    keyword = mEtSearch.getText().toString();
                    hideKeyboard(mEtSearch);
                    // Searches from page 1 and stores the typed keyword in the keyword field, so
                    // later refresh and load-more use the same keyword.
                    page = 1;
                    // Passing true makes showCompanies replace the current rows instead of
                    // appending to them.
                    requestCompanies(partnerId, keyword, page, true, fromType);
                    // Focus is dropped after the search; gaining focus again would clear the list
                    // through the listener below.
                    mEtSearch.clearFocus();
                }
                return true;
            }
        });
        mEtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Gaining focus clears the backing list and notifies the adapter, so the rows
                // leave the screen at once.
                if (b) {
                    companies.clear();
                    companyAdapter.notifyDataSetChanged();
                }
            }
        });
//        监听键盘的关闭和打开
        refreshHelper = new KeyboardVisibilityObserver(mRefreshLayout);
        refreshHelper.addListener(this);
    }

    @Override
    public void onFragmentLoad() {
        super.onFragmentLoad();
        // The keys match those written by newInstance.
        partnerId = getArguments().getString("pid");
        fromType = getArguments().getString("fromtype");
        resetPaging();
        // The refreshing field starts as true, so the first reply replaces the list and can show
        // the empty view.
        requestCompanies(partnerId, keyword, page, refreshing, fromType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragent_service_partner_tab;
    }

    /**
     * The parameters shadow the fields of the same names; the reply callback captures the
     * refreshing parameter to decide between replacing and appending.
     */
    private void requestCompanies(String pid, String keyword, int page, boolean refreshing, String fromType) {
        String token = UserCache.getInstance().getTokenValue(getActivity());
        // The token from UserCache goes in a "token" header, and tag(this) marks the call as
        // belonging to this fragment.
        OkHttpUtils.post().url(ApiEndpoints.COMPANY_LIST_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("pid", pid)
                .addParams("page", page + "")
                .addParams("num", pageSize + "")
                .addParams("order_type", fromType)
                .addParams("keyword", keyword)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Logger.e(e.getMessage());
                // On failure the list is left unchanged and the exception is passed to
                // handleException.
                handleException(e);
            }

            @Override
            public void onResponse(String s, int i) {
                Logger.json(s);
                // The TypeToken keeps the generic type, so Gson builds a CommonResponse holding a
                // ServicePartnerBean.
                CommonResponse<ServicePartnerBean> serviceFragmentBean = new Gson().fromJson(s, new TypeToken<CommonResponse<ServicePartnerBean>>() {
                }.getType());
                // A code of 1 means success; any other code shows the server's message as a toast
                // and leaves the list as it was.
                if (serviceFragmentBean.getCode() == 1) {
                    ServicePartnerBean info = serviceFragmentBean.getInfo();
                    List<CompanyDataBean.CompanyInfo> company = info.getCompany();
                    showCompanies(company, refreshing);
                } else {
                    ToastUtil.show(getActivity(), serviceFragmentBean.getMsg());
                }
            }
        });
    }

    /**
     * The parameter shadows the field, so this.companies is the adapter's list. Example: page 2
     * returns 10 rows and the list grows from 10 to 20; page 3 returns none and the footer
     * switches to no more data.
     */
    private void showCompanies(List<CompanyDataBean.CompanyInfo> companies, boolean refreshing) {
        if (refreshing) {
//            刷新了就要清空老数据
            this.companies.clear();
            if (EmptyUtils.isEmpty(companies)) {
                mEmptyView.setVisibility(View.VISIBLE);
                mTvNoData.setText("暂无服务商家");
            } else {
                mEmptyView.setVisibility(View.GONE);
                this.companies.addAll(companies);
            }
        } else {
            // On load-more the empty view is left as it is; only the footer state changes.
            if (EmptyUtils.isEmpty(companies))
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            else
                this.companies.addAll(companies);
        }
        // A single notify at the end covers every branch above.
        companyAdapter.notifyDataSetChanged();
    }

    /**
     * Every row builds a new adapter over its own list of tags, so each row keeps showing its
     * own tags.
     */
    private void bindTitles(CompanyDataBean.CompanyInfo item, RecyclerView titleRecycler) {
        // The tags are copied into a fresh list, and a company with no tags gets an empty row.
        List<CompanyDataBean.CompanyInfo.TitleBean> titles = new ArrayList<>();
        if (!EmptyUtils.isEmpty(item.getTitle())) {
            titles.addAll(item.getTitle());
        }
        titleAdapter = new CommonAdapter<CompanyDataBean.CompanyInfo.TitleBean>(this, R.layout.item_range_label, titles) {
            @Override
            public void bindItem(CommonViewHolder viewHolder, CompanyDataBean.CompanyInfo.TitleBean item) {
                viewHolder.setText(R.id.tv_label_1, item.getTitle());
            }
        };
        titleRecycler.setAdapter(titleAdapter);
        titleRecycler.setHasFixedSize(true);
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(getActivity());
        // Tags scroll horizontally within the row.
        recyclerViewLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        titleRecycler.setLayoutManager(recyclerViewLayoutManager);
    }

    public List<CompanyDataBean.CompanyInfo.TitleBean> titles = new ArrayList<>();

    /**
     * Does the same as the keyboard Done action.
     */
    @OnClick({R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                keyword = mEtSearch.getText().toString();
                hideKeyboard(mEtSearch);
                page = 1;
                requestCompanies(partnerId, keyword, page, true, fromType);
                mEtSearch.clearFocus();
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The header is closed at once instead of waiting for the reply.
        mRefreshLayout.finishRefresh();
        resetPaging();
        requestCompanies(partnerId, keyword, page, true, fromType);
        // Notifying after resetPaging shows the emptied list until the reply arrives.
        companyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The footer is closed at once, and the page is advanced before the request is sent.
        mRefreshLayout.finishLoadMore();
        page++;
        // Passing false makes showCompanies append the reply to the existing rows.
        requestCompanies(partnerId, keyword, page, false, fromType);
        companyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onKeyboardShown(int i) {

    }

    @Override
    public void onKeyboardHidden() {
        Logger.d("键盘关闭了");
        // Dropping focus when the keyboard closes means the next tap on the field gains focus
        // again and clears the list.
        mEtSearch.clearFocus();
    }

    /**
     * Stores pid and fromType under the keys that onFragmentLoad reads back.
     */
    public static ServicePartnerFragment newInstance(String pid, String fromType) {

        Bundle bundle = new Bundle();
        bundle.putString("pid", pid);
        bundle.putString("fromtype", fromType);
        ServicePartnerFragment fragment = new ServicePartnerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
