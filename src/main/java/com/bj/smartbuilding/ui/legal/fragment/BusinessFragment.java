/*
 * Shows a paged, pull-to-refresh list of a company's business items and opens a web page for the
 * tapped item. initEvents builds the adapter over businessList and attaches the refresh listeners.
 * onFragmentLoad reads the company id from the arguments and requests page 1. Each request posts
 * the id, page and page size, and showBusinessData either replaces the list (refresh) or appends
 * to it (load more). page is shared by onLoadMore and the request callbacks, which step it back
 * when a load-more request fails.
 */
package com.bj.smartbuilding.ui.legal.fragment;

import android.support.annotation.NonNull;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.bean.CompanyProjectBean;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;
import com.bj.smartbuilding.ui.web.GoodsWebActivity;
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

import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;
import app.listener.ItemClickCallback;
import app.util.EmptyUtils;
import app.util.ToastUtil;
import app.account.UserCache;
import app.api.ApiEndpoints;
import app.main.core.ui.widget.DividerItemDecoration;
import app.dialog.AuditDialog;
import app.device.SharedPrefsHelper;
import app.ui.fragment.VisibilityFragment;
import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

public class BusinessFragment extends VisibilityFragment implements OnRefreshListener, OnLoadMoreListener {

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
   * Passed as the refresh flag for the first load, so page 1 replaces the list and can show the
   * empty view; nothing shown here sets it to false.
   */
  public boolean isFirstLoad = true;
  public int page = 1;
  public String companyId;
  public int pageSize = 10;
  public DividerItemDecoration dividerDecoration;
  public CommonAdapter<CompanyProjectBean.BusinessBean> adapter;
  public List<CompanyProjectBean.BusinessBean> businessList = new ArrayList<>();
  public AuditDialog helper;

  /**
   * Runs before every page-1 load so the list and counter start over; pageSize is also put back to
   * 10, the value sent as 'num'.
   */
  private void resetPaging() {
    businessList.clear();
    page = 1;
    pageSize = 10;
  }

  /**
   * Context.getDrawable(int) needs API level 21, which the NewApi suppression covers.
   */
  @SuppressLint("NewApi")
  private void initRecycler() {
    // The adapter is built over businessList; the other methods change that list and then call
    // notifyDataSetChanged so the rows follow it.
    adapter = new CommonAdapter<CompanyProjectBean.BusinessBean>(BusinessFragment.this, R.layout.item_busines, businessList) {
      @Override
      public void bindItem(CommonViewHolder holder, CompanyProjectBean.BusinessBean item) {
        holder.setText(R.id.tv_title, item.getProperty_name());
        holder.setText(R.id.tv_content, item.getDescribe());
        holder.setText(R.id.tv_price, item.getPrice());
        RoundCircleImageView imageView = (RoundCircleImageView) holder.getView(R.id.iv_photo);
        imageView.setMode(2);
        GlideLoadImageUtils.display(BusinessFragment.this.getActivity(), imageView, R.mipmap.logger_goods_default, item.getUrl());
        holder.setText(R.id.tv_order_num, String.format("已成交%s笔", item.getSum()));
      }
    };
    mRecycler.setHasFixedSize(true);
    mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
    dividerDecoration = new DividerItemDecoration(
      getActivity(), getActivity().getDrawable(R.drawable.shape_logger_hint_bg), 24);
    mRecycler.setAdapter(adapter);
    // The divider is added only when none is present, so running initRecycler again on the same
    // RecyclerView does not stack a second one.
    if (mRecycler.getItemDecorationCount() == 0) {
      mRecycler.addItemDecoration(dividerDecoration);
    }
    adapter.setItemListener(new ItemClickCallback() {
      @Override
      public void onItemClick(ViewGroup parent, View itemView, Object data, int position) {
        // The row is read from businessList by position rather than from data; its id becomes
        // property_id in the page address, after the session token.
        String token = UserCache.getInstance().getTokenValue(activity);
        String url = ApiEndpoints.SERVICE_GOODS_LIST_URL + "&token=" + token + "&property_id=" + businessList.get(position).getId();
        // log the page address without the session token
        Logger.d("h5:%s", url.replace("&token=" + token, ""));
        // Saves the current company id under 'company_id' in shared preferences before the web
        // page is opened.
        SharedPrefsHelper.getInstance(activity).putStringAsync("company_id", companyId);
        GoodsWebActivity.launch(activity, url, "", "业务", 2, 1, false);
      }

      @Override
      public boolean onItemLongClick(ViewGroup parent, View itemView, Object data, int position) {
        return true;
      }
    });
  }

  private void initRefreshLayout() {
    mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
    mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
    mRefreshLayout.setOnRefreshListener(this);
    mRefreshLayout.setOnLoadMoreListener(this);
  }


  @Override
  public void initEvents() {
    super.initEvents();
    initRecycler();
    initRefreshLayout();
  }

  @Override
  public void onFragmentLoad() {
    super.onFragmentLoad();
    // Requires creation through newInstance, which puts the company id under 'id'; each call
    // re-reads it and starts again from page 1.
    companyId = getArguments().getString("id");
    Logger.d("企业id1:%s", companyId);
    resetPaging();
    loadPage(page, isFirstLoad);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    // The footer is closed at once, before the request returns; the notify below only redraws the
    // current rows, and the new page appears when showBusinessData notifies again.
    mRefreshLayout.finishLoadMore();
    // page is incremented here; a failed request steps it back, so the next load asks for that
    // page again.
    page++;
    loadPage(page, false);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    // resetPaging empties the list, so the notify below shows no rows until the page-1 response
    // arrives.
    mRefreshLayout.finishRefresh();
    resetPaging();
    Logger.d("企业id2:%s", companyId);
    loadPage(page, true);
    adapter.notifyDataSetChanged();
  }

  public static BusinessFragment newInstance(String id) {
    Bundle args = new Bundle();
    args.putString("id", id);
    BusinessFragment fragment = new BusinessFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * The page parameter is the number this request was sent for. The callbacks compare it with the
   * field, so a failure rolls the counter back only if no later request has moved it. For example,
   * onLoadMore moves page from 2 to 3 and sends 3. If that request fails while page is still 3,
   * page drops to 2 and the next load asks for 3 again. If another load had already moved page to
   * 4, page stays 4.
   */
  private void loadPage(final int page, final boolean refresh) {
    String token = UserCache.getInstance().getTokenValue(getActivity());
    OkHttpUtils.post().url(ApiEndpoints.COMPANY_BUSINESS_URL)
      .tag(this)
      .addHeader("token", token)
      .addParams("id", companyId)
      .addParams("page", "" + page)
      .addParams("num", "" + pageSize)
      .build()
      .execute(new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
          Logger.e(e.getMessage());
          // Refresh requests never roll the counter back; they always ask for page 1.
          if (!refresh && BusinessFragment.this.page == page) BusinessFragment.this.page--;
        }

        @Override
        public void onResponse(String response, int id) {
          Logger.json(response);
          Gson gson = new Gson();
          CommonResponse<CompanyProjectBean> r = gson.fromJson(response, new TypeToken<CommonResponse<CompanyProjectBean>>() {
          }.getType());
          // A code of 1 means success; any other code rolls back a load-more page and shows the
          // server's message.
          if (r.getCode() == 1) {
            showBusinessData(r.getInfo(), refresh);
          } else {
            if (!refresh && BusinessFragment.this.page == page) BusinessFragment.this.page--;
            ToastUtil.show(getActivity(), r.getMsg());
          }
        }
      });
  }

  private void showBusinessData(CompanyProjectBean info, boolean refresh) {
    // The refresh path clears the list again here, because a load-more response may have appended
    // rows after resetPaging ran.
    if (refresh) {
      businessList.clear();
      if (EmptyUtils.isEmpty(info.getBusiness())) {
        mEmptyView.setVisibility(View.VISIBLE);
        mTvNoData.setText("暂无业务信息");
      } else {
        mEmptyView.setVisibility(View.GONE);
        businessList.addAll(info.getBusiness());
      }
    } else {
      // An empty load-more page marks the footer as having no more data; the empty view is left as
      // it is on this path.
      if (EmptyUtils.isEmpty(info.getBusiness())) {
        mRefreshLayout.finishLoadMoreWithNoMoreData();
      } else {
        businessList.addAll(info.getBusiness());
      }
    }
    adapter.notifyDataSetChanged();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_busines;
  }
}
