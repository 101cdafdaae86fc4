/*
 * Shows a paged, pull-to-refresh list of comments for the item whose id is passed in through
 * newInstance. initEvents reads that id into propertyId, then sets up the adapter over commentList
 * and the refresh listeners. onFragmentLoad and onRefresh request page 1, and onLoadMore requests
 * the next page. showComments replaces or appends rows depending on the refresh flag. A failed
 * load-more request steps page back, so the same page is tried again.
 */
package com.bj.smartbuilding.ui.legal.fragment;

import android.support.annotation.NonNull;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.bean.CompanyPropertyCommentBean;
import com.bj.smartbuilding.ui.util.DateTransferUtil;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;
import com.bj.smartbuilding.util.StringUtil;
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
import app.util.EmptyUtils;
import app.util.ToastUtil;
import app.account.UserCache;
import app.api.ApiEndpoints;
import app.main.core.ui.widget.DividerItemDecoration;
import app.ui.fragment.VisibilityFragment;
import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

public class EvaluationFragment extends VisibilityFragment implements OnRefreshListener, OnLoadMoreListener {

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
  public DividerItemDecoration dividerDecoration;
  public CommonAdapter<CompanyPropertyCommentBean.PropertyComment> adapter;
  public int page = 1;
  public int pageSize = 10;
  public List<CompanyPropertyCommentBean.PropertyComment> commentList = new ArrayList<>();
  /**
   * initEvents overwrites this with the 'id' argument set by newInstance.
   */
  public String propertyId = "3270";

  private void resetPaging() {
    commentList.clear();
    page = 1;
    pageSize = 10;
  }

  @SuppressLint("NewApi")
  private void initRecycler() {
    adapter = new CommonAdapter<CompanyPropertyCommentBean.PropertyComment>(EvaluationFragment.this, R.layout.item_elvation, commentList) {
      @Override
      public void bindItem(CommonViewHolder holder, CompanyPropertyCommentBean.PropertyComment item) {
        // The name is masked by getStarString before display and is set only when present.
        if (!EmptyUtils.isEmpty(item.getRealname())) {
          holder.setText(R.id.tv_name, StringUtil.getStarString(item.getRealname()));
        }
        holder.setText(R.id.tv_content, item.getContent());
        RoundCircleImageView imageview = (RoundCircleImageView) holder.getView(R.id.iv_head);
        GlideLoadImageUtils.display(EvaluationFragment.this.getContext(), imageview, R.mipmap.logger_icon_head, item.getAvatar());
        RatingBar mRatingBar = (RatingBar) holder.getView(R.id.rating_bar);
        // Indicator mode makes the bar display-only, so touches cannot change the rating.
        mRatingBar.setIsIndicator(true);
        // getStar must hold text that Float.parseFloat accepts, such as "4.5"; any other string
        // throws NumberFormatException here.
        mRatingBar.setRating(Float.parseFloat(item.getStar()));
        holder.setText(R.id.tv_star_trips, String.format("用户评星 %s分", item.getStar()));
        holder.setText(R.id.tv_time, DateTransferUtil.friendly_time(item.getCtime()));
      }
    };
    mRecycler.setHasFixedSize(true);
    mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
    dividerDecoration = new DividerItemDecoration(
      getActivity(), getActivity().getDrawable(R.drawable.shape_logger_hint_bg), 24);
    // The divider is added only if the RecyclerView has none yet, so repeated setup does not add
    // another.
    if (mRecycler.getItemDecorationCount() == 0) {
      mRecycler.addItemDecoration(dividerDecoration);
    }
    mRecycler.setAdapter(adapter);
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
    // The id is read before the list is built, so the requests that loadPage builds use it; the
    // arguments come from newInstance.
    propertyId = getArguments().getString("id");
    initRecycler();
    initRefreshLayout();
  }


  @Override
  public void onFragmentLoad() {
    super.onFragmentLoad();
    resetPaging();
    // Unlike BusinessFragment, the first load here is always a refresh, so page 1 replaces the
    // list and toggles the empty view.
    loadPage(page, true);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    // The footer is closed at once; rows are added when the response reaches showComments, which
    // notifies the adapter itself.
    mRefreshLayout.finishLoadMore();
    page++;
    loadPage(page, false);
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    // The list is emptied before the request, so the notify below shows no rows until page 1
    // arrives.
    resetPaging();
    mRefreshLayout.finishRefresh();
    loadPage(page, true);
    adapter.notifyDataSetChanged();
  }

  public static EvaluationFragment newInstance(String id) {
    Bundle args = new Bundle();
    args.putString("id", id);
    EvaluationFragment fragment = new EvaluationFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Uses the same rollback rule as BusinessFragment: only a failed load-more request whose page
   * still matches the field decrements it. With page at 3, a failed request for 3 leaves page at
   * 2.
   */
  private void loadPage(final int page, final boolean refresh) {
    String token = UserCache.getInstance().getTokenValue(getActivity());
    OkHttpUtils.post().url(ApiEndpoints.PROPERTY_COMMENT_URL)
      .tag(this)
      .addHeader("token", token)
      .addParams("id", propertyId)
      .addParams("page", "" + page)
      .addParams("num", "" + pageSize)
      .build()
      .execute(new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
          Logger.e(e.getMessage());
          if (!refresh && EvaluationFragment.this.page == page) EvaluationFragment.this.page--;
          // The error is also passed to handleException after the counter has been fixed.
          EvaluationFragment.this.handleException(e);
        }

        @Override
        public void onResponse(String response, int id) {
          Logger.json(response);
          Gson gson = new Gson();
          CommonResponse<CompanyPropertyCommentBean> r = gson.fromJson(response, new TypeToken<CommonResponse<CompanyPropertyCommentBean>>() {
          }.getType());
          // Any code other than 1 is a failure and shows the server's message.
          if (r.getCode() == 1) {
            showComments(r.getInfo(), refresh);
          } else {
            if (!refresh && EvaluationFragment.this.page == page) EvaluationFragment.this.page--;
            ToastUtil.show(getActivity(), r.getMsg());
          }
        }
      });
  }

  private void showComments(CompanyPropertyCommentBean info, boolean refresh) {
    if (refresh) {
      commentList.clear();
      if (EmptyUtils.isEmpty(info.getList())) {
        mEmptyView.setVisibility(View.VISIBLE);
        mTvNoData.setText("暂无评价信息");
      } else {
        mEmptyView.setVisibility(View.GONE);
        commentList.addAll(info.getList());
      }
    } else {
      // An empty load-more page marks the footer as having no more data instead of touching the
      // empty view.
      if (EmptyUtils.isEmpty(info.getList())) {
        mRefreshLayout.finishLoadMoreWithNoMoreData();
      } else {
        commentList.addAll(info.getList());
      }
    }
    adapter.notifyDataSetChanged();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_evaluation;
  }
}
