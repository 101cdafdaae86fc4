/*
 * Feedback form: the submit button is enabled only while the trimmed text is non-empty. Submitting
 * posts the text with the stored user's id to the advice service. A reply with Return.Code 0
 * closes the screen. When the intent's type is "1", that reply also broadcasts a
 * RefreshMyAdviceEventBus event first. The server's Text is shown as a toast whenever the reply
 * parses.
 */
package com.bj.smartbuilding.ui.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.RefreshMyAdviceEventBus;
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
 * 描述：意见反馈类
 */

public class HomeAdviceActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_back)
    ImageView back;
    @Bind(R.id.tv_center)
    TextView center;
    @Bind(R.id.tv_submit)
    TextView submit;
    @Bind(R.id.et_advice)
    EditText advice;
    /**
     * Id of the user row 1 in the local database, read in initData.
     */
    private int userId;
    /**
     * Trimmed length of the current input, updated on every edit.
     */
    private int lengthContent;
    /**
     * Intent extra; only the value "1" causes the refresh event on success.
     */
    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.act_home_advice;
    }

    @Override
    public void initData() {
        type = getIntent().getStringExtra("type");
        DBUserManager manager = new DBUserManager(this);
        UserInfo userInfo = manager.queryUserById(1);
        manager.closeDB();
        userId = userInfo.getId();
        // Starts disabled because the field is empty; the watcher below re-enables it.
        submit.setEnabled(false);

        advice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace does not count: "   " trims to length 0 and keeps submit disabled,
                // while " a " gives 1 and enables it.
                lengthContent = advice.getText().toString().trim().length();
                if (lengthContent > 0) {
                    submit.setEnabled(true);
                } else {
                    submit.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        center.setText(getString(R.string.advice));
    }

    @OnClick({R.id.tv_back, R.id.tv_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_submit:
                // Sends the trimmed text, which the enabled state guarantees is non-empty.
                addAdvice(advice.getText().toString().trim());
                break;
        }
    }

    private void addAdvice(String content) {

        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "AdviceService");
        map.put("TransName", "addMessageAdvice");
        map.put("userId", userId);
        map.put("content", content);
        map.put("source", 3);
        map.put("adviceTarget", 4);

        OkHttpUtils
                .post()
                .url("http://user.backend.example:80/user/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        // On a network error the dialog is closed and the screen stays open with
                        // the text intact, so the user can submit again.
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseSimpleData(response);
                    }
                });

    }

    private void parseSimpleData(String response) {
        // Dismisses the dialog before parsing, so it closes even when the JSON is malformed.
        Logger.e(response);
        dismissDialog();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject returnJo = jsonObject.getJSONObject("Return");
            int code = returnJo.optInt("Code", -1);
            String text = returnJo.optString("Text", "");
            if (code == 0) {
                if ("1".equals(type)) {
                    // The event is posted before finish, while this activity is still alive.
                    EventBus.getDefault().post(new RefreshMyAdviceEventBus(1));
                }
                // finish does not stop this method, so the toast below is still shown after a
                // success.
                finish();
            }
            // Shown for both success and failure codes; a missing Text shows an empty toast.
            ToastUtil.makeShortText(HomeAdviceActivity.this, text);
        } catch (JSONException e) {
            // Malformed JSON only prints the stack trace: no toast, and the screen stays open.
            e.printStackTrace();
        }
    }
}
