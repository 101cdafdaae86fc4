/*
 * Shows a paged list of service companies under a parent id passed in the launch Intent, with
 * search, sort and pull-to-refresh. initView reads the extras, resets paging, builds the adapter
 * over the companies list and sends the first request. Refresh, load-more, search and sort all
 * call requestCompanies, which posts page, pageSize, keyword, sortType and parentId. A successful
 * reply goes to updateCompanyList and setSortTypes. The refresh flag decides whether the reply
 * replaces the companies list or is appended to it, and the adapter shows the change once
 * notifyDataSetChanged is called. Sort options come from successful replies and fill the drop-down
 * popup, and the user's choice there is stored in sortType.
 */
package com.bj.smartbuilding.ui.legal;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.bean.CompanyDataBean;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;
import com.bj.smartbuilding.ui.weight.ClearWriteEditText;
import com.bj.smartbuilding.ui.weight.NavigationBar;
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

import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;
import app.listener.ItemClickCallback;
import app.util.EmptyUtils;
import app.util.ToastUtil;
import app.account.UserCache;
import app.api.ApiEndpoints;
import app.main.core.ui.widget.DividerItemDecoration;
import app.dialog.SelectServicePopup;
import app.device.KeyboardVisibilityObserver;
import app.device.SoftKeyboardHelper;
import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 公司服务列表
 */
public class CompanyListActivity extends BaseActivity
        implements OnRefreshListener, OnLoadMoreListener, KeyboardVisibilityObserver.KeyboardVisibilityListener, CustomAdapt {

    /**
     * The view fields below are set from layout ids by CompanyListActivity_ViewBinding and are set
     * back to null by its unbind.
     */
    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.tv_select_sort)
    public TextView mTvSelectSort;
    @BindView(R.id.ll_sort)
    public LinearLayout mLlSort;
    @BindView(R.id.et_search)
    public ClearWriteEditText mEtSearch;//搜索输入框
    @BindView(R.id.tv_search)
    public TextView mTvSearch;
    @BindView(R.id.ll_search)
    public LinearLayout mLlSearch;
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
     * Built in initCompanyList over companies; updateCompanyList changes that list and then calls
     * notifyDataSetChanged on this adapter.
     */
    public CommonAdapter<CompanyDataBean.CompanyInfo> companyAdapter;
    /**
     * Sort id sent as the type parameter; 0 until the user picks a sort entry, which sets it to
     * that TypeBean's id.
     */
    public int sortType = 0;

    /**
     * Page number sent as the page parameter, starting at 1; resetPaging, search and sort set it
     * back to 1 and onLoadMore increments it.
     */
    public int page = 1;
    /**
     * Sent as the num parameter; the shown code only ever sets it to 10.
     */
    public int pageSize = 10;
    /**
     * Search text sent with every request; empty until a search is submitted with the keyboard
     * Done action or the tv_search button.
     */
    public String keyword = "";
    /**
     * Read from the pid extra in initView, 0 when absent, and sent as the pid parameter.
     */
    public int parentId = 0;
    /**
     * Rows shown by companyAdapter; refresh replies replace its contents and load-more replies are
     * appended.
     */
    public List<CompanyDataBean.CompanyInfo> companies = new ArrayList<>();
    public DividerItemDecoration dividerDecoration;

    /**
     * 跳入当前页面
     */
    public static void start(Context context, int pid, String title) {
        // The pid and title extras are read back in initView under the same keys.
        Intent intent = new Intent(context, CompanyListActivity.class);
        intent.putExtra("pid", pid);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * 重置列表、页码和每页条数
     *
     * @see #onRefresh(RefreshLayout)
     */
    private void resetPaging() {
        // Clears the list without notifying the adapter; onRefresh notifies after calling this.
        companies.clear();
        page = 1;
        pageSize = 10;
    }

    /**
     * 初始化服务商数据列表
     */
    private void initCompanyList() {
        //服务商列表
        companyAdapter = new CommonAdapter<CompanyDataBean.CompanyInfo>(this, R.layout.item_company_service,
                companies) {
            @Override
            public void bindItem(CommonViewHolder holder, CompanyDataBean.CompanyInfo data) {
                holder.setText(R.id.tv_name, data.getCompanyname());
                // Holds the label RecyclerView of the row bound most recently and is overwritten
                // on every bind.
                labelRecycler = ((RecyclerView) holder.getView(R.id.rv_label));
                // Each call builds a new label adapter over its own copy of this row's labels.
                bindTitleLabels(data, labelRecycler);

                holder.setText(R.id.tv_num1, data.getSee_number());
                holder.setText(R.id.tv_num2, data.getInquiry_number());
                holder.setText(R.id.tv_num3, data.getDeal());
                GlideLoadImageUtils.display(CompanyListActivity.this, (ImageView) holder.getView(R.id.iv_logos), data.getLogoIcon());
                // Expects getFenzhi to be numeric text; for example "4.5" shows 4.5 stars and
                // "4.5分" below, while non-numeric text makes parseFloat throw.
                float value = Float.parseFloat(data.getFenzhi());
                RatingBar ratingBar = (RatingBar) holder.getView(R.id.rating_bar2);
                ratingBar.setClickable(false);
                ratingBar.setStar(value);
                ratingBar.setStepSize(RatingBar.StepSize.Half);
                holder.setText(R.id.rating_percent1, Float.parseFloat(data.getFenzhi()) + "分");
            }

        };

        // Row size does not depend on adapter contents, so RecyclerView can skip relayout of
        // itself when items change.
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        dividerDecoration = new DividerItemDecoration(this, getResources().getDrawable(R.drawable.shape_logger_item_bg_gray), 18);

        mRecycler.setAdapter(companyAdapter);
        // The divider is added only when no decoration exists yet, so a second call cannot stack
        // two dividers.
        if (mRecycler.getItemDecorationCount() == 0)
            mRecycler.addItemDecoration(dividerDecoration);
        //条目点击
        companyAdapter.setItemListener(new ItemClickCallback<CompanyDataBean.CompanyInfo>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, CompanyDataBean.CompanyInfo desc, int position) {
                // Opens the detail screen for the tapped company, passing its id.
                LegalServiceActivity.start(CompanyListActivity.this, desc.getId(), 1);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, CompanyDataBean.CompanyInfo desc, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }

        });
    }

    /**
     * 初始化刷新、加载更多组件
     */
    private void initRefreshLayout() {
        // Classic header and footer give the pull-to-refresh and pull-up-to-load indicators that
        // trigger onRefresh and onLoadMore.
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_company_list;
    }

    @Override
    public void initView() {
        super.initView();
        mNavigationBar.setLeftClickListener(new NavigationBackListener(this));
        // Defaults to 0 when the pid extra is missing.
        parentId = getIntent().getIntExtra("pid", 0);
        Logger.d("pid:%s", parentId);
        String mTitle = getIntent().getStringExtra("title");
        // initCompanyList runs before the first request, so companyAdapter exists when
        // updateCompanyList notifies it.
        resetPaging();
        initCompanyList();
        requestCompanies(sortType, keyword, page, true);
        initRefreshLayout();
        mNavigationBar.setMianTitle(mTitle);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only Done starts a search, but the listener returns true for every action, so
                // all editor actions are consumed.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The typed search text is stored in the keyword field, so later refresh,
                    // load-more and sort requests send it too.
                    keyword = mEtSearch.getText().toString();
                    // Page goes back to 1 and refresh is true, so the reply replaces the current
                    // rows instead of appending.
                    page = 1;
                    hideSystemSoftKeyboard(mEtSearch);//执行搜索
                    requestCompanies(sortType, keyword, page, true);
                    // Removing focus lets the focus listener clear the list again the next time
                    // the search box gains focus.
                    mEtSearch.clearFocus();
                }
                return true;
            }
        });
        mEtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the search box clears the backing list and notifies the adapter.
                if (hasFocus) {
                    companies.clear();
                    companyAdapter.notifyDataSetChanged();
                }
            }
        });
        //注册键盘显示隐藏事件的回调
        refreshHelper = new KeyboardVisibilityObserver(mRefreshLayout);
        // Registers this activity so that onKeyboardHidden clears the search box focus when the
        // keyboard closes.
        refreshHelper.addListener(this);

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The footer stops at once rather than when the reply arrives. The request completes
        // later, so this notify only reflects the current list, and updateCompanyList notifies
        // again after appending. For example, page 2 is requested with refresh false, and an empty
        // page-2 reply marks the list as having no more data.
        mRefreshLayout.finishLoadMore();
        page++;
        requestCompanies(sortType, keyword, page, false);
        companyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // resetPaging empties the list, so the notify below shows an empty list until the page-1
        // reply refills it.
        mRefreshLayout.finishRefresh();
        resetPaging();
        requestCompanies(sortType, keyword, page, true);
        companyAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isBaseOnWidth() {
        // For AndroidAutoSize, sizes scale from the screen width against a 375 dp design width
        // given by getSizeInDp.
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }


    @OnClick({R.id.ll_sort, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sort:
                showSortPopup(view);
                break;
            case R.id.tv_search:
                // Same steps as the keyboard Done action: take the text, go back to page 1 and
                // reload with refresh true.
                keyword = mEtSearch.getText().toString();
                page = 1;
                hideSystemSoftKeyboard(mEtSearch);//执行搜索
                requestCompanies(sortType, keyword, page, true);
                mEtSearch.clearFocus();
                break;
        }
    }


    public SoftKeyboardHelper dataHelper;
    /**
     * Created in initView on the refresh layout, with this activity as its visibility listener.
     */
    public KeyboardVisibilityObserver refreshHelper;
    /**
     * Sort options from the last successful reply; setSortTypes replaces the contents but never
     * the list object that the popup receives when it is created.
     */
    public List<CompanyDataBean.TypeBean> sortTypes = new ArrayList<>();
    /**
     * Created on the first tap on the sort row and reused after that.
     */
    public SelectServicePopup sortPopup;
    public CommonAdapter<CompanyDataBean.CompanyInfo.TitleBean> titleAdapter;
    /**
     * Scratch list refilled for each row in bindTitleLabels before it is copied into that row's
     * label adapter.
     */
    public List<CompanyDataBean.CompanyInfo.TitleBean> titles = new ArrayList<>();
    public RecyclerView labelRecycler;//职能范围

    /**
     * 取消弹窗
     */
    private void dismissSortPopup() {
        // Does nothing unless the popup exists and is showing; otherwise it closes the popup and
        // sets the window alpha back to fully opaque.
        if (sortPopup != null && sortPopup.isShowing()) {
            sortPopup.dismiss();
            setWindowAlpha(1f);
        }
    }

    @Override
    public void onKeyboardShown(int height) {

    }

    @Override
    public void onKeyboardHidden() {
        Logger.d("键盘关闭了");
        // Clearing focus here means the focus listener fires again the next time the user taps the
        // search box.
        mEtSearch.clearFocus();
    }

    private void bindTitleLabels(CompanyDataBean.CompanyInfo data, RecyclerView recycler) {
        // Cleared first so labels from the previously bound row do not carry over.
        titles.clear();
        // A null or empty title list leaves the row with no labels.
        if (!EmptyUtils.isEmpty(data.getTitle()))
            titles.addAll(data.getTitle());
        //职能范围
        titleAdapter = new CommonAdapter<CompanyDataBean.CompanyInfo.TitleBean>(this,
                R.layout.item_range_label, new ArrayList<>(titles)) {
            @Override
            public void bindItem(CommonViewHolder holder, CompanyDataBean.CompanyInfo.TitleBean data) {
                holder.setText(R.id.tv_label_1, data.getTitle());
            }

        };
        recycler.setAdapter(titleAdapter);
        recycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Labels are laid out in a single horizontal row inside each company item.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(layoutManager);

    }

    /**
     * 请求服务商列表
     */
    private void requestCompanies(int type, String keyword, int page, boolean refresh) {
        // The user's cached token is sent in the token header.
        String token = UserCache.getInstance().getTokenValue(this);
        OkHttpUtils
                .post()
                .url(ApiEndpoints.COM_LIST_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("id", "")
                .addParams("page", page + "")
                .addParams("num", pageSize + "")
                .addParams("keyword", keyword)
                .addParams("type", type + "")
                .addParams("pid", parentId + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport failures are logged and passed to genericException; the list
                        // and sort options stay unchanged.
                        Logger.e(e.getMessage());
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        Gson gson = new Gson();
                        // The TypeToken keeps the generic CommonResponse<CompanyDataBean> type, so
                        // Gson can fill info with a CompanyDataBean.
                        CommonResponse<CompanyDataBean> mResult = gson.fromJson(response, new TypeToken<CommonResponse<CompanyDataBean>>(){}.getType());
                        // Code 1 means success; any other code shows the reply's msg as a toast
                        // and leaves the list unchanged.
                        if (mResult.getCode() == 1) {
                            // The refresh flag passed in when the request was made decides whether
                            // the reply replaces or extends the list.
                            CompanyListActivity.this.updateCompanyList(mResult.getInfo().getCompany(), refresh);
                            CompanyListActivity.this.setSortTypes(mResult.getInfo().getTypelist());

                        } else {
                            ToastUtil.showToast(CompanyListActivity.this, mResult.getMsg());
                        }
                    }

                });
    }

    /**
     * 加载企业排序条目数据
     */
    private void setSortTypes(List<CompanyDataBean.TypeBean> sortData) {
        // The contents are replaced in place on every successful reply, whether or not the user
        // has already picked a sort.
        sortTypes.clear();
        sortTypes.addAll(sortData);
    }

    /**
     * 响应数据，显示企业列表
     */
    private void updateCompanyList(List<CompanyDataBean.CompanyInfo> companyData, boolean refresh) {
        // A refresh empties the list first. An empty reply then shows the empty view with its
        // message, and a non-empty one hides it and fills the list.
        if (refresh) {
            companies.clear();
            if (EmptyUtils.isEmpty(companyData)) {
                mEmptyView.setVisibility(View.VISIBLE);
                mTvNoData.setText("本小区暂无周边服务商家");
            } else {
                mEmptyView.setVisibility(View.GONE);
                companies.addAll(companyData);
            }
        } else {
            // On load-more, an empty page tells the footer there is no more data; otherwise the
            // rows are appended after the existing ones.
            if (EmptyUtils.isEmpty(companyData))
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            else
                companies.addAll(companyData);
        }
        companyAdapter.notifyDataSetChanged();
    }

    /**
     * 显示企业排序条件视图
     */
    private void showSortPopup(View view) {
        if (sortPopup == null)
            sortPopup = new SelectServicePopup(this, sortTypes);
        // A transparent background lets the popup show only its own content.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        sortPopup.setBackgroundDrawable(dw);
        sortPopup.showAsDropDown(view, 20, 40);
        sortPopup.setItemClickListener((SelectServicePopup.OnItemClickListener<CompanyDataBean.TypeBean>) (data, position) -> {
            dismissSortPopup();
            // Clears every flag before setting the chosen one, so only a single sort entry is
            // marked selected.
            for (CompanyDataBean.TypeBean item : sortTypes) {
                item.setSelected(false);
            }
            sortTypes.get(position).setSelected(true);
            // The chosen TypeBean's id becomes the type sent in this request and all later ones.
            sortType = sortTypes.get(position).getId();
            sortPopup.adapter.notifyItemRangeChanged(position, sortTypes.size());
            sortPopup.adapter.notifyDataSetChanged();
            // The sort row shows the chosen option's icontitle.
            mTvSelectSort.setText(data.getIcontitle());
            mEtSearch.clearFocus();
            // A new sort reloads page 1 with refresh set to true.
            page = 1;
            requestCompanies(sortType, keyword, page, true);
        });
    }

    /**
     * 设置页面透明度
     */
    public void setWindowAlpha(float alpha) {
        // Alpha runs from 0 for fully transparent to 1 for opaque and applies to the whole
        // activity window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

}
