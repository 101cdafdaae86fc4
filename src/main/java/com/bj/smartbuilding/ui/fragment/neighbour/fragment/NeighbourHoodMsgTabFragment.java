/*
 * Shows the paged replies of one post under one child tab, fetched 10 at a time and drawn by a
 * ReplyAdapter that shares this fragment's replies list. Pull-to-refresh resets to page 1 and
 * replaces the list, while load-more raises the page and appends. Row listeners and the dialog
 * listener reach the private request methods through public static wrappers; these post replies,
 * toggle thumb-ups, and delete or report replies. A map keyed by reply id keeps thumb-up counts;
 * the adapter fills it on each bind and the toggle adjusts it.
 */
package com.bj.smartbuilding.ui.fragment.neighbour.fragment;

import android.support.annotation.NonNull;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.bean.NeighbourHoodReplyBean;
import com.bj.smartbuilding.bean.NeighbourHoodReplyBean.ReplyBean;
import com.bj.smartbuilding.ui.account.bean.BaseBean;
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

import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;
import app.util.EmptyUtils;
import app.util.ToastUtil;
import app.account.UserCache;
import app.api.ApiEndpoints;
import app.ui.fragment.BaseFragment;
import app.main.core.ui.widget.DividerItemDecoration;
import app.dialog.ReplyDialog;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Title: NeighbourHoodMsgTabFragment.java
 * Description: 邻里动态 -> 消息列表 -> 评论列表
 */
public class NeighbourHoodMsgTabFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.img_no_empty) public ImageView mImgNoEmpty;
    @BindView(R.id.tv_no_data) public TextView mTvNoData;
    @BindView(R.id.empty_view) public RelativeLayout mEmptyView;
    @BindView(R.id.house_recycler) public RecyclerView mHouseRecycler;
    @BindView(R.id.refreshLayout) public SmartRefreshLayout mRefreshLayout;

    /**
     * Sent to the server as the "state" parameter of every list request.
     */
    public int childId;     // 当前childTab的id
    public String postId;   // 当前帖子的id

    /**
     * Raised by each load-more and set back to 1 by resetPaging; for example, the first load-more
     * after a refresh asks for page 2.
     */
    public int page = 1;                   // 当前页码
    public int pageSize = 10;              // 每页的大小，固定10
    /**
     * Passed as the refresh flag of the first load, so with its default of true that load replaces
     * the list instead of appending.
     */
    public boolean initialLoad = true;     // 是否初次加载

    /**
     * Set to 1 or 0 by the dialog's checkbox and sent as is_secret when a reply is posted.
     */
    public int secretFlag;                 // 是否仅发布者可见标志
    public List<ReplyBean> replies = new ArrayList<>();    // 回复列表
    /**
     * Holds the current thumb-up count per reply id; each bind writes the server value and each
     * successful toggle adds or subtracts one.
     */
    public Map<String, Integer> thumbupCounts = new HashMap<>();   // 点赞数记录

    /**
     * Held while a dialog may be showing; hideInputDialog and showInputDialog set it to null so a
     * fresh dialog can be built.
     */
    public ReplyDialog inputDialog;

    public LinearLayoutManager layoutManager;
    public DividerItemDecoration mDivider;
    public CommonAdapter<ReplyBean> adapter;

    /**
     * The argument keys "childId" and "post_id" must match the ones initEvents reads back.
     */
    public static NeighbourHoodMsgTabFragment newInstance(int id, String postId) {
        Bundle bundle = new Bundle();
        bundle.putInt("childId", id);
        bundle.putString("post_id", postId);
        NeighbourHoodMsgTabFragment fragment = new NeighbourHoodMsgTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_neighbour_hood_msg_tab;
    }

    @Override
    public void initEvents() {
        super.initEvents();
        // The refresh header, footer and listeners are wired before any data is requested.
        setupRefreshLayout();

        childId = getArguments().getInt("childId");
        Logger.d("current childTab id:%d", childId);
        postId = getArguments().getString("post_id");
        Logger.d("current postId:%s", postId);

        // The adapter must exist before resetPaging, which calls notifyDataSetChanged on it.
        setupRecyclerView();
        resetPaging();
        loadReplies(page, postId, initialLoad);
    }

    private void setupRefreshLayout() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // This fragment is registered as both the load-more and the refresh listener.
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
    }

    private void setupRecyclerView() {
        // The fragment is passed twice: once as the owner whose wrappers the row listeners call,
        // once as the Fragment the base adapter keeps for context.
        adapter = new ReplyAdapter(
                this,
                this,
                R.layout.item_neighbour_message,
                replies
        );
        mHouseRecycler.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setSmoothScrollbarEnabled(true);
        mHouseRecycler.setLayoutManager(layoutManager);
        mHouseRecycler.setHasFixedSize(true);

        mDivider = new DividerItemDecoration(
                getActivity(),
                getActivity().getResources().getDrawable(R.drawable.line_neighbour_divider),
                8
        );
        // Adding the divider only when the list has no decoration keeps a repeated setup from
        // stacking a second divider.
        if (mHouseRecycler.getItemDecorationCount() == 0) {
            mHouseRecycler.addItemDecoration(mDivider);
        }
    }

    /**
     * The adapter is given the same replies list, so clearing it here and telling the adapter
     * empties what it shows at once.
     */
    private void resetPaging() {
        replies.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        // pageSize is restored to 10 along with the page, so every fresh load asks for the same
        // page size.
        pageSize = 10;
    }

    /**
     * Posts page, num, state and post_id with the user's token and tags the request with this
     * fragment. A response code of 1 hands the info object to renderReplies with the same refresh
     * flag; any other code shows the server message.
     */
    private void loadReplies(int page, String postId, final boolean refresh) {
        String token = UserCache.getInstance().getTokenValue(getActivity());
        OkHttpUtils.post()
                .url(ApiEndpoints.POSTS_REPLY_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("page", "" + page)
                .addParams("num", "" + pageSize)
                .addParams("state", "" + childId)
                .addParams("post_id", postId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        handleException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        // The TypeToken keeps the generic info type, so getInfo returns a
                        // NeighbourHoodReplyBean.
                        CommonResponse<NeighbourHoodReplyBean> commonResponse = new Gson().fromJson(
                                                        response,
                                                        new TypeToken<CommonResponse<NeighbourHoodReplyBean>>() {
                                                        }.getType()
                        );

                        if (commonResponse.getCode() == 1) {
                            NeighbourHoodReplyBean bean = commonResponse.getInfo();
                            renderReplies(bean, refresh);
                        } else {
                            ToastUtil.show(getActivity(), commonResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * On refresh, the list is cleared and then either filled or replaced by the "暂无评论" empty view.
     * On load-more, items are appended, and an empty page tells the footer there is no more data;
     * for example, a page 3 with no items leaves the list as it was. The empty view is only
     * changed on refresh.
     */
    private void renderReplies(NeighbourHoodReplyBean bean, boolean refresh) {
        if (refresh) {
            replies.clear();
            if (EmptyUtils.isEmpty(bean.getList())) {
                mEmptyView.setVisibility(View.VISIBLE);
                mTvNoData.setText("暂无评论");
            } else {
                mEmptyView.setVisibility(View.GONE);
                replies.addAll(bean.getList());
            }
        } else {
            if (EmptyUtils.isEmpty(bean.getList())) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                replies.addAll(bean.getList());
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The footer is closed before the request goes out, so the loading indicator ends at once
        // and the new items arrive later through renderReplies.
        mRefreshLayout.finishLoadMore();
        page++;
        loadReplies(page, postId, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // As with load-more, the header is closed at once; resetPaging then empties the list
        // before page 1 is requested.
        mRefreshLayout.finishRefresh();
        resetPaging();
        loadReplies(page, postId, true);
    }

    /**
     * position must be a valid index into replies; it comes from the row's layout position when
     * delete was tapped.
     */
    public void removeReply(int position) {
        replies.remove(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyDataSetChanged();
    }

    /**
     * 弹出输入框
     *
     * @param type  1回复   2举报
     * @param bean  回复项
     * @param state 发布状态
     */
    private void showInputDialog(int type, final ReplyBean bean, final int state) {
        // The dialog is created and set up only when it is null. A dialog that is no longer showing
        // is dropped first, so type, bean and state are bound afresh for each new dialog.
        if (inputDialog != null && !inputDialog.isShowing()) {
            inputDialog = null;
        }
        if (inputDialog == null) {
            inputDialog = new ReplyDialog(getActivity());
            inputDialog.checkIcon.setVisibility(View.GONE);
            inputDialog.statusText.setVisibility(View.GONE);
            if (type == 1) {
                inputDialog.setTrips("发表回复");
                inputDialog.setHint("回复" + bean.getReplyer_name());
                inputDialog.okText.setText("发表");
            } else {
                inputDialog.setTrips("举报");
                inputDialog.setHint("请说明举报详细内容");
                inputDialog.okText.setText("举报");
            }

            // The checkbox only updates secretFlag, which InputDialogListener reads when OK is
            // pressed.
            inputDialog.setListener(new ReplyDialog.CheckListener() {
                @Override
                public void onChecked(boolean isChecked) {
                    Logger.d("是否仅发布者可见:%s", isChecked);
                    if (isChecked) {
                        secretFlag = 1;
                    } else {
                        secretFlag = 0;
                    }
                }
            });

            inputDialog.setButtonListener(new InputDialogListener(this, type, bean, state));

        }
        inputDialog.show();
    }

    /**
     * Only a showing dialog is cancelled; dropping the reference makes the next showInputDialog
     * build a dialog with new type, bean and state.
     */
    private void hideInputDialog() {
        if (inputDialog != null && inputDialog.isShowing()) {
            inputDialog.cancel();
            inputDialog = null;
        }
    }

    /**
     * Sends the reply id with state "2". On success it flips the bean's selection and repaints
     * that row's icon, colour and count through the holder captured at tap time. For example, an
     * unselected reply with count 5 becomes selected, shows 6, and stores 6 in both the map and
     * the bean. On failure, only the server message is shown.
     */
    private void toggleThumbup(final String id, final CommonViewHolder holder, final ReplyBean replyBean) {
        String token = UserCache.getInstance().getTokenValue(getActivity());
        OkHttpUtils.post()
                .url(ApiEndpoints.THUMBUP_STATUS_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("id", id)
                .addParams("state", "2")
                .build()
                .execute(new StringCallback() {
                             @Override
                             public void onError(Call call, Exception e, int id) {
                             }

                             @Override
                             public void onResponse(String response, int requestId) {
                                 Logger.json(response);
                                 BaseBean bean = GsonUtil.json2Bean(response, BaseBean.class);
                                 // BaseBean carries its code as a string, so it is compared to "1"
                                 // rather than to a number as in loadReplies.
                                 if (bean.getCode().equals("1")) {
                                     ToastUtil.show(getActivity(), bean.getMsg(), 10);
                                     // The bean's have_thumbup and thumbup_count follow the local
                                     // state, so the next bind shows the same.
                                     if (replyBean.isRightSelect()) {
                                         replyBean.setRightSelect(false);
                                         holder.setImageResource(R.id.iv_tab_1, R.mipmap.icon_neighbour_right);
                                         holder.setTextColor(R.id.tv_tab_1, getActivity().getResources().getColor(R.color.neighbour_hood_text_color));
                                         Logger.e("点赞数:%d", thumbupCounts.get(id) - 1);
                                         holder.setText(R.id.tv_tab_1, "" + (thumbupCounts.get(id) - 1));
                                         thumbupCounts.put(id, thumbupCounts.get(id) - 1);
                                     } else {
                                         replyBean.setRightSelect(true);
                                         Logger.e("点赞数:%d", thumbupCounts.get(id) + 1);
                                         holder.setImageResource(R.id.iv_tab_1, R.mipmap.icon_neighbour_right_select);
                                         holder.setTextColor(R.id.tv_tab_1, getActivity().getResources().getColor(R.color.color_star));
                                         holder.setText(R.id.tv_tab_1, "" + (thumbupCounts.get(id) + 1));
                                         thumbupCounts.put(id, thumbupCounts.get(id) + 1);
                                     }
                                     replyBean.setHave_thumbup(replyBean.isRightSelect() ? "1" : "0");
                                     replyBean.setThumbup_count("" + thumbupCounts.get(id));
                                 } else {
                                     ToastUtil.show(getActivity(), bean.getMsg());
                                 }
                             }
                         }
                );

    }

    /**
     * 发布回复
     *
     * @param reply_id 回复项id
     * @param info     回复内容
     * @param state    发布状态
     */

    private void postReply(String reply_id, String info, final int state, int isSecret) {
        String token = UserCache.getInstance().getTokenValue(getActivity());
        OkHttpUtils.post()
                .url(ApiEndpoints.ADD_REPLY_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("pid", reply_id)
                .addParams("info", info)
                .addParams("state", "" + state)
                .addParams("is_secret", "" + isSecret)
                .build()
                .execute(new StringCallback() {
                             @Override
                             public void onError(Call call, Exception e, int id) {
                                 handleException(e);
                             }

                             @Override
                             public void onResponse(String response, int id) {
                                 Logger.json(response);
                                 BaseBean bean = GsonUtil.json2Bean(response, BaseBean.class);
                                 if (bean.getCode().equals("1")) {
                                     ToastUtil.show(getActivity(), bean.getMsg());
                                 } else {
                                     ToastUtil.show(getActivity(), bean.getMsg());
                                 }
                             }
                         }

                );
    }

    private void updateReplyState(String id, String info, final int state, final int position, final int isDelete) {
        String token = UserCache.getInstance().getTokenValue(getActivity());
        // isDelete 1 chooses the delete endpoint; any other value chooses the report endpoint.
        String url = (isDelete == 1) ? ApiEndpoints.NEIGHBOR_DELETE_URL : ApiEndpoints.REPORT_URL;
        OkHttpUtils.post()
                .url(url)
                .tag(this)
                .addHeader("token", token)
                .addParams("id", id)
                .addParams("info", info)
                .addParams("state", "" + state)
                .build()
                .execute(new StringCallback() {
                             @Override
                             public void onError(Call call, Exception e, int id) {
                             }

                             @Override
                             public void onResponse(String response, int id) {
                                 Logger.json(response);
                                 BaseBean bean = GsonUtil.json2Bean(response, BaseBean.class);
                                 if (bean.getCode().equals("1")) {
                                     ToastUtil.show(getActivity(), bean.getMsg());
                                     // Only a confirmed delete removes the row; a report leaves
                                     // the list as it is.
                                     if (isDelete == 1) {
                                         removeReply(position);
                                     }
                                 } else {
                                     ToastUtil.show(getActivity(), bean.getMsg());
                                 }
                             }
                         }
                );

    }

    /**
     * These static wrappers let the listener classes in this package call the private request and
     * dialog methods of a given fragment instance.
     */
    public static void submitReply(NeighbourHoodMsgTabFragment msgTabFragment, String pid, String info, int state, int isSecret) {
        msgTabFragment.postReply(pid, info, state, isSecret);
    }

    public static void changeReplyState(NeighbourHoodMsgTabFragment msgTabFragment, String pid, String info, int state, int position, int isDelete) {
        msgTabFragment.updateReplyState(pid, info, state, position, isDelete);
    }

    public static void dismissDialog(NeighbourHoodMsgTabFragment msgTabFragment) {
        msgTabFragment.hideInputDialog();
    }

    public static void openInputDialog(NeighbourHoodMsgTabFragment msgTabFragment, int type, ReplyBean bean, int state) {
        msgTabFragment.showInputDialog(type, bean, state);
    }

    public static void thumbupReply(NeighbourHoodMsgTabFragment msgTabFragment, String id, CommonViewHolder holder, ReplyBean replyBean) {
        msgTabFragment.toggleThumbup(id, holder, replyBean);
    }

    public static void applyReplies(NeighbourHoodMsgTabFragment msgTabFragment, NeighbourHoodReplyBean bean, boolean refresh) {
        msgTabFragment.renderReplies(bean, refresh);
    }

    /**
     * Stores the flag on the given fragment and returns the stored value.
     */
    public static int setSecretFlag(NeighbourHoodMsgTabFragment msgTabFragment, int secretFlag) {
        msgTabFragment.secretFlag = secretFlag;
        return msgTabFragment.secretFlag;
    }

    public static int getSecretFlag(NeighbourHoodMsgTabFragment msgTabFragment) {
        return msgTabFragment.secretFlag;
    }

    /**
     * Returns the live map, not a copy; the adapter writes server counts into it during bind.
     */
    public static Map getThumbupCounts(NeighbourHoodMsgTabFragment msgTabFragment) {
        return msgTabFragment.thumbupCounts;
    }

    /**
     * May return null when no dialog has been built or it has been hidden; InputDialogListener
     * reads the typed text from its contentEdit.
     */
    public static ReplyDialog getInputDialog(NeighbourHoodMsgTabFragment msgTabFragment) {
        return msgTabFragment.inputDialog;
    }
}
