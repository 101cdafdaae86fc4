/*
 * Lists the applicants to one posted item and lets the poster accept or refuse each. initView
 * reads the intent extras and builds AcceptHelpAdapter over the shared persons list. initData
 * posts queryHelpPersonList, and the adapter reports button taps through myViewPosition(int, int),
 * which posts editHelpApplyStatus. Both requests go through post, whose isList flag decides
 * whether a response refills the list or triggers a fresh initData, so every status change is
 * followed by a reload from the server.
 */
package com.bj.smartbuilding.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.AcceptHelpAdapter;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.MyAcceptHelpBean;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.ToastUtil;
import okhttp3.Call;

/**
 * The people who answered one of my posts ("helpReleaseId"; "threeType" help / love / resource, the
 * post's "status"): each applicant (status 2) can be accepted (1) or refused (0).
 */
public class AcceptHelpActivity extends BaseActivity implements ItemClicker {
    /**
     * One endpoint serves both requests; the operation is chosen by ServiceName and TransName
     * inside the JSON body.
     */
    private static final String URL = "http://pmc.example:80/user/handleTrans.frm";
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than replaced.
     */
    private final List<MyAcceptHelpBean.ResponseBean.HelpPersonListBean> persons = new ArrayList<>();
    private AcceptHelpAdapter adapter;
    private int helpReleaseId;

    @Override
    public int getLayoutId() {
        return R.layout.act_accept_help;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_center)).setText("申请人");
        ((ImageView) findViewById(R.id.tv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String threeType = getIntent().getStringExtra("threeType");
        // 1 求助, 2 求捐助, 3 资源共享, as PublishAskHelpActivity sends them
        int categoryType = "help".equals(threeType) ? 1 : "love".equals(threeType) ? 2 : 3;
        // Sent unchanged in the query, so a missing extra sends -1.
        helpReleaseId = getIntent().getIntExtra("helpReleaseId", -1);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AcceptHelpAdapter(this, persons, categoryType, getIntent().getIntExtra("status", -1), this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "HelpService");
        map.put("TransName", "queryHelpPersonList");
        map.put("helpReleaseId", helpReleaseId);
        // isList true: a successful response replaces the rows in persons.
        post(map, true);
    }

    private void post(Map<String, Object> map, final boolean isList) {
        // Shown before the request and dismissed in both onError and onResponse.
        showWaitDialog();
        // The whole map is serialised to JSON and sent as the single form field "$$RequestData$$";
        // tag(this) ties the call to this activity in OkHttpUtils.
        OkHttpUtils.post().url(URL).tag(this).addParams("$$RequestData$$", GsonUtil.map2Json(map)).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        MyAcceptHelpBean bean = GsonUtil.json2Bean(response, MyAcceptHelpBean.class);
                        // A non-zero code shows the server's text and leaves the list and the
                        // statuses as they were.
                        if (bean.getReturn().getCode() != 0) {
                            ToastUtil.makeShortText(AcceptHelpActivity.this, bean.getReturn().getText());
                        } else if (isList) {
                            persons.clear();
                            // A null list from the server leaves persons empty, so no rows show.
                            if (bean.getResponse().getHelpPersonList() != null) {
                                persons.addAll(bean.getResponse().getHelpPersonList());
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // After a successful status edit the list is fetched again with isList
                            // true, so each row shows the status the server now holds.
                            initData();
                        }
                    }
                });
    }

    @Override
    public void myViewPosition(View v, int itemViewId, int itemPosition) {
    }

    /** Button 0 accepts the applicant, 1 refuses. */
    @Override
    public void myViewPosition(int position, int button) {
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "HelpService");
        map.put("TransName", "editHelpApplyStatus");
        // position indexes persons, which matches the adapter's rows because both share the list.
        map.put("helpApplyId", persons.get(position).getHelpApplyId());
        // Any button value other than 0 also sends status 0.
        map.put("status", button == 0 ? 1 : 0);
        post(map, false);
    }

    @Override
    public void myClick(View v, int act) {
    }
}
