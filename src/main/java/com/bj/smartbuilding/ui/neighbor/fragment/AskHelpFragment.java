package com.bj.smartbuilding.ui.neighbor.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.bean.NeighobrListBean;
import com.bj.smartbuilding.constant.URLConfig;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.neighbor.adapter.AskHelpAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.account.UserCache;
import app.ui.fragment.BaseFragment;
import app.util.ToastUtil;
import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

/**
 * 我要求助
 */

public class AskHelpFragment extends BaseFragment implements OnRefreshListener {

    /**
     * The adapter is given this same list, so clearing and refilling it here changes what the
     * adapter shows.
     */
    public List<NeighobrListBean.Neighbor> items;
    public AskHelpAdapter adapter;
    @BindView(R.id.swipe_target)
    public RecyclerView recyclerView;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * 数据接口
     *
     */
    private void loadData() {
        String token = UserCache.getInstance().getToken(getActivity());
        // Type "1" selects the help-request list. The tag lets requests be cancelled by this
        // fragment.
        OkHttpUtils.post().url(URLConfig.NEIGHBOR)
                .tag(this)
                .addParams("type", "1")
                .addHeader("token", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error the list is left unchanged and no message is shown.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        dismissLoadingDialog();
                        parseResponse(response);

                    }
                });
    }


    /**
     * 刷新视图初始化
     */
    private void initRefreshViews() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View topView = inflater.inflate(R.layout.layout_twitter_header, mSwipeToLoadLayout, false);
        mSwipeToLoadLayout.setRefreshHeaderView(topView);

        View bottomView = inflater.inflate(R.layout.layout_classic_footer, mSwipeToLoadLayout, false);
        mSwipeToLoadLayout.setLoadMoreFooterView(bottomView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ask_help;

    }

    @Override
    public void initEvents() {
        super.initEvents();
        items = new ArrayList<>();
        adapter = new AskHelpAdapter(getActivity(), items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // The first load starts before the refresh header is attached, and the result arrives
        // asynchronously.
        loadData();
        initRefreshViews();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is enabled, and the whole list is replaced on each load.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);

    }

    @Override
    public void onRefresh() {
        // The spinner is stopped at once, without waiting for the request. The notify below runs
        // before any new data has arrived.
        mSwipeToLoadLayout.setRefreshing(false);
        loadData();
        adapter.notifyDataSetChanged();
    }

    private void parseResponse(String response) {
        Gson gson = new Gson();
        CommonResponse<NeighobrListBean> commonResponse = gson.fromJson(
                response, new TypeToken<CommonResponse<NeighobrListBean>>() {
                }.getType());
        // Code 11 sends the user to login, and code 1 is success. Any other code shows the server
        // message.
        if (commonResponse.getCode() == 11) {
            openActivity(LoginActivity.class);
        } else if (commonResponse.getCode() == 1) {
            // The list is cleared on every success, so an empty or null result leaves the screen
            // empty.
            if (items.size() > 0) {
                items.clear();
                adapter.notifyDataSetChanged();
            }

            if (commonResponse.getInfo().getHelpList() != null
                    && commonResponse.getInfo().getHelpList().size() > 0) {
                if (items.size() > 0) {
                    items.clear();
                }
                items.addAll(commonResponse.getInfo().getHelpList());
                adapter.setNeighbors(items);
                adapter.notifyDataSetChanged();
            }

        } else {
            ToastUtil.show(getActivity(), commonResponse.getMsg());
        }
    }
}
