/*
 * Runs a sign-in screen that uses a phone number and an SMS code. The send button is enabled while
 * the phone field has text; tapping it checks for an 11-character number and opens
 * ImgCodeActivity, and that screen's successful result triggers the SMS request and a 60-second
 * countdown. Login checks the phone, the code and the agreement box, then posts. On code "1" the
 * session is cached, the next screen is chosen by the default estate id, and a push alias and tags
 * are registered through a weak-reference Handler that retries after a timeout. Exiting needs two
 * back presses within two seconds.
 */
package com.bj.smartbuilding.ui.account.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bj.smartbuilding.MainTabActivity;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.aspect.BehaviorTrace;
import com.bj.smartbuilding.community.AuditSelectEstateActivity;
import com.bj.smartbuilding.ui.account.bean.BaseBean;
import com.bj.smartbuilding.ui.account.bean.LoginInfo;
import com.bj.smartbuilding.ui.account.register.RegisterActivity;
import com.bj.smartbuilding.ui.imgCode.ImgCodeActivity;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.ui.util.TextWatcherImplements;
import com.bj.smartbuilding.ui.weight.ClearWriteEditText;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.account.UserCache;
import app.api.ApiEndpoints;
import app.device.SharedPrefsHelper;
import app.helper.ActivityStack;
import app.util.StatusBarUtils;
import app.util.EmptyUtils;
import app.util.ToastUtil;

import okhttp3.Call;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public class VerifyCodeLoginActivity extends BaseActivity {
    @BindView(R.id.navigation)
    public NavigationBar mNavigation;
    @BindView(R.id.app_logo)
    public ImageView mAppLogo;
    @BindView(R.id.text_phone)
    public ClearWriteEditText mTextPhone;
    @BindView(R.id.view_line_phone)
    public View mViewLinePhone;
    @BindView(R.id.tv_verify_code)
    public ClearWriteEditText mTvVerifyCode;
    @BindView(R.id.tv_send_message_code_1)
    public TextView mTvSendMessageCode1;
    @BindView(R.id.ly_send_code)
    public LinearLayout mLySendCode;
    @BindView(R.id.view_line_pwd)
    public View mViewLinePwd;
    @BindView(R.id.tv_forget_pwd)
    public TextView mTvForgetPwd;
    @BindView(R.id.tv_register)
    public TextView mTvRegister;
    @BindView(R.id.tv_pwd_login)
    public TextView mTvPwdLogin;
    @BindView(R.id.ly_login)
    public LinearLayout mLyLogin;
    @BindView(R.id.tv_login)
    public TextView mTvLogin;
    @BindView(R.id.img_register_agree)
    public ImageView mImgRegisterAgree;
    @BindView(R.id.tv_register_agree)
    public TextView mTvRegisterAgree;
    @BindView(R.id.tv_start_services)
    public TextView mTvStartServices;
    @BindView(R.id.tv_start_zhengce)
    public TextView mTvStartZhengce;
    @BindView(R.id.llserivce)
    public LinearLayout mLlserivce;
    @BindView(R.id.ll_content)
    public RelativeLayout mLlContent;

    public long clickTime = 0;    //记录按下返回键的时间。

    /**
     * Tracks the agreement checkbox, which onViewClicked toggles; getLoginRequest refuses to call
     * requestLogin while it is false.
     */
    public boolean isSelectAgree;
    /**
     * Created anew after each successful SMS send; onDestroy cancels it so that ticks stop
     * touching views once the screen is gone.
     */
    public CountDownTimer mMTimer;

    /**
     * Holds the number from the "phone" extra, then is overwritten with the field text once the
     * field has been filled.
     */
    public String mPhone;
    /**
     * Image code returned by ImgCodeActivity and posted as "verify" by sendMessageCode; it stays
     * empty until the first successful result.
     */
    public String mImgCode = "";

    /**
     * Puts the number under the "phone" extra, which initView reads to prefill the phone field.
     */
    public static void startVerifyCodeLogin(Context context, String telephone) {
        Intent intent = new Intent(context, VerifyCodeLoginActivity.class);
        intent.putExtra("phone", telephone);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_verify_code_login;
    }

    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);
        StatusBarUtils.setStatusBarColorRes(this, R.color.navigation_color1);
        // Registers this screen with ActivityStack so that exitApp, called from exit(), can close
        // it along with the others.
        ActivityStack.getInstance().push(this);

        // The agreement box starts unticked each time the view is initialised, so login is refused
        // until the user taps it.
        isSelectAgree = false;
        mImgRegisterAgree.setBackgroundResource(R.drawable.unselect);
        mPhone = getIntent().getStringExtra("phone");
        mTextPhone.setText(mPhone);
        mTextPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mViewLinePhone.setBackgroundResource(R.color.navigation_color1);
                } else {
                    mViewLinePhone.setBackgroundResource(R.color.C9);
                }
            }
        });
        // Only an empty field disables sending; the 11-character check waits until the button is
        // clicked.
        mTextPhone.addTextChangedListener(new TextWatcherImplements() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() <= 0) {
                    mTvSendMessageCode1.setEnabled(false);
                } else {
                    mTvSendMessageCode1.setEnabled(true);
                }
            }
        });

        // The watcher was attached after setText, so it never saw a prefilled number; this re-read
        // enables the send button when a number arrived through the intent.
        mPhone = mTextPhone.getText().toString();
        if (!EmptyUtils.isBlank(mPhone))
            mTvSendMessageCode1.setEnabled(true);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An image code is requested only through tv_send_message_code_1, so only a successful
        // return from that screen asks for an SMS; a cancelled result leaves mImgCode unchanged
        // and sends nothing.
        if (ImgCodeActivity.REQUEST_CODE == requestCode && RESULT_OK == resultCode) {
            mImgCode = data.getStringExtra("imgCode");
            sendMessageCode(this, mTextPhone.getText().toString());
        }
    }

    @OnClick({R.id.tv_pwd_login, R.id.img_register_agree, R.id.tv_start_zhengce, R.id.tv_start_services,
            R.id.tv_login, R.id.tv_forget_pwd, R.id.tv_register, R.id.tv_send_message_code_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Hands the current field text to the password login screen and closes this one.
            case R.id.tv_pwd_login:
                //密码登录
                LoginActivity.startLogin(this, mTextPhone.getText().toString());
                finish();
                break;
            // Flips the flag and swaps the checkbox drawable together, keeping the image in step
            // with what getLoginRequest checks.
            case R.id.img_register_agree:
                if (isSelectAgree) {
                    mImgRegisterAgree.setBackgroundResource(R.drawable.unselect);
                    isSelectAgree = false;
                } else {
                    mImgRegisterAgree.setBackgroundResource(R.drawable.register_select);
                    isSelectAgree = true;
                }
                break;

            case R.id.tv_start_zhengce:
                WebServiceActivity.openUrl(this, "http://www.community-portal.example/ybhprivacy.html","3");
                break;

            case R.id.tv_start_services:
                WebServiceActivity.openUrl(this, "http://www.community-portal.example/ybhxy.html", "1");
                break;

            // Reads the field text at click time, so edits made after the screen opened are used.
            case R.id.tv_login:
                String phone = mTextPhone.getText().toString();
                getLoginRequest(this, phone,mTvVerifyCode.getText().toString());
                break;
            // Forgot-password and register both open RegisterActivity and differ only in the
            // boolean passed.
            case R.id.tv_forget_pwd:
                RegisterActivity.start(this, false);
                break;
            case R.id.tv_register:
                RegisterActivity.start(this, true);
                break;
            // The checks count characters, not digits: a 7-character entry gets the
            // phone_number_empty toast, and only an 11-character one opens the image-code screen.
            case R.id.tv_send_message_code_1:
                if (TextUtils.isEmpty(mTextPhone.getText().toString())) {
                    ToastUtil.show(this, getString(R.string.login_phone_hint));
                    return;
                } else if (mTextPhone.getText().toString().length() != 11) {
                    ToastUtil.show(this, this.getString(R.string.phone_number_empty));
                    return;
                }

                Intent intentCode = new Intent(this, ImgCodeActivity.class);
                intentCode.putExtra("phone", mTextPhone.getText().toString());
                startActivityForResult(intentCode, ImgCodeActivity.REQUEST_CODE);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Drops any delayed alias retry that is still queued and stops the countdown before the
        // activity is torn down.
        if (mPushHandler != null) {
            mPushHandler.removeCallbacksAndMessages(null);
        }
        if (mMTimer != null) {
            mMTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 发送验证码倒计时60秒
     */
    private void countDownTime() {
        // Runs for 60000 ms with a tick every 1000 ms, so the label shows the remaining whole
        // seconds (59500 ms shows 59) and the button stays disabled; onFinish re-enables it and
        // restores the send label.
        mMTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvSendMessageCode1.setText(millisUntilFinished / 1000 + "秒后重试");
                mTvSendMessageCode1.setEnabled(false);
            }

            @Override
            public void onFinish() {
                mTvSendMessageCode1.setEnabled(true);
                mTvSendMessageCode1.setText("发送验证码");
                cancel();

            }
        }.start();
    }

    @Override
    public void onBackPressedSupport() {
        exit();
    }

    /**
     * 验证码登录
     *
     * @param context 上下文
     * @param phone   手机号
     */
    private void getLoginRequest(final Context context, final String phone, String verifyCode) {
        // Checks run in order (empty phone, length not 11, blank code, agreement unticked), and
        // only the first failure shows a toast.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(context, context.getString(R.string.login_phone_hint));
            return;
        } else if (phone.length() != 11) {
            ToastUtil.show(context, context.getString(R.string.phone_number_empty));
            return;
        }

        if (EmptyUtils.isBlank(verifyCode)) {
            ToastUtil.show(context, "验证码不能为空");
            return;
        }

        if (isSelectAgree) {
            requestLogin(context, phone, verifyCode);
        } else {
            ToastUtil.show(context, context.getString(R.string.agree_ment));
        }
    }

    /**
     * @param context  上下文
     * @param phone    手机号
     * @param password 密码
     */
    private void requestLogin(final Context context, final String phone, final String password) {

        // The delayed loading indicator covers the wait for the login POST below.
        showDelayedLoading("正在登录...");

        // The SMS code travels in the "password" parameter, alongside fixed "type" and "source"
        // values; the request is tagged with the context.
        OkHttpUtils
                .post()
                .url(ApiEndpoints.LOGIN_URL)
                .tag(context)
                .addParams("phone", phone)
                .addParams("password", password)
                .addParams("type", "2")
                .addParams("source", "1")
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network or HTTP failures go to the base class's genericException;
                        // nothing else on this screen changes.
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LoginInfo loginInfo = GsonUtil.json2Bean(response, LoginInfo.class);
                        // A response that GsonUtil cannot map is dropped. Only code "1" counts as
                        // success; any other code shows the server's message and the user stays
                        // on this screen.
                        if (loginInfo == null) {
                            return;
                        }
                        if ("1".equals(loginInfo.getCode())) {

                            saveLogin(context, loginInfo);

                        } else {
                            ToastUtil.show(context, loginInfo.getMsg());
                        }


                    }
                });

    }

    @BehaviorTrace("验证码登录执行方法")
    private void saveLogin(Context context, LoginInfo loginInfo) {

        // Caches the login info, the token, the video login token and the logged-in flag before
        // any navigation.
        UserCache.getInstance().saveLoginInfo(context, loginInfo);
        UserCache.getInstance().saveToken(context, loginInfo.getInfo().getToken());
        //保存视频登录token
        UserCache.getInstance().saveVideoToken(context, loginInfo.getInfo().getUser().getLogin_token());
        UserCache.getInstance().setLogin(context, true);
        // An identity value of "0" stores id_verify as false, and any other value stores true. A
        // default estate id other than "0" stores its name and its id parsed to int, then opens
        // MainTabActivity; "0" opens AuditSelectEstateActivity instead.
        LoginInfo.InfoBean.UserBean user = loginInfo.getInfo()
                .getUser();

        // 是否做过实名验证 0:未做
        if (!user.getIdentity().equals("0")) {
            SharedPrefsHelper.getInstance(context).putBooleanAsync("id_verify", true);
        } else {
            SharedPrefsHelper.getInstance(context).putBooleanAsync("id_verify", false);
        }
        // 默认小区是否为0
        if (!user.getDefaultEstateid().equals("0")) {
            SharedPrefsHelper.getInstance(context).putBooleanAsync("add_community", true);
            SharedPrefsHelper.getInstance(context).putStringAsync("default_name", loginInfo.getInfo()
                    .getUser().getDefaultEstateName());
            SharedPrefsHelper.getInstance(context).putIntAsync("default_id", Integer
                    .parseInt(loginInfo
                            .getInfo().getUser().getDefaultEstateid()));
            // Only this branch finishes the login screen through startActivityAndFinish; the
            // estate-selection branch leaves it on the stack.
            startActivityAndFinish(VerifyCodeLoginActivity.this, MainTabActivity.class);
        } else {
            AuditSelectEstateActivity.start(VerifyCodeLoginActivity.this, true, 1);
        }

        // Alias goes into the field because PushHandler reads activity.alias, not the message,
        // when it calls JPush.
        String tag = loginInfo.getInfo().getUser().getTag();
        alias = loginInfo.getInfo().getUser().getAlias();

        setJPushMessage(tag);
    }


    /**
     * 发送验证码
     *
     * @param context 上下文
     * @param phone   手机号
     */
    private void sendMessageCode(final Context context, String phone) {
        // Repeats the click-time phone checks because this method is reached from
        // onActivityResult, after the user may have edited the field.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(context, context.getString(R.string.login_phone_hint));
            return;
        } else if (phone.length() != 11) {
            ToastUtil.show(context, context.getString(R.string.phone_number_empty));
            return;
        }
        // Posts the phone and the stored image code; code "1" starts the countdown, and both
        // branches toast the server message.
        OkHttpUtils
                .post()
                .url(ApiEndpoints.LOGIN_CAPTCHA_URL)
                .tag(context)
                .addParams("phone", phone)
                .addParams("verify", mImgCode)
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        BaseBean sendCode = GsonUtil.json2Bean(response, BaseBean.class);
                        if (sendCode.getCode().equals("1")) {
                            ToastUtil.show(context, sendCode.getMsg());
                            Logger.d("send success", "发送成功");
                            countDownTime();
                        } else {
                            ToastUtil.show(context, sendCode.getMsg());
                        }

                    }
                });


    }

    private void exit() {
        // The first press (clickTime starts at 0) or any press more than 2000 ms after the last
        // one records the time and shows a hint. A press 1500 ms later exits the app through
        // ActivityStack, while one 2500 ms later only shows the hint again.
        if ((System.currentTimeMillis() - clickTime) > 2000) {
            ToastUtil.show(this, "再按一次后退键退出程序");
            clickTime = System.currentTimeMillis();
        } else {
            ActivityStack.getInstance().exitApp();
        }
    }

    public static String TAG = VerifyCodeLoginActivity.class.getName();

    /**
     * Message code that PushHandler treats as a request to send the alias and tags to JPush.
     */
    public static final int MSG_SET_ALIAS = 1001;

    public String alias;

    /**
     * Rebuilt by setJPushMessage before each registration and read by PushHandler when it sends.
     */
    public Set<String> tags = new HashSet<>();

    /**
     * Result 0 saves the alias to SharedPrefsHelper, and 6002 queues another MSG_SET_ALIAS after
     * 60000 ms. Any other code is only logged, so there is no further retry.
     */
    public final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.i(TAG, "极光推送设置成功,Set tag and alias success");
                    SharedPrefsHelper.saveAlias(VerifyCodeLoginActivity.this, alias);
                    Log.d("别名内容", alias);
                    Log.d("tag内容", tags.toString());
                    break;
                case 6002:
                    Log.i(TAG, "极光推送设置超时,Failed to set alias and tags due to timeout. Try again after 60s.");
                    // The retry message carries the alias as its obj, but handleMessage uses the
                    // activity's alias and tags fields at the time it runs.
                    mPushHandler.sendMessageDelayed(mPushHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    Log.d("延迟设置tag内容", tags.toString());
                    break;
                default:
                    String logs = "极光推送设置失败,Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }
        }
    };

    /**
     * Created with the activity instance while it is being constructed, so the handler is bound to
     * the thread that builds the activity.
     */
    public PushHandler mPushHandler = new PushHandler(this);

    /**
     * Static and holding only a WeakReference, so queued retries do not keep the activity alive;
     * messages arriving after collection are ignored.
     */
    public static class PushHandler extends Handler {
        public WeakReference<VerifyCodeLoginActivity> activityRef;

        public PushHandler(VerifyCodeLoginActivity activity) {
            activityRef = new WeakReference<VerifyCodeLoginActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (activityRef.get() == null) {
                return;
            }
            VerifyCodeLoginActivity activity = activityRef.get();
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    // Sends the current alias and tags fields, with mAliasCallback receiving the
                    // result and handling retries.
                    JPushInterface.setAliasAndTags(activity.getApplicationContext(), activity.alias, activity.tags, activity.mAliasCallback);
                    break;
            }
        }
    }

    /**
     * Posts rather than calling JPush directly, so registration runs when the handler processes
     * the message, the same path the timeout retry uses.
     */
    private void setJPushAlias() {
        // 调用 Handler 来异步设置别名
        mPushHandler.sendMessage(mPushHandler.obtainMessage(MSG_SET_ALIAS));
    }

    private void setJPushMessage(String tag) {
        // Clearing first means tags from an earlier call never mix with the new ones.
        tags.clear();
        // A blank alias or tag is replaced with a fixed fallback, so JPush always receives
        // non-blank values.
        if (EmptyUtils.isBlank(alias)) {
            alias = "ybhalias";
        }
        if (EmptyUtils.isBlank(tag)) {
            tag = "ybhtag";
        }
        // A comma-separated tag is split into several tags, so "a,b" gives {"a","b"}, and the set
        // collapses duplicates, so "a,a" gives {"a"}.
        if (tag.contains(",")) {
            String[] split = tag.split(",");
            for (String ta : split) {
                tags.add(ta);
            }
        } else {
            tags.add(tag);
        }

        setJPushAlias();
    }
}
