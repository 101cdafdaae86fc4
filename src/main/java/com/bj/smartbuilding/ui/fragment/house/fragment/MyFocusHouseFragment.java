/*
 * Shows the house resources the user follows in a paged, pull-to-refresh list and opens the detail
 * screen when a row is tapped. onFragmentLoad reads an int state from the arguments, builds a
 * HouseResourceAdapter over the shared resources list and loads page 1 as a refresh; onRefresh
 * resets to page 1 and onLoadMore asks for the next page. loadPage posts the token, page, page
 * size and state, and updateList replaces or appends rows from the reply's rent list.
 */
package com.bj.smartbuilding.ui.fragment.house.fragment;

import android.support.annotation.NonNull;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.bean.HouseResourceBean;
import com.bj.smartbuilding.bean.HouseResourceBean.HouseResource;
import com.bj.smartbuilding.ui.fragment.house.HouseDetailActivity;
import com.bj.smartbuilding.ui.weight.AutoLoadRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.api.ApiEndpoints;
import app.account.UserCache;
import app.ui.fragment.VisibilityFragment;
import app.ui.house.adapter.HouseResourceAdapter;
import app.util.EmptyUtils;
import app.util.ToastUtil;

import app.main.core.ui.widget.DividerItemDecoration;
import app.listener.ItemClickCallback;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注记录
 */
public class MyFocusHouseFragment extends VisibilityFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * The state is stored under the key "id", which onFragmentLoad reads back with getInt.
     */
    public static MyFocusHouseFragment newInstance(int state) {
        Bundle args = new Bundle();
        args.putInt("id", state);

        MyFocusHouseFragment fragment = new MyFocusHouseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.house_recycler)
    AutoLoadRecyclerView mHouseRecycler;
    @BindView(R.id.img_no_empty)
    ImageView mImgNoEmpty;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.empty_view)
    RelativeLayout mEmptyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * page is the page last requested, starting at 1, and pageSize is sent as num. firstLoad is
     * never changed here, so the first load takes the refresh path.
     */
    private int page = 1;
    private int pageSize = 10;
    private boolean firstLoad = true;

    private int state = 1;
    private DividerItemDecoration itemDecoration;

    private HouseResourceAdapter adapter;
    private List<HouseResource> resources = new ArrayList<>();

    private void resetPaging() {
        resources.clear();
        page = 1;
        pageSize = 10;
    }

    private void initRecycler() {
        // The adapter wraps the same resources list that loadPage fills, so rows change only
        // through that list followed by a notify call.
        adapter = new HouseResourceAdapter(this, R.layout.item_house_resource, resources, 1);
        adapter.setState(state);
        mHouseRecycler.setAdapter(adapter);
        mHouseRecycler.setHasFixedSize(true);
        mHouseRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        itemDecoration = new DividerItemDecoration(
                getActivity(),
                getActivity().getResources().getDrawable(R.drawable.shape_logger_item_bg),
                24);

        // Keeps a second divider from being added when onFragmentLoad runs initRecycler again.
        if (mHouseRecycler.getItemDecorationCount() == 0) {
            mHouseRecycler.addItemDecoration(itemDecoration);
        }

        adapter.setItemListener(new ItemClickCallback() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                // The tapped row's resource id and the state, as a string, go to the detail
                // screen; position indexes resources directly.
                HouseDetailActivity.startDetail(
                        getActivity(),
                        resources.get(position).getId(),
                        String.valueOf(state));
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {

                // Returning true consumes the long press without any other action.
                return true;
            }
        });
    }

    private void initRefreshLayout() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_house_single_resource;
    }

    @Override
    public void initEvents() {
        super.initEvents();
        initRefreshLayout();
    }

    @Override
    public void onFragmentLoad() {
        super.onFragmentLoad();

        // Requires arguments, as newInstance sets them; the default of 1 is always overwritten,
        // and becomes 0 if the bundle lacks the key.
        state = getArguments().getInt("id");

        initRecycler();
        resetPaging();
        loadPage(page, firstLoad);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mRefreshLayout.finishLoadMore();

        // The page goes up before the request; a failed request lowers it again.
        page++;
        loadPage(page, false);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mRefreshLayout.finishRefresh();

        // The list is cleared and the adapter notified before the reply arrives, so the old rows
        // vanish while page 1 loads.
        resetPaging();
        loadPage(page, true);

        adapter.notifyDataSetChanged();
    }

    /**
     * The parameter page shadows the field of the same name, which is why the error handler writes
     * MyFocusHouseFragment.this.page.
     */
    private void loadPage(final int page, final boolean refresh) {
        // 加载数据...
        String token = UserCache.getInstance().getTokenValue(getActivity());
        OkHttpUtils
                .post()
                .url(ApiEndpoints.FOCUS_LIST_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("page", "" + page)
                .addParams("num", "" + pageSize)
                .addParams("state", "" + state)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        // Example: page 2 has loaded, load-more sets the field to 3 and the
                        // request fails; the field still equals 3, so it returns to 2 and the next
                        // pull retries page 3. A failed refresh, or a load-more overtaken by a
                        // refresh, leaves the field alone.
                        if (!refresh && MyFocusHouseFragment.this.page == page) {
                            MyFocusHouseFragment.this.page--;
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        CommonResponse<HouseResourceBean> res = new Gson()
                                .fromJson(response, new TypeToken<CommonResponse<HouseResourceBean>>() {}.getType());

                        // A code other than 1 only shows the server message; the list keeps its
                        // rows.
                        if (res.getCode() == 1) {
                            updateList(res.getInfo(), refresh);

                        } else {
                            ToastUtil.showToast(getActivity(), res.getMsg());
                        }
                    }
                });
    }

    private void updateList(HouseResourceBean data, boolean refresh) {
        if (refresh) {
            // Cleared again so rows appended by any load-more reply that arrived after resetPaging
            // are discarded.
            resources.clear();
            if (EmptyUtils.isEmpty(data.getRent_list())) {
                mEmptyView.setVisibility(View.VISIBLE);
                mTvNoData.setText("暂无关注房源信息");

            } else {
                mEmptyView.setVisibility(View.GONE);
                resources.addAll(data.getRent_list());
            }

        } else {
            // An empty page on load-more marks the footer as having no more data; the empty view
            // is left untouched on this path.
            if (EmptyUtils.isEmpty(data.getRent_list())) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();

            } else {
                resources.addAll(data.getRent_list());
            }
        }
        adapter.notifyDataSetChanged();
    }
}
