/*
 * Handles password login and the push registration that follows it. initView pre-fills the phone
 * field and sets up focus colors, and onViewClicked sends taps to login, register, reset, code
 * login, the two web pages or the agreement toggle. A login tap passes local checks in
 * getLoginRequest, then requestLogin posts the credentials, and on code "1" setSaveLogin saves the
 * token and user state and opens the next screen. setSaveLogin ends by filling the alias and tags
 * fields, which PushHandler reads from the activity when it calls JPush; mAliasCallback re-queues
 * that call after a timeout code. onDestroy empties the handler queue so a queued retry does not
 * run after the screen is gone.
 */
package com.bj.smartbuilding.ui.account.login;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bj.smartbuilding.MainTabActivity;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.aspect.BehaviorTrace;
import com.bj.smartbuilding.community.AuditSelectEstateActivity;
import com.bj.smartbuilding.ui.account.bean.LoginInfo;
import com.bj.smartbuilding.ui.account.register.RegisterActivity;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.ui.weight.ClearWriteEditText;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.api.ApiEndpoints;
import app.account.UserCache;
import app.helper.ActivityStack;
import app.device.SharedPrefsHelper;
import app.util.EmptyUtils;
import app.util.StatusBarUtils;
import app.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Call;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.navigation)
    public NavigationBar mNavigation;


    @Override
    public int getLayoutResID() {
        return R.layout.activity_new_login;
    }

    @BindView(R.id.app_logo)
    public ImageView mAppLogo;
    @BindView(R.id.text_login)
    public TextView mTextLogin;
    @BindView(R.id.text_forget_pwd)
    public TextView mTextForgetPwd;
    @BindView(R.id.text_register)
    public TextView mTextRegister;
    @BindView(R.id.tv_register_agree)
    public TextView mTvRegisterAgree;

    @BindView(R.id.tv_start_service)
    public TextView mTvStartService;
    @BindView(R.id.view_line_phone)
    public View mViewLinePhone;
    @BindView(R.id.view_line_pwd)
    public View mViewLinePwd;
    @BindView(R.id.llserivce)
    public LinearLayout mLlserivce;
    @BindView(R.id.tv_verify_code_login)
    public TextView mTvVerifyCodeLogin;
    @BindView(R.id.et_pwd)
    public ClearWriteEditText mEtPwd;
    @BindView(R.id.et_input_phone)
    public ClearWriteEditText mEtInputPhone;
    @BindView(R.id.img_register_agree)
    public ImageView mImgRegisterAgree;


    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);
        StatusBarUtils.setStatusBarColorRes(this, R.color.navigation_color1);
        ActivityStack.getInstance().push(this);
        String phone = getIntent().getStringExtra("phone");
        mEtInputPhone.setText(phone);
        mEtInputPhone.requestFocus();
        // The agreement box always starts unchecked, so each visit needs a tap on
        // img_register_agree before a login request can be sent.
        isSelectAgree = false;
        mImgRegisterAgree.setBackgroundResource(R.drawable.unselect);
        // Each field's underline shows navigation_color1 while focused and C9 otherwise; the
        // password listener below does the same for mViewLinePwd.
        mEtInputPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mViewLinePhone.setBackgroundResource(R.color.navigation_color1);
                } else {
                    mViewLinePhone.setBackgroundResource(R.color.C9);
                }
            }
        });
        mEtPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mViewLinePwd.setBackgroundResource(R.color.navigation_color1);
                } else {
                    mViewLinePwd.setBackgroundResource(R.color.C9);
                }
            }
        });

    }


    /**
     * One handler serves all seven listed ids and dispatches on the clicked view's id.
     */
    @OnClick({R.id.text_login, R.id.text_forget_pwd, R.id.text_register, R.id.tv_start_service, R.id
            .tv_verify_code_login, R.id.tv_start_zhengce, R.id.img_register_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_login:
                // Texts are passed untrimmed; getLoginRequest checks only emptiness and length.
                String phone = mEtInputPhone.getText().toString();
                String mPassword = mEtPwd.getText().toString();

                getLoginRequest(LoginActivity.this, true, phone, mPassword);
                break;
            case R.id.text_forget_pwd:
                // RegisterActivity is opened for both this link and text_register, and only the
                // boolean argument differs (false here, true there).
                RegisterActivity.start(this, false);

                break;
            case R.id.text_register:
                RegisterActivity.start(this, true);
                break;
            case R.id.tv_start_service:
                // The third argument differs per page, "1" here and "3" for the privacy page, and
                // is interpreted by WebServiceActivity.
                WebServiceActivity.openUrl(this, "http://www.community-platform.example/agreement.html", "1");

                break;
            case R.id.tv_start_zhengce:
                WebServiceActivity.openUrl(this, "http://www.community-platform.example/privacy.html", "3");

                break;
            case R.id.tv_verify_code_login:
                // The typed phone is carried over, and this activity is finished, so leaving the
                // code-login screen does not come back to it.
                VerifyCodeLoginActivity.startVerifyCodeLogin(this, mEtInputPhone.getText().toString());
                finish();
                break;
            case R.id.img_register_agree:
                // The flag and the drawable are switched together, so the image always matches
                // isSelectAgree.
                if (isSelectAgree) {
                    mImgRegisterAgree.setBackgroundResource(R.drawable.unselect);
                    isSelectAgree = false;
                } else {
                    mImgRegisterAgree.setBackgroundResource(R.drawable.register_select);
                    isSelectAgree = true;
                }
                break;
        }
    }

    /**
     * Consent state read by getLoginRequest; it must be true for requestLogin to run.
     */
    public boolean isSelectAgree;

    /**
     * Checks run in order and stop at the first failure with a toast: empty phone, phone under 11
     * characters, blank password, password length outside 6 to 18, then agreement not selected.
     * For example, an 11-digit phone with a 5-character password stops at the length check and
     * never reaches requestLogin.
     */
    private void getLoginRequest(final Context context, boolean isCode, String
            editUserName, String editPassword) {
        if (TextUtils.isEmpty(editUserName)) {
            ToastUtil.show(context, context.getString(R.string.login_phone_hint));
            return;
        }
        // Only a minimum is enforced here; longer input is sent to the server as typed.
        if (editUserName.length() < 11) {
            ToastUtil.show(context, context.getString(R.string.phone_number_empty));
            return;
        }
        if (EmptyUtils.isBlank(editPassword)) {
            ToastUtil.show(context, context.getString(R.string.login_pwd_hint));
            return;
        }
        // Both bounds are inclusive: 6 and 18 characters pass, 5 and 19 fail.
        if (editPassword.length() < 6 || editPassword.length() > 18) {

            ToastUtil.show(context, context.getString(R.string.pwd_type_length));
            return;
        }
        if (isSelectAgree) {
            requestLogin(context, editUserName, editPassword);
        } else {
            ToastUtil.show(context, context.getString(R.string.agree_ment));
        }
    }

    /**
     * Sends phone and password as form parameters to LOGIN_URL, tagged with the context, which
     * OkHttpUtils uses to find requests by tag; the StringCallback handles both outcomes.
     */
    private void requestLogin(final Context context, final String phone, final String password) {


        Log.d("login url", ApiEndpoints.LOGIN_URL);
        showDelayedLoading("正在登录...");
        OkHttpUtils
                .post()
                .url(ApiEndpoints.LOGIN_URL)
                .tag(context)
                .addParams("phone", phone)
                .addParams("password", password)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        // Transport or HTTP failures are logged and passed to genericException
                        // from BaseActivity.
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        LoginInfo loginInfo = GsonUtil.json2Bean(response,
                                LoginInfo.class);
                        // A response that GsonUtil cannot map is dropped, and a null code falls
                        // through to the default branch.
                        if (loginInfo == null) {
                            return;
                        }
                        // Only "1" leads to setSaveLogin; any other value shows the server's
                        // getMsg() text as a toast.
                        switch (loginInfo.getCode() == null ? "" : loginInfo.getCode()) {
                            case "1":
                                setSaveLogin(loginInfo);
                                break;
                            default:
                                ToastUtil.show(context, loginInfo.getMsg());
                                break;
                        }
                    }

                });
    }


    /**
     * Other screens open login through this; initView reads the phone extra back, and a null phone
     * leaves the field empty.
     */
    public static void startLogin(Context context, String phone) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }


    /**
     * Expects the response to carry info, user, defaultEstateid and identity, since each is read
     * without a null check. The token is saved first, then the estate id picks the next screen:
     * "0" opens estate selection, and any other value is stored as the default community before
     * MainTabActivity opens.
     */
    @BehaviorTrace(value = "密码登陆执行方法")
    private void setSaveLogin(LoginInfo loginInfo) {
        LoginInfo.InfoBean.UserBean userBean = loginInfo.getInfo().getUser();
        saveToken(this, loginInfo.getInfo().getToken());
        // A non-"0" id must be a decimal integer string because it goes through Integer.parseInt;
        // for example "12" stores default_id 12.
        if (!userBean.getDefaultEstateid().equals("0")) {
            SharedPrefsHelper.getInstance(this).putBooleanAsync("add_community", true);
            //默认的小区名字
            SharedPrefsHelper.getInstance(this).putStringAsync("default_name", userBean.getDefaultEstateName());
            //默认的小区ID
            SharedPrefsHelper.getInstance(this).putIntAsync("default_id", Integer.parseInt(userBean.getDefaultEstateid()));

            // This method keeps running after the call, so login info, the video token, id_verify
            // and push setup are saved on both branches.
            startActivityAndFinish(this, MainTabActivity.class);
        } else {
            AuditSelectEstateActivity.start(this, true, 1);
        }
        saveLoginInfo(this, loginInfo);
        String videoToken = loginInfo.getInfo().getUser().getLogin_token();
        UserCache.getInstance().setLogin(this, true);
        UserCache.getInstance().saveVideoToken(this, videoToken);
        // Any identity other than "0" stores id_verify true, and "0" stores false, so the value
        // always reflects the account that just logged in.
        if (!userBean.getIdentity().equals("0")) {
            SharedPrefsHelper.getInstance(this).putBooleanAsync("id_verify", true);
        } else {
            SharedPrefsHelper.getInstance(this).putBooleanAsync("id_verify", false);
        }
        /**
         * 极光推送标签，别名设置
         */
        String tag = userBean.getTag();
        // alias is kept on the activity rather than passed along, because PushHandler reads it,
        // together with tags, when the message is handled, including a delayed retry.
        alias = userBean.getAlias();
        setJPushMessage(tag);
    }

    private void saveToken(Context context, String token) {
        UserCache.getInstance().saveToken(context, token);
    }

    @BehaviorTrace(value = "缓存登陆信息方法")
    private void saveLoginInfo(Context context, LoginInfo loginInfo) {
        UserCache.getInstance().saveLoginInfo(context, loginInfo);
    }

    public String alias; //别名
    /**
     * Rebuilt from the server tag string on each setJPushMessage call and read by PushHandler.
     */
    public Set<String> tags = new HashSet<>();   //标签集合
    /**
     * The only message id PushHandler acts on; other ids fall through the switch unhandled.
     */
    public static final int MSG_SET_ALIAS = 1001; //用于表示别名，tag
    public static String TAG = LoginActivity.class.getName();

    /**
     * Blank alias or tag fall back to fixed defaults, then the tag is split on commas. For
     * example, "a,b,a" gives {a, b} because the HashSet drops duplicates, and "a,,b" also adds an
     * empty string; a tag without a comma becomes a one-element set.
     */
    private void setJPushMessage(String tag) {

        tags.clear();
        if (EmptyUtils.isBlank(alias)) {
            alias = "ybhalias";
        }

        if (EmptyUtils.isBlank(tag)) {
            tag = "ybhtag";
        }
        if (tag.contains(",")) {
            String st[] = tag.split(",");
            for (String aSt : st) {
                tags.add(aSt);
            }
        } else {
            tags.add(tag);
        }

        //调用JPush API设置Alias
        setJPushAlias();
    }


    /**
     * Going through the handler lets the first attempt and the timeout retry take the same
     * handleMessage path.
     */
    private void setJPushAlias() {
        mPushHandler.sendMessage(mPushHandler.obtainMessage(MSG_SET_ALIAS));
    }

    /**
     * Static, with only a WeakReference to the activity, so queued messages, including the
     * 60-second retry, do not keep a destroyed activity reachable; a message arriving after the
     * activity is collected is dropped.
     */
    public static class PushHandler extends Handler {
        public WeakReference<LoginActivity> activityRef;

        public PushHandler(LoginActivity activity) {
            activityRef = new WeakReference<LoginActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (activityRef.get() == null) {
                return;
            }
            LoginActivity activity = activityRef.get();
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    // 调用 JPush 接口来设置别名。
                    JPushInterface.setAliasAndTags(activity.getApplicationContext(),
                            activity.alias,
                            activity.tags,
                            activity.mAliasCallback);
                    break;
            }
        }
    }

    /**
     * Code 0 saves the alias JPush confirms. 6002 re-queues MSG_SET_ALIAS after 1000 * 60 = 60000
     * ms. Any other code is only logged and not retried.
     */
    public TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.i(TAG, "极光推送设置成功" + ",Set tag and alias success");
                    // 建议这里往 SharePreference 里写一个成功设置的状态。成功设置一次后，以后不必再次设置了。
                    SharedPrefsHelper.saveAlias(LoginActivity.this, alias);
                    Log.d("别名内容", alias);
                    Log.d("tag内容", tags.toString());
                    break;

                case 6002:
                    Log.i(TAG, "极光推送设置超时" + ",Failed to set alias and tags due to timeout. Try again after 60s.");
                    // 延迟 60 秒来调用 Handler 设置别名
                    int delayMillis = 1000 * 60;
                    mPushHandler.sendMessageDelayed(mPushHandler.obtainMessage(MSG_SET_ALIAS, alias), delayMillis);
                    Log.d("延迟设置tag内容", tags.toString());
                    break;

                default:
                    String logs = "极光推送设置失败" + ",Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }

        }

    };

    /**
     * Created during field setup with this activity; onDestroy clears its queue.
     */
    public PushHandler mPushHandler = new PushHandler(this);


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Removing all callbacks and messages drops a pending 60-second retry before the activity
        // goes away.
        if (mPushHandler != null) {
            mPushHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
