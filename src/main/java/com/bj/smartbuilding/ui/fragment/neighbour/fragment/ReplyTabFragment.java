/*
 * Shows a paged list of neighbourhood replies in a pull-to-refresh RecyclerView and lets the user
 * delete, report or thumb-up a reply. onFragmentLoad reads the arguments, builds the adapter and
 * fetches page 1. Pull-to-refresh and the refresh event go back to page 1 and replace the list,
 * while load-more asks for the next page and appends to it. Row listeners call back into
 * showReportDialog, submitDeleteOrReport and toggleThumbUp, whose responses edit mReplies,
 * mThumbUpCounts and the row views. The event bus is registered in initEvents and unregistered in
 * onDestroyView.
 */
package com.bj.smartbuilding.ui.fragment.neighbour.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.bj.smartbuilding.ui.account.bean.BaseBean;
import com.bj.smartbuilding.ui.event.RefreshNeighbourHoodReplyEvent;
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
import app.util.BusUtils;
import app.util.EmptyUtils;
import app.util.ToastUtil;
import app.account.UserCache;
import app.api.ApiEndpoints;
import app.ui.fragment.VisibilityFragment;
import app.dialog.ReplyDialog;
import app.main.core.ui.widget.DividerItemDecoration;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReplyTabFragment extends VisibilityFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.house_recycler)
    public RecyclerView mHouseRecycler;
    @BindView(R.id.tv_no_data)
    public TextView mTvNoData;
    @BindView(R.id.empty_view)
    public RelativeLayout mEmptyView;
    @BindView(R.id.img_no_empty)
    public ImageView mImgNoEmpty;


    /**
     * Built on first use by showReportDialog and reused after that; dismissReportDialog drops it
     * only while it is showing.
     */
    public ReplyDialog mReportDialog;

    /**
     * Sent as the state parameter of every list request; onFragmentLoad sets it from the
     * arguments, falling back to 1.
     */
    public int mState = 1;
    /**
     * One-based page number: resetPaging puts it back to 1 and onLoadMore increases it before each
     * request.
     */
    public int mPage = 1;
    /**
     * Rows asked for per page, sent as the num parameter.
     */
    public int mPageSize = 10;
    public boolean mIsRefresh = true;

    public String replyId;

    /**
     * 评论id对应的点赞数
     */
    public Map<String, Integer> mThumbUpCounts = new HashMap<>();

    /**
     * The list handed to the adapter: a refresh replaces its contents, load-more appends, and
     * removeReply drops one entry by index.
     */
    public List<NeighbourHoodReplyBean.ReplyBean> mReplies = new ArrayList<>();
    public CommonAdapter<NeighbourHoodReplyBean.ReplyBean> mAdapter;

    public DividerItemDecoration mItemDecoration;

    /**
     * Packs the state and reply id into the arguments; onFragmentLoad reads them back.
     */
    public static ReplyTabFragment newInstance(int state, String replyId) {
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        bundle.putString("reply_id", replyId);
        ReplyTabFragment fragment = new ReplyTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs on the main thread because it clears the list and notifies the adapter; it reloads from
     * page 1 with mIsRefresh, which starts true, so the result replaces the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnRefreshNeighbourHoodReplyEvent(RefreshNeighbourHoodReplyEvent event) {
        Logger.d("更新回复列表");
        resetPaging();
        loadReplies(mPage, replyId, mIsRefresh);
    }

    ReplyDialog getReportDialog() {
        return mReportDialog;
    }

    /**
     * The reference is only dropped when the dialog was showing, so a hidden dialog is reused by
     * the next showReportDialog, which gives it a new listener.
     */
    void dismissReportDialog() {
        if (mReportDialog != null) {
            if (mReportDialog.isShowing()) {
                mReportDialog.cancel();
                mReportDialog = null;
            }
        }
    }

    private void setupRecycler() {
        mAdapter = new ReplyTabAdapter(this, this, R.layout.item_neighbour_hood_reply_msg, mReplies);
        mHouseRecycler.setAdapter(mAdapter);
        mHouseRecycler.setLayoutManager(new LinearLayoutManager(activity));
        mHouseRecycler.setHasFixedSize(true);
        mItemDecoration = new DividerItemDecoration(getActivity(), getActivity().getResources().getDrawable(R.drawable.line_neighbour_divider), 8);
        // The count check stops a second divider from being added when the RecyclerView already
        // has one, for example if onFragmentLoad runs again on the same view.
        if (mHouseRecycler.getItemDecorationCount() == 0)
            mHouseRecycler.addItemDecoration(mItemDecoration);
    }

    /**
     * Clears the backing list at once and tells the adapter, so the list shows empty until the
     * reload answers.
     */
    private void resetPaging() {
        mReplies.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        mPage = 1;
        mPageSize = 10;
    }

    private void setupRefreshLayout() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reply_tab;
    }

    @Override
    public void initEvents() {
        super.initEvents();
        // Paired with the unregister in onDestroyView, so the subscriber stops getting refresh
        // events once the view is gone.
        BusUtils.register(this);
        setupRefreshLayout();
    }

    @Override
    public void onFragmentLoad() {
        super.onFragmentLoad();
        Bundle bundle = getArguments();
        mState = bundle.getInt("state", 1);
        replyId = bundle.getString("reply_id");
        setupRecycler();
        // Resetting before the first request means the first load always asks for page 1 with 10
        // rows.
        resetPaging();
        loadReplies(mPage, replyId, mIsRefresh);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusUtils.unregister(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The footer closes at once instead of waiting for the response; handleReplies later
        // switches it to no-more-data when a page comes back empty.
        mRefreshLayout.finishLoadMore();
        mPage++;
        loadReplies(mPage, replyId, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The header closes at once; resetPaging empties the list, so old rows disappear before
        // the new page arrives.
        mRefreshLayout.finishRefresh();
        resetPaging();
        loadReplies(mPage, replyId, true);
    }

    /**
     * The callback keeps isRefresh, so the same response handling either replaces or extends the
     * list. The user token goes in a header and the paging values go as form parameters.
     */
    private void loadReplies(int page, String replyId, boolean isRefresh) {
        String token = UserCache.getInstance().getTokenValue(getActivity());
        OkHttpUtils.post().url(ApiEndpoints.REPLY_COMMIT_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("state", "" + mState)
                .addParams("reply_id", replyId)
                .addParams("page", "" + page)
                .addParams("num", "" + mPageSize)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        handleException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        CommonResponse<NeighbourHoodReplyBean> resp = new Gson().fromJson(response, new TypeToken<CommonResponse<NeighbourHoodReplyBean>>() {
                        }.getType());
                        // Code 1 means success; any other code only shows the server message and
                        // leaves the list as it was.
                        if (resp.getCode() == 1) {
                            handleReplies(resp.getInfo(), isRefresh);
                        } else {
                            ToastUtil.show(getActivity(), resp.getMsg());
                        }
                    }
                });
    }

    /**
     * On refresh the list is cleared again and the empty view is toggled by whether the page has
     * rows. On load-more, only an empty page ends paging. Example: with 23 replies and 10 per
     * page, pages 1 to 3 return 10, 10 and 3 rows, and only the empty page 4 calls
     * finishLoadMoreWithNoMoreData.
     */
    private void handleReplies(NeighbourHoodReplyBean replies, boolean isRefresh) {
        if (isRefresh) {
            mReplies.clear();
            if (EmptyUtils.isEmpty(replies.getList())) {
                mEmptyView.setVisibility(View.VISIBLE);
                mTvNoData.setText("暂无评论");
            } else {
                mEmptyView.setVisibility(View.GONE);
                mReplies.addAll(replies.getList());
            }
        } else if (EmptyUtils.isEmpty(replies.getList())) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else
            mReplies.addAll(replies.getList());
        mAdapter.notifyDataSetChanged();
    }


    /**
     * position is not a list index here: the row listener passes 3, and ReportDialogClickListener
     * sends it on as the report's state value.
     */
    void showReportDialog(final String replyId, int position) {
        if (mReportDialog == null) {
            mReportDialog = new ReplyDialog(getActivity());
            mReportDialog.setTrips("举报");
            mReportDialog.setHint("请说明举报详细内容");
            mReportDialog.okText.setText("举报");
            mReportDialog.checkIcon.setVisibility(View.GONE);
            mReportDialog.statusText.setVisibility(View.GONE);

        }
        // A new listener is set on every call, so a reused dialog reports the reply that opened it
        // last.
        mReportDialog.setButtonListener(new ReportDialogClickListener(ReplyTabFragment.this, replyId, position));
        mReportDialog.show();
    }


    /**
     * As the listeners call it, type 1 deletes and type 2 reports. Only a successful delete
     * removes the row at position. For a delete, info is empty and state is 3.
     */
    void submitDeleteOrReport(String replyId, String info, int state, final int position, final int type) {
        String token = UserCache.getInstance().getTokenValue(getActivity());
        String url = (type == 1 ? ApiEndpoints.NEIGHBOR_DELETE_URL : ApiEndpoints.REPORT_URL);
        OkHttpUtils.post().url(url)
                .tag(this)
                .addHeader("token", token)
                .addParams("id", replyId)
                .addParams("info", info)
                .addParams("state", "" + state)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        BaseBean baseBean = GsonUtil.json2Bean(response, BaseBean.class);
                        // This response's code is a string compared with "1", unlike the numeric
                        // code checked in loadReplies.
                        if (baseBean.getCode().equals("1")) {
                            ToastUtil.show(getActivity(), baseBean.getMsg());
                            if (type == 1) {
                                removeReply(position);
                            }
                        } else {
                            ToastUtil.show(getActivity(), baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }


    /**
     * The server toggles the thumb-up, and the row then flips locally based on
     * reply.isRightSelect(). Example: a count of 5 on an unselected reply becomes 6, the icon and
     * text turn to the selected colour, and the bean gets have_thumbup "1" and thumbup_count "6".
     */
    void toggleThumbUp(String id,final CommonViewHolder holder, NeighbourHoodReplyBean.ReplyBean reply) {
        String token = UserCache.getInstance().getTokenValue(getActivity());
        OkHttpUtils.post().url(ApiEndpoints.THUMBUP_STATUS_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("id", id)
                .addParams("state", "3")
                .build()
                .execute(new StringCallback() {
                    // The callback's id is named callId so that id inside it still means the reply
                    // id used as the mThumbUpCounts key.
                    @Override
                    public void onResponse(String response, int callId) {
                        Logger.json(response);
                        BaseBean baseBean = GsonUtil.json2Bean(response, BaseBean.class);
                        if (baseBean.getCode().equals("1")) {
                            ToastUtil.show(getActivity(), baseBean.getMsg(), 10);
                            if (reply.isRightSelect()) {
                                reply.setRightSelect(false);
                                holder.setImageResource(R.id.iv_tab_1, R.mipmap.icon_neighbour_right);
                                holder.setTextColor(R.id.tv_tab_1, getActivity().getResources().getColor(R.color.neighbour_hood_text_color));
                                Logger.e("点赞数:%d", mThumbUpCounts.get(id) - 1);
                                holder.setText(R.id.tv_tab_1, "" + (mThumbUpCounts.get(id) - 1));
                                // The map is updated after the text is set, so the shown value and
                                // the stored value both equal the old count minus one.
                                mThumbUpCounts.put(id, mThumbUpCounts.get(id) - 1);
                            } else {
                                reply.setRightSelect(true);
                                Logger.e("点赞数:%d", mThumbUpCounts.get(id) + 1);
                                holder.setImageResource(R.id.iv_tab_1, R.mipmap.icon_neighbour_right_select);
                                holder.setTextColor(R.id.tv_tab_1, getActivity().getResources().getColor(R.color.color_star));
                                holder.setText(R.id.tv_tab_1, "" + (mThumbUpCounts.get(id) + 1));
                                mThumbUpCounts.put(id, mThumbUpCounts.get(id) + 1);
                            }
                            // Writing the state and count back to the bean keeps the data in line
                            // with what the row now shows.
                            reply.setHave_thumbup(reply.isRightSelect() ? "1" : "0");
                            reply.setThumbup_count("" + mThumbUpCounts.get(id));
                        } else {
                            ToastUtil.show(getActivity(), baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int callId) {
                    }
                });
    }

    /**
     * position comes from the row's layout position at click time, so it indexes mReplies as
     * currently shown.
     */
    public void removeReply(int position) {
        mReplies.remove(position);
        mAdapter.notifyItemRemoved(position);
        // After the removal is announced, a full refresh also redraws the remaining rows.
        mAdapter.notifyDataSetChanged();
    }
}
