/*
 * Shows the current user's filter-change records in a list. initData reads the user from the local
 * database and attaches an adapter to filterList, then calls getData. getData posts a
 * findFilterList request, and its callback hands the body to parseData. parseData checks the
 * common return code and then appends the records to the same list the adapter reads. tv_back is
 * the only view wired to onClick, and it closes the screen.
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
import com.bj.smartbuilding.adapter.XiaoAiFilterRecorderAdapter;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.CommonResBean;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.bean.XiaoAiChangeFilterRecorderBean;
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

public class XiaoAiDeviceFilterRecordersActivity extends BaseActivity implements View.OnClickListener {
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
     * The adapter holds this same list. parseData appends to it rather than replacing it, so the
     * reference must stay the one passed to the adapter in initData.
     */
    private List<XiaoAiChangeFilterRecorderBean.FilterListBean> filterList;
    private XiaoAiFilterRecorderAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.act_xiaoai_device_recorder;
    }

    @Override
    public void initData() {
        DBUserManager dbUserManager = new DBUserManager(this);
        // Row id 1 is read as the current user. The request later sends that row's own id, not the
        // number 1.
        UserInfo userInfo = dbUserManager.queryUserById(1);
        // The database is closed straight after this single lookup, so it is not held open while
        // the screen is shown.
        dbUserManager.closeDB();
        userId = userInfo.getId();

        filterList = new ArrayList<>();
        adapter = new XiaoAiFilterRecorderAdapter(filterList);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#cccccc"))
                .build());
        // The request starts only after the list, adapter and layout manager exist, so parseData
        // always has something to update.
        getData();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvCenter.setText("滤芯更换记录");
    }

    private void getData() {
        // The wait dialog is closed on both outcomes: by onError, or at the start of parseData.
        showWaitDialog();
        Map<String, String> map = new HashMap<>();
        map.put("_requestUrl", "freedom.frm");
        map.put("ServiceName", "XiaoAiService");
        map.put("TransName", "findFilterList");
        // Every map value is a string, so the id is concatenated with "". For example, 42 becomes
        // "42".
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
                        // On failure only the log and the dialog change, and the list keeps
                        // whatever it showed before.
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseData(response);
                    }
                });
    }

    private void parseData(String response) {
        Logger.e(response);
        dismissDialog();
        // The body is first decoded as the shared envelope to read its code and text. Only when
        // the code is 0 is the same string decoded again into the record bean.
        CommonResBean commonResBean = GsonUtil.json2Bean(response, CommonResBean.class);
        String text = commonResBean.getReturn().getText();
        if (commonResBean.getReturn().getCode() == 0) {
            XiaoAiChangeFilterRecorderBean bean = GsonUtil.json2ResponseBean(response, XiaoAiChangeFilterRecorderBean.class);
            List<XiaoAiChangeFilterRecorderBean.FilterListBean> filterListTemp = bean.getFilterList();
            // Records are appended, so each successful response adds its rows after those already
            // shown.
            filterList.addAll(filterListTemp);
            adapter.notifyDataSetChanged();
        } else {
            // Any nonzero code shows the server's text as a short toast and leaves the list
            // unchanged.
            ToastUtil.makeShortText(this, text);
        }
    }


    @OnClick(R.id.tv_back)
    @Override
    public void onClick(View v) {
        // Only tv_back is bound to this method, so the other ids never reach the switch.
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
