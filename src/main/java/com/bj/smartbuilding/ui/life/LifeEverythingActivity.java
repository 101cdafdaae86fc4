/*
 * Shows a paged list of hot-news articles fetched from a server, and opens a tapped article in a
 * web page screen. initView clears the list, fires an asynchronous POST for page 1, then sets up
 * the RecyclerView adapter and the pull-to-refresh layout. Each successful response appends to the
 * shared articles list that the adapter renders. Pull-down refresh resets paging and empties the
 * list before asking for page 1 again, while pull-up load-more increments pageIndex and asks for
 * the next page. An empty page puts the footer into its no-more-data state, and result code 11
 * opens the login screen.
 */
package com.bj.smartbuilding.ui.life;

import android.support.annotation.NonNull;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.bean.HomeDataBean;
import com.bj.smartbuilding.bean.LifeEverythingBean;
import com.bj.smartbuilding.constant.URLConfig;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.account.login.WebServiceActivity;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;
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
import com.zhy.http.okhttp.callback.StringCallback;

import app.account.UserCache;
import app.main.core.ui.widget.DividerItemDecoration;
import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;
import app.listener.ItemClickCallback;
import app.util.EmptyUtils;
import app.util.ToastUtil;
import okhttp3.Call;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LifeEverythingActivity extends BaseActivity implements OnLoadMoreListener,
        OnRefreshListener{

    @BindView(R.id.navigation_bar)
    NavigationBar mNavigationBar;

    @BindView(R.id.recycler_news)
    RecyclerView mRecyclerNews;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * The adapter and the activity share the same articles instance, so appending to it and
     * calling notifyDataSetChanged is how new rows reach the screen.
     */
    private CommonAdapter<HomeDataBean.ArticleBean> adapter;
    private List<HomeDataBean.ArticleBean> articles;

    /**
     * Sent as the pageSize request parameter; initData resets it to 10.
     */
    private int pageSize = 10;
    /**
     * One-based page number sent as startIndex; load-more increments it and refresh resets it to
     * 1.
     */
    private int pageIndex = 1;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_life_everything;
    }

    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);
        mNavigationBar.setMianTitle("热点新闻");
        if (articles == null){
            articles = new ArrayList<>();
        }
        // initData runs while the adapter is still null, so it only resets paging and clears the
        // list; the request is asynchronous, so the adapter is in place before its response is
        // handled.
        initData();
        requestArticles(pageIndex);
        initRecyclerView();
        initRefreshLayout();
        mNavigationBar.setBackClickListener(new FastClickListener(this));
    }

    private void initRecyclerView() {
        adapter = new CommonAdapter<HomeDataBean.ArticleBean>(this, R.layout.item_home_new_article,articles) {
            @Override
            public void bindItem(CommonViewHolder holder, HomeDataBean.ArticleBean item) {
                holder.setText(R.id.title,item.getTitle());
                // Counts below 10000 are shown as the raw number, and larger counts are scaled to
                // units of ten thousand.
                if (item.getClick()>=0){
                    if (item.getClick()<10000){
                        holder.setText(R.id.tv_read,"阅读: "+item.getClick()+"次");
                    }else {
                        //大于1或者1
                        int sure = item.getClick() / 10000;
                        int decimal = item.getClick() % 10000;

                        // Example: 123456 clicks gives sure 12 and decimal 3456, and decimal/1000
                        // truncates to 3, so the text reads 12.3 with the ten-thousand unit; one
                        // digit is kept after the point and it is truncated, not rounded.
                        holder.setText(R.id.tv_read,"阅读: "+sure+"."+decimal/1000+"万次");
                    }
                }
                holder.setText(R.id.tv_time,item.getCtime());
                ImageView view = holder.getView(R.id.image);
                GlideLoadImageUtils.displayBigPhoto(LifeEverythingActivity.this, view, item.getThumbimg());
            }
        };
        adapter.setItemListener(new ItemClickCallback() {
            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object source, int position) {
                return true;
            }

            @Override
            public void onItemClick(ViewGroup parent, View view, Object source, int position) {
                // position indexes the same list the adapter binds, so the link is read directly
                // from articles.
                openWebPage(articles.get(position).getLink());
            }
        });
        mRecyclerNews.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerNews.addItemDecoration(new DividerItemDecoration(this, 2));
        mRecyclerNews.setAdapter(adapter);
    }

    private void initRefreshLayout() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    private void initData() {
        pageIndex = 1;
        pageSize = 10;
        // Clearing notifies the adapter, once it exists, so no stale rows stay shown.
        articles.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The footer animation ends at once, before the next page arrives; the new rows appear
        // later, when appendArticles runs.
        mRefreshLayout.finishLoadMore();
        // The page number advances before the request, so the first load-more asks for page 2.
        pageIndex++;
        requestArticles(pageIndex);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The header closes at once, as in onLoadMore; initData then empties the list and restores
        // page 1, so the refreshed data replaces the old rows instead of following them.
        mRefreshLayout.finishRefresh();
        initData();
        requestArticles(pageIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 点击事件过滤
     */
    class FastClickListener implements View.OnClickListener{

        final LifeEverythingActivity activity;

        FastClickListener(LifeEverythingActivity activity){
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Taps on the navigation bar's back control go straight to the activity's support back
            // handling.
            activity.onBackPressedSupport();
        }
    }

    /**
     * 点击热点新闻打开
     */
    private void openWebPage(String node) {
        UserCache.getInstance().getToken(this);
        // Opens the link in WebServiceActivity, passing the fixed "106" argument as given.
        WebServiceActivity.openUrl(LifeEverythingActivity.this, node, "106");
    }

    /**
     * 处理请求回来的消息
     * @param response
     */
    private void handleResponse(String response) {

        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic parameter LifeEverythingBean, so Gson
        // can build the nested info object as that type.
        Type type = new TypeToken<CommonResponse<LifeEverythingBean>>() {
        }.getType();
        CommonResponse<LifeEverythingBean> commonResponse = gson.fromJson(response, type);
        if (commonResponse.getCode() == 11) {
            //未登录或者登录失效;
            startActivity(LifeEverythingActivity.this, LoginActivity.class);
        } else if (commonResponse.getCode() == 1) {
            //查询成功
            appendArticles(commonResponse.getInfo().getLists());
        } else {
            //查询方法不成功
            ToastUtil.showToast(LifeEverythingActivity.this, commonResponse.getMsg());
        }
    }

    /**
     * 请求热点新闻数据
     */
    private void requestArticles(int page) {
        String token = UserCache.getInstance().getToken(LifeEverythingActivity.this);
        // The activity is used as the request tag; the user's token goes in a header, while the
        // page number and page size go in form params.
        com.zhy.http.okhttp.OkHttpUtils.post().url(URLConfig.LIFE_EVERYTHING)
                .tag(LifeEverythingActivity.this)
                .addParams("startIndex",page+"")
                .addParams("pageSize",pageSize+"")
                .addHeader("token", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures go to the shared genericException handling, and the
                        // list is left untouched.
                        genericException(e);
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        handleResponse(response);
                    }
                });
    }

    private void appendArticles(List<HomeDataBean.ArticleBean> lists) {
        // An empty or missing page means the server has no further articles, so the footer
        // switches to its no-more-data state and the list is left as is.
        if (EmptyUtils.isEmpty(lists)) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            articles.addAll(lists);
            // The whole list is redrawn rather than only the new range; new items are always added
            // at the end of the list.
            adapter.notifyDataSetChanged();
        }
    }

}
