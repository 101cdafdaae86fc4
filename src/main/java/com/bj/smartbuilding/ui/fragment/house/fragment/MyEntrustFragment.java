/*
 * Shows the user's entrust records in a paged, pull-to-refresh list and lets each record be
 * deleted after a confirmation dialog. onFragmentLoad reads the state argument, builds the adapter
 * over the shared records list and loads page 1; onRefresh resets paging and reloads, and
 * onLoadMore requests the next page. loadPage posts the token, state, page and page size, and
 * updateRecords replaces or appends rows depending on the refresh flag. A delete goes from a row's
 * delete icon through showDeleteDialog and the confirm button to requestDelete, whose reply
 * removes the row by record id.
 */
package com.bj.smartbuilding.ui.fragment.house.fragment;

import android.support.annotation.NonNull;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.bean.HouseEntrustBean;
import com.bj.smartbuilding.bean.HouseEntrustBean.EntrustRecord;
import com.bj.smartbuilding.ui.account.bean.BaseBean;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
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

import app.api.ApiEndpoints;
import app.account.UserCache;
import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;
import app.dialog.OrderDialog;
import app.ui.fragment.VisibilityFragment;
import app.util.EmptyUtils;
import app.util.ToastUtil;

import app.main.core.ui.widget.DividerItemDecoration;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的委托记录
 */
public class MyEntrustFragment extends VisibilityFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * The state string travels in the arguments under the key "state" and is read back in
     * onFragmentLoad, which needs these arguments to be present.
     */
    public static MyEntrustFragment newInstance(String state) {
        Bundle args = new Bundle();
        args.putString("state", state);

        MyEntrustFragment fragment = new MyEntrustFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.house_recycler)
    AutoLoadRecyclerView mHouseRecycler;
    @BindView(R.id.img_no_empty)
    ImageView mImgNoEmpty;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.empty_view)
    RelativeLayout mEmptyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * The default "1" is overwritten by the argument on load; bindItem compares this value with
     * "1" to choose between rent type and purpose for the third value.
     */
    private String state = "1";
    private DividerItemDecoration itemDecoration;

    private int pageIndex = 1;
    private int pageSize = 10;
    private boolean firstLoad = true;
    private EntrustRecordAdapter adapter;
    /**
     * The fragment owns this single list and the adapter shares it; it is only ever cleared,
     * appended to or trimmed in place, never reassigned, so the adapter keeps seeing the same
     * list.
     */
    private List<EntrustRecord> records = new ArrayList<>();

    private void initRecycler() {
        // 我的委托记录列表适配器
        adapter = new EntrustRecordAdapter(this, R.layout.item_entrust_house_record, records);
        mHouseRecycler.setAdapter(adapter);
        mHouseRecycler.setHasFixedSize(true);
        mHouseRecycler.setNestedScrollingEnabled(false);
        mHouseRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        itemDecoration = new DividerItemDecoration(
                getActivity(),
                getActivity().getResources().getDrawable(R.drawable.shape_logger_item_bg),
                24);

        // initRecycler runs on every onFragmentLoad, so the count check keeps repeated loads from
        // stacking dividers, while the adapter itself is rebuilt each time over the same records
        // list.
        if (mHouseRecycler.getItemDecorationCount() == 0) {
            mHouseRecycler.addItemDecoration(itemDecoration);
        }
    }

    private void initRefreshLayout() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * Sets page 1 and clears the rows without notifying the adapter, so callers notify afterwards.
     */
    private void resetPaging() {
        pageIndex = 1;
        pageSize = 10;
        records.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_house_entrust_resource;
    }

    @Override
    public void initEvents() {
        super.initEvents();
        initRefreshLayout();
    }

    @Override
    public void onFragmentLoad() {
        super.onFragmentLoad();

        // getArguments() is null unless the fragment came from newInstance or had arguments set
        // some other way, and then this line throws.
        state = getArguments().getString("state");

        initRecycler();
        resetPaging();
        // firstLoad is never changed within this class, so page 1 is loaded as a refresh: the list
        // is cleared and the empty view shown if no records come back.
        loadPage(pageIndex, firstLoad);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mRefreshLayout.finishLoadMore();

        // The page number goes up before the request is made; a failed request lowers it again,
        // so the next pull asks for the same page.
        pageIndex++;
        // Example: after page 2 has loaded, pageIndex becomes 3 and page 3 is requested;
        // loadPage's error handler lowers it back to 2 only if pageIndex is still 3 when the
        // failure arrives.
        loadPage(pageIndex, false);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mRefreshLayout.finishRefresh();

        // Clearing and then notifying before the reply arrives empties the visible list while page
        // 1 is fetched.
        resetPaging();
        loadPage(pageIndex, true);

        adapter.notifyDataSetChanged();
    }

    /**
     * pos must be a valid index into records, or ArrayList.remove throws
     * IndexOutOfBoundsException; the adapter is told of both the single removal and a full data
     * change.
     */
    public void removeRecord(int pos) {
        records.remove(pos);
        adapter.notifyItemRemoved(pos);
        adapter.notifyDataSetChanged();
    }

    private class EntrustRecordAdapter extends CommonAdapter<EntrustRecord> {

        public EntrustRecordAdapter(
                Fragment owner,
                int layoutResId,
                List<EntrustRecord> records) {

            super(owner, layoutResId, records);
        }

        @Override
        public void bindItem(CommonViewHolder holder, EntrustRecord entrust) {
            holder.setText(R.id.tv_title, entrust.getProvince_name()
                    + " -" + entrust.getCity_name()
                    + " -" + entrust.getCounty_name()
                    + " -" + entrust.getEstatename());

            holder.setText(R.id.tv_value1, entrust.getExpect_price());
            holder.setText(R.id.tv_value2, entrust.getAddress());
            if (state.equals("1")) {
                holder.setText(R.id.tv_value3, entrust.getRent_type());
            } else {
                holder.setText(R.id.tv_value3, entrust.getPurpose());
            }

            holder.setText(R.id.tv_value4, entrust.getReal_name() + " -" + entrust.getGender() + " -" + entrust.getPhone());
            holder.setText(R.id.tv_value5, entrust.getRecord_time());

            // A fresh listener is set on every bind, so a recycled row's delete icon always refers
            // to the record that row now shows.
            holder.itemView.findViewById(R.id.iv_delete).setOnClickListener(
                    new DeleteClickListener(holder, entrust));
        }
    }

    private class DeleteClickListener implements View.OnClickListener {

        private final CommonViewHolder holder;
        private final EntrustRecord record;

        public DeleteClickListener(CommonViewHolder holder, EntrustRecord r) {
            this.holder = holder;
            this.record = r;
        }

        @Override
        public void onClick(View v) {
            // The position is read when the icon is tapped, not at bind time; still, the record
            // id, not this position, decides which row a successful delete removes.
            showDeleteDialog(holder.getAdapterPosition(), record.getId());
        }
    }

    private OrderDialog dialog;

    private void showDeleteDialog(int pos, String id) {
        // The dialog and its fixed texts are built once, on first use, and the same instance is
        // reused for every later delete.
        if (dialog == null) {
            dialog = new OrderDialog(activity);
            dialog.setIcon(R.mipmap.img_delete);
            dialog.setTitleText("你正在删除委托记录");
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContent("委托记录删除后无法恢复!");
            dialog.setCancelText("取消");
            dialog.setOkText("确定删除");
        }
        // the listener carries the record to delete, so it is replaced on every show
        dialog.setButtonsListener(new DeleteConfirmClickListener(id, pos));

        dialog.show();
    }

    private class DeleteConfirmClickListener implements View.OnClickListener {
        private final int position;

        private final String recordId;

        public DeleteConfirmClickListener(String recordId, int position) {
            this.recordId = recordId;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Only the cancel and ok button ids are handled; a click from any other id does
            // nothing.
            switch (v.getId()) {
                case R.id.tv_cancel:
                    dismissDialog();
                    break;
                case R.id.tv_ok:
                    dismissDialog();
                    requestDelete(recordId, position);
                    break;
            }
        }
    }

    private void dismissDialog() {
        // Cancels only a dialog that exists and is showing, so a repeat call or a call before the
        // first show does nothing.
        if ((dialog != null) && dialog.isShowing()) {
            dialog.cancel();
        }
    }

    /**
     * Posts the record id with the user's token in a header; the reply finds the row again by id
     * through indexOfRecord.
     */
    private void requestDelete(String id, int position) {
        String token = UserCache.getInstance().getTokenValue(activity);
        final String recordId = id;
        OkHttpUtils
                .post()
                .url(ApiEndpoints.DEL_RECORD_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("record_id", id)
                .build()
                .execute(new StringCallback() {
                    // The callback parameter id shadows the record id; the record id is reached
                    // through recordId inside these methods.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        handleException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        // A position captured at click time can be stale if a refresh or another
                        // delete changed the list while the request ran; looking the row up by id
                        // keeps the wrong row from being removed.
                        handleDeleteResponse(response, indexOfRecord(recordId));
                    }
                });
    }

    /**
     * A linear scan returns the first index whose id equals recordId, or -1 when none does;
     * recordId must be non-null because equals is called on it.
     */
    private int indexOfRecord(String recordId) {
        for (int i = 0; i < records.size(); i++) {
            if (recordId.equals(records.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Code "1" removes the row holding the deleted record, looked up when the reply arrives; a
     * record no longer in the list is left alone.
     */
    private void handleDeleteResponse(String response, int position) {
        BaseBean base = GsonUtil.json2Bean(response, BaseBean.class);
        // Example: code "1" for a record now at index 3 removes row 3, and code "11" opens
        // LoginActivity; the server message is toasted whatever the code.
        if (base.getCode().equals("1")) {
            if (position >= 0) {
                removeRecord(position);
            }

        } else if (base.getCode().equals("11")) {
            openActivity(LoginActivity.class);
        }
        ToastUtil.showToast(activity, base.getMsg());
    }

    private void loadPage(final int page, final boolean refresh) {
        // 加载数据...
        String token = UserCache.getInstance().getTokenValue(getActivity());
        OkHttpUtils
                .post()
                .url(ApiEndpoints.RECORD_LIST_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("state", "" + state)
                .addParams("page", "" + page)
                .addParams("num", "" + pageSize)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        // Only a failed load-more whose page is still current is rolled back.
                        // Example: pageIndex 3 fails, 3 equals 3, so it goes back to 2; if a
                        // refresh reset pageIndex to 1 meanwhile, 1 differs from 3 and it stays 1.
                        // A failed refresh changes nothing.
                        if (!refresh && pageIndex == page) {
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        CommonResponse<HouseEntrustBean> res = new Gson()
                                .fromJson(response, new TypeToken<CommonResponse<HouseEntrustBean>>() {}.getType());

                        // This code is compared as an int, unlike BaseBean's string code; any
                        // other value only toasts the server message and leaves the list as it is.
                        if (res.getCode() == 1) {
                            updateRecords(res.getInfo(), refresh);

                        } else {
                            ToastUtil.showToast(getActivity(), res.getMsg());
                        }
                    }
                });
    }

    /**
     * With refresh the list is replaced and the empty view toggled; without it, rows are appended,
     * and an empty page marks the footer as having no more data.
     */
    private void updateRecords(HouseEntrustBean data, boolean refresh) {
        if (refresh) {
            // Cleared again so rows appended by a load-more reply that landed after resetPaging
            // are dropped as well.
            records.clear();
            if (EmptyUtils.isEmpty(data.getRecord_list())) {
                mEmptyView.setVisibility(View.VISIBLE);
                mTvNoData.setText("暂无委托记录");

            } else {
                mEmptyView.setVisibility(View.GONE);
                records.addAll(data.getRecord_list());
            }

        } else {
            if (EmptyUtils.isEmpty(data.getRecord_list())) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();

            } else {
                records.addAll(data.getRecord_list());
            }
        }
        adapter.notifyDataSetChanged();
    }
}
