/*
 * Shows the user's buy-house appointments as a paged, pull-to-refresh list and handles cancelling
 * and deleting entries. initEvents wires the swipe layout, resets paging, builds the RecyclerView
 * over the shared appoints list and asks for the first page once the fragment is visible.
 * requestAppoints posts page and size with the session token and appends results through
 * showAppoints. The adapter and the three click listeners call back into the package-private
 * methods here: showRemarkDialog leads to submitRemark and reloadAppoints, and showDeleteDialog
 * leads to deleteAppoint and removeAppoint. Server code 1 means success and 11 sends the user to
 * LoginActivity.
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

import app.account.UserCache;
import app.api.ApiEndpoints;
import app.ui.fragment.BaseFragment;
import app.main.core.ui.widget.DividerItemDecoration;
import app.dialog.AppointDialog;
import app.dialog.RemindDialog;
import app.adapter2.CommonAdapter;
import app.listener.ItemClickCallback;
import app.util.EmptyUtils;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 预约购房
 */
public class BuyHouseFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.tv_no_data)
    public TextView mTvNoData;
    @BindView(R.id.img_no_empty)
    public ImageView mImgNoEmpty;
    @BindView(R.id.empty_view)
    public RelativeLayout mEmptyView;
    @BindView(R.id.swipe_target)
    public RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * Next page to request: 1 after resetPaging, then pre-incremented after each successful list
     * response.
     */
    public int page = 1;
    /**
     * Sent as "num"; resetPaging overwrites this 10 with 15 inside initEvents before loadIfVisible
     * can issue a request.
     */
    public int pageSize = 10;
    /**
     * Set on any list response, whatever its code, and not reset here, so loadIfVisible fetches
     * only once; later loads come from refresh and load-more.
     */
    public boolean loaded;
    /**
     * Backing list handed to the adapter; it is cleared, appended to and trimmed in place, so this
     * same instance must be kept.
     */
    public List<AppointBean.Appoint> appoints = new ArrayList<>();

    public CommonAdapter<AppointBean.Appoint> adapter;
    /**
     * Takes the value of page after page is incremented after each successful response.
     */
    public int nextPage;
    /**
     * Guards loadIfVisible, since setUserVisibleHint can be called before initEvents has bound the
     * views that a request touches.
     */
    public boolean eventsInitialized = false;
    /**
     * Both dialogs are built on first use and reused afterwards.
     */
    public AppointDialog remarkDialog;
    public RemindDialog deleteDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rent_or_buy_house;
    }

    @Override
    public void initEvents() {
        super.initEvents();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeToLoadLayout.setRefreshEnabled(true);
        mSwipeToLoadLayout.setLoadMoreEnabled(true);

        // Set before loadIfVisible runs below so its guard lets the first request through.
        eventsInitialized = true;
        // Resets page and size before the adapter and the first request exist, so the first call
        // asks for page 1 with 15 rows.
        resetPaging();
        setupRecyclerView();
        loadIfVisible();
        setupLoadingViews();
    }

    @Override
    public void onDestroyView() {
        // Listeners are cleared before super so the layout no longer calls onRefresh or onLoadMore
        // on a fragment whose views are gone.
        mSwipeToLoadLayout.setOnLoadMoreListener(null);
        mSwipeToLoadLayout.setOnRefreshListener(null);
        super.onDestroyView();
    }

    // 加载更多
    @Override
    public void onLoadMore() {
        // The footer is hidden at once, not when the response arrives. nextPage stays 0 until the
        // first successful response; after page 1 succeeds, page and nextPage are both 2, so this
        // asks for page 2 and a success then makes both 3.
        mSwipeToLoadLayout.setLoadingMore(false);
        adapter.notifyDataSetChanged();
        requestAppoints(nextPage);
    }

    // 刷新
    @Override
    public void onRefresh() {
        mSwipeToLoadLayout.setRefreshing(false);
        // A short page or a network error turned load-more off; a refresh turns it back on.
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        resetPaging();
        // The list is already empty here, so the rows disappear until the first page comes back.
        adapter.notifyDataSetChanged();
        requestAppoints(page);
    }

    /**
     * Does not notify the adapter; each caller does that itself.
     */
    private void resetPaging() {
        page = 1;
        pageSize = 15;
        appoints.clear();
    }

    private void setupRecyclerView() {
        // The fragment is passed twice: typed as BuyHouseFragment for image loading and cancel
        // callbacks, and as a plain Fragment for the base adapter.
        adapter = new AppointAdapter(BuyHouseFragment.this, this, R.layout.item_my_appoint, appoints);
        mSwipeTarget.setAdapter(adapter);
        mSwipeTarget.setHasFixedSize(true);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeTarget.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        adapter.setItemListener(new ItemClickCallback<AppointBean.Appoint>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, AppointBean.Appoint item, int position) {
                // The detail screen gets fromType 1 and the row's keyid, not its id.
                startActivity(new Intent(getActivity(), PerHouseDetailActivity.class).putExtra("fromType", 1)
                        .putExtra("id", appoints.get(position).getKeyid()));
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, AppointBean.Appoint item, int position) {
                // Uses the server id for the request; the position taken now is the one
                // removeAppoint later drops.
                int id = appoints.get(position).getId();
                showDeleteDialog(id, position);
                // Returning true consumes the long press so no click follows it.
                return true;
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }

    private void loadIfVisible() {
        if (!eventsInitialized)
            return;

        // Loads only while visible and only if no list response has arrived yet.
        if (getUserVisibleHint() && !loaded) {
            requestAppoints(page);
        }
    }

    /**
     * The parameter shadows the page field, which is why onResponse advances it as
     * BuyHouseFragment.this.page.
     */
    private void requestAppoints(int page) {
        String token = UserCache.getInstance().getToken(getActivity());
        OkHttpUtils.post().url(ApiEndpoints.SEE_HOUSE_URL).tag(this).addHeader("token", token).addParams("page", page + "")
                .addParams("num", pageSize + "").addParams("type", ":2").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                handleException(e);
                // After a network failure load-more stays off until onRefresh re-enables it.
                mSwipeToLoadLayout.setLoadMoreEnabled(false);
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                // Set before the code is checked, so an error code or a login redirect also counts
                // as loaded.
                loaded = true;
                CommonResponse<AppointBean> info = new Gson().fromJson(response, new TypeToken<CommonResponse<AppointBean>>() {
                }.getType());
                if (info.getCode() == 1) {
                    showAppoints(info.getInfo().getList());
                    // The page is advanced only on code 1, so a failed request is retried with the
                    // same number on the next load-more.
                    nextPage = ++BuyHouseFragment.this.page;
                } else if (info.getCode() == 11) {
                    ToastUtil.showToast(getActivity(), info.getMsg());
                    // Code 11 shows the server message and then opens the login screen.
                    openActivity(LoginActivity.class);
                } else {
                    ToastUtil.showToast(getActivity(), info.getMsg());
                }
            }
        });
    }

    public void removeAppoint(int position) {
        appoints.remove(position);
        adapter.notifyItemRemoved(position);
        // Rebinding from the removed position onward keeps later rows' positions current; removing
        // index 2 of 6 leaves 5 rows and rebinds from index 2.
        adapter.notifyItemRangeChanged(position, appoints.size());
    }

    private void showDeleteDialog(int id, int position) {
        // The dialog text and button labels are set only on first creation.
        if (deleteDialog == null) {
            deleteDialog = new RemindDialog(getActivity());
            deleteDialog.setContent("确认删除预约?");
            // The negative button carries the delete confirmation and the positive one cancels;
            // DeleteDialogListener switches on tv_negative and tv_positive.
            deleteDialog.setNegativeText("确认删除");
            deleteDialog.setPositiveText("取消");
        }
        // A new listener is set each time so the shown dialog carries this row's id and position.
        deleteDialog.setButtonsListener(new DeleteDialogListener(this, id, position));
        deleteDialog.show();
    }

    /**
     * An empty result with no rows shown shows the empty view; a page shorter than 10 rows turns
     * load-more off.
     */
    private void showAppoints(List<AppointBean.Appoint> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // The empty view is shown only when both the new page and the existing list are empty; a
        // load-more returning nothing keeps the rows and hides it.
        if (EmptyUtils.isEmpty(list) && appoints.isEmpty()) {
            mEmptyView.setVisibility(View.VISIBLE);
            mTvNoData.setText("暂无预约记录");
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
        // Any page under 10 rows, including an empty one, turns load-more off, so a page of 15
        // keeps it on and one of 7 stops it.
        if (list.size() < 10) {
            mSwipeToLoadLayout.setLoadMoreEnabled(false);
        }
        this.appoints.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * The shown list is cleared and requested again from the first page.
     */
    private void reloadAppoints(List<AppointBean.Appoint> list) {
        // Clears the list and restarts at page 1, so the whole list is fetched again and the
        // cancelled row shows its new status.
        resetPaging();
        adapter.notifyItemRangeChanged(1, list.size());
        adapter.notifyDataSetChanged();

        requestAppoints(page);
    }

    /**
     * Header and footer views are inflated without attaching to the layout; the setters add them.
     */
    private void setupLoadingViews() {
        // header
        mSwipeToLoadLayout.setRefreshHeaderView(LayoutInflater.from(getActivity()).inflate
                (R.layout.layout_twitter_header, mSwipeToLoadLayout, false));

        // load more
        mSwipeToLoadLayout.setLoadMoreFooterView(LayoutInflater.from(getActivity()).inflate
                (R.layout.layout_classic_footer, mSwipeToLoadLayout, false));
    }

    void showRemarkDialog(int id, List<AppointBean.Appoint> appointList) {
        if (remarkDialog == null) {
            // The dialog and its text watcher are created once and stay attached across later
            // opens.
            remarkDialog = new AppointDialog(getActivity());
            remarkDialog.reasonEdit.addTextChangedListener(new TextWatcherImplements() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    super.beforeTextChanged(s, start, count, after);
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The counter counts down from 150, so 30 characters show "剩余120"; clearing
                    // the field skips the update and leaves the last count on screen.
                    if (s.length() != 0) {
                        int left = 150 - s.length();
                        remarkDialog.sizeText.setText("剩余" + left);
                    }
                }
            });
        }
        // The text is read when the dialog opens; submitRemark sends the reason typed by the time
        // of the click.
        String content = remarkDialog.reasonEdit.getText().toString();
        // A new listener per open binds the dialog buttons to this appointment's id.
        remarkDialog.setAllListeners(new RemarkDialogListener(this, id, content, appointList));
        remarkDialog.show();
    }

    void dismissRemarkDialog() {
        if (remarkDialog != null && remarkDialog.isShowing())
            remarkDialog.dismiss();
    }

    void dismissDeleteDialog() {
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
    }

    void submitRemark(int id, String content, List<AppointBean.Appoint> appointList) {
        String token = UserCache.getInstance().getToken(getActivity());
        // The "content" parameter is read from the EditText when the request is built, not from
        // the content argument.
        OkHttpUtils.post().url(ApiEndpoints.CANCEL_SEE_HOUSE_URL).tag(this).addHeader("token", token).addParams
                ("id", id + "").addParams("content", remarkDialog.reasonEdit.getText().toString()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                handleException(e);
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                BaseBean baseBean = GsonUtil.json2Bean(response, BaseBean.class);
                if (baseBean.getCode().equals("1")) {
                    // On code "1" the whole list is reloaded from page 1 rather than updating one
                    // row.
                    reloadAppoints(appoints);
                } else if (baseBean.getCode().equals("11")) {
                    // Unlike the list request, code "11" here opens the login screen with no
                    // toast.
                    openActivity(LoginActivity.class);
                } else {
                    ToastUtil.showToast(getActivity(), baseBean.getMsg());
                }
            }
        });
    }

    void deleteAppoint(int id, int position) {
        String token = UserCache.getInstance().getToken(getActivity());
        OkHttpUtils.post().url(ApiEndpoints.DEL_SEE_HOUSE_URL).tag(this).addHeader("token", token).addParams
                ("id", id + "").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                handleException(e);
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                BaseBean baseBean = GsonUtil.json2Bean(response, BaseBean.class);
                if (baseBean.getCode().equals("1")) {
                    // The row is removed only after the server confirms, using the position taken
                    // at the long press.
                    removeAppoint(position);
                } else if (baseBean.getCode().equals("11")) {
                    openActivity(LoginActivity.class);
                } else {
                    ToastUtil.showToast(getActivity(), baseBean.getMsg());
                }
            }
        });
    }
}
