/*
 * Shows a paged list of help requests. The list is filtered by the user id when the type argument
 * is "1", or by the default community when it is "0". initArgumentData reads the type, initView
 * creates the results list and hooks refresh, load-more and retry, and initData loads the stored
 * user, builds the adapter over results and requests page 1. Every list request goes through
 * getData and lands in parseData, which replaces the list on page 1 and appends on later pages.
 * Pull-to-refresh, a successful close and an EventBus refresh event all restart from page 1.
 */
package com.bj.smartbuilding.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.AskHelpAdapter;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.base.BaseFragment;
import com.bj.smartbuilding.bean.CommonResBean;
import com.bj.smartbuilding.bean.NewLoveNeighborBean;
import com.bj.smartbuilding.bean.RefreshLoveDonateEventBus;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.ui.feedback.AskHelpDetailActivity;
import com.bj.smartbuilding.ui.feedback.PublishAskHelpActivity;
import com.bj.smartbuilding.ui.home.AcceptHelpActivity;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class LoveDonateFragment extends BaseFragment implements View.OnClickListener, ItemClicker
        , LoadMoreFooterView.OnRetryListener, OnLoadMoreListener, OnRefreshListener {
    /**
     * Page number sent as startIndex. A value of 1 means a fresh load, which parseData treats as
     * replace rather than append.
     */
    private int page;
    private int userId;
    @Bind(R.id.recyclerView)
    CommonRecyclerView recyclerView;
    private List<NewLoveNeighborBean.HelpInfoListBean> results;
    private AskHelpAdapter adapter;
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * Taken from the "type" argument. "1" adds the user id to queries, "0" adds the community id
     * and status 2, and null or any other value adds neither. It is also passed to the adapter and
     * to the detail screen.
     */
    private String fromType;
    private int estateId;
    @Bind(R.id.tv_publish_message)
    TextView tv_publish_message;

    @Override
    protected void initArgumentData(Bundle arg0) {
        if (arg0 != null) {
            fromType = arg0.getString("type");
        }
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so refreshEventBus receives events only
        // between those two calls.
        EventBus.getDefault().register(this);
        DBUserManager dbUserManager = new DBUserManager(getActivity());
        // Reads the stored user with id 1. Its id and default community feed every later query, so
        // that user must already be saved.
        UserInfo userInfo = dbUserManager.queryUserById(1);
        dbUserManager.closeDB();
        page = 1;
        userId = userInfo.getId();
        estateId = userInfo.getDefault_community();
        // The adapter wraps the results list created in initView, so that method must have run
        // first. parseData then fills the same list in place.
        adapter = new AskHelpAdapter(getActivity(), results, this, fromType, 2);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setIAdapter(adapter);
        getData(page, userId);
    }

    @Override
    protected void initView(Bundle arg0) {
        results = new ArrayList<>();
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        loadMoreFooterView.setVisibility(View.VISIBLE);
        tv_publish_message.setVisibility(View.GONE);
        // The list stays invisible and the publish label hidden until the first reply arrives,
        // when parseData shows both.
        recyclerView.setVisibility(View.INVISIBLE);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        loadMoreFooterView.setOnRetryListener(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_love_donate;
    }

    /**
     * Builds the query for one page of ten, posts it as JSON in the $$RequestData$$ form field,
     * and tags it with the host activity so onDestroy can cancel it. An error only closes the
     * dialog and stops the spinner, and page is left unchanged, so onRetry asks for the same page
     * again.
     */
    private void getData(int page, int id) {
        showWaitDialog();
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("_requestUrl", "handleTrans.frm");
        mapParams.put("ServiceName", "HelpService");
        mapParams.put("TransName", "queryHelpAndUserInfo");
        mapParams.put("startIndex", page);
        mapParams.put("pageSize", 10);
        if(fromType!=null && "1".equals(fromType)){
            mapParams.put("userId", id);
        }
        mapParams.put("type", 2);
        if(fromType!=null && "0".equals(fromType)){
            mapParams.put("estateId", estateId);mapParams.put("status", 2);
        }
        OkHttpUtils.post().url("http://api.example:80/user/handleTrans.frm").tag(getActivity()).addParams("$$RequestData$$", GsonUtil.map2Json(mapParams)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
                dismissDialog();
                if (recyclerView != null) {
                    recyclerView.setRefreshing(false);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                parseData(response);
            }
        });
    }

    private void parseData(String response) {
        Logger.e(response);
        dismissDialog();
        recyclerView.setRefreshing(false);
        tv_publish_message.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        if (recyclerView != null) {
            recyclerView.setRefreshing(false);
        }
        tv_publish_message.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        CommonResBean parseResData = GsonUtil.json2Bean(response, CommonResBean.class);
        String text = parseResData.getReturn().getText();
        if (parseResData.getReturn().getCode() == 0) {
            NewLoveNeighborBean parseRespon = GsonUtil.json2ResponseBean(response, NewLoveNeighborBean.class);
            // Only page 1 clears the list and later pages append, so a load-more for page 3 adds
            // its items after the first twenty.
            if (page == 1) {
                if (results.size() != 0) {
                    results.clear();
                }
            }
            results.addAll(parseRespon.getHelpInfoList());
            // A page shorter than the page size is taken as the last one. For example, 7 items
            // turn off load-more and set footer status 3, while exactly 10 keep it on with status
            // 0. A later refresh or close turns load-more back on.
            if (parseRespon.getHelpInfoList().size() < 10) {
                recyclerView.setLoadMoreEnabled(false);
                loadMoreFooterView.setStatus(3);
            } else {
                loadMoreFooterView.setStatus(0);
            }
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.makeShortText(getActivity(), text);
        }
    }

    @Override
    public void myClick(View view, int pos) {
        Intent intent = new Intent(getActivity(), AskHelpDetailActivity.class);
        intent.putExtra("threeType", "love");
        intent.putExtra("type", fromType);
        // pos indexes results, so it must match the adapter's position in that same list.
        intent.putExtra("data", results.get(pos));
        startActivity(intent);
    }

    /**
     * Type codes come from the adapter: 0 opens the accept-help screen with the item's release id
     * and status, 1 opens the same detail screen as myClick, and 2 closes the item.
     */
    @Override
    public void myViewPosition(int pos, int type) {
        switch (type) {
            case 0://帮助他人
                Intent intent3 = new Intent(getActivity(), AcceptHelpActivity.class);
                intent3.putExtra("threeType", "love");
                intent3.putExtra("helpReleaseId", results.get(pos).getHelpReleaseId());
                intent3.putExtra("status", results.get(pos).getStatus());
                startActivity(intent3);
                break;
            case 1:
                Intent intent = new Intent(getActivity(), AskHelpDetailActivity.class);
                intent.putExtra("threeType", "love");
                intent.putExtra("type", fromType);
                intent.putExtra("data", results.get(pos));
                startActivity(intent);
                break;
            case 2://关闭
                closeHelp(pos);
                break;
        }
    }

    @Override
    public void myViewPosition(View view, int pos, int type) {

    }

    /**
     * Sends editCloseHelpInfo with the item's release id and status 6. The reply goes to
     * parseSimpleData, not parseData, because only the Return code and text are read from it.
     */
    private void closeHelp(int pos) {
        showWaitDialog();
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("_requestUrl", "handleTrans.frm");
        mapParams.put("ServiceName", "HelpService");
        mapParams.put("TransName", "editCloseHelpInfo");
        mapParams.put("startIndex", page);
        mapParams.put("pageSize", 10);
        mapParams.put("helpReleaseId", results.get(pos).getHelpReleaseId());
        mapParams.put("status", 6);
        OkHttpUtils.post().url("http://api.example:80/user/handleTrans.frm").tag(getActivity()).addParams("$$RequestData$$", GsonUtil.map2Json(mapParams)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
                dismissDialog();
                if (recyclerView != null) {
                    recyclerView.setRefreshing(false);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                parseSimpleData(response);
            }
        });
    }

    private void parseSimpleData(String response) {
        Logger.e(response);
        dismissDialog();
        try {
            // Code and Text are read from the Return object with defaults, so a missing Code
            // counts as failure (-1). A reply without a Return object throws and is only logged.
            JSONObject jsonObject = new JSONObject(response).getJSONObject("Return");
            int code = jsonObject.optInt("Code", -1);
            String text = jsonObject.optString("Text", "");
            // On success the list is fetched again from page 1 and load-more is re-enabled.
            if (code == 0) {
                //刷新数据
                page = 1;
                getData(page, userId);
                recyclerView.setLoadMoreEnabled(true);
                loadMoreFooterView.setStatus(0);
            } else {
                ToastUtil.makeShortText(getActivity(), text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @OnClick({R.id.tv_publish_message})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_publish_message:
                Intent intent = new Intent(getActivity(), PublishAskHelpActivity.class);
                intent.putExtra("threeType", "love");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels requests tagged with the host activity, which covers any getData and closeHelp
        // calls still in flight.
        OkHttpUtils.getInstance().cancelTag(getActivity());
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // page is advanced before fetching, and because it is no longer 1, parseData appends the
        // reply.
        page++;
        getData(page, userId);
        loadMoreFooterView.setStatus(1);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData(page, userId);
        recyclerView.setLoadMoreEnabled(true);
        loadMoreFooterView.setStatus(0);
    }

    @Override
    public void onRetry(LoadMoreFooterView loadMoreView) {
        getData(page, userId);
        recyclerView.setLoadMoreEnabled(true);
        loadMoreFooterView.setStatus(1);
    }

    @Subscribe
    public void refreshEventBus(RefreshLoveDonateEventBus pushEventBus) {
        // Only a refresh value of 1 reloads, and any other value is ignored.
        if (pushEventBus.getRefresh() == 1) {
            //刷新数据
            page = 1;
            getData(page, userId);
            recyclerView.setLoadMoreEnabled(true);
            loadMoreFooterView.setStatus(0);
        }
    }
}
