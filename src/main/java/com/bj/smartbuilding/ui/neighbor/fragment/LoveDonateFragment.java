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
import com.bj.smartbuilding.bean.NeightborOtherBean;
import com.bj.smartbuilding.constant.URLConfig;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.neighbor.adapter.TwoAdapter;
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
 * 爱心捐献
 */

public class LoveDonateFragment extends BaseFragment implements OnRefreshListener {

    public List<NeightborOtherBean.NeighborOther> items;
    public TwoAdapter adapter;
    @BindView(R.id.swipe_target)
    public RecyclerView recyclerView;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * 数据接口
     * type
     * 1我要求助
     * 2爱心捐赠
     * 3资源分享
     */
    private void loadData() {
        String token = UserCache.getInstance().getToken(getActivity());
        OkHttpUtils.post().url(URLConfig.NEIGHBOR)
                .tag(this)
                .addParams("type", "2")
                .addHeader("token", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On error the old rows stay on screen.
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
        return R.layout.fragment_love_donate;
    }

    @Override
    public void initEvents() {
        super.initEvents();
        items = new ArrayList<>();
        // TwoAdapter keeps this list by reference, so the changes made in parseResponse show after
        // notify.
        adapter = new TwoAdapter(getActivity(), items);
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
        // The refresh indicator is cleared before the request completes, and this notify runs on
        // the old data.
        loadData();
        adapter.notifyDataSetChanged();
    }

    private void parseResponse(String response) {
        Gson gson = new Gson();
        CommonResponse<NeightborOtherBean> commonResponse = gson.fromJson(
                response, new TypeToken<CommonResponse<NeightborOtherBean>>() {
                }.getType());
        if (commonResponse.getCode() == 11) {
            openActivity(LoginActivity.class);
        } else if (commonResponse.getCode() == 1) {

            // Unlike the help-request screen, an empty or null list keeps the previous rows
            // instead of clearing them.
            if (commonResponse.getInfo().getHelpListByUserid() != null
                    && commonResponse.getInfo().getHelpListByUserid().size() > 0) {
                if (items.size() > 0) {
                    items.clear();
                }
                items.addAll(commonResponse.getInfo().getHelpListByUserid());
                // The same list instance is passed back, so this only keeps the adapter reference
                // in step.
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
            }

        } else {
            ToastUtil.show(getActivity(), commonResponse.getMsg());
        }
    }
}
