/*
 * Shows one paged list of neighbourhood posts inside a pager tab, with pull-to-refresh and
 * load-more. On load it reads its tab id, class id and title from the arguments that newInstance
 * writes, sets up the refresh layout and the list, resets paging, then posts the first request 300
 * ms later. requestPage sends page, size, class and tab id with the user's token, and applyPage
 * replaces or appends the items list that the adapter shows. Refresh resets to page 1, while
 * load-more increments page before requesting. Tapping an item or its comment opens the detail
 * screen for that post.
 */
package com.bj.smartbuilding.ui.fragment.neighbour.fragment;

import android.support.annotation.NonNull;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.account.UserCache;
import app.listener.ItemClickCallback;
import app.api.ApiEndpoints;
import app.main.core.ui.widget.DividerItemDecoration;
import app.ui.fragment.LazyLoadFragment;
import app.util.EmptyUtils;
import app.util.ToastUtil;

import butterknife.BindView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.bean.NeighbourHoodItemBean;
import com.bj.smartbuilding.ui.fragment.neighbour.NeighbourHoodDetailActivity;
import com.bj.smartbuilding.ui.fragment.neighbour.NeighbourhoodHelpActivity;
import com.bj.smartbuilding.ui.weight.AutoLoadRecyclerView;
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

import neighbour.adapter.NeighbourHoodCommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class NeighbourHoodChildFragment extends LazyLoadFragment implements OnRefreshListener, OnLoadMoreListener {
    public static final String TAG = NeighbourHoodChildFragment.class.getSimpleName();
    /**
     * 页码
     */
    public int page = 1;
    /**
     * Sent as the num parameter; isParentInvisible sets it back to 4 on each reset.
     */
    public int pageSize = 4;
    /**
     * Read only by loadRunnable, so while this stays true the delayed first request replaces the
     * list rather than appending to it.
     */
    public boolean refreshing = true;
    /**
     * Tab id from the parent pager, which uses 0 or 1; it is sent as is_local.
     */
    public int childId;
    /**
     * Sent as class_id; the parent passes its own id here.
     */
    public int classId;
    public String title;
    /**
     * Passed to the adapter when it is built and only changed in place in this class; applyPage
     * edits it and then calls notifyDataSetChanged.
     */
    public List<NeighbourHoodItemBean.NeighbourHoodItem> items = new ArrayList<>();
    public NeighbourHoodCommonAdapter adapter;
    public DividerItemDecoration itemDecoration;

    @BindView(R.id.hood_recycler)
    public AutoLoadRecyclerView mHoodRecycler;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.img_no_empty)
    public ImageView mImgNoEmpty;
    @BindView(R.id.tv_no_data)
    public TextView mTvNoData;
    @BindView(R.id.empty_view)
    public RelativeLayout mEmptyView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_neighbour_hood_child;
    }

    @Override
    public void onFragmentLoad() {
        super.onFragmentLoad();
        // These keys match the ones newInstance writes; getArguments() must be non-null, which
        // holds for fragments built through newInstance.
        this.childId = getArguments().getInt("childId");
        this.classId = getArguments().getInt("classId");
        this.title = getArguments().getString("title");
        Logger.d("current childTab id:%d", childId);
        initRefresh();
        initRecycler();
        // Resets paging before the first request, so a reload starts again at page 1 with an empty
        // list.
        isParentInvisible();
        // The first request runs 300 ms later through loadRunnable; onFragmentLoadStop removes it
        // if the fragment stops before then.
        handler.postDelayed(loadRunnable, 300);
    }

    @Override
    public void onFragmentLoadStop() {
        super.onFragmentLoadStop();
        if (handler != null) {
            handler.removeCallbacks(loadRunnable);
        }
    }


    /**
     * Resets paging state: it empties items, sets page back to 1 and pageSize back to 4. The
     * adapter is not notified here; the next applyPage does that.
     */
    private void isParentInvisible() {
        items.clear();
        page = 1;
        pageSize = 4;
    }

    private void initRecycler() {
        // A new adapter is created on each load, bound to the same items list.
        adapter = new NeighbourHoodCommonAdapter(this, R.layout.item_neighbour_help_list, items, 1, 0);
        mHoodRecycler.setAdapter(adapter);
        mHoodRecycler.setHasFixedSize(true);
        mHoodRecycler.setLayoutManager(new LinearLayoutManager(activity));
        itemDecoration = new DividerItemDecoration(activity,
                activity.getResources().getDrawable(R.drawable.shape_logger_item_bg), 12);
        // The count check keeps repeated loads on the same RecyclerView from adding a second
        // divider.
        if (mHoodRecycler.getItemDecorationCount() == 0) {
            mHoodRecycler.addItemDecoration(itemDecoration);
        }
        adapter.setItemListener(new ItemClickCallback<NeighbourHoodItemBean.NeighbourHoodItem>() {
            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, NeighbourHoodItemBean.NeighbourHoodItem item, int position) {
                // Returning true consumes long clicks without further action.
                return true;
            }

            @Override
            public void onItemClick(ViewGroup parent, View view, NeighbourHoodItemBean.NeighbourHoodItem item, int position) {
                NeighbourHoodDetailActivity.start(activity, item.getId(), title);
            }
        });
        adapter.setCommentListener(new NeighbourHoodCommonAdapter.OnCommentClickListener() {
            @Override
            public void onCommentClick(String postId) {
                NeighbourHoodDetailActivity.start(activity, postId, title);
            }
        });
    }

    private void initRefresh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * Created during construction, so it posts to the looper of the thread that builds the
     * fragment.
     */
    public Handler handler = new Handler();
    public Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            // Uses the field values when it runs, not when it was posted; with the defaults this
            // asks for page 1 as a refresh.
            requestPage(page, refreshing);
        }
    };

    @Override
    public void initEvents() {
        super.initEvents();
        mHoodRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Checked only when scrolling stops. The offset is the pixel distance from the
                // top, so 80 hides the host's to-top button and 250 shows it, with exactly 100
                // still hidden. The host must be NeighbourhoodHelpActivity, or the cast throws
                // ClassCastException.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int offeset = recyclerView.computeVerticalScrollOffset();
                    Logger.d("滑动距离:%d", offeset);
                    ((NeighbourhoodHelpActivity) getActivity()).mTvToTop.setVisibility(offeset <= SCROLL_THRESHOLD ? View.INVISIBLE : View.VISIBLE);
                }
            }
        });
    }

    public static final int SCROLL_THRESHOLD = 100;

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The footer is closed at once, before the request is sent, and page is incremented first.
        // For example, after pages 1 and 2 this asks for page 3 and appends it.
        mRefreshLayout.finishLoadMore();
        page++;
        requestPage(page, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The header is closed at once; paging is reset, so this asks for page 1 and replaces the
        // list.
        mRefreshLayout.finishRefresh();
        isParentInvisible();
        requestPage(page, true);
    }

    public static NeighbourHoodChildFragment newInstance(int tabId, int classId, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("childId", tabId);
        bundle.putInt("classId", classId);
        bundle.putString("title", title);
        NeighbourHoodChildFragment fragment = new NeighbourHoodChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The parameter page shadows the field, so the request uses the value passed in. Network
     * failures go to handleException; a response with code 1 is applied, and any other code shows
     * its msg as a toast.
     */
    private void requestPage(final int page, final boolean isRefresh) {
        String token = UserCache.getInstance().getTokenValue(activity);
        OkHttpUtils.post().url(ApiEndpoints.POSTS_LIST_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("page", page + "")
                .addParams("num", pageSize + "")
                .addParams("class_id", classId+"")
                .addParams("is_local", childId+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        handleException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        // Parsed with a TypeToken so that info is deserialised as
                        // NeighbourHoodItemBean, which lets the cast below hold.
                        CommonResponse commonResponse = new Gson().fromJson(response, new TypeToken<CommonResponse<NeighbourHoodItemBean>>() {
                        }.getType());
                        if (commonResponse.getCode() == 1) {
                            NeighbourHoodItemBean pageBean = (NeighbourHoodItemBean) commonResponse.getInfo();
                            applyPage(pageBean, isRefresh);
                        } else {
                            ToastUtil.show(activity, commonResponse.getMsg());
                        }
                    }
                });
    }


    /**
     * On refresh the list is cleared first; an empty page then shows the empty view with its
     * no-posts text, otherwise the view is hidden and the list filled. On load-more an empty page
     * tells the refresh layout there is no more data; otherwise the page is appended, and the
     * empty view is left as it was. For example, a refresh returning 4 posts followed by a
     * load-more returning 2 leaves 6 items.
     */
    private void applyPage(NeighbourHoodItemBean pageBean, boolean isRefresh) {
        if (isRefresh) {
            items.clear();
            if (EmptyUtils.isEmpty(pageBean.getList())) {
                mEmptyView.setVisibility(View.VISIBLE);
                mTvNoData.setText("暂无发布信息");
            } else {
                mEmptyView.setVisibility(View.GONE);
                items.addAll(pageBean.getList());
            }
        } else {
            if (EmptyUtils.isEmpty(pageBean.getList())) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                items.addAll(pageBean.getList());
            }
        }
        adapter.notifyDataSetChanged();
    }

}
