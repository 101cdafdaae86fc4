/*
 * Screen that checks an SMS code in one of two flows, chosen by the fromType extra. With fromType
 * 0 it binds a bank card: initView reads name, number and phone, initData sends a code to that
 * phone at once, and done posts the card together with the code. With any other value it verifies
 * a pay-password reset: getCode asks the server to send a code, the reply's key is kept, and done
 * sends the key with the typed code. Verification replies go through parseData and code-sending
 * replies through parseSmsCodeData, which starts the 60-second resend countdown.
 */
package com.bj.smartbuilding.ui.wallet;

import android.content.Intent;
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
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.util.CountDownTimerUtil;
import com.bj.smartbuilding.ui.util.GsonUtil;
import app.util.ToastUtil;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 验证手机号
 */
public class ConfirmAddBankActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.etCode)
    EditText etCode;
    @Bind(R.id.getCode)
    TextView getCode;
    @Bind(R.id.done)
    TextView done;
    private TimeCount timeCount;
    private int lengthCode;
    private int userId;
    private String name;
    private String number;
    private String phone;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    /**
     * 0 selects the bank-card flow; any other value selects the pay-password reset flow, both here
     * and in the screen that parseData opens next.
     */
    private int fromType;
    /**
     * Token from a successful reset-code send. It stays null until getCode has succeeded in the
     * reset flow, and confirmPhoneCode sends it as it is.
     */
    private String key;

    @Override
    public int getLayoutId() {
        return R.layout.act_confirm_add_bank;
    }

    @Override
    public void initData() {
        // Reads the stored user row with id 1 and closes the database right away; only the row's
        // id is kept for the requests below.
        DBUserManager userManager = new DBUserManager(this);
        UserInfo userInfo = userManager.queryUserById(1);
        userManager.closeDB();

        userId = userInfo.getId();

        // 60000 ms in 1000 ms steps gives the 60-second resend lock. This relies on initView
        // having already set fromType and phone. The bank flow sends the first code as soon as the
        // screen loads, while the reset flow waits for a getCode tap.
        timeCount = new TimeCount(60000, 1000);
        if (fromType == 0) {
            getSmsCode(phone);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // fromType defaults to 0 when the extra is absent, which selects the bank flow.
        fromType = getIntent().getIntExtra("fromType", 0);
        if (fromType == 0) {
            name = getIntent().getStringExtra("name");
            number = getIntent().getStringExtra("number");
            phone = getIntent().getStringExtra("phone");
            // ensurePhone is a format string that receives the phone number the code was sent to.
            tvTitle.setText(getString(R.string.ensurePhone, phone));
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        tvCenter.setText("验证手机号");

        done.setEnabled(false);
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming first means surrounding spaces do not count: " 123 " gives 3 and keeps
                // done disabled, while "1234" gives 4 and enables it. Longer codes are accepted as
                // well.
                lengthCode = etCode.getText().toString().trim().length();
                if (lengthCode >= 4) {
                    done.setEnabled(true);
                } else {
                    done.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.getCode, R.id.done})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.getCode:
                // While a countdown runs, onTick keeps getCode unclickable, so a resend is only
                // possible before the first send or after onFinish.
                if (fromType == 0) {
                    getSmsCode(phone);
                } else {
                    getForgetPayPwd(userId);
                }
                break;
            case R.id.done:
                // The code is trimmed the same way as in the watcher, so the value sent matches
                // the length that enabled done.
                String code = etCode.getText().toString().trim();
                if (fromType == 0) {
                    addBank(userId, code);
                } else {
                    confirmPhoneCode(code);
                }
                break;
        }
    }

    /**
     * Sends the key from the earlier send step, together with the typed code, to the MoneyService
     * check. The reply goes through parseData, whose reset branch opens the new-password screen.
     */
    private void confirmPhoneCode(String code) {
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("ServiceName", "MoneyService");
        map.put("TransName", "checkMessageForEditPwd");
        map.put("key", key);
        map.put("authCode", code);

        // The request body is the map serialized as JSON in a single $$RequestData$$ form
        // parameter, and tag(this) marks the call with this activity.
        OkHttpUtils.post()
                .url("http://pmc.estate.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only logs and closes the wait dialog; nothing is shown
                        // to the user, and done stays enabled for a retry.
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseData(response);
                    }
                });

    }

    /**
     * Posts the card number, real name and phone taken from the intent, plus the typed code and
     * the stored user id. Here userId goes into the map as a number, whereas getForgetPayPwd sends
     * it as a string.
     */
    private void addBank(int userId, final String code) {
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "UserService");
        map.put("TransName", "setWallet");
        map.put("userId", userId);
        map.put("bankNum", number);//银行卡号
        map.put("realName", name);//真实姓名
        map.put("phone", phone);//手机号
        map.put("chekcCode", code);//验证码

        OkHttpUtils.post()
                .url("http://user.estate.example/user/handleTrans.frm")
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
                        parseData(response);
                    }
                });
    }

    /**
     * Expects a JSON object holding a Return object with Code and Text. A missing Code becomes -1
     * and counts as failure, so the server's Text is toasted. A missing Return, or a reply that is
     * not JSON, throws JSONException, which is only printed. The dialog is dismissed first so that
     * it closes on every path.
     */
    private void parseData(String response) {
        Logger.e(response);
        dismissDialog();
        try {
            JSONObject object = new JSONObject(response);
            JSONObject Return = object.getJSONObject("Return");
            int Code = Return.optInt("Code", -1);
            String Text = Return.optString("Text", "");
            if (Code == 0) {
                // On success the bank flow opens the card list with refresh set to "1". The reset
                // flow instead opens the password screen with fromType 1, so that screen asks for
                // the new password twice.
                if (fromType == 0) {
                    Intent intent = new Intent(this, MyBindBankCardActivity.class);
                    intent.putExtra("refresh", "1");
                    startActivity(intent);
                } else {
                    Intent intent1 = new Intent(this, FirstSetWalletPwdActivity.class);
                    intent1.putExtra("fromType", 1);
                    intent1.putExtra("title", "输入新的支付密码");
                    startActivity(intent1);
                }
            } else {
                ToastUtil.makeShortText(this, Text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送短信验证码
     */
    private void getSmsCode(final String phoneNum) {
        // Sends the phone number as plain form fields rather than a JSON body; parseSmsCodeData
        // handles the reply and starts the countdown.
        showWaitDialog();
        OkHttpUtils.post()
                .url("http://user.estate.example/service/shortmessage")
                .tag(this)
                .addParams("source", "Android")
                .addParams("phoneNum", phoneNum)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseSmsCodeData(response);
                    }
                });
    }


    /**
     * 发送短信验证码
     */
    private void getForgetPayPwd(int userId) {
        // Asks the server to send a reset code for the stored user, passing the id as a string.
        // Unlike getSmsCode it sends no phone number, and its reply carries the key that
        // confirmPhoneCode needs.
        showWaitDialog();
        Map map = new HashMap<>();
        map.put("ServiceName", "MoneyService");
        map.put("TransName", "sendMessageForEditPwd");
        map.put("userid", "" + userId);

        OkHttpUtils.post()
                .url("http://pmc.estate.example/user/freedom.frm")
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
                        parseSmsCodeData(response);
                    }
                });
    }

    /**
     * The Text toast is shown on both success and failure. On Code 0 the countdown starts, and in
     * the reset flow key is read from the Response object, empty when that object has no key
     * field. If Response itself is missing, the JSONException skips the toast, but by then the
     * countdown has already started.
     */
    private void parseSmsCodeData(String response) {
        dismissDialog();
        Logger.e(response);
        try {
            JSONObject object = new JSONObject(response);
            JSONObject Return = object.getJSONObject("Return");
            int Code = Return.optInt("Code", -1);
            String Text = Return.optString("Text", "");
            if (Code == 0) {
                timeCount.start();
                if (fromType == 1) {
                    JSONObject Response = object.getJSONObject("Response");
                    key = Response.optString("key", "");
                }
            }
            ToastUtil.makeShortText(this, Text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Drives the getCode label: each tick shows the whole seconds left and keeps the label
     * unclickable, and the finish restores the prompt text and makes it clickable again.
     */
    private class TimeCount extends CountDownTimerUtil {

        private TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            getCode.setText("获取验证码");
            getCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            getCode.setClickable(false);
            // Integer division drops the remainder, so 45300 ms left is shown as 45秒.
            getCode.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching getCode after the screen is gone. The null
        // check covers a destroy that happens before initData created the timer.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }
}
