/*
 * Shows one mutual-aid entry passed in by intent and lets the user respond to it; the entry is a
 * help request, a donation request or a shared resource. initView reads the intent extras and
 * picks the category and header texts from threeType. initData then loads the local user, fills
 * the views through setKnownData and decides whether the action button shows. Tapping the action
 * button posts an editGoHelp request with the entry id and status 2. A success reply broadcasts
 * the refresh event matching threeType and closes the screen. initData reads fields set in
 * initView, so initView must run first.
 */
package com.bj.smartbuilding.ui.feedback;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.NewLoveNeighborBean;
import com.bj.smartbuilding.bean.RefreshAskHelpEventBus;
import com.bj.smartbuilding.bean.RefreshLoveDonateEventBus;
import com.bj.smartbuilding.bean.RefreshResourceEventBus;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.ui.util.GsonUtil;
import app.util.ToastUtil;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 求助/求捐助/资源详情
 */
public class AskHelpDetailActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.tv_to_help)
    TextView tvToHelp;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_new_help)
    TextView tvNewHelp;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_publisher)
    TextView tvPublisher;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_coin)
    TextView tv_coin;// 优币
    private String threeType;// 求助,求捐助,资源共享等
    private String fromType;// "1"：隐藏帮助按钮；其他：显示
    private UserInfo userInfo;
    /**
     * Id of the stored user row 1, sent as userId in the editGoHelp request.
     */
    private int userId;
    private int category;// 1：求助;2:求捐助;3:资源共享
    private int status;// 0:待审核;2:互助中;6:主动取消;7:审核失败
    private int helpReleaseId;// 互助id
    /**
     * Parcelable extra stored under "data". It supplies helpReleaseId, status and every displayed
     * field, and it must be present or initView fails when reading it.
     */
    private NewLoveNeighborBean.HelpInfoListBean beanData;

    @Override
    public int getLayoutId() {
        return R.layout.act_ask_help_detail;
    }

    @Override
    public void initData() {
        DBUserManager manager = new DBUserManager(this);
        // Always reads the user row with id 1, and closes the database right after that single
        // query.
        userInfo = manager.queryUserById(1);
        manager.closeDB();
        userId = userInfo.getId();
        // Hidden first; setKnownData makes it visible again after setting the status text.
        tvNewHelp.setVisibility(View.GONE);
        if (status == 6 || status == 7) {// 主动取消或审核失败时隐藏并禁用按钮
            tvToHelp.setVisibility(View.INVISIBLE);
            tvToHelp.setEnabled(false);
        }
        setKnownData(beanData);
        // This visibility choice runs last, so it decides whether the button shows; the
        // setEnabled(false) above still holds for statuses 6 and 7.
        if ("1".equals(fromType)) {
            tvToHelp.setVisibility(View.GONE);
        } else {
            tvToHelp.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // threeType selects the category and labels; an unknown or missing value leaves category 0
        // and the layout's default texts.
        threeType = getIntent().getStringExtra("threeType");
        fromType = getIntent().getStringExtra("type");
        beanData = getIntent().getParcelableExtra("data");
        // Cached for the status check in initData and for the request built in goToHelpOther.
        helpReleaseId = beanData.getHelpReleaseId();
        status = beanData.getStatus();
        if ("help".equals(threeType)) {
            category = 1;
            tvCenter.setText("求助详情");
            tvToHelp.setText("去帮帮忙");
        } else if ("love".equals(threeType)) {
            category = 2;
            tvCenter.setText("求捐助");
            tvToHelp.setText("献爱心");
        } else if ("resource".equals(threeType)) {
            category = 3;
            tvCenter.setText("资源详情");
            tvToHelp.setText("申请资源");
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_to_help})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_to_help:
                goToHelpOther();
                break;

        }
    }

    /**
     * 互助（申请互助者）
     */
    private void goToHelpOther() {
        // The wait dialog is dismissed on both the error path and the response path.
        showWaitDialog();

        // All request fields travel as one JSON map in the $$RequestData$$ form parameter;
        // ServiceName and TransName select the server operation.
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "HelpService");
        map.put("TransName", "editGoHelp");

        map.put("userId", userId);
        map.put("helpReleaseId", helpReleaseId);
        // Status 2 is the in-progress value listed on the status field.
        map.put("status", 2);
        OkHttpUtils
                .post()
                .url("http://pmc.example:80/user/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only the message is logged; the user sees no toast when the network call
                        // fails.
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseHelpOtherData(response);
                    }
                });
    }

    /**
     * 互助   处理数据
     */
    private void parseHelpOtherData(String s) {
        Logger.e(s);
        dismissDialog();
        try {
            JSONObject obj = new JSONObject(s);
            // A reply without a Return object throws here and skips the toast; a missing Code
            // reads as -1 and counts as failure.
            JSONObject jobject = obj.getJSONObject("Return");
            int code = jobject.optInt("Code", -1);
            String text = jobject.optString("Text", "");
            // Only Code 0 is success. Example: Code 0 and Text "ok" with threeType "love" posts
            // RefreshLoveDonateEventBus(1), finishes, and still toasts "ok".
            if (code == 0) {
                if ("help".equals(threeType)) {
                    EventBus.getDefault().post(new RefreshAskHelpEventBus(1));
                } else if ("love".equals(threeType)) {
                    EventBus.getDefault().post(new RefreshLoveDonateEventBus(1));
                } else if ("resource".equals(threeType)) {
                    EventBus.getDefault().post(new RefreshResourceEventBus(1));
                }
                finish();
            }
            // Shown for success and failure alike; an absent Text gives an empty toast.
            ToastUtil.makeShortText(this, text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置求助/捐助/资源详情数据
     */
    private void setKnownData(NewLoveNeighborBean.HelpInfoListBean bean) {
        tvTitle.setText(bean.getTitle());
        // Statuses other than 0, 2, 6 and 7 leave the label text unchanged, yet the label is still
        // made visible.
        if (bean.getStatus() == 0) {
            tvNewHelp.setText("待审核");
        } else if (bean.getStatus() == 2) {
            tvNewHelp.setText("互助中");
        } else if (bean.getStatus() == 6) {
            tvNewHelp.setText("主动取消");
        } else if (bean.getStatus() == 7) {
            tvNewHelp.setText("审核失败");
        }
        tvNewHelp.setVisibility(View.VISIBLE);
        // The leading spaces indent the first line of the body text.
        tvContent.setText("     " + bean.getContent());
        // publish_name is a format string filled with the release name.
        tvPublisher.setText(getResources().getString(com.bj.smartbuilding.R.string.publish_name, bean.getReleaseName()));
        tvTime.setText(bean.getCreatetime());
        // A value of -1, or any value not above zero, hides the coin label. Example: helpMoney 5
        // on a help entry shows "赏 5 优币" when fromType is "0" and "需  -5 优币" when it is "1". A
        // resource entry shows "付 5 优币" or "需  +5 优币".
        if (bean.getHelpMoney() != -1) {
            int helpMoney = bean.getHelpMoney();
            if (helpMoney > 0) {
                // A fromType other than "0" or "1" leaves the coin label visible with its layout
                // text.
                if ("0".equals(fromType)) {
                    if ("help".equals(threeType) || "love".equals(threeType)) {
                        tv_coin.setText("赏 " + helpMoney + " 优币");
                    } else if ("resource".equals(threeType)) {
                        tv_coin.setText("付 " + helpMoney + " 优币");
                    }
                } else if ("1".equals(fromType)) {
                    if ("help".equals(threeType) || "love".equals(threeType)) {
                        tv_coin.setText("需  -" + helpMoney + " 优币");
                    } else if ("resource".equals(threeType)) {
                        tv_coin.setText("需  +" + helpMoney + " 优币");
                    }
                }
            } else {
                tv_coin.setVisibility(View.GONE);
            }
        } else {
            tv_coin.setVisibility(View.GONE);
        }
    }
}
