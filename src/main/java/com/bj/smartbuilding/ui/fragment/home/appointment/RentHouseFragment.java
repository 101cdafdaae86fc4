/*
 * Shows the user's house-viewing appointments in a pull-to-refresh, load-more list, fetching them
 * page by page from the server with the user's token and appending each page to the appoints list
 * handed to the adapter. The first fetch starts only after initEvents has run and the fragment is
 * visible, and happens at most once that way. A long press on a row opens a confirm dialog whose
 * listener calls cancelAppointment, which deletes the appointment on the server and removes its
 * row. showContentDialog and submitContent send a cancellation reason and then reload from page 1.
 * A response code of 11 opens the login screen.
 */
package com.bj.smartbuilding.ui.fragment.home.appointment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.ui.account.bean.AppointBean;
import com.bj.smartbuilding.ui.account.bean.BaseBean;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.property.PerHouseDetailActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.ui.util.TextWatcherImplements;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.ui.fragment.BaseFragment;
import app.dialog.AppointDialog;
import app.dialog.RemindDialog;
import app.account.UserCache;
import app.api.ApiEndpoints;
import app.adapter2.CommonAdapter;
import app.util.EmptyUtils;
import app.util.ToastUtil;
import app.listener.ItemClickCallback;
import app.main.core.ui.widget.DividerItemDecoration;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

public class RentHouseFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipe_target)
    public RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.empty_view)
    public RelativeLayout mEmptyView;
    @BindView(R.id.img_no_empty)
    public ImageView mImgNoEmpty;
    @BindView(R.id.tv_no_data)
    public TextView mTvNoData;
    public Unbinder unbinder2;
    public CommonAdapter<AppointBean.Appoint> adapter;
    public AppointDialog contentDialog;
    /**
     * Set on the first server response of any code and never cleared here, so loadIfVisible
     * fetches at most once; later loads come from refresh, load-more or reloadAfterChange.
     */
    public boolean loaded;
    /**
     * Page asked for by load-more; it is set only after a successful response, so it stays 0 until
     * the first success.
     */
    public int loadMorePage;
    public int page = 1;
    public int pageSize = 10;
    /**
     * Handed to the adapter at setup and only ever cleared, appended to or shrunk in place, never
     * reassigned.
     */
    public List<AppointBean.Appoint> appoints = new ArrayList();
    public RemindDialog deleteDialog;
    /**
     * Guards loadIfVisible, because setUserVisibleHint can be called before initEvents has bound
     * the views.
     */
    public boolean initialized = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rent_or_buy_house;
    }

    @Override
    public void initEvents() {
        super.initEvents();
        initialized = true;
        // Resetting first means the first request asks for page 1 with pageSize 15, not the
        // field's starting 10.
        resetPaging();
        loadIfVisible();
        setupRecyclerView();
        setupRefreshViews();
        // 监听刷新
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // 监听加载更多
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeToLoadLayout.setRefreshEnabled(true);
    }

    @Override
    public void onDestroyView() {
        // Detaches both listeners that initEvents set before the view is torn down.
        mSwipeToLoadLayout.setOnLoadMoreListener(null);
        mSwipeToLoadLayout.setOnRefreshListener(null);
        super.onDestroyView();
    }

    private void resetPaging() {
        page = 1;
        pageSize = 15;
        appoints.clear();
    }

    private void loadIfVisible() {
        if (!initialized) {
            return;
        }
        // Loads only while the fragment is visible to the user, for example the selected page in a
        // pager.
        if (getUserVisibleHint()) {
            if (!loaded) {
                loadAppoints(page);
            }
        }
    }

    private void setupRecyclerView() {
        adapter = new RentAppointAdapter(this, this, R.layout.item_my_appoint, appoints);
        mSwipeTarget.setAdapter(adapter);
        mSwipeTarget.setHasFixedSize(true);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeTarget.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        adapter.setItemListener(new ItemClickCallback<AppointBean.Appoint>() {
            @Override
            public void onItemClick(ViewGroup parant, View clickView, AppointBean.Appoint data, int position) {
                Intent openPro = new Intent(getActivity(), PerHouseDetailActivity.class);
                openPro.putExtra("fromType", 2);
                // Opens the detail screen with fromType 2 and the row's keyid, read from appoints
                // by position rather than from data.
                openPro.putExtra("id", appoints.get(position).getKeyid());
                startActivity(openPro);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parant, View clickView, AppointBean.Appoint data, int position) {
                // Deletion uses the row's id, not keyid, and keeps the position so the row can be
                // removed after the server confirms.
                int id = appoints.get(position).getId();
                showDeleteConfirm(id, position);
                return true;
            }
        });
    }

    private void setupRefreshViews() {
        mSwipeToLoadLayout.setRefreshHeaderView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_twitter_header, mSwipeToLoadLayout, false));
        mSwipeToLoadLayout.setLoadMoreFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_classic_footer, mSwipeToLoadLayout, false));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }

    @Override
    public void onRefresh() {
        // Stops the spinner at once rather than on reply, and turns load-more back on, since a
        // short page or an error may have turned it off. The list is then cleared and reloaded
        // from page 1. The notify shows the cleared list while the request is pending.
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        resetPaging();
        loadAppoints(page);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {
        // Requests loadMorePage, the page after the last successful one; displayAppoints notifies
        // again when its rows arrive.
        mSwipeToLoadLayout.setLoadingMore(false);
        loadAppoints(loadMorePage);
        adapter.notifyDataSetChanged();
    }

    /**
     * 预约看房
     */
    private void loadAppoints(final int page) {
        String token = UserCache.getInstance().getToken(getActivity());
        // page and pageSize go as string form fields, with the token as a header; the request is
        // tagged with this fragment.
        OkHttpUtils.post()
                .url(ApiEndpoints.SEE_HOUSE_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("page", "" + page)
                .addParams("num", "" + pageSize)
                .addParams("type", ":1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        handleException(e);
                        // A failed request turns load-more off, and only onRefresh turns it back
                        // on.
                        mSwipeToLoadLayout.setLoadMoreEnabled(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        // Any parsed response counts as loaded, even one whose code is an error.
                        loaded = true;
                        Gson gson = new Gson();
                        CommonResponse<AppointBean> rsp = gson.fromJson(response, new TypeToken<CommonResponse<AppointBean>>() {
                        }.getType());
                        if (rsp.getCode() == 1) {
                            displayAppoints(rsp.getInfo().getList());
                            // The qualified name is needed because the page parameter shadows the
                            // field. Example: after page 1 succeeds the field becomes 2 and
                            // loadMorePage 2, so the next load-more asks for page 2.
                            loadMorePage = ++RentHouseFragment.this.page;
                        } else if (rsp.getCode() == 11) {
                            ToastUtil.show(getActivity(), rsp.getMsg());
                            openActivity(LoginActivity.class);
                        } else {
                            ToastUtil.show(getActivity(), rsp.getMsg());
                        }
                    }
                });
    }

    /**
     * 删除预约
     */
    private void showDeleteConfirm(final int id, final int position) {
        // The dialog is built only once. Its listener is set on each call with the chosen id and
        // position.
        if (deleteDialog == null) {
            deleteDialog = new RemindDialog(getActivity());
            deleteDialog.setContent("确认删除预约?");
            deleteDialog.setNegativeText("确认删除");
            deleteDialog.setPositiveText("取消");
        }
        deleteDialog.setButtonsListener(new DeleteDialogClickListener(this, id, position));
        deleteDialog.show();
    }

    //展示预约列表
    private void displayAppoints(List<AppointBean.Appoint> list) {
        // A null list is treated as an empty page.
        if (list == null) {
            list = new ArrayList<>();
        }
        // The empty view shows only when this page is empty and nothing was loaded before, so an
        // empty later page keeps the rows already shown.
        if (EmptyUtils.isEmpty(list) && appoints.isEmpty()) {
            mEmptyView.setVisibility(View.VISIBLE);
            mTvNoData.setText("暂无预约记录");
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
        // The threshold is pageSize. Only a full page keeps load-more on.
        if (list.size() < pageSize) { //若加载返回数小于设定的条数则不再加载更多
            // With pageSize 15, a reply of 14 rows turns load-more off; a reply of exactly 15
            // leaves it on, so the next request may return an empty page.
            mSwipeToLoadLayout.setLoadMoreEnabled(false);
        }
        appoints.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Deletes one appointment on the server by id, and removes the row at position only when the
     * code is "1". The position is the one captured at long-press time.
     */
    void cancelAppointment(final int id, final int position) {
        String token = UserCache.getInstance().getToken(getActivity());
        OkHttpUtils.post()
                .url(ApiEndpoints.DEL_SEE_HOUSE_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("id", "" + id)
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
                        // BaseBean's code is compared as a string here, while loadAppoints
                        // compares its code as a number.
                        if (bean.getCode().equals("1")) {
                            removeAppointAt(position);
                        } else if (bean.getCode().equals("11")) {
                            openActivity(LoginActivity.class);
                        } else {
                            ToastUtil.show(getActivity(), bean.getMsg());
                        }
                    }
                });
    }

    void dismissDeleteDialog() {
        // Closes the dialog only when it exists and is showing, so calling this twice or before
        // any dialog was built does nothing.
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
    }

    public void removeAppointAt(int position) {
        appoints.remove(position);
        // The row is animated out, and then the rows from position onward are marked changed so
        // their bound positions refresh.
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, appoints.size());
    }

    void showContentDialog(int id, List<AppointBean.Appoint> list) {
        // Built once. The listener is set on each call with the current id, and submitContent
        // reads the reason text from the edit box when it sends.
        if (contentDialog == null) {
            contentDialog = new AppointDialog(getActivity());
            contentDialog.reasonEdit.addTextChangedListener(new TextWatcherImplements() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() != 0) {
                        // Example: 40 typed characters shows 110 remaining. When the box is
                        // emptied the label keeps its last value, because an empty text is
                        // skipped.
                        int leftCount = 150 - s.length();
                        contentDialog.sizeText.setText("剩余" + leftCount);
                    }

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    super.beforeTextChanged(s, start, count, after);
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);

                }
            });
        }
        // Read before the dialog is shown, so it holds whatever text the box had at opening, not
        // what the user types next.
        String content = contentDialog.reasonEdit.getText().toString();
        contentDialog.setAllListeners(new ContentDialogClickListener(this, id, content, list));
        contentDialog.show();
    }

    /**
     * 取消预约看房资源
     */
    void submitContent(int id, String content, final List<AppointBean.Appoint> list) {
        // Sends a cancellation for the appointment id with the reason text. On code "1" the list
        // is reloaded from page 1; on code "11" the login screen opens; any other code shows its
        // message.
        String token = UserCache.getInstance().getToken(getActivity());
        OkHttpUtils.post()
                .url(ApiEndpoints.CANCEL_SEE_HOUSE_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("id", "" + id)
                .addParams("content", contentDialog.reasonEdit.getText().toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        handleException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        BaseBean baseBean = GsonUtil.json2Bean(response, BaseBean.class);
                        if (baseBean.getCode().equals("1")) {
                            reloadAfterChange(list);
                        } else if (baseBean.getCode().equals("11")) {
                            openActivity(LoginActivity.class);
                        } else {
                            ToastUtil.show(getActivity(), baseBean.getMsg());
                        }
                    }
                });
    }

    private void reloadAfterChange(List<AppointBean.Appoint> list) {
        resetPaging();
        // Only the size of the list passed in is read, and the full notify that follows redraws
        // the cleared list.
        adapter.notifyItemRangeChanged(1, list.size());
        adapter.notifyDataSetChanged();
        // Reloads from page 1 after the list was cleared, so the changed rows are shown afresh.
        loadAppoints(page);
    }

    void dismissContentDialog() {
        // Like dismissDeleteDialog, this does nothing when the dialog was never built or is
        // already hidden.
        if (contentDialog != null && contentDialog.isShowing()) {
            contentDialog.dismiss();
        }
    }
}
