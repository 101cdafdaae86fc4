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
import com.bj.smartbuilding.bean.NeighborThreeBean;
import com.bj.smartbuilding.constant.URLConfig;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.neighbor.adapter.ThreeAdapter;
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
 * 资源共享
 */

public class ResourceShareFragment extends BaseFragment implements OnRefreshListener {

    public List<NeighborThreeBean.NeighborThree> items;
    public ThreeAdapter adapter;
    @BindView(R.id.swipe_target)
    public RecyclerView recyclerView;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * 数据接口
     */
    private void loadData() {
        String token = UserCache.getInstance().getToken(getActivity());
        OkHttpUtils.post().url(URLConfig.NEIGHBOR)
                .tag(this)
                .addParams("type", "3")
                .addHeader("token", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors are silent and keep the current rows.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        Logger.json(response);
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
        return R.layout.fragment_resource_share;
    }

    @Override
    public void initEvents() {
        super.initEvents();
        items = new ArrayList<>();
        // ThreeAdapter gets the same list instance that parseResponse refills.
        adapter = new ThreeAdapter(getActivity(), items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        loadData();
        initRefreshViews();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setLoadMoreEnabled(false);

    }

    @Override
    public void onRefresh() {
        mSwipeToLoadLayout.setRefreshing(false);
        // The spinner is dismissed at once, and the data arrives later through parseResponse.
        loadData();
        adapter.notifyDataSetChanged();
    }

    private void parseResponse(String response) {
        Gson gson = new Gson();
        CommonResponse<NeighborThreeBean> commonResponse = gson.fromJson(
                response, new TypeToken<CommonResponse<NeighborThreeBean>>() {
                }.getType());
        // Code 11 means the user must log in again, and code 1 means success.
        if (commonResponse.getCode() == 11) {
            openActivity(LoginActivity.class);
        } else if (commonResponse.getCode() == 1) {

            // Empty or null results keep the old rows, because the clear happens only inside this
            // branch.
            if (commonResponse.getInfo().getHelpListByReply() != null
                    && commonResponse.getInfo().getHelpListByReply().size() > 0) {
                if (items.size() > 0) {
                    items.clear();
                }
                items.addAll(commonResponse.getInfo().getHelpListByReply());
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
            }

        } else {
            ToastUtil.show(getActivity(), commonResponse.getMsg());
        }
    }
}
