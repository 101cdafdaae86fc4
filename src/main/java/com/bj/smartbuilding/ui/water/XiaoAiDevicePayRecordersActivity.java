/*
 * Lists the current user's pay records. initData loads the user's id and real name from the local
 * database, attaches an adapter over payList, and calls getData. getData posts a findPayList
 * request whose response goes to parseData. On success, parseData stamps the stored real name onto
 * every returned record before appending the records to the list the adapter shows. Back clicks
 * close the screen.
 */
package com.bj.smartbuilding.ui.water;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.XiaoAiPayRecorderAdapter;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.CommonResBean;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.bean.XiaoAiPayRecorderBean;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.ui.util.GsonUtil;
import app.util.ToastUtil;
import com.orhanobut.logger.Logger;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 充值记录
 */

public class XiaoAiDevicePayRecordersActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.commit)
    TextView commit;

    private int userId;
    /**
     * The adapter reads this list directly, so parseData adds to it in place instead of assigning
     * a new list.
     */
    private List<XiaoAiPayRecorderBean.PayListBean> payList;
    private XiaoAiPayRecorderAdapter adapter;
    /**
     * The name is captured once in initData and copied into each record, so every row carries the
     * same name.
     */
    private String realName;

    @Override
    public int getLayoutId() {
        return R.layout.act_xiaoai_device_recorder;
    }

    @Override
    public void initData() {
        DBUserManager dbUserManager = new DBUserManager(this);
        // The user is always looked up by row id 1. The id and real name sent on or shown both
        // come from that row.
        UserInfo userInfo = dbUserManager.queryUserById(1);
        dbUserManager.closeDB();
        userId = userInfo.getId();
        realName = userInfo.getRealname();

        payList = new ArrayList<>();
        adapter = new XiaoAiPayRecorderAdapter(payList);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#cccccc"))
                .build());

        // getData runs last, so that the adapter and list exist before any response can arrive.
        getData();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvCenter.setText("充值记录");
    }

    private void getData() {
        showWaitDialog();
        Map<String, String> map = new HashMap<>();
        map.put("_requestUrl", "freedom.frm");
        map.put("ServiceName", "XiaoAiService");
        // TransName selects the pay-record query. The rest of the request body matches the shape
        // used for the filter records.
        map.put("TransName", "findPayList");
        map.put("userId", userId + "");
        OkHttpUtils
                .post()
                .url("http://api.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The response goes to parseData, which also closes the wait dialog.
                        // onError closes it itself.
                        parseData(response);
                    }
                });
    }

    private void parseData(String response) {
        Logger.e(response);
        dismissDialog();
        // The envelope decode only reads the return code and text. The full record bean is decoded
        // only when the code is 0.
        CommonResBean commonResBean = GsonUtil.json2Bean(response, CommonResBean.class);
        String text = commonResBean.getReturn().getText();
        if (commonResBean.getReturn().getCode() == 0) {
            XiaoAiPayRecorderBean bean = GsonUtil.json2ResponseBean(response, XiaoAiPayRecorderBean.class);
            List<XiaoAiPayRecorderBean.PayListBean> payListTemp = bean.getPayList();
            // Each record gets the local real name before it enters the shared list, so the
            // adapter never sees a record without one. An empty response list adds nothing.
            for (XiaoAiPayRecorderBean.PayListBean recorderBean : payListTemp) {
                recorderBean.setRealName(realName);
            }
            payList.addAll(payListTemp);
            adapter.notifyDataSetChanged();
        } else {
            // A nonzero code shows the server's message and leaves payList as it was.
            ToastUtil.makeShortText(this, text);
        }
    }


    @OnClick(R.id.tv_back)
    @Override
    public void onClick(View v) {
        // tv_back is the only id routed here. It finishes the screen and returns to the caller.
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
