/*
 * Shows one neighbor-help post. initView reads a list type and a post id from the launching
 * Intent, builds an empty list and its adapter, and posts both values with the login token to the
 * detail endpoint. The JSON reply goes to handleResponse, which fills the header views and the
 * image from the first data entry and hands any later entries to the RecyclerView. The order in
 * initView matters: the Intent must be read before the request is sent, and the adapter must exist
 * before a reply can arrive.
 */
package com.bj.smartbuilding.ui.neighbor;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.bean.NeighborDetailBean;
import com.bj.smartbuilding.constant.URLConfig;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.neighbor.adapter.NeighborDetailAdapter;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.account.UserCache;
import app.util.ToastUtil;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

public class NeighborDetailActivity extends BaseActivity {
    @Override
    public int getLayoutResID() {
        return R.layout.activity_neighbor_detail;
    }

    @BindView(R.id.tv_neighbor_detail_title)
    public TextView tvNeighborDetailTitle;
    @BindView(R.id.tv_neighbor_detail_content)
    public TextView tvNeighborDetailContent;
    @BindView(R.id.iv_neighbor)
    public ImageView ivNeighbor;
    @BindView(R.id.tv_brower_count)
    public TextView tvBrowerCount;
    @BindView(R.id.tv_joins)
    public TextView tvJoins;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    /**
     * Read from the Intent extra "title", defaulting to 0 when that extra is absent; it picks the
     * navigation title and is sent as the "type" request parameter.
     */
    public int listType;
    public String helpInfoId;
    /**
     * Holds the entries after the first one. It is created once and shared with the adapter, so it
     * is refilled in place and never replaced.
     */
    public List<NeighborDetailBean.NeighborDetail> neighborDetails;
    public NeighborDetailAdapter adapter;

    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);
        // Must run before initData, which sends listType and helpInfoId in the request.
        getDataFromIntent();
        neighborDetails = new ArrayList<>();
        adapter = new NeighborDetailAdapter(this, neighborDetails);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Types 2 and 3 get the same title, and every other value, including the default 0, gets
        // the other title.
        if (listType == 3) {
            mNavigationBar.setMianTitle("参与记录");
        } else if (listType == 2) {
            mNavigationBar.setMianTitle("参与记录");
        } else {
            mNavigationBar.setMianTitle("发布信息");
        }
        mNavigationBar.setOnBackClickListener(new DetailBackClickListener(this));
        initData();
    }

    private void initData() {
        String token = UserCache.getInstance().getToken(this);
        String url = URLConfig.NEIGHBOR_DETAIL;

        // The request is tagged with this activity and carries the token as a header and the type
        // and post id as form parameters.
        OkHttpUtils
                .post()
                .url(url)
                .tag(this)
                .addHeader("token", token)
                .addParams("type", listType + "")
                .addParams("helpinfoId", helpInfoId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response);
                    }
                });
    }

    private void getDataFromIntent() {
        Intent intent = getIntent();
        // The extra named "title" carries the numeric list type, not display text.
        listType = intent.getIntExtra("title", 0);
        helpInfoId = intent.getStringExtra("helpinfoId");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void handleResponse(String response) {
        Gson gson = new Gson();
        //获取泛型对应的Type
        java.lang.reflect.Type objectType = new TypeToken<CommonResponse<NeighborDetailBean>>() {
        }.getType();
        // The result is stored with a raw type, so getInfo is cast to NeighborDetailBean at each
        // use below.
        CommonResponse responseDetail = gson.fromJson(response, objectType);
        // Code 11 opens the login screen and code 1 means success. Any other code shows the
        // server's msg as a toast.
        if (responseDetail.getCode() == 11) {
            //需要重新登录
            startActivity(this, LoginActivity.class);
        } else if (responseDetail.getCode() == 1) {
            if (((NeighborDetailBean) (responseDetail.getInfo())).getImg() != null && ((NeighborDetailBean) (responseDetail.getInfo())).getImg().size() > 0) {
                GlideLoadImageUtils.display(this, ivNeighbor, ((NeighborDetailBean) (responseDetail.getInfo())).getImg().get(0));
            }
            // The first data entry is the post itself and fills the header; only later entries are
            // listed.
            if (((NeighborDetailBean) (responseDetail.getInfo())).getData() != null && ((NeighborDetailBean) (responseDetail.getInfo())).getData().size() > 0) {
                tvNeighborDetailTitle.setText(((NeighborDetailBean) (responseDetail.getInfo())).getData().get(0).getTitle());
                tvNeighborDetailContent.setText(((NeighborDetailBean) (responseDetail.getInfo())).getData().get(0).getContent());
                tvBrowerCount.setText(((NeighborDetailBean) (responseDetail.getInfo())).getData().get(0).getBrowserCount() + "次浏览");
                tvJoins.setText(((NeighborDetailBean) (responseDetail.getInfo())).getData().get(0).getReplyCount() + "人参与");
                tvTime.setText(((NeighborDetailBean) (responseDetail.getInfo())).getData().get(0).getCtime());
                // For example, with three entries, entry 0 fills the header, is then removed, and
                // the other two replace the list contents. With a single entry, the list keeps
                // whatever it already held.
                if (((NeighborDetailBean) (responseDetail.getInfo())).getData().size() > 1) {
                    if (neighborDetails.size() > 0) {
                        neighborDetails.clear();
                    }
                    ((NeighborDetailBean) (responseDetail.getInfo())).getData().remove(0);
                    neighborDetails.addAll(((NeighborDetailBean) (responseDetail.getInfo())).getData());
                    // The same list object is passed back, then the whole RecyclerView is redrawn.
                    adapter.setItems(neighborDetails);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            ToastUtil.show(this, responseDetail.getMsg());
        }
    }
}
