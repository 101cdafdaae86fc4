/*
 * Lets the user write and publish a new help request, donation request or resource offer. initView
 * picks the category and labels from the threeType extra and disables the publish button. initData
 * loads the local user and installs listeners that enable publishing only while both title and
 * content hold non-blank text. The stepper views adjust the coin amount, kept as text in tvNumber.
 * The publish button sends title, content, amount and category as an addHelpReleaseInfo request,
 * and a reply with Code 0 broadcasts the refresh event for threeType and closes the screen.
 */
package com.bj.smartbuilding.ui.feedback;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseActivity;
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
 * 发布"求助"、"求捐助"、"资源共享"
 */
public class PublishAskHelpActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)TextView tvCenter;
    @Bind(R.id.tv_publish_message)TextView tvPublish;// 发布
    @Bind(R.id.tvNumber)TextView tvNumber;// 优币数量
    @Bind(R.id.tv_watch)TextView tvWatch;
    @Bind(R.id.et_title)EditText etTitle;// 标题
    @Bind(R.id.et_content)EditText etContent;// 内容
    @Bind(R.id.rlMin)RelativeLayout rlMin;
    @Bind(R.id.rlPlus)RelativeLayout rlPlus;
    private UserInfo userInfo;
    /**
     * Id of the stored user row 1, sent as userId when publishing.
     */
    private int userId;
    private String threeType;// 求助,求捐助,资源共享等
    private int lengthTitle;// 标题长度
    private int lengthContent;// 内容长度
    private int userType;// 发布者类型(releaseType)
    private int category;// 1：求助;2:求捐助;3:资源共享
    @Override
    public int getLayoutId() {
        return R.layout.act_publish_ask_help;
    }

    @Override
    public void initData() {
        DBUserManager manager = new DBUserManager(this);
        // Always reads the user row with id 1; the database is closed right after that single
        // query.
        userInfo = manager.queryUserById(1);
        manager.closeDB();
        userId = userInfo.getId();
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both lengths are re-read from the views because either field may have changed;
                // trimming means whitespace-only text counts as empty.
                lengthTitle = etTitle.getText().toString().trim().length();
                lengthContent = etContent.getText().toString().trim().length();
                if (lengthTitle > 0 && lengthContent > 0) {
                    tvPublish.setEnabled(true);
                } else {
                    tvPublish.setEnabled(false);
                }
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: title "Lift" and content "   " give lengths 4 and 0, so the hint shows
                // and publishing stays disabled.
                lengthTitle = etTitle.getText().toString().trim().length();
                lengthContent = etContent.getText().toString().trim().length();
                if (lengthContent > 0) {
                    tvWatch.setVisibility(View.GONE);
                } else {
                    tvWatch.setVisibility(View.VISIBLE);
                }
                if (lengthTitle > 0 && lengthContent > 0) {
                    tvPublish.setEnabled(true);
                } else {
                    tvPublish.setEnabled(false);
                }
            }
        });
        // Focus changes override the hint state set by the content watcher: the hint is hidden
        // while the box is focused and shown once focus leaves.
        etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tvWatch.setVisibility(View.GONE);
                } else {
                    tvWatch.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        threeType = getIntent().getStringExtra("threeType");
        // Publisher type is fixed at 1 and sent as releaseType.
        userType = 1;
        if ("help".equals(threeType)) {
            tvCenter.setText("发布求助");
            tvPublish.setText("发布求助信息");
            tvWatch.setText("填写求助的内容，最好注明时间、地点");
            category = 1;
        } else if ("love".equals(threeType)) {
            // Donation requests hide both steppers and fix the amount at 1.
            rlMin.setVisibility(View.GONE);
            rlPlus.setVisibility(View.GONE);
            tvNumber.setText("1");
            tvCenter.setText("求捐助");
            tvPublish.setText("发布爱心求助");
            tvWatch.setText("填写捐助的内容，最好注明时间、地点");
            category = 2;
        } else if ("resource".equals(threeType)) {
            tvCenter.setText("发布资源");
            tvPublish.setText("发布资源共享");
            tvWatch.setText("填写资源的内容，最好注明时间、地点");
            category = 3;
        }
        // Starts disabled until the text watchers see both fields filled.
        tvPublish.setEnabled(false);
    }

    @OnClick({R.id.tv_back, R.id.rlMin, R.id.rlPlus, R.id.tv_publish_message})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rlMin:
                // tvNumber must hold decimal integer text, otherwise Integer.valueOf throws here
                // and again in publishHelp.
                Integer number = Integer.valueOf(tvNumber.getText().toString().trim());
                Integer min;
                // Floors at zero: 3 becomes 2, and 0 stays 0.
                if (number == 0) {
                    min = 0;
                } else {
                    min = number - 1;
                }
                tvNumber.setText(String.valueOf(min));
                break;
            case R.id.rlPlus:
                // No upper limit applies: 3 becomes 4.
                int number1 = Integer.valueOf(tvNumber.getText().toString().trim()) + 1;
                tvNumber.setText(String.valueOf(number1));
                break;
            case R.id.tv_publish_message:
               // The texts are trimmed before sending, matching what the watchers checked.
               publishHelp(etTitle.getText().toString().trim(), etContent.getText().toString().trim(), tvNumber.getText().toString().trim());
                break;
        }
    }

    /**
     * 发布互助事项
     * @param title 标题
     * @param content 内容
     * @param helpMoney 优币
     */
    private void publishHelp(String title, String content, String helpMoney) {
        showWaitDialog();

        // Fields go to the server as one JSON map in the $$RequestData$$ form parameter; TransName
        // selects the publish operation.
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "HelpService");
        map.put("TransName", "addHelpReleaseInfo");

        map.put("userId", userId);
        map.put("title", title);
        map.put("content", content);
        // The amount is re-parsed from the displayed text, so the stepper display is the only
        // source of helpMoney.
        map.put("helpMoney", Integer.valueOf(helpMoney));
        // category stays 0 when threeType matched none of the three values.
        map.put("type", category);// 1：求助;2: 求捐助;3:资源共享
        // planNum is always sent as 10.
        map.put("planNum", 10);
        map.put("releaseType", userType);
        OkHttpUtils
                .post()
                .url("http://pmc.example:80/user/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only the message is logged; no toast tells the user the request failed.
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e(response);
                        dismissDialog();
                        try {
                            JSONObject obj = new JSONObject(response);
                            // A reply lacking Return throws into the catch, so no toast appears; a
                            // missing Code reads as -1 and counts as failure.
                            JSONObject jobject = obj.getJSONObject("Return");
                            int code = jobject.optInt("Code", -1);
                            String text = jobject.optString("Text", "");
                            // Example: Code 0 with threeType "resource" posts
                            // RefreshResourceEventBus(1), finishes, then toasts Text.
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
                            // Toasted on both success and failure; a missing Text gives an empty
                            // message.
                            ToastUtil.makeShortText(PublishAskHelpActivity.this, text);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
