/*
 * Shows one repair request. initView hides the detail block and posts the "order_num" extra, with
 * the user's token as a header; the reply is parsed as CommonResponse<RepairContentDetails>. Code
 * 1 fills the texts, turns the status code into a label and hands any images to the grid. Code 11
 * opens the login screen, and any other code shows the server's message. The request is tagged
 * with this activity.
 */
package com.bj.smartbuilding.ui.Suggest;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.ui.account.bean.RepairContentDetails;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.account.UserCache;
import app.api.ApiEndpoints;
import app.ui.adapter.RepairImageAdapter;
import app.util.EmptyUtils;
import app.util.ToastUtil;

import okhttp3.Call;

/**
 * 报修详情: one repair of the list, loaded by the "order_num" extra, with its address, time, state and
 * images.
 */
public class RepairDetailsActivity extends BaseActivity {
    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.ll_repair)
    public LinearLayout mLlRepair;
    @BindView(R.id.repair_content)
    public TextView mRepairContent;
    @BindView(R.id.repair_address)
    public TextView mRepairAddress;
    @BindView(R.id.repair_time)
    public TextView mRepairTime;
    @BindView(R.id.repair_status)
    public TextView mRepairStatus;
    @BindView(R.id.gridview)
    public GridView mGridview;

    /**
     * Created in initView, but attached to the grid only when the reply has images.
     */
    public RepairImageAdapter imageAdapter;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_repair_details;
    }

    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);
        // Hidden until showDetails fills it.
        mLlRepair.setVisibility(View.GONE);
        imageAdapter = new RepairImageAdapter(this);
        // Loading starts as soon as the views are bound; the block stays hidden until a code-1
        // reply arrives.
        loadDetails(getIntent().getStringExtra("order_num"));
    }

    private void loadDetails(String orderNum) {
        String token = UserCache.getInstance().getToken(this);
        OkHttpUtils.post()
                .url(ApiEndpoints.REPAIR_DETAIL_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("order_num", orderNum)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network and HTTP failures go to genericException, and the detail block stays
                // hidden.
                genericException(e);
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                // The TypeToken keeps the generic argument, so Gson builds RepairContentDetails
                // for info instead of a map.
                CommonResponse<RepairContentDetails> info = new Gson().fromJson(response,
                        new TypeToken<CommonResponse<RepairContentDetails>>() {
                        }.getType());
                // Code 11 sends the user to the login screen instead of showing any details.
                if (info.getCode() == 11) {
                    startActivity(RepairDetailsActivity.this, LoginActivity.class);
                } else if (info.getCode() == 1) {
                    showDetails(info.getInfo());
                } else {
                    ToastUtil.show(RepairDetailsActivity.this, info.getMsg());
                }
            }
        });
    }

    private void showDetails(RepairContentDetails details) {
        RepairContentDetails.RepairInfo repair = details.getParticularsObj();
        mLlRepair.setVisibility(View.VISIBLE);
        mRepairContent.setText(repair.getContent());
        mRepairAddress.setText(repair.getRepair_address());
        mRepairTime.setText(repair.getRepair_time());
        // The same states as the list's icons: 1 and 2 in repair, 3, 4 and 7 done, the rest new.
        String status = repair.getRepair_status();
        // Status is compared with "1".equals, so a null status falls through to 待处理 (pending). For
        // example, "7" shows 已完成 (done), while "6" or null shows 待处理.
        if ("1".equals(status) || "2".equals(status)) {
            mRepairStatus.setText("维修中");
        } else if ("3".equals(status) || "4".equals(status) || "7".equals(status)) {
            mRepairStatus.setText("已完成");
        } else {
            mRepairStatus.setText("待处理");
        }
        // With no images, the grid gets no adapter and stays empty.
        if (EmptyUtils.isEmpty(details.getParticularsImg())) {
            return;
        }
        imageAdapter.setImages(details.getParticularsImg());
        mGridview.setAdapter(imageAdapter);
    }
}
