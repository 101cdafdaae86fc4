/*
 * Shows a paged list of help-application records for the current user's default community, with
 * pull-to-refresh, load-more and retry. initView creates the shared results list and wires the
 * listeners; initData then reads the user from the local database, builds the adapter over that
 * list and requests page 1. Every request goes through getData, and a successful response reaches
 * parseData, which replaces or appends rows and sets the footer state.
 */
package com.bj.smartbuilding.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.MyHelpEachOtherAdapter;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.base.BaseFragment;
import com.bj.smartbuilding.bean.MyHelpEachOtherBean;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.ui.mine.MyHelpEachOtherDetailActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
import app.util.ToastUtil;
import com.bj.smartbuilding.view.refresh.CommonRecyclerView;
import com.bj.smartbuilding.view.refresh.LoadMoreFooterView;
import com.bj.smartbuilding.view.refresh.OnLoadMoreListener;
import com.bj.smartbuilding.view.refresh.OnRefreshListener;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 互帮互助管理 --- 互帮互助记录
 */
public class HelpRecorderFragment extends BaseFragment implements View.OnClickListener, ItemClicker, LoadMoreFooterView.OnRetryListener, OnLoadMoreListener, OnRefreshListener {

    @Bind(R.id.recyclerView)
    CommonRecyclerView recyclerView;
    @Bind(R.id.llCategory)
    LinearLayout llCategory;
    private MyHelpEachOtherAdapter adapter;// 适配器
    private List<MyHelpEachOtherBean.ResponseBean.ResultListBean> results;// 数据集
    private String type;// 界面标示
    /**
     * Sent as startIndex; reset to 1 on refresh, incremented on load-more and left unchanged on
     * retry.
     */
    private int page;// 页码
    private int userId;
    private int estateId;
    private LoadMoreFooterView loadMoreFooterView;

    /**
     * Posts one JSON-encoded request for ten records, tagged with the host activity so onDestroy
     * can cancel it; parseData reads the page field, not this argument.
     */
    private void getData(int page, int userId) {
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "HelpService");
        map.put("TransName", "queryHelpApplyList");
        map.put("startIndex", page);
        map.put("pageSize", 10);
        map.put("userId", userId);
        map.put("estateId", estateId);
        OkHttpUtils.post().url("http://pmc.example:80/user/handleTrans.frm").tag(getActivity()).addParams("$$RequestData$$", GsonUtil.map2Json(map)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
                dismissDialog();
                // A late failure may arrive after unbind has nulled the views, so the spinner and
                // footer are touched only while recyclerView is still set.
                if (recyclerView != null) {
                    recyclerView.setRefreshing(false);
                    loadMoreFooterView.setStatus(2);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                HelpRecorderFragment.this.parseData(response);
            }
        });
    }

    /**
     * A Return.Code of 0 parses the list; any other code shows Return.Text as a toast and leaves
     * the rows unchanged, and a JSON error is only printed.
     */
    private void parseData(String response) {
        Logger.e(response);
        dismissDialog();
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setRefreshing(false);
        }
        llCategory.setVisibility(View.VISIBLE);
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject Return = jsonObject.getJSONObject("Return");
            int Code = Return.optInt("Code", -1);
            String Text = Return.optString("Text", "");
            if (Code == 0) {
                MyHelpEachOtherBean bean = GsonUtil.json2Bean(response, MyHelpEachOtherBean.class);

                // A page-1 response replaces the old rows, so a refresh does not duplicate them;
                // later pages are appended.
                if (page == 1 && results.size() != 0) {
                    results.clear();
                }

                results.addAll(bean.getResponse().getResultList());
                // A count under the page size of 10 ends paging: a count of 7 disables load-more
                // and sets footer status 3, while a count of 10 keeps it enabled.
                if (bean.getResponse().getCount() < 10) {
                    recyclerView.setLoadMoreEnabled(false);
                    loadMoreFooterView.setStatus(3);
                } else {
                    loadMoreFooterView.setStatus(0);
                }
                // Hidden when no rows remain, for example after an empty first page.
                if (results.size() == 0) {
                    llCategory.setVisibility(View.INVISIBLE);
                } else {
                    llCategory.setVisibility(View.VISIBLE);
                }

                // The adapter holds this same list, so a notify is enough to show the new rows.
                adapter.notifyDataSetChanged();
            } else {
                ToastUtil.makeShortText(getActivity(), Text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_help_recorder;
    }

    @Override
    protected void initData() {
        DBUserManager userManager = new DBUserManager(getActivity());
        // The local user row with id 1 supplies userId and estateId for every request.
        UserInfo userInfo = userManager.queryUserById(1);
        userManager.closeDB();
        page = 1;
        userId = userInfo.getId();
        estateId = userInfo.getDefault_community();
        // Relies on initView having created results, since the adapter keeps this reference.
        adapter = new MyHelpEachOtherAdapter(getActivity(), results, this, type);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setIAdapter(adapter);
        getData(page, userId);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        results = new ArrayList<>();
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        loadMoreFooterView.setVisibility(View.VISIBLE);
        llCategory.setVisibility(View.GONE);
        // Stays invisible until the first response reaches parseData.
        recyclerView.setVisibility(View.INVISIBLE);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        loadMoreFooterView.setOnRetryListener(this);
    }

    @Override
    protected void initArgumentData(Bundle arguments) {
        if (arguments != null) {
            // Passed unchanged to the adapter; stays null when no arguments are supplied.
            type = arguments.getString("type");
        }
    }

    @Override
    @OnClick({})
    public void onClick(View v) {

    }

    @Override
    public void myViewPosition(int viewId, int position) {

    }

    @Override
    public void myViewPosition(View v, int viewId, int position) {

    }

    @Override
    public void myClick(View v, int position) {
        Intent intent = new Intent(getActivity(), MyHelpEachOtherDetailActivity.class);
        Bundle bundle = new Bundle();
        // position indexes results directly, matching the adapter built over this list.
        bundle.putSerializable("data", results.get(position));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OkHttpUtils.getInstance().cancelTag(getActivity());
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Advances the page before requesting it; the footer shows status 1 while the request is
        // pending.
        page++;
        getData(page, userId);
        loadMoreFooterView.setStatus(1);
    }

    @Override
    public void onRefresh() {
        // Page 1 makes parseData clear the old rows, and load-more is re-enabled in case a short
        // page turned it off.
        page = 1;
        getData(page, userId);
        recyclerView.setLoadMoreEnabled(true);
        loadMoreFooterView.setStatus(0);
    }

    @Override
    public void onRetry(LoadMoreFooterView footerView) {
        // Requests the same page again without changing the page number.
        getData(page, userId);
        recyclerView.setLoadMoreEnabled(true);
        loadMoreFooterView.setStatus(1);
    }
}
