/*
 * Shows a paged, pull-to-refresh list of articles fetched from the LIFE_EVERYTHING endpoint, and
 * opens an article's link when it is tapped. onFragmentLoad resets paging, starts the first
 * request and builds the adapter over the shared articles list. A pull-down refresh resets to page
 * 1 and asks for replacement, while a pull-up load increments pageIndex and asks for an append.
 * Each response goes from loadArticles to parseResponse and then to showArticles. showArticles
 * edits articles in place and notifies the adapter, so the list and the adapter must stay the same
 * object.
 */
package com.bj.smartbuilding.ui.fragment.news;

import android.support.annotation.NonNull;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.bean.HomeDataBean;
import com.bj.smartbuilding.bean.LifeEverythingBean;
import com.bj.smartbuilding.constant.URLConfig;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.account.login.WebServiceActivity;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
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
import app.ui.fragment.VisibilityFragment;
import app.main.core.ui.widget.DividerItemDecoration;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

public class HomeArticleFragment extends VisibilityFragment implements OnRefreshListener, OnLoadMoreListener {

  private static String logTag = HomeArticleFragment.class.getSimpleName();
  @BindView(R.id.recycler_news) RecyclerView mRecyclerNews;
  @BindView(R.id.img_no_empty) ImageView mImgNoEmpty;
  @BindView(R.id.tv_no_data) TextView mTvNoData;
  @BindView(R.id.empty_view) RelativeLayout mEmptyView;
  @BindView(R.id.refreshLayout) SmartRefreshLayout mRefreshLayout;

  /**
   * Page number sent as startIndex; it starts at 1, resetPaging puts it back to 1 and onLoadMore
   * raises it by one.
   */
  private int pageIndex = 1;
  private int pageSize = 10;
  /**
   * Only onFragmentLoad reads this field, and nothing shown ever changes it, so the first load
   * always replaces the list.
   */
  private boolean refresh = true;

  // items
  private CommonAdapter<HomeDataBean.ArticleBean> adapter;
  /**
   * The adapter holds this very list, so changes made through clear/addAll show up after
   * notifyDataSetChanged. Reassigning the field would detach it from the adapter.
   */
  private List<HomeDataBean.ArticleBean> articles = new ArrayList<>();
  // 分割线
  private DividerItemDecoration itemDecoration;
  @BindView(R.id.navigation_bar) NavigationBar mNavigationBar;

  /**
   * 重置分页
   */
  private void resetPaging() {
    // Clearing here empties the list before the new page arrives, so a refresh briefly has no rows
    // until showArticles fills it.
    articles.clear();
    pageIndex = 1;
    pageSize = 10;
  }

  /**
   * 初始化文章列表
   */
  private void initRecycler() {
    adapter = new CommonAdapter<HomeDataBean.ArticleBean>(this, R.layout.item_home_new_article,
        articles) {
      @Override public void bindItem(CommonViewHolder holder, HomeDataBean.ArticleBean item) {
        holder.setText(R.id.title, item.getTitle());
        // A negative click count sets no read text at all.
        if (item.getClick() >= 0) {
          if (item.getClick() < 10000) {
            holder.setText(R.id.tv_read, "阅读: " + item.getClick() + "次");
          } else {
            // Counts of 10000 or more are shown in units of 10000 with one truncated decimal:
            // 12345 gives 12345/10000 = 1 and (12345%10000)/1000 = 2, so the text is "阅读: 1.2万次".
            holder.setText(R.id.tv_read,
                "阅读: " + (item.getClick() / 10000 + "." + (item.getClick() % 10000) / 1000 + "万次"));
          }
        }

        holder.setText(R.id.tv_time, item.getCtime());

        // 加载封面图
        ImageView imageView = (ImageView) holder.getView(R.id.image);
        GlideLoadImageUtils.display(getActivity(), imageView, item.getThumbimg());
      }
    };
    adapter.setItemListener(new ItemClickCallback() {
      @Override
      public void onItemClick(ViewGroup parent, View view, Object object, int position) {
        // position indexes the same articles list that the adapter draws, so it matches the row
        // that was tapped.
        openLink(articles.get(position).getLink());
      }

      @Override
      public boolean onItemLongClick(ViewGroup parent, View view, Object object, int position) {
        // Returning true consumes the long press, which does nothing else.
        return true;
      }
    });

    mRecyclerNews.setLayoutManager(new LinearLayoutManager(getActivity()));
    itemDecoration =
        new DividerItemDecoration(getActivity(), 12);
    // 添加分割线
    if (mRecyclerNews.getItemDecorationCount() == 0) {
      mRecyclerNews.addItemDecoration(itemDecoration);
    }
    // 设置适配器
    mRecyclerNews.setAdapter(adapter);
  }

  private void initRefreshLayout() {
    mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
    mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
    mRefreshLayout.setOnRefreshListener(this);
    mRefreshLayout.setOnLoadMoreListener(this);
  }

  @Override public void initEvents() {
    super.initEvents();
    ImmersionBar.with(this)
        .titleBar(mNavigationBar)
        .statusBarColorInt(getResources().getColor(R.color.transparent))
        .keyboardEnable(true)
        .init();
    // 初始化刷新
    initRefreshLayout();
  }

  /**
   * Loading starts before initRecycler creates the adapter; the response callback is the first
   * place that uses the adapter.
   */
  @Override public void onFragmentLoad() {
    super.onFragmentLoad();

    //  reset paging params
    resetPaging();
    // load article data
    loadArticles(pageIndex, refresh);
    // init the RecyclerView
    initRecycler();
  }

  /**
   * Page numbers go up by one per pull, e.g. 1 → 2. If a page comes back empty, showArticles
   * switches the footer to no-more-data.
   */
  @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    mRefreshLayout.finishLoadMore();
    pageIndex += 1;
    // load article data
    loadArticles(pageIndex, false);
    adapter.notifyDataSetChanged();
  }

  /**
   * resetPaging sets pageIndex back to 1 before the request, and true makes showArticles replace
   * the list instead of appending to it.
   */
  @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    mRefreshLayout.finishRefresh();
    resetPaging();
    loadArticles(pageIndex, true);
    adapter.notifyDataSetChanged();
  }

  private void openLink(String url) {
    WebServiceActivity.openUrl(activity, url, "104");
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_home_news_tab;
  }

  /**
   * startIndex and pageSize go as form parameters, and the user's token goes in a header. refresh
   * is captured by the callback, so each response is applied the way its own request asked.
   */
  private void loadArticles(int startIndex, boolean refresh) {
    Log.d(HomeArticleFragment.logTag, "加载文章数据");
    String token =
        UserCache.getInstance().getToken(getActivity());

    OkHttpUtils.post()
        .url(URLConfig.LIFE_EVERYTHING)
        .tag(this)
        .addParams("startIndex", startIndex + "")
        .addParams("pageSize", pageSize + "")
        .addHeader("token", token)
        .build()
        .execute(new StringCallback() {
          @Override public void onError(Call call, Exception e, int id) {
            // Network or HTTP failures skip parseResponse and leave the list unchanged.
            handleException(e);
          }

          @Override public void onResponse(String response, int id) {
            Logger.json(response);
            parseResponse(response, refresh);
          }
        });
  }

  /**
   * parse response
   *
   * @param response 接口返回的json
   * @param refresh 是否是刷新
   */
  private void parseResponse(String response, boolean refresh) {
    Gson gson = new Gson();
    CommonResponse<LifeEverythingBean> result = gson.fromJson(response,
        new TypeToken<CommonResponse<LifeEverythingBean>>() {
        }.getType());
    // 11: 需要重新登录, 1: 成功
    if (result.getCode() == 11) {
      openActivity(LoginActivity.class);
    } else if (result.getCode() == 1) {
      // Only the success code reaches the list; code 11 opens login and any other code shows the
      // server's message, leaving the list as it was.
      showArticles(result.getInfo().getLists(), refresh);
    } else {
      ToastUtil.show(activity, result.getMsg());
    }
  }

  /**
   * 更新文章列表
   *
   * @param articles 文章列表
   * @param refresh 是否是刷新
   */
  private void showArticles(List<HomeDataBean.ArticleBean> articles, boolean refresh) {
    // The parameter shadows the field, so the shared list is reached through this.articles. A
    // refresh clears the list and either shows the empty view with the no-news text or fills the
    // list. A load-more that returns nothing marks the footer as finished and adds nothing.
    if (refresh) {
      this.articles.clear();
      if (EmptyUtils.isEmpty(articles)) {
        mEmptyView.setVisibility(View.VISIBLE);
        mTvNoData.setText("暂无热点新闻");
      } else {
        mEmptyView.setVisibility(View.GONE);
        this.articles.addAll(articles);
      }
    } else {
      if (EmptyUtils.isEmpty(articles)) {
        mRefreshLayout.finishLoadMoreWithNoMoreData();
      } else {
        this.articles.addAll(articles);
      }
    }
    adapter.notifyDataSetChanged();
  }
}
