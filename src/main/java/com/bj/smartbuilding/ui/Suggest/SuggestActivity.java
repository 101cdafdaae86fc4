/*
 * Shows the current user's suggestions as a paged, pull-to-refresh list and lets each one be
 * opened or deleted. initView registers for bus events, wires up the swipe layout, resets paging
 * and requests page 1. Each successful response appends its items to suggestions, the list behind
 * the adapter, and moves pageIndex and startIndex forward. Refresh and a RefreshSuggestEvent both
 * clear the list and start again from page 1, while load-more requests startIndex. Tapping a row
 * opens SuggestDetailsActivity with the row's id; the delete button posts that id and, on success,
 * removes the row at the position that was clicked.
 */
package com.bj.smartbuilding.ui.Suggest;

import android.app.Activity;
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

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.ui.account.bean.BaseBean;
import com.bj.smartbuilding.ui.account.bean.SuggestContent;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.event.RefreshSuggestEvent;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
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
import app.util.ToastUtil;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The activity is its own refresh and load-more listener; initView registers it on
 * mSwipeToLoadLayout.
 */
public class SuggestActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.swipe_target)
    public RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    /**
     * Backing list shared with the adapter: pages are appended here and removeItem deletes from
     * it, so indices in this list match adapter positions.
     */
    public List<SuggestContent.ContentMain> suggestions = new ArrayList<>();
    /**
     * Next page to fetch. initData resets it to 1, and nextPageIndex advances it by one on each
     * successful load.
     */
    public int pageIndex = 1;
    /**
     * Page size sent with every request; initData resets it to 10.
     */
    public int pageSize = 10;
    /**
     * Page to request on load-more. It receives the next page number, so after the first page
     * loads it holds 2, as does pageIndex.
     */
    public int startIndex;
    @BindView(R.id.img_no_empty)
    public ImageView mImgNoEmpty;
    @BindView(R.id.tv_no_data)
    public TextView mTvNoData;
    @BindView(R.id.suggest_empty_view)
    public RelativeLayout mEmptyView;
    /**
     * Assigned in setupAdapter; refresh, load-more and showSuggestions all call
     * notifyDataSetChanged on it.
     */
    public CommonAdapter<SuggestContent.ContentMain> adapter;


    @Override
    public int getLayoutResID() {
        return R.layout.activity_suggest;
    }

    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);
        // Registering lets onRefreshSuggestEvent receive bus posts; onDestroy unregisters.
        BusUtils.register(this);
        mNavigationBar.setBackClickListener(new BackClickListener(this));

        setupLoadingViews();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        // Resets paging before the first request, so page 1 is fetched into an empty list.
        initData();
        loadSuggestions(pageIndex);
        // The request above runs asynchronously; its response handler calls showSuggestions, which
        // uses the adapter created here.
        setupAdapter();
    }

    /**
     * Posts the token header, startIndex as the page number, and pageSize. The parameter shadows
     * the field of the same name, so the success branch sets the field through
     * SuggestActivity.this. Code 11 sends the user to login, code 1 appends the page, and any
     * other code shows the server message; network errors go to genericException.
     */
    private void loadSuggestions(int startIndex) {

        String token = UserCache.getInstance().getToken(this);
        OkHttpUtils.post()
                .url(ApiEndpoints.SUGGEST_LIST_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("startIndex", startIndex + "")
                .addParams("pageSize", pageSize + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                genericException(e);
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                // Load-more is switched on for every response; showSuggestions switches it off
                // when a page is short.
                mSwipeToLoadLayout.setLoadMoreEnabled(true);
                Gson gson = new Gson();
                CommonResponse<SuggestContent> info = gson.fromJson(response,
                        new TypeToken<CommonResponse<SuggestContent>>() {
                        }.getType());

                if (info.getCode() == 11) {
                    startActivity(SuggestActivity.this, LoginActivity.class);
                } else {
                    if (info.getCode() == 1) {
                        // Stores the next page. First page: startIndex and pageIndex both
                        // become 2.
                        SuggestActivity.this.startIndex = nextPageIndex() + 1;
                        showSuggestions(info.getInfo().getList());
                    } else {
                        ToastUtil.show(SuggestActivity.this, info.getMsg());
                    }
                }
            }
        });

    }

    private void setupAdapter() {
        // The activity is passed twice: once so the adapter can reach formatDate, suggestions and
        // requestDelete, and once as its Context.
        adapter = new SuggestAdapter(this, this, R.layout.item_new_suggest, suggestions);
        mSwipeTarget.setAdapter(adapter);
        mSwipeTarget.setHasFixedSize(true);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mSwipeTarget.addItemDecoration(new DividerItemDecoration(this, 1));
        adapter.setItemListener(new ItemClickCallback() {
            @Override
            public void onItemClick(ViewGroup parent, View itemView, Object item, int position) {
                Intent intent = new Intent(SuggestActivity.this, SuggestDetailsActivity.class);
                // Looks up the id in suggestions by position, which relies on the list and the
                // adapter staying in step.
                intent.putExtra("id", suggestions.get(position).getId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View itemView, Object item, int position) {
                return false;
            }
        });
    }

    private void setupLoadingViews() {
        // Header and footer are inflated with the swipe layout as parent but not attached; the
        // layout places them itself.
        mSwipeToLoadLayout.setRefreshHeaderView(LayoutInflater.from(this).inflate(R.layout.layout_twitter_header, mSwipeToLoadLayout, false));
        mSwipeToLoadLayout.setLoadMoreFooterView(LayoutInflater.from(this).inflate(R.layout.layout_classic_footer, mSwipeToLoadLayout, false));
    }

    private void initData() {
        // Resets paging only. startIndex is not touched here; the next successful load sets it.
        pageIndex = 1;
        pageSize = 10;
        suggestions.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onRefresh() {

        // Stops the refresh indicator at once instead of waiting for the response.
        mSwipeToLoadLayout.setRefreshing(false);
        initData();

        loadSuggestions(pageIndex);
        // Redraws immediately, so the cleared list shows empty until the new page arrives.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {

        // Hides the footer spinner immediately; the page itself arrives later through
        // loadSuggestions.
        mSwipeToLoadLayout.setLoadingMore(false);
        loadSuggestions(startIndex);
        adapter.notifyDataSetChanged();
    }

    /**
     * Post-increment: returns the page just loaded and moves pageIndex on by one, and
     * loadSuggestions adds one to the result. Example: with pageIndex 2 this returns 2, pageIndex
     * becomes 3 and startIndex becomes 3.
     */
    private int nextPageIndex() {
        return pageIndex++;
    }

    /**
     * notifyItemRangeChanged rebinds the rows after the removed one, so each holder's position,
     * and the delete listener that reads it, points at the shifted item.
     */
    public void removeItem(int position) {
        suggestions.remove(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, suggestions.size());
    }

    /**
     * Static nested class that holds the activity explicitly rather than through an implicit outer
     * reference.
     */
    private static class BackClickListener implements View.OnClickListener {
        private final SuggestActivity activity;


        BackClickListener(SuggestActivity activity) {
            this.activity = activity;
        }

        // Rapid repeated clicks are filtered by the HookClickFilter aspect woven around onClick.
        @Override
        public void onClick(View v) {
            goBack(this, v);
        }

        private static void goBack(BackClickListener socket, View view) {
            socket.activity.onBackPressedSupport();
        }
    }


    /**
     * A new instance is created in each bindItem call. It keeps the holder rather than a fixed
     * index, so the position is read at click time.
     */
    private static class DeleteClickListener implements View.OnClickListener {
        private final SuggestAdapter adapter;
        private final CommonViewHolder holder;

        DeleteClickListener(SuggestAdapter adapter, CommonViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        // Rapid repeated clicks are filtered by the HookClickFilter aspect woven around onClick.
        @Override
        public void onClick(View v) {
            deleteItem(this, v);
        }

        private static void deleteItem(DeleteClickListener socket, View view) {
            // The id is a string in the bean and must parse as an int, otherwise parseInt throws
            // NumberFormatException.
            String s = socket.adapter.activity.suggestions.get(socket.holder.getPosition()).getId();
            int anInt = Integer.parseInt(s);
            // The position read at click time is passed through to removeItem once the server
            // confirms the delete.
            socket.adapter.activity.requestDelete(anInt, socket.holder.getPosition());
        }
    }


    /**
     * Public static adapter that calls back into the activity through its activity field.
     */
    public static class SuggestAdapter extends
            CommonAdapter<SuggestContent.ContentMain> {
        private final SuggestActivity activity;


        public SuggestAdapter(SuggestActivity activity, Activity context, int layoutId, List<SuggestContent.ContentMain> data) {
            super(context, layoutId, data);
            this.activity = activity;
        }

        @Override
        public void bindItem(CommonViewHolder holder, SuggestContent.ContentMain t) {
            holder.setText(R.id.tv_suggest_content, t.getContent());
            // A ctime that does not match the expected pattern only prints the stack trace and
            // leaves the time text unset.
            try {
                holder.setText(R.id.tv_repair_time, activity.formatDate(t.getCtime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // isReply is a string flag: "1" shows the replied icon and anything else shows the
            // unreplied one; a null value throws here.
            if (t.getIsReply().equals("1")) {
                holder.setBackgroundRes(R.id.img_state, R.mipmap.suggest_has);
            } else {
                holder.setBackgroundRes(R.id.img_state, R.mipmap.suggest_no);
            }
            holder.setOnClickListener(R.id.tv_face_delete, new DeleteClickListener(this, holder));
        }
    }


    // 意见建议列表
    @Subscribe
    public void onRefreshSuggestEvent(RefreshSuggestEvent event) {
        // Resets to page 1 and reloads, as onRefresh does, whenever a RefreshSuggestEvent is
        // posted on the bus.
        initData();
        loadSuggestions(pageIndex);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, so the bus no longer delivers events to this
        // activity.
        BusUtils.unregister(this);
        super.onDestroy();
    }

    private void showSuggestions(List<SuggestContent.ContentMain> list) {
        // The empty view shows for a null or empty list. A null list is treated as empty.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (EmptyUtils.isEmpty(list)) {
            mEmptyView.setVisibility(View.VISIBLE);
            mTvNoData.setText("暂无意见建议");
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
        // Any page shorter than 10 items is treated as the last one. Seven items turn load-more
        // off; exactly 10 leave it on for the next page.
        if (list.size() < 10) {
            mSwipeToLoadLayout.setLoadMoreEnabled(false);
        }
        // Appends rather than replaces; initData is what clears the list before a fresh first
        // page.
        suggestions.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Parses the server's yyyy-MM-dd HH:mm:ss string and keeps only the yyyy-MM-dd part. Both
     * formatters are created per call, so no SimpleDateFormat instance is shared.
     */
    private String formatDate(String dateStr) throws ParseException {
        final SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        final SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
        Date date = format1.parse(dateStr);
        return format2.format(date);
    }

    /**
     * Posts the numeric id with the token. Here the response code is a string, so success is "1"
     * and "11" sends the user to login. position is final so the callback can pass it to
     * removeItem.
     */
    private void requestDelete(int id, final int position) {
        String token = UserCache.getInstance().getToken(this);
        OkHttpUtils.post()
                .url(ApiEndpoints.DEL_SUGGEST_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("id", id + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                genericException(e);
            }

            @Override
            public void onResponse(String response, int i) {
                Logger.json(response);
                BaseBean bean = GsonUtil.json2Bean(response, BaseBean.class);
                if (bean.getCode().equals("1")) {
                    removeItem(position);
                } else {
                    if (bean.getCode().equals("11")) {
                        startActivity(SuggestActivity.this, LoginActivity.class);
                    } else {
                        ToastUtil.show(SuggestActivity.this, bean.getMsg());
                    }
                }
            }
        });
    }
}
