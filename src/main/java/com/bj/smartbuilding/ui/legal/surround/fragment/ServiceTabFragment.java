/*
 * Shows one company's services as a searchable list that loads in pages, and opens a web page for
 * the row the user taps. newInstance puts "pid" and "fromtype" in the arguments. onFragmentLoad
 * copies them into companyId and orderType and asks for page 1. requestList posts companyId, page,
 * pageSize and keyword, and on success hands the body to updateList, which either replaces or
 * extends businessList and notifies the adapter. Pull-to-refresh and the search actions start
 * again from page 1. Load-more increments page and appends. All paths share page, keyword and
 * businessList.
 */
package com.bj.smartbuilding.ui.legal.surround.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.account.UserCache;
import app.api.ApiEndpoints;
import app.ui.fragment.VisibilityFragment;
import app.main.core.ui.widget.DividerItemDecoration;
import app.dialog.AuditDialog;
import app.device.SharedPrefsHelper;
import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;
import app.listener.ItemClickCallback;
import app.util.EmptyUtils;
import app.util.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.bean.ServiceChildListBean;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;
import com.bj.smartbuilding.ui.web.GoodsWebActivity;
import com.bj.smartbuilding.ui.weight.ClearWriteEditText;
import com.bj.smartbuilding.ui.weight.RoundCircleImageView;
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

import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务Fragment
 *
 */
public class ServiceTabFragment extends VisibilityFragment implements OnRefreshListener, OnLoadMoreListener {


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
    public Unbinder unbinder;
    @BindView(R.id.img_no_empty)
    public ImageView mImgNoEmpty;
    @BindView(R.id.tv_no_data)
    public TextView mTvNoData;
    @BindView(R.id.empty_view)
    public RelativeLayout mEmptyView;

    public CommonAdapter<ServiceChildListBean.ChildListBean> adapter;
    public DividerItemDecoration itemDecoration;
    public AuditDialog presenter;

    /**
     * Page number starting at 1, sent as the "page" parameter; resetPaging and both search actions
     * set it back to 1, and onLoadMore adds one.
     */
    public int page = 1;
    /**
     * 每页几条数据
     */
    public int pageSize = 15;

    /**
     * Passed by onFragmentLoad and never changed here, so the first response replaces the list
     * instead of appending to it.
     */
    public boolean refresh = true;
    /**
     * The list given to the adapter; updateList and the focus listener change it in place and then
     * call notifyDataSetChanged.
     */
    public List<ServiceChildListBean.ChildListBean> businessList = new ArrayList<>();
    /**
     * Empty until a search runs, then sent with every request, so refresh and load-more keep
     * filtering by the last search.
     */
    public String keyword = "";
    public String companyId = "";


    /**
     * Empties the list and restores page 1 and 15 rows per page but does not notify the adapter;
     * callers notify it themselves, or a later response does.
     */
    private void resetPaging() {
        businessList.clear();
        page = 1;
        pageSize = 15;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragent_service_tab;
    }

    private void initRecyclerView() {
        // Each row shows the name, description, price, the image with a default placeholder and
        // the sale count formatted into the "已成交%s笔" text.
        adapter = new CommonAdapter<ServiceChildListBean.ChildListBean>(this, R.layout.item_busines, businessList) {
            @Override
            public void bindItem(CommonViewHolder holder, ServiceChildListBean.ChildListBean item) {
                holder.setText(R.id.tv_title, item.getProperty_name());
                holder.setText(R.id.tv_content, item.getDescribe());
                holder.setText(R.id.tv_price, item.getPrice());
                RoundCircleImageView iv_photo = holder.getView(R.id.iv_photo);
                iv_photo.setMode(2);
                GlideLoadImageUtils.display(getActivity(),
                        iv_photo,
                        R.mipmap.logger_goods_default,
                        item.getImg()
                );
                holder.setText(R.id.tv_order_num, String.format("已成交%s笔", item.getSum()));
            }
        };
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        itemDecoration = new DividerItemDecoration(getActivity(), getActivity().getResources().getDrawable(R.drawable.shape_logger_item_bg_gray), 18);
        // Adds the divider only when the RecyclerView has none, so calling this again on the same
        // view does not stack dividers.
        if (mRecycler.getItemDecorationCount() == 0) {
            mRecycler.addItemDecoration(itemDecoration);
        }
        mRecycler.setAdapter(adapter);
        adapter.setItemListener(new ItemClickCallback<ServiceChildListBean.ChildListBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ServiceChildListBean.ChildListBean child, int position) {
                String token = UserCache.getInstance().getTokenValue(activity);
                // Builds the page URL from the current token, the id of the tapped row in
                // businessList and orderType.
                String url = ApiEndpoints.SERVICE_GOODS_LIST_URL + "&token=" + token + "&property_id=" + businessList.get(position).getId() + "&order_type=" + orderType;
                // the token is masked so it does not end up in the log
                Logger.d("h5:%s", url.replace("&token=" + token, "&token=***"));
                // Saves companyId under "company_id" before the web page opens.
                SharedPrefsHelper.getInstance(activity).putStringAsync("company_id", companyId);
                // Integer.valueOf needs orderType to be a decimal integer string; a null or
                // non-numeric "fromtype" throws NumberFormatException here.
                GoodsWebActivity.launch(activity, url, "", "业务", 2, Integer.valueOf(orderType), false);

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, ServiceChildListBean.ChildListBean child, int position) {
                // Returning true consumes the long press without doing anything.
                return true;
            }
        });
    }


    /**
     * The fragment listens for both gestures itself through onRefresh and onLoadMore.
     */
    private void initRefreshLayout() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * Read from the "fromtype" argument; used in the item URL and converted to an int when the web
     * page launches.
     */
    public String orderType;


    @Override
    public void initEvents() {
        super.initEvents();
        initRecyclerView();
        initRefreshLayout();
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_DONE starts a search, but true is returned for every action, so
                // the key is consumed either way.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        String content = mEtSearch.getText().toString();
                        Log.e("搜索内容", content);
                        hideKeyboard(mEtSearch);
                        // The search starts from page 1 and saves the typed text to keyword, so a
                        // later refresh or load-more uses the same keyword.
                        keyword = content;
                        page = 1;
                        requestList(companyId, keyword, page, true);
                        mEtSearch.clearFocus();
                        break;
                }
                return true;
            }
        });
        mEtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the search box clears the data behind the adapter and notifies it, so
                // the rows on screen are removed at once.
                if (hasFocus) {
                    businessList.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Assumes the arguments were set, as newInstance does; getArguments() would be null for an
     * instance created another way.
     */
    @Override
    public void onFragmentLoad() {
        super.onFragmentLoad();
        companyId = getArguments().getString("pid");
        orderType = getArguments().getString("fromtype");
        resetPaging();
        this.requestList(companyId, keyword, page, refresh);
    }

    /**
     * Stops the footer animation at once and appends when the response arrives. For example, after
     * the first page (page 1) the next load-more asks for page 2 with refresh false.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mRefreshLayout.finishLoadMore();
        page++;
        requestList(companyId, keyword, page, false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Stops the header animation at once, then asks for page 1 with refresh true, so updateList
     * replaces the list instead of extending it.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mRefreshLayout.finishRefresh();
        resetPaging();
        requestList(companyId, keyword, page, true);
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs the same search as the keyboard's done action, for taps on the search button.
     */
    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        String content = mEtSearch.getText().toString();
        Log.e("搜索内容", content);
        hideKeyboard(mEtSearch);
        keyword = content;
        page = 1;
        requestList(companyId, keyword, page, true);
        mEtSearch.clearFocus();
    }

    /**
     * Stores pid and the type in the arguments bundle, which onFragmentLoad reads back.
     */
    public static ServiceTabFragment newInstance(String pid, String from) {
        Bundle args = new Bundle();
        args.putString("pid", pid);
        args.putString("fromtype", from);
        ServiceTabFragment fragment = new ServiceTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The page and refresh parameters shadow the fields of the same names. The callback reads
     * them, so they are final. The request is tagged with this fragment. On a network error only
     * the message is logged.
     */
    private void requestList(String cid, String mKeyWord, final int page, final boolean refresh) {
        final String tokenValue = UserCache.getInstance().getTokenValue(getActivity());
        OkHttpUtils.post()
                .url(ApiEndpoints.COMPANY_SERVICE_LIST_URL)
                .tag(this)
                .addHeader("token", tokenValue)
                .addParams("pid", cid)
                .addParams("page", page + "")
                .addParams("num", pageSize + "")
                .addParams("keyword", mKeyWord)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        Logger.json(response);
                        // A TypeToken keeps the generic type, so Gson builds a
                        // ServiceChildListBean for the info field. A code of 1 counts as success;
                        // any other code shows msg in a toast.
                        CommonResponse<ServiceChildListBean> parent = new Gson().fromJson(response, new TypeToken<CommonResponse<ServiceChildListBean>>() {}.getType());
                        if (parent.getCode() == 1) {
                            ServiceChildListBean serviceChildListBean = parent.getInfo();
                            updateList(serviceChildListBean, refresh);
                        } else {
                            ToastUtil.show(getActivity(), parent.getMsg());
                        }
                    }
                });
    }

    /**
     * With refresh true the list is replaced, and the empty view appears when the page has no
     * items. With refresh false the items are appended, and an empty page makes the footer show
     * that no more data exists.
     */
    private void updateList(ServiceChildListBean info, boolean refresh) {
        if (refresh) {
            businessList.clear();
            if (EmptyUtils.isEmpty(info.getBusiness())) {
                mEmptyView.setVisibility(View.VISIBLE);
                mTvNoData.setText("暂无服务信息");
            } else {
                mEmptyView.setVisibility(View.GONE);
                businessList.addAll(info.getBusiness());
            }
        } else {
            if (EmptyUtils.isEmpty(info.getBusiness())) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                businessList.addAll(info.getBusiness());
            }
        }
        // Notifies the adapter in both branches, so the rows match businessList after every
        // response.
        adapter.notifyDataSetChanged();
    }
}
