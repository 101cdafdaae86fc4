/*
 * A phone-number screen used both for creating an account and for resetting a forgotten password,
 * chosen by the "type" intent extra, where "0" means registration. Text watchers keep the get-code
 * and submit buttons enabled only while the trimmed inputs are long enough. onClick validates the
 * number and sends one of three form posts; each shows a wait dialog that its error callback or
 * response parser dismisses. A successful SMS request starts a 60-second countdown on the get-code
 * button, a successful registration or reset opens LoginActivity, and the protocol line gets a
 * clickable span that opens the agreement web page.
 */
package com.bj.smartbuilding.ui.login;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.util.CheckEmailPhoneID;
import com.bj.smartbuilding.util.CountDownTimerUtil;
import com.bj.smartbuilding.ui.util.GradientDrawableUtil;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.util.SpUtils;
import app.util.ToastUtil;
import com.bj.smartbuilding.webview.CommonWebViewActivity;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements View.OnClickListener
{
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_get_code)
    TextView tvGetCode;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.etPhone)
    EditText etPhone;
    @Bind(R.id.etPwd)
    EditText etPwd;
    @Bind(R.id.etCode)
    EditText etCode;
    @Bind(R.id.tv_register)
    TextView register;
    @Bind(R.id.ll_register)
    LinearLayout llRegister;
    @Bind(R.id.tvProtocol)
    TextView tvProtocol;
    @Bind(R.id.llParent)
    LinearLayout llParent;
    /**
     * Created in initData, started only by parseSmsCodeData on a success code, and cancelled and
     * nulled in onDestroy.
     */
    private TimeCount timeCount;
    /**
     * Read once in initView from the intent and consulted again on submit and in
     * parseRegisterData, which lets both flows share one response parser.
     */
    private String type;
    /**
     * Holds the last number taken from the field in onClick; parseRegisterData caches this value,
     * so it must still be the submitted number when the response arrives.
     */
    private String phone;
    /**
     * Every watcher recomputes all three trimmed lengths, since a change in any one field can flip
     * the register button.
     */
    private int lengthPhone, lengthSms, lengthPwd;
    private SpUtils spUtils;

    @Override
    public int getLayoutId() {
        return R.layout.act_register;
    }

    @Override
    public void initData() {
        spUtils = SpUtils.init(this, "account", MODE_APPEND);
        // 60000 ms in total with a tick every 1000 ms, which gives the 60-second resend wait.
        timeCount = new TimeCount(60000, 1000);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        // Any value other than "0", including a missing extra (null), falls through to the
        // reset-password title and button text.
        if ("0".equals(type)) {
            tvCenter.setText(getString(R.string.register));
        } else {
            tvCenter.setText(getString(R.string.forget_pwd));
            register.setText("重置密码");
        }

        // Both buttons start disabled and grey; the watchers below enable them once the inputs
        // qualify.
        tvGetCode.setEnabled(false);
        register.setEnabled(false);

        GradientDrawableUtil.changeShapeColor(this, tvGetCode, 1f, R.color.gray9,
                R.color.gray9);
        tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.white));

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                lengthPhone = etPhone.getText().toString().trim().length();
                lengthSms = etCode.getText().toString().trim().length();
                lengthPwd = etPwd.getText().toString().trim().length();

                // Only the phone watcher recolours the get-code button: at 11 or more trimmed
                // characters it turns theme-coloured and enabled, and below that it goes grey and
                // disabled. Only length is checked here; the number's format is checked on click.
                if (lengthPhone >= 11) {
                    tvGetCode.setEnabled(true);

                    GradientDrawableUtil.changeShapeColor(RegisterActivity.this,
                            tvGetCode, 1f, R.color.theme_color, R.color.theme_color);
                    tvGetCode.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.white));

                } else {
                    tvGetCode.setEnabled(false);

                    GradientDrawableUtil.changeShapeColor(RegisterActivity.this,
                            tvGetCode, 1f, R.color.gray9, R.color.gray9);
                    tvGetCode.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.white));
                }

                // Register needs all three limits at once: phone 11, code 4 and password 6 enables
                // it, while a 5-character password keeps it disabled.
                if (lengthPhone >= 11 && lengthSms >= 4 && lengthPwd >= 6)
                {
                    register.setEnabled(true);
                } else {
                    register.setEnabled(false);
                }

            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Same register rule as the phone watcher, but this watcher leaves the get-code
                // button alone.
                lengthPhone = etPhone.getText().toString().trim().length();
                lengthSms = etCode.getText().toString().trim().length();
                lengthPwd = etPwd.getText().toString().trim().length();

                if (lengthPhone >= 11 && lengthSms >= 4 && lengthPwd >= 6) {

                    register.setEnabled(true);
                } else {
                    register.setEnabled(false);
                }
            }
        });
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                lengthPhone = etPhone.getText().toString().trim().length();
                lengthSms = etCode.getText().toString().trim().length();
                lengthPwd = etPwd.getText().toString().trim().length();

                if (lengthPhone >= 11 && lengthSms >= 4 && lengthPwd >= 6) {

                    register.setEnabled(true);
                } else {
                    register.setEnabled(false);
                }
            }
        });

        initProtocol();
    }

    /**
     * Reached through the view binder's debouncing listeners for these three ids.
     */
    @OnClick({R.id.tv_back, R.id.tv_get_code, R.id.tv_register})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_get_code:

                phone = etPhone.getText().toString().trim();
                // isMobileNO decides whether a request is sent; a number that passes the length
                // gate but fails the format check only shows a toast.
                if (CheckEmailPhoneID.isMobileNO(phone)) {
                    getSmsCode(phone);
                } else {
                    ToastUtil.makeShortText(this, "请输入正确的手机号码");
                }

                break;
            case R.id.tv_register:
                phone = etPhone.getText().toString().trim();
                String pwd = etPwd.getText().toString().trim();
                String sms = etCode.getText().toString().trim();

                // Registration passes (phone, sms, pwd) while reset passes (phone, pwd, sms); the
                // two methods take their arguments in this differing order.
                if (CheckEmailPhoneID.isMobileNO(phone)) {
                    if ("0".equals(type)) {
                        registerAccount(phone, sms, pwd);
                    } else {
                        forgetPwdReLoad(phone, pwd, sms);
                    }
                } else {
                    ToastUtil.makeShortText(this, "请输入正确的手机号码");
                }

                break;
        }

    }

    /**
     * Posts the number to the SMS service, tagging the request with this activity. onError only
     * logs and dismisses the dialog, so no countdown starts and no toast appears.
     */
    private void getSmsCode(String phone) {
        showWaitDialog();
        OkHttpUtils.post().url("http://user.backend.example/service/shortmessage").tag(this)
                .addParams("source", "Android")
                .addParams("phoneNum", phone)
                .build().execute(new StringCallback() {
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

    private void parseSmsCodeData(String result) {
        // The dialog is dismissed before parsing, so a malformed body that throws below still
        // clears it.
        dismissDialog();
        Logger.e(result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            // getJSONObject throws when "Return" is missing, which skips the toast. optInt
            // defaults Code to -1, so an absent code counts as failure.
            JSONObject jsObjReturn = jsonObject.getJSONObject("Return");
            int code = jsObjReturn.optInt("Code", -1);
            String strText = jsObjReturn.optString("Text", "");

            if (code == 0) {
                timeCount.start();
            }

            // The server's Text is shown whether or not the code succeeded.
            ToastUtil.makeShortText(this, strText);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the registerUser transaction as a JSON map inside a single form field, and hands the
     * response to parseRegisterData.
     */
    private void registerAccount(final String phone, String checkCode, String pwd) {

        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("ServiceName", "UserService");
        map.put("TransName", "registerUser");
        map.put("username", phone);
        map.put("password", pwd);
        map.put("chekcCode", checkCode);
        OkHttpUtils.post().url("http://user.backend.example/user/handleTrans.frm").tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                Logger.e(e.getMessage());
                dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                parseRegisterData(response);
            }
        });
    }

    /**
     * Shared by registration and password reset. On Code 0 the registration path also stores the
     * new user id and caches the phone. Both paths then open LoginActivity with reload set to "Y",
     * and this activity is not finished.
     */
    private void parseRegisterData(String result) {
        dismissDialog();
        Logger.e(result);
        try {
            JSONObject jObjRslt = new JSONObject(result);
            JSONObject jsObjReturn = jObjRslt.getJSONObject("Return");
            int code = jsObjReturn.optInt("Code", -1);
            String strText = jsObjReturn.optString("Text", "");

            if (code == 0) {
                if ("0".equals(type)) {
                    // Only the registration response is read for a Response object; a missing
                    // userid is stored as -1.
                    JSONObject jObjData = jObjRslt.getJSONObject("Response");
                    int userId = jObjData.optInt("userid", -1);
                    DBUserManager dbManager = new DBUserManager(RegisterActivity.this);
                    ContentValues values = new ContentValues();
                    values.put("user_id", userId);
                    // Writes the id into the local user row with id 1, and the manager is closed
                    // right after.
                    dbManager.updateUserById(1, values);
                    dbManager.closeDB();
                    //缓存用户账号
                    spUtils.put("mobile", phone);
                }
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("reload", "Y");
                startActivity(intent);
            }

            ToastUtil.makeShortText(this, strText);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 忘记密码重置登录密码
     */
    private void forgetPwdReLoad(String phoneNum, String newPwd, String checkCode) {
        // Uses the same transport as registerAccount but sends the forgetPass transaction, with
        // phone and newpassword keys.
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("ServiceName", "UserService");
        map.put("TransName", "forgetPass");
        map.put("phone", phoneNum);
        map.put("newpassword", newPwd);
        map.put("chekcCode", checkCode);
        OkHttpUtils.post().url("http://user.backend.example/user/handleTrans.frm").tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                Logger.e(e.getMessage());
                dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {

                parseRegisterData(response);
            }
        });
    }

    /**
     * 获取验证码倒计时
     */
    private class TimeCount extends CountDownTimerUtil {

        private TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            tvGetCode.setText("获取验证码");
            // Only clickability is restored here; the enabled state stays under the phone
            // watcher's control.
            tvGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            tvGetCode.setClickable(false); //防止重复点击
            // Integer division truncates, so 45500 ms left shows "45秒".
            tvGetCode.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    private void initProtocol() {
        String strProtocol = getString(R.string.register_protocol);
        SpannableString spannableString = new SpannableString(strProtocol);
        // The span covers the last 11 characters of the protocol string, so that string must be at
        // least 11 characters long or the span start becomes negative.
        spannableString.setSpan(new MyClickText(this), spannableString.length() - 11,
                spannableString
                        .length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProtocol.setText(spannableString);

        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private class MyClickText extends ClickableSpan {

        /**
         * Used only to resolve the link colour.
         */
        private Context context;

        private MyClickText(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(View view) {

            toWeb();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // super applies the default link styling first, and these calls then replace its
            // colour and remove the underline and shadow.
            ds.setColor(ContextCompat.getColor(context, R.color.blue_fee));
            //去掉下划线
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }
    }

    /**
     * 打开用户协议WEB页
     */
    private void toWeb() {
        Intent intent = new Intent(this, CommonWebViewActivity.class);
        intent.putExtra("category", 106);    // 用户协议ID
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels the countdown so its ticks stop writing to the button of a destroyed screen.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }

}
