/*
 * Lists help posts of type 3 page by page and lets the user publish one, open a post's detail or
 * accept screen, or close a post. fromType from the arguments picks the query filters: "1" limits
 * it to the current user, "0" to the user's default community with status 2. initView hides the
 * list and publish button; initData loads the stored user, builds the adapter and requests page 1.
 * getData feeds parseData, and closeHelp feeds parseSimpleData, which reloads from page 1.
 * Refresh, load-more, retry and RefreshResourceEventBus events all share the page counter.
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
import com.bj.smartbuilding.bean.RefreshResourceEventBus;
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
 * 资源分享
 */

public class ResourceShareFragment extends BaseFragment implements View.OnClickListener, ItemClicker, LoadMoreFooterView.OnRetryListener, OnLoadMoreListener, OnRefreshListener {

    @Bind(R.id.recyclerView)
    CommonRecyclerView recyclerView;
    /**
     * 1-based page sent as startIndex; parseData replaces results on page 1 and appends otherwise.
     */
    private int page;
    private int userId, estateId;
    /**
     * Created in initView, before initData hands it to the adapter, and mutated in place
     * afterwards.
     */
    private List<NewLoveNeighborBean.HelpInfoListBean> results;
    private LoadMoreFooterView loadMoreFooterView;
    private AskHelpAdapter adapter;
    @Bind(R.id.tv_publish_message)
    TextView tv_publish_message;
    private UserInfo userInfo;
    private String fromType;//跳转来源

    @Override
    protected void initView(Bundle savedInstanceState) {
        results = new ArrayList<>();
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        loadMoreFooterView.setVisibility(View.VISIBLE);
        // Both views become visible only in parseData, so a failed request leaves them hidden.
        tv_publish_message.setVisibility(View.GONE);
        recyclerView.setVisibility(View.INVISIBLE);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        loadMoreFooterView.setOnRetryListener(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_resource_share;
    }

    @Override
    @OnClick(R.id.tv_publish_message)
    public void onClick(View v) {
        // The view binder calls this for tv_publish_message; it opens the publish screen with
        // threeType resource.
        switch (v.getId()) {
            case R.id.tv_publish_message:
                Intent intent = new Intent(getActivity(), PublishAskHelpActivity.class);
                intent.putExtra("threeType", "resource");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void initArgumentData(Bundle arguments) {
        if (arguments != null) {
            // fromType stays null without arguments or a "type" key, and then getData adds neither
            // the userId nor the estateId filter.
            fromType = arguments.getString("type");
        }
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        DBUserManager dbUserManager = new DBUserManager(getActivity());
        // Reads the stored user with id 1 and closes the database right away; userId and estateId
        // come from this record and feed every later request.
        UserInfo userInfo = dbUserManager.queryUserById(1);
        dbUserManager.closeDB();
        page = 1;
        userId = userInfo.getId();
        estateId = userInfo.getDefault_community();
        // Adapter callbacks come back through myClick and myViewPosition, which index into results
        // by position.
        adapter = new AskHelpAdapter(getActivity(), results, this, fromType, 3);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setIAdapter(adapter);
        getData(page, userId);
    }

    @Override
    public void myClick(View view, int position) {//查看详情
        Intent intent = new Intent(getActivity(), AskHelpDetailActivity.class);
        intent.putExtra("threeType", "resource");
        intent.putExtra("type", fromType);
        intent.putExtra("data", results.get(position));
        startActivity(intent);
    }

    @Override
    public void myViewPosition(int position, int type) {
        // Type 0 opens the accept screen with the post id and status, type 1 opens the detail with
        // threeType love, and type 2 closes the post; other types are ignored.
        switch (type) {
            case 0:
                Intent intent = new Intent(getActivity(), AcceptHelpActivity.class);
                intent.putExtra("threeType", "resource");
                intent.putExtra("helpReleaseId", results.get(position).getHelpReleaseId());
                intent.putExtra("status", results.get(position).getStatus());
                startActivity(intent);
                break;
            case 1:
                Intent intent1 = new Intent(getActivity(), AskHelpDetailActivity.class);
                intent1.putExtra("threeType", "love");
                intent1.putExtra("type", fromType);
                intent1.putExtra("data", results.get(position));
                startActivity(intent1);
                break;
            case 2://关闭
                closeHelp(position);
                break;
        }
    }

    @Override
    public void myViewPosition(View view, int position, int type) {

    }

    /***更多**/
    @Override
    public void onRetry(LoadMoreFooterView view) {
        // Retries the current page without advancing it, unlike onLoadMore.
        getData(page, userId);
        recyclerView.setLoadMoreEnabled(true);
        loadMoreFooterView.setStatus(1);
    }

    /**
     * 关闭帮邻里
     */
    private void closeHelp(int position) {
        showWaitDialog();
        Map<String, Object> parmeter = new HashMap<>();
        parmeter.put("_requestUrl", "handleTrans.frm");
        parmeter.put("ServiceName", "HelpService");
        parmeter.put("TransName", "editCloseHelpInfo");
        // Marks the post at position with status 6; the paging fields are sent with it, and the
        // reply goes to parseSimpleData.
        parmeter.put("startIndex", page);
        parmeter.put("pageSize", 10);
        parmeter.put("helpReleaseId", results.get(position).getHelpReleaseId());
        parmeter.put("status", 6);
        // Tagged with the activity, so the cancelTag in onDestroy also covers this call.
        OkHttpUtils.post().url("http://service.example:80/user/handleTrans.frm").tag(getActivity()).addParams("$$RequestData$$", GsonUtil.map2Json(parmeter)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Logger.e(e.getMessage());
                dismissDialog();
                if (recyclerView != null) {
                    recyclerView.setRefreshing(false);
                }
            }

            @Override
            public void onResponse(String response, int i) {
                parseSimpleData(response);
            }
        });
    }

    private void getData(int pages, int userIds) {
        showWaitDialog();
        Map<String, Object> parmeter = new HashMap<>();
        parmeter.put("_requestUrl", "handleTrans.frm");
        parmeter.put("ServiceName", "HelpService");
        parmeter.put("TransName", "queryHelpAndUserInfo");//帮邻里
        parmeter.put("startIndex", pages);
        parmeter.put("pageSize", 10);
        // Filters depend on fromType: "1" sends userId, "0" sends estateId with status 2, and any
        // other value sends only paging and type 3.
        if (fromType != null && "1".equals(fromType)) {
            parmeter.put("userId", userIds);
        }
        parmeter.put("type", 3);
        if (fromType != null && "0".equals(fromType)) {
            parmeter.put("estateId", estateId);
            parmeter.put("status", 2);
        }
        OkHttpUtils.post().url("http://service.example:80/user/handleTrans.frm").tag(getActivity()).addParams("$$RequestData$$", GsonUtil.map2Json(parmeter)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Logger.e(e.getMessage());
                dismissDialog();
                if (recyclerView != null) {
                    recyclerView.setRefreshing(false);
                }
            }

            @Override
            public void onResponse(String response, int i) {
                parseData(response);
            }
        });
    }

    /**
     * 更新数据
     *
     * @param json
     */
    private void parseData(String json) {
        Logger.e(json);
        recyclerView.setRefreshing(false);
        dismissDialog();
        // The list and publish button are shown on any parsed reply, success or failure.
        tv_publish_message.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        if (recyclerView != null) {
            recyclerView.setRefreshing(false);
        }
        tv_publish_message.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        CommonResBean commonResBean = GsonUtil.json2Bean(json, CommonResBean.class);
        String text = commonResBean.getReturn().getText();
        int code = commonResBean.getReturn().getCode();
        if (code == 0) {//0查询成功
            NewLoveNeighborBean newLoveNeighborBean = GsonUtil.json2ResponseBean(json, NewLoveNeighborBean.class);
            if (page == 1) {
                if (results.size() != 0) {
                    results.clear();
                }
            }
            // getHelpInfoList is added without an empty check, so a successful reply must carry a
            // non-null list.
            results.addAll(newLoveNeighborBean.getHelpInfoList());
            // The end of data is judged from the count field, not the items received: a count of 7
            // disables load-more and sets footer status 3, while 10 or more keeps status 0.
            if (newLoveNeighborBean.getCount() < 10) {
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

    /**
     * 更新数据
     *
     * @param json
     */
    private void parseSimpleData(String json) {
        Logger.e(json);
        dismissDialog();
        try {
            JSONObject jsonObject = new JSONObject(json).getJSONObject("Return");
            // Code defaults to -1 when missing, so a reply without it counts as a failure and is
            // toasted.
            int code = jsonObject.optInt("Code", -1);
            String text = jsonObject.optString("Text", "");
            if (code == 0) {
                // After a successful close the list reloads from page 1 so it reflects the change,
                // and load-more is re-enabled.
                page = 1;
                getData(page, userId);
                recyclerView.setLoadMoreEnabled(true);
                loadMoreFooterView.setStatus(0);
            } else {
                ToastUtil.makeShortText(getActivity(), text);
            }
        } catch (JSONException e) {
            // A malformed reply is only logged; the dialog was already dismissed above.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels every request tagged with the hosting activity, including both kinds issued
        // here.
        OkHttpUtils.getInstance().cancelTag(getActivity());
    }

    @Override
    public void onLoadMore(View view) {
        // Advances before requesting so parseData appends; footer status 1 is set while the page
        // loads.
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

    @Subscribe
    public void refreshEventBus(RefreshResourceEventBus bus) {
        // A value of 1 reloads from page 1 exactly as onRefresh does; other values are ignored.
        if (bus.getRefresh() == 1) {
            page = 1;
            getData(page, userId);
            recyclerView.setLoadMoreEnabled(true);
            loadMoreFooterView.setStatus(0);
        }
    }
}
