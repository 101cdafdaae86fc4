/*
 * Shows a paged list of pushed messages for the user stored under id 1 in the local database,
 * within that user's default community. initData reads those ids, attaches an empty list to
 * TopMessageAdapter and requests page 1. Pull-to-refresh restarts at page 1, and load-more asks
 * for the next page. getData posts the query as one JSON string and hands the reply to parseData,
 * which replaces or extends list and sets the footer. page and isCanRefresh are shared by the
 * listeners and the network callbacks, and together they decide what the next request asks for.
 */
package com.bj.smartbuilding.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.TopMessageAdapter;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.TopMessageBean;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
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

public class HomeTopMessageActivity extends BaseActivity implements View.OnClickListener, ItemClicker, OnLoadMoreListener, OnRefreshListener {

    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.recyclerView)
    CommonRecyclerView recyclerView;

    /**
     * Despite the name, this flag gates onLoadMore. It is cleared once a reply reports a count
     * below 10 and set again only by onRefresh.
     */
    private boolean isCanRefresh = true;

    /**
     * page is the 1-based page last requested. It is moved before each request and rolled back if
     * a load-more request fails.
     */
    private int page, userId, estateId;

    private List<TopMessageBean.ResponseBean.MessagePushListBean> list;

    private TopMessageAdapter adapter;

    private LoadMoreFooterView loadMoreFooterView;

    @Override
    public int getLayoutId() {
        return R.layout.act_home_top_message;
    }

    @Override
    public void initData() {
        DBUserManager dbUserManager = new DBUserManager(this);
        UserInfo ui = dbUserManager.queryUserById(1);
        dbUserManager.closeDB();
        list = new ArrayList<>();
        adapter = new TopMessageAdapter(this, list, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setIAdapter(adapter);
        // page, userId and estateId are set before getData because the request body reads the
        // userId and estateId fields.
        page = 1;
        userId = ui.getId();
        estateId = ui.getDefault_community();
        getData(page);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvCenter.setText(getString(R.string.message));
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        loadMoreFooterView.setVisibility(View.VISIBLE);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
    }

    @OnClick(R.id.tv_back)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }

    }

    /**
     * The parameter shadows the field page, so the callbacks below name
     * HomeTopMessageActivity.this.page to change the field.
     */
    private void getData(int page) {
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "MessageService");
        map.put("TransName", "queryMessagePush");
        // startIndex carries the page number, not an item offset. For example, the third page
        // sends startIndex 3 with pageSize 10.
        map.put("startIndex", page);
        map.put("pageSize", 10);
        map.put("token", "");
        map.put("userId", userId);
        map.put("estateId", estateId);
        // The whole map is serialised to one JSON string and sent as a single form parameter.
        // tag(this) lets this activity's requests be cancelled by tag.
        OkHttpUtils
                .post()
                .url("http://api.example:80/user/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                        // A failed load-more undoes its increment, so the same page is asked for
                        // next time. For example, if page 3 fails, page returns to 2 and the next
                        // load-more requests 3 again. A failed first load or refresh leaves page
                        // at 1.
                        if (HomeTopMessageActivity.this.page > 1) {
                            HomeTopMessageActivity.this.page--;
                            loadMoreFooterView.setStatus(0);
                        }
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

    private void parseData(String result) {
        Logger.e(result);
        dismissDialog();
        if (recyclerView != null) {
            recyclerView.setRefreshing(false);
            recyclerView.setVisibility(View.VISIBLE);
        }
        try {
            JSONObject jo = new JSONObject(result);
            // A reply without a Return object throws JSONException here. The exception is only
            // printed, so list and the footer stay as they were.
            JSONObject jsonReturn = jo.getJSONObject("Return");
            int code = jsonReturn.optInt("Code", -1);
            String text = jsonReturn.optString("Text", "");
            if (code == 0) {
                TopMessageBean topMessageBean = GsonUtil.json2Bean(result, TopMessageBean.class);
                // On page 1 (the first load or a refresh) the old rows are replaced. On later
                // pages the new rows are appended.
                if (page == 1) {
                    if (list.size() != 0)
                        list.clear();
                }
                list.addAll(topMessageBean.getResponse().getMessagePushList());
                // A reported count below the page size of 10 stops further load-more. For example,
                // a count of 7 clears isCanRefresh and sets footer status 3, while a count of 10
                // or more leaves load-more enabled with status 0.
                if (topMessageBean.getResponse().getCount() < 10) {
                    isCanRefresh = false;
                    recyclerView.setRefreshing(false);
                    // no more pages to load
                    loadMoreFooterView.setStatus(3);
                } else {
                    loadMoreFooterView.setStatus(0);
                }
                adapter.notifyDataSetChanged();
            } else {
                // For a non-zero Code, only the service's Text is shown. list, page and the footer
                // are left unchanged.
                ToastUtil.makeShortText(this, text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void myViewPosition(int position, int id) {

    }

    @Override
    public void myViewPosition(View myView, int position, int id) {

    }

    @Override
    public void myClick(View myView, int position) {

    }

    @Override
    public void onRefresh() {
        // Re-enables load-more and restarts at page 1, so parseData replaces the old rows.
        isCanRefresh = true;
        page = 1;
        getData(page);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Load-more is ignored after the last page until the next refresh. page is incremented
        // before getData reads it, and footer status 1 is set while the request runs.
        if (isCanRefresh) {
            page++;
            getData(page);
            loadMoreFooterView.setStatus(1);
        }
    }
}
