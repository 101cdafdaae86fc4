/*
 * Shows a list of house listings fetched from the server for the house id, state and type given in
 * the fragment's arguments. On load it reads those arguments, sets up the recycler and its adapter
 * with houseList, clears the list and posts a request. The response callback fills houseList and
 * shows either the rows or an empty view. Item clicks index into houseList, so the adapter's rows
 * must follow its order.
 */
package com.bj.smartbuilding.ui.fragment.house.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.bean.HouseResourceBean;
import com.bj.smartbuilding.bean.LikeHouseBean;
import com.bj.smartbuilding.ui.fragment.house.HouseDetailActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.listener.ItemClickCallback;
import app.util.EmptyUtils;
import app.util.ToastUtil;
import app.account.UserCache;
import app.ui.fragment.VisibilityFragment;
import app.api.ApiEndpoints;
import app.ui.house.adapter.HouseResourceAdapter;
import app.main.core.ui.widget.DividerItemDecoration;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

public class MyMayLikeFragment extends VisibilityFragment {

    @BindView(R.id.house_recycler)
    public RecyclerView mHouseRecycler;
    @BindView(R.id.img_no_empty)
    public ImageView mImgNoEmpty;
    @BindView(R.id.tv_no_data)
    public TextView mTvNoData;
    @BindView(R.id.empty_view)
    public RelativeLayout mEmptyView;
    public HouseResourceAdapter adapter;
    /**
     * Nothing in this class sets this to false, so each load replaces the list instead of
     * appending to it.
     */
    public boolean refreshing = true;
    public List<HouseResourceBean.HouseResource> houseList = new ArrayList<>();
    public DividerItemDecoration itemDecoration;
    /**
     * houseId stays -1 only until onFragmentLoad reads the arguments. currentType is sent as the
     * request's type parameter.
     */
    public int houseId = -1,currentType=1;
    public String state;

    public MyMayLikeFragment() {
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_house_my_like_resource;
    }

    @Override
    public void initEvents() {
        super.initEvents();
    }

    @Override
    public void onFragmentLoad() {
        super.onFragmentLoad();
       // Assumes the arguments Bundle was set by newInstance. Without it, getArguments returns
       // null and these reads throw. A missing int key reads as 0.
       houseId= getArguments().getInt("id");
       currentType=getArguments().getInt("currentType");
       state=getArguments().getString("state");
        initRecycler();
        clearHouses();
        requestHouses(refreshing);
    }



    /**
     * The type argument is stored under the state key and later parsed as an integer, so it must
     * hold digits, for example "2".
     */
    public static MyMayLikeFragment newInstance(int id, String type,int currentType) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("state", type);
        bundle.putInt("currentType", currentType);
        MyMayLikeFragment fragment = new MyMayLikeFragment();
        fragment.setArguments(bundle);
        return  fragment;
    }

    //设置adapter
    private void initRecycler() {
        adapter = new HouseResourceAdapter(this, R.layout.item_house_resource, houseList,2);
        // Integer.valueOf throws NumberFormatException if state is null or not a number.
        adapter.setState(Integer.valueOf(state));
        if (adapter != null) {
            mHouseRecycler.setAdapter(adapter);
        }
        //是否固定大小
        mHouseRecycler.setHasFixedSize(true);
        //禁止RecyclerView嵌套滑动
        mHouseRecycler.setNestedScrollingEnabled(false);
        mHouseRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        itemDecoration = new DividerItemDecoration(getActivity(), getActivity().getResources().getDrawable(R.drawable.line_white_divider), 10);
        // initRecycler runs on every load, so this check keeps a second divider decoration from
        // being stacked on the same RecyclerView.
        if (mHouseRecycler.getItemDecorationCount() == 0) {
            mHouseRecycler.addItemDecoration(itemDecoration);
        }
        adapter.setItemListener(new ItemClickCallback() {
            @Override
            public boolean onItemLongClick(ViewGroup parent, View v, Object o, int position) {
                return true;
            }

            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                // Uses the clicked position directly as an index into houseList.
                HouseDetailActivity.startDetail(getActivity(), houseList.get(position).getId(),state);
            }
        });
    }


    private void clearHouses() {
        houseList.clear();
    }


    //请求房源列表
    private void requestHouses(final boolean refresh) {
        //当前token值
        String token = UserCache.getInstance().getTokenValue(getActivity());
        // Sends the cached token as a header. The int fields become text through +"", and a null
        // state would be sent as the text "null".
        OkHttpUtils.post().url(ApiEndpoints.HOT_SALE_URL).tag(this)
                .addHeader("token" , token)
                .addParams("house_id", houseId+"")
                .addParams("state", state+"")
                .addParams("type", currentType+"")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request is only logged, so the list and the empty view stay as they
                // were.
                Logger.e(e.getMessage());
            }

            @Override//成功
            public void onResponse(String response, int id) {
                Logger.json(response);
                // The type token tells Gson to parse info as LikeHouseBean, which lets the cast
                // below succeed.
                CommonResponse async = new Gson().fromJson(response, new TypeToken<CommonResponse<LikeHouseBean>>() {
                }.getType());
                // A code of 1 means success. Any other code shows the server's message as a toast.
                if (async.getCode() == 1) {
                    LikeHouseBean likehouseBean = (LikeHouseBean) async.getInfo();
                    handleHouses(likehouseBean, refresh);
                } else {
                    ToastUtil.show(getActivity(), async.getMsg());
                }
            }
        });
    }

    //对返回的对象做处理
    private void handleHouses(LikeHouseBean info, boolean refresh) {
        // When refresh is false nothing changes, and the adapter is only told to redraw.
        if (refresh) {
            houseList.clear();
            // An empty house list shows the empty view with its no-data text. Otherwise the empty
            // view is hidden and the new items are added.
            if (EmptyUtils.isEmpty(info.getHouse_list())){
                mEmptyView.setVisibility(View.VISIBLE);
                mTvNoData.setText("暂无关注房源信息");
            }else {
                mEmptyView.setVisibility(View.GONE);
                houseList.addAll(info.getHouse_list());
            }
        }
        // Redraws every row, because the whole list may have been replaced.
        adapter.notifyDataSetChanged();
    }
}
