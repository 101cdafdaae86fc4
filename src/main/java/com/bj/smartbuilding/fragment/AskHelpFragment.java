/*
 * Lists neighbourhood help requests in pages of ten, with pull-to-refresh, load-more, a retry
 * footer and a button that opens the publish screen. fromType, read from saved state, picks the
 * query filter. The value "1" limits results to the current user, "0" limits them to the user's
 * default community with status 2, and any other value, including null, adds no filter. getData
 * posts the query and parseData merges the reply into results, with the page field shared across
 * every path. Row actions open details, open the accept screen, or close a request, after which
 * the list reloads from page 1.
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
import com.bj.smartbuilding.bean.RefreshAskHelpEventBus;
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

/**
 * 邻里互助
 */
public class AskHelpFragment extends BaseFragment implements View.OnClickListener, ItemClicker, LoadMoreFooterView.OnRetryListener, OnLoadMoreListener, OnRefreshListener {
    @Bind(R.id.recyclerView)
    CommonRecyclerView recyclerView;
    @Bind(R.id.tv_publish_message)
    TextView tv_publish_message;
    /**
     * Null unless initArgumentData found a saved "type"; it is also passed to the adapter and to
     * the detail screens.
     */
    private String fromType;
    /**
     * Page number sent as startIndex. onLoadMore advances it; refresh, the event handler and a
     * successful close reset it to 1, and retry reuses it.
     */
    private int page;
    private int userId;
    private int estateId;
    private LoadMoreFooterView loadMoreFooterView;
    private List<NewLoveNeighborBean.HelpInfoListBean> results;
    private AskHelpAdapter adapter;

    @Override
    protected void initArgumentData(Bundle savedInstanceState) {
        // fromType comes only from the saved-state bundle. On a first creation with no saved state
        // it stays null, so getData adds neither the userId nor the estateId filter.
        if (savedInstanceState != null) {
            fromType = savedInstanceState.getString("type");
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_ask_help;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        results = new ArrayList<>();
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        loadMoreFooterView.setVisibility(View.VISIBLE);
        // The publish button and the list stay hidden until parseData handles a reply, so a first
        // load that fails in onError leaves both hidden.
        tv_publish_message.setVisibility(View.GONE);
        recyclerView.setVisibility(View.INVISIBLE);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        // The footer's retry callback lands in onRetry, which asks for the current page again.
        loadMoreFooterView.setOnRetryListener(this);
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        DBUserManager manager = new DBUserManager(getActivity());
        // Always reads the stored user row with id 1; its id and default community feed the two
        // filters in getData.
        UserInfo userInfo = manager.queryUserById(1);
        manager.closeDB();
        page = 1;
        userId = userInfo.getId();
        estateId = userInfo.getDefault_community();
        adapter = new AskHelpAdapter(getActivity(), results, this, fromType, 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setIAdapter(adapter);
        getData(page);
    }

    /**
     * 获取新邻里互助数据
     */
    private void getData(int startIndex) {
        showWaitDialog();
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("_requestUrl", "handleTrans.frm");
        bodyParams.put("ServiceName", "HelpService");
        bodyParams.put("TransName", "queryHelpAndUserInfo");
        bodyParams.put("startIndex", startIndex);
        bodyParams.put("pageSize", 10);
        bodyParams.put("type", 1);
        // The two filter branches never both apply, since fromType cannot equal both strings.
        if (fromType != null && "1".equals(fromType)) {
            bodyParams.put("userId", userId);
        }
        if (fromType != null && "0".equals(fromType)) {
            bodyParams.put("estateId", estateId);
            bodyParams.put("status", 2);
        }
        OkHttpUtils.post()
                .url("http://pmc.service.example:80/user/handleTrans.frm")
                .tag(getActivity())
                .addParams("$$RequestData$$", GsonUtil.map2Json(bodyParams))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                        if (recyclerView != null) {
                            recyclerView.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onResponse(String re, int id) {
                        parseData(re);
                    }
                });
    }

    private void parseData(String re) {
        Logger.e(re);
        dismissDialog();
        // After unbind the view fields are null, so a late reply only closes the dialog and is
        // otherwise dropped.
        if (recyclerView == null) {
            return;
        }
        recyclerView.setRefreshing(false);
        // Any reply that reaches this point reveals the list and the publish button, even one with
        // a non-zero Return.Code.
        tv_publish_message.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        CommonResBean resBean = GsonUtil.json2Bean(re, CommonResBean.class);
        String code = resBean.getReturn().getText();
        int state = resBean.getReturn().getCode();
        // Return.Code 0 is success; any other code shows Return.Text as a toast and leaves results
        // unchanged.
        if (state == 0) {
            NewLoveNeighborBean loveNeighborBean = GsonUtil.json2ResponseBean(re, NewLoveNeighborBean.class);
            List<NewLoveNeighborBean.HelpInfoListBean> item;
            // Page 1 replaces results and later pages append to them. With 15 items, page 1 brings
            // 10 and page 2 brings 5, so load-more is turned off after page 2.
            if (1 == page) {
                if (results.size() != 0) {
                    results.clear();
                }
            }
            item = loveNeighborBean.getHelpInfoList();
            results.addAll(item);
            if (loveNeighborBean.getHelpInfoList().size() < 10) {
                recyclerView.setLoadMoreEnabled(false);
                loadMoreFooterView.setStatus(3);
            } else {
                loadMoreFooterView.setStatus(0);
            }
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.makeShortText(getActivity(), code);
        }
    }

    @Override
    public void myClick(View v, int position) {
        Intent intent = new Intent(getActivity(), AskHelpDetailActivity.class);
        intent.putExtra("threeType", "help");
        intent.putExtra("type", fromType);
        // The whole row bean is passed as an extra, so it must be Serializable or Parcelable for
        // this putExtra call to compile.
        intent.putExtra("data", results.get(position));
        startActivity(intent);
    }

    @Override
    public void myViewPosition(int position, int i) {
        // Action 0 opens the accept screen with the request's id and status, 1 opens the same
        // detail view as a row tap, and 2 closes the request; other codes are ignored.
        switch (i) {
            case 0:
                Intent intent = new Intent(getActivity(), AcceptHelpActivity.class);
                intent.putExtra("helpReleaseId", results.get(position).getHelpReleaseId());
                intent.putExtra("threeType", "help");
                intent.putExtra("status", results.get(position).getStatus());
                startActivity(intent);
                break;
            case 1:
                Intent intent2 = new Intent(getActivity(), AskHelpDetailActivity.class);
                intent2.putExtra("threeType", "help");
                intent2.putExtra("type", fromType);
                intent2.putExtra("data", results.get(position));
                startActivity(intent2);
                break;
            case 2:
                closeHelp(position);
                break;
        }
    }

    @Override
    public void myViewPosition(View v, int position, int i) {

    }

    @OnClick({R.id.tv_publish_message})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_publish_message:
                Intent intent = new Intent(getActivity(), PublishAskHelpActivity.class);
                intent.putExtra("threeType", "help");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels pending requests tagged with the host activity, including those from getData and
        // closeHelp.
        OkHttpUtils.getInstance().cancelTag(getActivity());
    }

    @Override
    public void onLoadMore(View view) {
        page++;
        getData(page);
        loadMoreFooterView.setStatus(1);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData(page);
        recyclerView.setLoadMoreEnabled(true);
        loadMoreFooterView.setStatus(0);
    }

    @Override
    public void onRetry(LoadMoreFooterView viewHolder) {
        // Asks for the current page again without changing page, then re-enables load-more.
        getData(page);
        recyclerView.setLoadMoreEnabled(true);
        loadMoreFooterView.setStatus(1);
    }

    @Subscribe
    public void refreshEventBus(RefreshAskHelpEventBus eventBus) {
        int refresh = eventBus.getRefresh();
        // Only refresh 1 triggers a reload from page 1; other values are ignored.
        if (refresh == 1) {
            page = 1;
            getData(page);
            recyclerView.setLoadMoreEnabled(true);
            loadMoreFooterView.setStatus(0);
        }
    }

    /**
     * 关闭互助
     */
    private void closeHelp(int position) {
        showWaitDialog();
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("_requestUrl", "handleTrans.frm");
        bodyParams.put("ServiceName", "HelpService");
        bodyParams.put("TransName", "editCloseHelpInfo");
        // The close call sends the current paging fields along with the item's helpReleaseId and
        // status 6.
        bodyParams.put("startIndex", page);
        bodyParams.put("pageSize", 10);
        // The id is read from results when the action fires, so position must index the current
        // list at that moment.
        bodyParams.put("helpReleaseId", results.get(position).getHelpReleaseId());
        bodyParams.put("status", 6);
        OkHttpUtils.post()
                .url("http://pmc.service.example:80/user/handleTrans.frm")
                .tag(getActivity())
                .addParams("$$RequestData$$", GsonUtil.map2Json(bodyParams))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                        if (recyclerView != null) {
                            recyclerView.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onResponse(String re, int id) {
                        parseSimpleData(re);
                    }
                });
    }

    private void parseSimpleData(String re) {
        Logger.e(re);
        dismissDialog();
        try {
            JSONObject jsonObject = new JSONObject(re);
            // getJSONObject throws when "Return" is missing, which lands in the catch below with
            // no toast. Code defaults to -1, so a missing code counts as failure.
            JSONObject object = jsonObject.getJSONObject("Return");
            int code = object.optInt("Code", -1);
            String text = object.optString("Text", "");
            if (code == 0) {
                // After a successful close, the whole list is reloaded from page 1 so the closed
                // item's new state is fetched.
                page = 1;
                getData(page);
                recyclerView.setLoadMoreEnabled(true);
                loadMoreFooterView.setStatus(0);
            } else {
                ToastUtil.makeShortText(getActivity(), text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
