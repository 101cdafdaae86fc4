/*
 * Shows one of several lists of the signed-in user's neighbourhood-help data, chosen by the child
 * tab id stored in the fragment arguments. Tabs 1 and 3–5 list the user's posts, and tab 2 lists
 * the user's replies. initEvents reads the id, builds the matching adapter, resets paging and
 * sends the first request, then wires pull-to-refresh and load-more, which call loadData. Each
 * request is a token-authenticated POST whose JSON reply is parsed with Gson; on code 1 it is
 * merged into the shared item list, replacing the list on refresh and appending on load-more.
 * Reply rows keep their displayed like counts in thumbupCounts, so a like toggle survives
 * rebinding until the next refresh.
 */
package com.bj.smartbuilding.ui.fragment.neighbour.fragment;

import android.support.annotation.NonNull;

import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.bj.smartbuilding.bean.MyNeighbourHodReplyListBean;
import com.bj.smartbuilding.bean.NeighbourHoodItemBean;
import com.bj.smartbuilding.ui.account.bean.BaseBean;
import com.bj.smartbuilding.ui.event.OnRefreshMyNeighbourHoodInfoEvent;
import com.bj.smartbuilding.ui.fragment.neighbour.NeighbourHoodDetailActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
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

import app.ui.fragment.BaseFragment;
import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;
import app.util.BusUtils;
import app.util.EmptyUtils;
import app.util.ToastUtil;
import app.api.ApiEndpoints;
import app.account.UserCache;
import neighbour.adapter.NeighbourHoodCommonAdapter;
import app.main.core.ui.widget.DividerItemDecoration;
import app.listener.ItemClickCallback;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的 邻里互助
 */

public class MyNeighbourHoodTabFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    private static final String TAG = MyNeighbourHoodTabFragment.class.getSimpleName();

    // recycle
    @BindView(R.id.house_recycler)
    RecyclerView mHouseRecycler;
    // refresh
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.img_no_empty)
    ImageView mImgNoEmpty;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    /**
     * Made visible only when a refresh returns no items, and hidden again by a later non-empty
     * refresh; load-more never touches it.
     */
    @BindView(R.id.item_empty_view)
    RelativeLayout mEmptyView;

    /**
     * Only one adapter exists per instance: replyAdapter when childTabId is 2, helpAdapter
     * otherwise, so the other field stays null.
     */
    private NeighbourHoodCommonAdapter helpAdapter; // 求助/求助历史
    private CommonAdapter<MyNeighbourHodReplyListBean.ReplyListDataBean> replyAdapter;
    /**
     * page is 1-based and shared by all request methods. pageSize starts at 10, but initEvents
     * always resets it for tabs 1–5: to 4 for post lists and to 10 for replies.
     */
    private int page = 1, pageSize = 10;

    /**
     * Tab ids handled here: 1 is the post list (type 1, state 0), 2 is replies, and 3, 4 and 5 are
     * the history list with state 1, 2 and 3.
     */
    private int childTabId;
    /**
     * Stays 0 for tabs 1 and 2; for tabs 3–5 it is set once in initEvents and reused by every
     * later refresh and load-more.
     */
    private int state;
    /**
     * Passed as the refresh flag for the first request, so the first response replaces the list
     * and can show the empty view like a pull-to-refresh.
     */
    private boolean initialLoad = true; // 首次加载按刷新处理

    private DividerItemDecoration itemDecoration;

    /**
     * These lists are handed to the adapters by reference, so every change here must be followed
     * by a notify call on the adapter.
     */
    private List<NeighbourHoodItemBean.NeighbourHoodItem> helpItems = new ArrayList<>(); // 求助/求助历史 对象列表
    private List<MyNeighbourHodReplyListBean.ReplyListDataBean> replyItems = new ArrayList<>();
    /**
     * Maps reply id to the like count currently shown; filled on the first bind of each reply and
     * adjusted locally by toggleThumbup.
     */
    private Map<String, Integer> thumbupCounts = new HashMap<>();

    /**
     * Stores the tab id under "childId", the key initEvents reads back; fragment arguments are
     * kept across recreation, unlike constructor fields.
     */
    public static MyNeighbourHoodTabFragment newInstance(int childTabId) {
        Bundle bundle = new Bundle();
        bundle.putInt("childId", childTabId);

        MyNeighbourHoodTabFragment fragment = new MyNeighbourHoodTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_neighbour_hood;
    }

    /**
     * The order matters: childTabId must be read before setupAdapters, which picks the adapter
     * from it, and the reset calls must run before each first load so page is 1 and pageSize fits
     * the list type.
     */
    @Override
    public void initEvents() {
        super.initEvents();
        Log.d(TAG, "initView...");

        // Requires creation through newInstance; without arguments getArguments() returns null and
        // this line throws.
        childTabId = getArguments().getInt("childId");
        Logger.d("current childTab id:%d", childTabId);
        // 初始化 adapter, 以及 recycle view
        setupAdapters();

        // 设置 childTab 数据
        switch (childTabId) {
            case 1:
                resetHelpList();
                loadHelpList(page, state, 1, initialLoad);
                break;
            case 2:
                resetReplyList();
                loadReplies(page, initialLoad);
                break;
            // state is assigned before the reset and load because loadHelpList receives it here
            // and loadData's default branch reads the field later.
            case 3:
                state = 1;
                resetHelpList();
                loadHelpList(page, state, 2, initialLoad);
                break;
            case 4:
                state = 2;
                resetHelpList();
                loadHelpList(page, state, 2, initialLoad);
                break;
            case 5:
                state = 3;
                resetHelpList();
                loadHelpList(page, state, 2, initialLoad);
                break;
        }

        // 设置下拉刷新与上拉加载
        setupRefreshLayout();
    }

    private void setupAdapters() {
        if (childTabId == 2) {
            // An inner class, so its bind code can share thumbupCounts and call toggleThumbup and
            // deleteItem on this fragment.
            replyAdapter = new MyNeighbourHoodReplyAdapter(this, R.layout.item_neighbour_hood_reanswer, replyItems);
            mHouseRecycler.setAdapter(replyAdapter);
            replyAdapter.setItemListener(new ItemClickCallback<MyNeighbourHodReplyListBean.ReplyListDataBean>() {
                @Override
                public void onItemClick(ViewGroup parent, View itemView, MyNeighbourHodReplyListBean.ReplyListDataBean data, int position) {
                    // A post_id of "0" marks a reply whose original post is gone, so a toast is
                    // shown instead of opening the detail screen.
                    if (data.getPost_id().equals("0")) {
                        ToastUtil.show(getActivity(), "原内容已被删除");
                    } else {
                        NeighbourHoodDetailActivity.start(getActivity(), data.getPost_id(), data.getClass_name());
                    }
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View itemView, MyNeighbourHodReplyListBean.ReplyListDataBean data, int position) {
                    // Returning true consumes the long press with no further action.
                    return true;
                }
            });
        } else {
            helpAdapter = new NeighbourHoodCommonAdapter(this, R.layout.item_neighbour_help_list, helpItems, 2, childTabId);
            mHouseRecycler.setAdapter(helpAdapter);
            helpAdapter.setItemListener(new ItemClickCallback<NeighbourHoodItemBean.NeighbourHoodItem>() {
                @Override
                public void onItemClick(ViewGroup parent, View itemView, NeighbourHoodItemBean.NeighbourHoodItem data, int position) {
                    NeighbourHoodDetailActivity.start(getActivity(), data.getId(), data.getClass_name());
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View itemView, NeighbourHoodItemBean.NeighbourHoodItem data, int position) {
                    return true;
                }
            });
            helpAdapter.setCommentListener(new NeighbourHoodCommonAdapter.OnCommentClickListener() {
                @Override
                public void onCommentClick(String data) {
                    // A comment tap only shows a toast here.
                    ToastUtil.show(MyNeighbourHoodTabFragment.this.getContext(), "点击了评论");
                }
            });
        }
        // recycle view 设置
        mHouseRecycler.setHasFixedSize(true);
        mHouseRecycler.setLayoutManager(new LinearLayoutManager(activity));
        itemDecoration = new DividerItemDecoration(getActivity(), getActivity().getResources().getDrawable(R.drawable.shape_logger_item_bg_gray), 12);
        // The divider is added only when none is present, so running setup again on the same
        // RecyclerView does not stack dividers.
        if (mHouseRecycler.getItemDecorationCount() == 0) {
            mHouseRecycler.addItemDecoration(itemDecoration);
        }
    }

    private void setupRefreshLayout() {
        // 设置下拉刷新动画
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // 设置底部加载动画
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // 设置刷新监听
        mRefreshLayout.setOnRefreshListener(this);
        // 设置加载监听
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * The footer animation is finished at once rather than when the response arrives, and page is
     * advanced before the request, e.g. from 1 to 2, so loadData asks for the next page and
     * appends it.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mRefreshLayout.finishLoadMore();
        ++page;
        loadData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // page is not reset here; loadData(true) calls resetHelpList or resetReplyList, which set
        // it back to 1.
        mRefreshLayout.finishRefresh();
        loadData(true);
    }

    // 加载 childTab 数据
    private void loadData(boolean refresh) {
        if (refresh) {
            switch (childTabId) {
                case 1:
                    resetHelpList();
                    loadHelpList(page, 0, 1, refresh);
                    break;
                case 2:
                    resetReplyList();
                    loadReplies(page, refresh);
                    break;
                default:
                    resetHelpList();
                    loadHelpList(page, state, 2, refresh);
                    break;
            }
        } else {
            switch (childTabId) {
                case 1:
                    loadHelpList(page, 0, 1, refresh);
                    break;
                case 2:
                    loadReplies(page, refresh);
                    break;
                default:
                    loadHelpList(page, state, 2, refresh);
                    break;
            }
        }
    }

    // 重置求助列表
    private void resetHelpList() {
        // Post lists use pages of 4 items, unlike the 10 used for replies.
        helpItems.clear();
        page = 1;
        pageSize = 4;
    }

    // 重置回复列表
    private void resetReplyList() {
        page = 1;
        pageSize = 10;
        replyItems.clear();
    }

    /*
     * 求助列表、求助历史列表
     * type: 1, 求助列表, 其他, 求助历史列表
     */
    private void loadHelpList(int page, int state, int type, boolean refresh) {
        String token = UserCache.getInstance().getTokenValue(getActivity());
        String mUrl = type == 1 ? ApiEndpoints.OWN_POSTS_URL : ApiEndpoints.OWN_HISTORY_URL;

        OkHttpUtils
                .post()
                .url(mUrl)
                .tag(this)
                .addHeader("token", token)
                .addParams("page", "" + page)
                .addParams("num", "" + pageSize)
                .addParams("state", "" + state)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        handleException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        Gson gson = new Gson();
                        // A TypeToken is needed because the generic type
                        // CommonResponse<NeighbourHoodItemBean> is erased at runtime and Gson
                        // could not otherwise build the nested info object.
                        CommonResponse<NeighbourHoodItemBean> neighbourHoodItemResponse = gson.fromJson(response, new TypeToken<CommonResponse<NeighbourHoodItemBean>>() {
                        }.getType());

                        // Code 1 is treated as success; any other code only shows the server
                        // message and leaves the list unchanged.
                        if (neighbourHoodItemResponse.getCode() == 1) {   // success
                            showHelpList(neighbourHoodItemResponse.getInfo(), refresh);
                        } else {
                            ToastUtil.show(getActivity(), neighbourHoodItemResponse.getMsg());
                        }
                    }
                });
    }

    // 显示 childTab 相关信息, 求助、求助历史
    private void showHelpList(NeighbourHoodItemBean data, boolean refresh) {
        // Refresh replaces the contents and toggles the empty view; load-more appends, and an
        // empty page tells the refresh layout there is no more data. The adapter is notified in
        // every case, including when nothing was added.
        if (refresh) {
            helpItems.clear();
            if (EmptyUtils.isEmpty(data.getList())) {
                mEmptyView.setVisibility(View.VISIBLE);
                mTvNoData.setText("暂无相关记录");
            } else {
                mEmptyView.setVisibility(View.GONE);
                helpItems.addAll(data.getList());
            }
        } else {
            if (EmptyUtils.isEmpty(data.getList())) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                helpItems.addAll(data.getList());
            }
        }
        helpAdapter.notifyDataSetChanged();
    }

    // 我的回复
    private void loadReplies(int page, boolean refresh) {
        String token = UserCache.getInstance().getTokenValue(getActivity());
        OkHttpUtils
                .post()
                .url(ApiEndpoints.OWN_REPLY_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("page", "" + page)
                .addParams("num", "" + pageSize)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        handleException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        Gson gson = new Gson();
                        CommonResponse<MyNeighbourHodReplyListBean> myReplyResponse = gson.fromJson(response, new TypeToken<CommonResponse<MyNeighbourHodReplyListBean>>() {
                        }.getType());
                        if (myReplyResponse.getCode() == 1) {   // success
                            showReplyList(myReplyResponse.getInfo(), refresh);
                        } else {
                            ToastUtil.show(getActivity(), myReplyResponse.getMsg());
                        }
                    }
                });
    }

    // 显示回复内容
    private void showReplyList(MyNeighbourHodReplyListBean data, boolean refresh) {
        // Clearing thumbupCounts on refresh makes the next bind of each reply read its like state
        // and count from the server data again.
        if (refresh) {
            replyItems.clear();
            thumbupCounts.clear();
            if (EmptyUtils.isEmpty(data.getList())) {
                mEmptyView.setVisibility(View.VISIBLE);
                mTvNoData.setText("暂无相关记录");
            } else {
                mEmptyView.setVisibility(View.GONE);
                replyItems.addAll(data.getList());
            }
        } else {
            if (EmptyUtils.isEmpty(data.getList())) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                replyItems.addAll(data.getList());
            }
        }
        replyAdapter.notifyDataSetChanged();
    }

    // 删除
    private void deleteItem(String id, String state, final int pos) {

        String token = UserCache.getInstance().getTokenValue(getActivity());

        OkHttpUtils
                .post()
                .url(ApiEndpoints.NEIGHBOR_DELETE_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("id", id)
                .addParams("state", state)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int requestId) {
                    }

                    @Override
                    public void onResponse(String response, int requestId) {
                        Logger.json(response);
                        BaseBean bean = GsonUtil.json2Bean(response, BaseBean.class);
                        // BaseBean's code is compared as the string "1", unlike CommonResponse,
                        // whose code is compared as an int.
                        if (bean.getCode().equals("1")) {
                            ToastUtil.show(getActivity(), bean.getMsg());
                            // 删除该项
                            removeReplyItem(pos);
                            // 发送事件，刷新我的邻里互助信息
                            BusUtils.post(new OnRefreshMyNeighbourHoodInfoEvent((childTabId)));
                        } else {
                            ToastUtil.show(getActivity(), bean.getMsg());
                        }
                    }
                });
    }

    // 删除列表对应项
    public void removeReplyItem(int pos) {
        // pos must be a valid index into replyItems; List.remove throws IndexOutOfBoundsException
        // otherwise. notifyItemRemoved is followed by a full notifyDataSetChanged, which rebinds
        // every row.
        replyItems.remove(pos);
        replyAdapter.notifyItemRemoved(pos);
        replyAdapter.notifyDataSetChanged();
    }

    // 切换点赞状态
    private void toggleThumbup(String id, final CommonViewHolder holder, final MyNeighbourHodReplyListBean.ReplyListDataBean data, String state) {
        String token = UserCache.getInstance().getTokenValue(getActivity());
        OkHttpUtils
                .post()
                .url(ApiEndpoints.THUMBUP_STATUS_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("id", id)
                .addParams("state", state)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int requestId) {
                    }

                    @Override
                    public void onResponse(String response, int requestId) {
                        Logger.json(response);
                        BaseBean bean = GsonUtil.json2Bean(response, BaseBean.class);
                        if (bean.getCode().equals("1")) {
                            ToastUtil.show(getActivity(), bean.getMsg(), 10);
                            // The current selection decides the direction: a selected row is
                            // unselected with count minus one, and an unselected row is selected
                            // with count plus one.
                            if (data.isRightSelect()) {
                                data.setRightSelect(false);
                                holder.setImageResource(R.id.iv_right, R.mipmap.icon_neighbour_right);
                                holder.setTextColor(R.id.tv_right_number, getActivity().getResources().getColor(R.color.neighbour_hood_text_color));
                                holder.setText(R.id.tv_right_number, "" + (thumbupCounts.get(id) - 1));
                                thumbupCounts.put(id, thumbupCounts.get(id) - 1);
                            } else {
                                data.setRightSelect(true);
                                holder.setImageResource(R.id.iv_right, R.mipmap.icon_neighbour_right_select);
                                holder.setTextColor(R.id.tv_right_number, getActivity().getResources().getColor(R.color.color_star));
                                holder.setText(R.id.tv_right_number, "" + (thumbupCounts.get(id) + 1));
                                thumbupCounts.put(id, thumbupCounts.get(id) + 1);
                            }
                        } else {
                            ToastUtil.show(getActivity(), bean.getMsg());
                        }
                    }
                });
    }

    // 我的回复 adapter
    private class MyNeighbourHoodReplyAdapter extends CommonAdapter<MyNeighbourHodReplyListBean.ReplyListDataBean> {

        public MyNeighbourHoodReplyAdapter(Fragment fragment, int itemLayoutId, List<MyNeighbourHodReplyListBean.ReplyListDataBean> adapterItems) {
            super(fragment, itemLayoutId, adapterItems);
        }

        @Override
        public void bindItem(final CommonViewHolder holder, final MyNeighbourHodReplyListBean.ReplyListDataBean data) {

            holder.setText(R.id.tv_name, data.getReplyer_name());
            holder.setText(R.id.tv_time, data.getCtime());
            holder.setText(R.id.tv_title, data.getInfo());
            holder.setText(R.id.tv_self, "来自" + data.getClass_name());
            // Thumbup_count must parse as an integer, because Integer.valueOf below throws on a
            // non-numeric string.
            // The selection and count are taken from the server only on the first bind after a
            // refresh; later binds keep the locally adjusted values.
            if (!thumbupCounts.containsKey(data.getId())) {
                // Any value other than "0" counts as already liked.
                if (data.getHave_thumbup().equals("0")) { // 未点赞
                    data.setRightSelect(false);
                } else {
                    data.setRightSelect(true);
                }
                thumbupCounts.put(data.getId(), Integer.valueOf(data.getThumbup_count()));
            }
            // Read from the map instead of the bean, so a count changed by toggleThumbup is shown
            // again when the row is rebound.
            holder.setText(R.id.tv_right_number, "" + thumbupCounts.get(data.getId()));

            if (data.isRightSelect()) {
                holder.setImageResource(R.id.iv_right, R.mipmap.icon_neighbour_right_select);
                holder.setTextColor(R.id.tv_right_number, fragment.getContext().getResources().getColor(R.color.color_star));
            } else {
                holder.setImageResource(R.id.iv_right, R.mipmap.icon_neighbour_right);
                holder.setTextColor(R.id.tv_right_number, fragment.getContext().getResources().getColor(R.color.neighbour_hood_text_color));
            }

            // 底部栏显示
            if (data.getPost_id().equals("0")) {
                holder.setText(R.id.tv_link_text, "原内容已被删除");
            } else {
                holder.setText(R.id.tv_link_text, "链接：  " + data.getPost_title());
            }

            // Status "1" shows a review-pending footer, "3" shows a violation footer with a yellow
            // background, and any other status hides the footer.
            if (data.getStatus().equals("1")) { // 待审核
                holder.setVisible(R.id.rl_footer_state, true);
                holder.setText(R.id.tv_post_state, "该评论内容正在审核中");
            } else if (data.getStatus().equals("3")) {  // 违规
                holder.setVisible(R.id.rl_footer_state, true);
                RelativeLayout relativeLayout = (RelativeLayout) holder.getView(R.id.rl_footer_state);
                relativeLayout.setBackground(fragment.getResources().getDrawable(R.drawable.shape_neighbour_hood_state_bg_yellow));
                holder.setText(R.id.tv_post_state, "该评论内容涉嫌违规");
            } else {
                holder.setVisible(R.id.rl_footer_state, false);
            }

            // Listeners are set again on every bind, so a recycled row always acts on the data and
            // holder it currently shows.
            holder.getView(R.id.iv_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleThumbup(data.getId(), holder, data, data.getState());
                }
            });

            holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the button is clicked rather than when the row is
                    // bound, so earlier removals do not make it point at the wrong item.
                    deleteItem(data.getId(), data.getState(), holder.getAdapterPosition());
                }
            });
        }
    }
}
