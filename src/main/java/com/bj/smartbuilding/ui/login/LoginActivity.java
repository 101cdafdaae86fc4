/*
 * Runs a phone-and-password login screen. `initView` sets the title, disables the login button,
 * makes the tail of the protocol text clickable and registers a keyboard listener that shifts the
 * form; `initData` restores the last saved phone number and installs watchers that enable login
 * only once both fields are long enough. A login tap hides the keyboard, saves and validates the
 * number, and posts a JSON request. A response with code 0 is stored as a user row, sets a login
 * flag and opens `MainActivity`. `mSp` is set in `initData` and is used by the login tap,
 * `insertNewUser` and `onNewIntent`, so `initData` must run before them.
 */
package com.bj.smartbuilding.ui.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.NewLoginUserInfoBean;
import com.bj.smartbuilding.bean.RefreshHomeIdAndCommunityEventBus;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.ui.MainActivity;
import com.bj.smartbuilding.util.CheckEmailPhoneID;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.util.StringUtil;
import app.util.ToastUtil;
import com.bj.smartbuilding.webview.CommonWebViewActivity;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Bound fields stay non-private because the view binder assigns them directly; each id must
     * match a view present in the bound layout.
     */
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.etPhone)
    EditText etPhone;
    @Bind(R.id.etPwd)
    EditText etPwd;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.register)
    TextView register;
    @Bind(R.id.forget_pwd)
    TextView forgetPwd;
    @Bind(R.id.tvProtocol)
    TextView tvProtocol;
    @Bind(R.id.ivDeleteName)
    ImageView ivDeleteName;
    @Bind(R.id.ivDeletePwd)
    ImageView ivDeletePwd;
    @Bind(R.id.llContent)
    LinearLayout llContent;
    @Bind(R.id.rlForgetRegister)
    RelativeLayout rlForgetRegister;
    private SharedPreferences mSp;
    /**
     * Last phone number read from or written to preferences; it is reassigned on each login tap
     * and on a reload intent.
     */
    private String mobile;
    /**
     * `lengthCode` and `lengthPhone` hold the trimmed lengths of the password and phone fields,
     * recomputed by the watchers and focus listeners right before each decision that uses them.
     */
    private int lengthCode;
    private int lengthPhone;
    private KeyBoardHelper boardHelper;
    /**
     * Adjusts the form when `KeyBoardHelper` reports the keyboard showing or hiding.
     */
    private KeyBoardHelper.OnKeyBoardStatusChangeListener onKeyBoardStatusChangeListener= new KeyBoardHelper.OnKeyBoardStatusChangeListener(){
        // On close it restores the forget/register row and resets `llContent`'s top margin to 0.
        // Layout params are written back only when the margin actually changed.
        public void OnKeyBoardClose(int oldKeyBoardHeight){
            if (rlForgetRegister.getVisibility()!=View.VISIBLE){
                rlForgetRegister.setVisibility(View.VISIBLE);
            }
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) llContent.getLayoutParams();
            if (params.topMargin!=0){
                params.topMargin =0;
                llContent.setLayoutParams(params);
            }
        }
        public void OnKeyBoardPop(int keyBoardheight){
            // If the forget/register row is taller than the keyboard, hiding the row is enough.
            // Otherwise the content moves up by a negative top margin equal to the difference,
            // e.g. `bottomHeight` 150 and keyboard 600 give `topMargin` -450. Until the posted
            // measurement in `initView` runs, `bottomHeight` is 0, so every pop takes the margin
            // branch.
            if (bottomHeight > keyBoardheight) {
                rlForgetRegister.setVisibility(View.GONE);
            } else {
                int slideHeight = bottomHeight - keyBoardheight;
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) llContent.getLayoutParams();
                params.topMargin = slideHeight;
                llContent.setLayoutParams(params);
            }
        }
    };
    /**
     * Height of `rlForgetRegister` in pixels, measured once after its first layout in `initView`.
     */
    private int bottomHeight;

    @Override
    public int getLayoutId() {
        return R.layout.act_login_new;
    }

    @Override
    public void initData() {
        // The `account` preferences hold the last phone number under `mobile` and the `is_login`
        // flag written after a successful login.
        mSp = getSharedPreferences("account", Context.MODE_APPEND);
        mobile = mSp.getString("mobile","");
        // Any value `StringUtil.isEmpty` treats as empty is replaced by an empty string before it
        // reaches the field.
        if (StringUtil.isEmpty(mobile)) {
            mobile = "";
        }
        // The text is set before the watcher is attached, so the restored number fires no
        // `afterTextChanged`. The clear icon and login button therefore keep their initial state
        // until the user edits or focuses a field.
        etPhone.setText(mobile);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both lengths are recomputed because a change in either field can flip the login
                // button. Trimming removes only leading and trailing spaces, so those spaces never
                // count toward the thresholds.
                lengthPhone = etPhone.getText().toString().trim().length();
                lengthCode = etPwd.getText().toString().trim().length();
                if (lengthPhone > 0) {
                    ivDeleteName.setVisibility(View.VISIBLE);
                } else {
                    ivDeleteName.setVisibility(View.GONE);
                }
                // Login is enabled only with at least 11 phone characters and 6 password
                // characters. For example, an 11-digit number with a 5-character password stays
                // disabled until the sixth password character is typed.
                if (lengthCode >= 6 && lengthPhone >= 11) {
                    tvLogin.setEnabled(true);
                } else {
                    tvLogin.setEnabled(false);
                }
            }
        });
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the phone watcher but toggles the password clear icon; the enable rule
                // has to stay identical in both watchers.
                lengthPhone = etPhone.getText().toString().trim().length();
                lengthCode = etPwd.getText().toString().trim().length();
                if (lengthCode > 0) {
                    ivDeletePwd.setVisibility(View.VISIBLE);
                } else {
                    ivDeletePwd.setVisibility(View.GONE);
                }
                if (lengthCode >= 6 && lengthPhone >= 11) {
                    tvLogin.setEnabled(true);
                } else {
                    tvLogin.setEnabled(false);
                }
            }
        });
        // A clear icon shows only while its field has focus and holds text, so leaving a field
        // hides the icon even if text remains.
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    lengthPhone = etPhone.getText().toString().trim().length();
                    if (lengthPhone > 0) {
                        ivDeleteName.setVisibility(View.VISIBLE);
                    } else {
                        ivDeleteName.setVisibility(View.GONE);
                    }
                } else {
                    if (ivDeleteName.getVisibility() == View.VISIBLE) {
                        ivDeleteName.setVisibility(View.GONE);
                    }
                }
            }
        });
        etPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lengthCode = etPwd.getText().toString().trim().length();
                    if (lengthCode > 0) {
                        ivDeletePwd.setVisibility(View.VISIBLE);
                    } else {
                        ivDeletePwd.setVisibility(View.GONE);
                    }
                } else {
                    if (ivDeletePwd.getVisibility() == View.VISIBLE) {
                        ivDeletePwd.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvCenter.setText(getString(R.string.login));
        tvLogin.setEnabled(false);
        initProtocol();
        // `onCreate` here is paired with `onDestory` in `onDestroy`. The listener must be set for
        // keyboard changes to reach the form.
        boardHelper = new KeyBoardHelper(this);
        boardHelper.onCreate();
        boardHelper.setOnKeyBoardStatusChangeListener(onKeyBoardStatusChangeListener);
        // Posting defers the read until after layout, when `getHeight` returns the measured size
        // instead of 0.
        rlForgetRegister.post(new Runnable() {
            @Override
            public void run() {
                bottomHeight =rlForgetRegister.getHeight();
            }
        });
    }


    private void initProtocol() {
        // The last 11 characters of the protocol string become a clickable span that opens the web
        // page, so the resource must be at least 11 characters long. `LinkMovementMethod` is what
        // lets the span receive taps.
        String p = getString(R.string.register_protocol);
        SpannableString sp = new SpannableString(p);
        sp.setSpan(new MyClickText(this),
                sp.length() - 11, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProtocol.setText(sp);
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Copies the user fields from the parsed response into a `UserInfo` row, stores it and closes
     * the database. It then sets `is_login`, posts a refresh event with value 1 and opens
     * `MainActivity` with refresh=Y. Each getter chain assumes `getResponse` and `getUser` are
     * non-null; a null there throws before anything is stored.
     */
    private void insertNewUser(NewLoginUserInfoBean bean) {
        DBUserManager dbManager = new DBUserManager(this);
        UserInfo info = new UserInfo();
        info.setUsername(bean.getResponse().getUser().getUsername());
        info.setImage_url(bean.getResponse().getUser().getImage_url());
        info.setPhone(bean.getResponse().getUser().getPhone());
        info.setDefault_community(bean.getResponse().getUser().getDefault_community());
        info.setId(bean.getResponse().getUser().getId());
        info.setToken(bean.getResponse().getUser().getToken());
        info.setDefault_status(bean.getResponse().getUser().getDefault_status());
        info.setRealname(bean.getResponse().getUser().getRealname());
        info.setDeal_valid(bean.getResponse().getUser().getDeal_valid());
        info.setRemain_money(bean.getResponse().getUser().getRemain_money());
        info.setProvince_name(bean.getResponse().getUser().getProvince_name());
        info.setCity_name(bean.getResponse().getUser().getCity_name());
        info.setArea_name(bean.getResponse().getUser().getArea_name());
        info.setDefault_community_name(bean.getResponse().getUser().getDefault_community_name());
        info.setIdcode(bean.getResponse().getUser().getIdcode());
        // The database is closed right after the insert, before the preference and navigation
        // steps.
        dbManager.insertOneUser(info);
        dbManager.closeDB();
        mSp.edit().putBoolean("is_login", true).apply();
        EventBus.getDefault().post(new RefreshHomeIdAndCommunityEventBus(1));
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("refresh", "Y");
        startActivity(intent);
    }

    @Override
    @OnClick({R.id.tv_back, R.id.tv_login, R.id.register, R.id.forget_pwd,R.id.ivDeleteName,R.id.ivDeletePwd})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.ivDeleteName:
                etPhone.setText("");
                break;
            case R.id.ivDeletePwd:
                etPwd.setText("");
                break;
            case R.id.tv_login:
                //登陆
                hintKeyboard();
                mobile = etPhone.getText().toString().trim();
                String pwd = etPwd.getText().toString().trim();
                // The number is saved before validation, so even a rejected number is restored the
                // next time the screen loads it.
                mSp.edit().putString("mobile", mobile).apply();
                // An invalid number stops here with a toast, and no request is sent.
                boolean phoneB = CheckEmailPhoneID.isMobileNO(mobile);
                if (!phoneB) {
                    ToastUtil.makeShortText(this, "请输入正确的手机号码");
                    return;
                }
                registerLoginData(mobile, pwd);
                break;
            case R.id.forget_pwd:
                // Forget-password and register both open `RegisterActivity` and differ only in the
                // `type` extra: 1 from the forget link, 0 from the register link.
                Intent intent = new Intent(this, RegisterActivity.class);
                intent.putExtra("type","1");
                startActivity(intent);
                break;
            case R.id.register:
                intent = new Intent(this, RegisterActivity.class);
                intent.putExtra("type","0");
                startActivity(intent);
                break;
        }
    }

    private void hintKeyboard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果有view处于输入法激活状态
        if (imm.isActive()){
            // `toggleSoftInput` is only called while the input method manager reports an active
            // view.
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void registerLoginData(String mPhone, String mPwd) {
        // The wait dialog opened here is closed in both `onError` and `parseLoginData`, so either
        // outcome of the request dismisses it.
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        // The service name, transaction name and credentials are serialized to JSON and sent as
        // the single form parameter `$$RequestData$$`; the request is tagged with this activity.
        map.put("ServiceName", "UserService");
        map.put("TransName", "loginUser");
        map.put("username", mPhone);
        map.put("password", mPwd);
        OkHttpUtils
                .post()
                .url("https://user.example/user/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures are only logged and the dialog closed; no message is
                        // shown to the user.
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        // The raw body is passed on unchanged; parsing and dismissing the dialog
                        // happen in `parseLoginData`.
                        parseLoginData(response);
                    }
                });
    }

    private void parseLoginData(String response) {
        dismissDialog();
        try {
            JSONObject object = new JSONObject(response);
            // Expects a top-level `Return` object whose `Code` 0 means success. A missing `Code`
            // counts as -1 and therefore as failure, and the server's `Text` is shown as a toast.
            // A body that is not JSON or lacks `Return` only prints the exception.
            JSONObject date = object.getJSONObject("Return");
            int code = date.optInt("Code", -1);
            String text = date.optString("Text", "");
            if (code == 0) {
                // On success the whole response, not just `Return`, is mapped to
                // `NewLoginUserInfoBean`.
                NewLoginUserInfoBean accountInfoBean = GsonUtil.json2Bean(response, NewLoginUserInfoBean.class);
                insertNewUser(accountInfoBean);
            } else {
                ToastUtil.makeShortText(this, text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what `KeyBoardHelper.onCreate` set up in `initView`.
        boardHelper.onDestory();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only an intent carrying reload=Y re-reads the saved phone number; the password field is
        // left unchanged.
        if ("Y".equals(intent.getStringExtra("reload"))) {
            mobile = mSp.getString("mobile","");
            if (StringUtil.isEmpty(mobile)) {
                mobile = "";
            }
            etPhone.setText(mobile);
        }
    }

    /**
     * Opens the shared web view with category 106; it is reached only from the protocol span.
     */
    private void toWeb(){
        Intent intent = new Intent(this, CommonWebViewActivity.class);
        intent.putExtra("category", 106);
        startActivity(intent);
    }
    /**
     * Keeps the context only to resolve the link colour. `updateDrawState` paints the span
     * `blue_fee` and drops the default underline and shadow.
     */
    private class MyClickText extends ClickableSpan {
        private Context context;
        private MyClickText(Context mContext) {
            this.context = mContext;
        }
        @Override
        public void onClick(View widget) {
            toWeb();
        }
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(ContextCompat.getColor(context,R.color.blue_fee));
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }
    }
}
