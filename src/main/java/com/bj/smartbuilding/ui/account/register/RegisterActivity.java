/*
 * Drives one screen that either registers an account or resets a password, chosen by the
 * REGISTER_FLAG extra read in initView. Asking for an SMS code first opens ImgCodeActivity;
 * onActivityResult stores the returned image code, and sendMessageCode posts it with the phone,
 * starting a 60-second resend countdown on success. Submitting runs setRegisterRequest's checks,
 * then posts to one of two endpoints. On register success, setSaveLogin stores the session, opens
 * MainTabActivity and configures JPush; on reset success the screen returns to LoginActivity.
 * JPush alias calls go through mHandler so a timeout can be retried a minute later.
 */
package com.bj.smartbuilding.ui.account.register;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bj.smartbuilding.MainTabActivity;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.account.bean.BaseBean;
import com.bj.smartbuilding.ui.account.bean.LoginInfo;
import com.bj.smartbuilding.ui.account.bean.RegisterInfo;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.account.login.WebServiceActivity;
import com.bj.smartbuilding.ui.imgCode.ImgCodeActivity;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.ui.weight.ClearWriteEditText;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.account.UserCache;
import app.api.ApiEndpoints;
import app.device.SharedPrefsHelper;
import com.bj.smartbuilding.ui.util.TextWatcherImplements;
import app.util.EmptyUtils;
import app.util.StatusBarUtils;
import app.util.ToastUtil;

import okhttp3.Call;

import java.util.HashSet;
import java.util.Set;

public class RegisterActivity extends BaseActivity {

    public static final String TAG = RegisterActivity.class.getName();
    /**
     * Boolean extra key read in initView: true gives register mode, while false or a missing extra
     * gives reset-password mode.
     */
    public static final String REGISTER_FLAG = "is_register";
    /**
     * Message what value that makes mHandler call JPushInterface.setAliasAndTags.
     */
    public static final int MSG_SET_ALIAS = 1001;
    /**
     * Preferences key under which the reset flow stores the entered phone.
     */
    public static final String LOGIN_PHONE = "phone";
    public static final String LOGIN_PWD = "pwd";

    @BindView(R.id.navigation)
    public NavigationBar mNavigation;
    @BindView(R.id.tv_phone)
    public ClearWriteEditText mTvPhone;
    @BindView(R.id.tv_pwd)
    public ClearWriteEditText mTvPwd;
    @BindView(R.id.tv_verify_code)
    public ClearWriteEditText mTvVerifyCode;
    @BindView(R.id.view_line_phone)
    public View mViewLinePhone;
    @BindView(R.id.view_line_pwd)
    public View mViewLinePwd;
    @BindView(R.id.view_line_code)
    public View mViewLineCode;
    @BindView(R.id.tv_send_message_code_1)
    public TextView mTvSendMessageCode1;
    @BindView(R.id.ly_send_code)
    public LinearLayout mLySendCode;
    @BindView(R.id.img_register_agree)
    public ImageView mImgRegisterAgree; //注册条款选择框
    @BindView(R.id.tv_register_agree)
    public TextView mTvRegisterAgree;
    @BindView(R.id.text_register)
    public TextView mTextRegister;
    @BindView(R.id.llserivce)
    public LinearLayout mLlserivce;


    @BindView(R.id.tv_start_service)
    public TextView mTvStartService;
    @BindView(R.id.tv_start_zhengce)
    public TextView mTvStartZhengce;
    /**
     * Resend countdown created by countDownTime after each successful SMS request; null until
     * then, and cancelled in onDestroy so ticks stop touching the views.
     */
    public CountDownTimer mMTimer;
    public boolean mIsRegister;
    /**
     * Sent as the verify parameter by sendMessageCode; stays empty until ImgCodeActivity returns
     * RESULT_OK, and keeps the last value if a later attempt is cancelled.
     */
    public String mImgCode = ""; //接收图形验证码
    /**
     * Flipped only by the agreement checkbox click and read as this.isSelectAgree by
     * setRegisterRequest, whose same-named parameter hides it.
     */
    public boolean isSelectAgree; //记录注册条款  默认false;

    /**
     * Filled from the login response in setSaveLogin; setJPushMessage swaps a blank value for
     * "ybhalias" before the handler reads it.
     */
    public String alias;

    /**
     * Rebuilt by each setJPushMessage call and read by mHandler when the message is handled; being
     * a Set, repeated tags collapse, e.g. "a,b,a" becomes {a, b}.
     */
    public Set<String> tags = new HashSet();

    //推送
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    JPushInterface.setAliasAndTags(getApplicationContext(), alias, tags, mAliasCallback);
                    break;
            }
        }
    };

    /**
     * JPush result handler: code 0 stores the confirmed alias through SharedPrefsHelper.saveAlias,
     * 6002 (timeout) schedules another MSG_SET_ALIAS 60 000 ms later, and any other code is only
     * logged; every further 6002 schedules one more attempt.
     */
    public final TagAliasCallback mAliasCallback = (i, s, set) -> {
        switch (i) {
            case 0:
                Log.i(TAG, "极光推送设置成功,Set tag and alias success");
                SharedPrefsHelper.saveAlias(RegisterActivity.this, s);
                Log.d("别名内容", s);
                Log.d("tag内容", set.toString());
                break;
            case 6002:
                Log.i(TAG, "极光推送设置超时,Failed to set alias and tags due to timeout. Try again after 60s.");
                mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, s), 1000 * 60);
                Log.d("延迟设置tag内容", set.toString());
                break;
            default:
                String logs = "极光推送设置失败,Failed with errorCode = " + i;
                Log.e(TAG, logs);
        }
    };

    //设置别名的方法
    private void setJPushAlias() {
        // Goes through the handler instead of calling JPush directly, so the first attempt and the
        // timeout retries share one path.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS));
    }

    /**
     * Splits the comma-separated tag into tags, e.g. "a,b" gives {a, b} and a blank tag gives
     * {"ybhtag"}, fills a blank alias with its default, then queues the JPush call.
     */
    private void setJPushMessage(String tag) {
        // Cleared first so tags from an earlier call never carry into this one.
        tags.clear();
        if (EmptyUtils.isBlank(alias)) {
            alias = "ybhalias";
        }
        if (EmptyUtils.isBlank(tag)) {
            tag = "ybhtag";
        }
        if (tag.contains(",")) {
            // String.split keeps inner empty pieces, so "a,,b" adds an empty tag as well as a and
            // b.
            String[] split = tag.split(",");
            for (String s : split) {
                tags.add(s);
            }
        } else {
            tags.add(tag);
        }

        setJPushAlias();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity context, such as the application.
     */
    public static void start(Context context, boolean isRegister) {
        Intent starter = new Intent(context, RegisterActivity.class);
        starter.putExtra(REGISTER_FLAG, isRegister);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        super.initView();
        //界面不允许左右滑动
        setSwipeBackEnable(false);
        StatusBarUtils.setStatusBarColorRes(this, R.color.navigation_color1);
        // Read once here; later code branches on mIsRegister rather than on the intent.
        mIsRegister = getIntent().getBooleanExtra(REGISTER_FLAG, false);
        if (mIsRegister) {
            mNavigation.setMianTitle(R.string.register);
            mTextRegister.setText(R.string.register);
        } else {
            mNavigation.setMianTitle(R.string.reset_pwd);
            mTextRegister.setText(R.string.reset_pwd);
        }

        mTvPhone.addTextChangedListener(new TextWatcherImplements() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() < 0) {
                    mTvSendMessageCode1.setClickable(false);
                } else {
                    mTvSendMessageCode1.setClickable(true);
                }
            }
        });

        // The three focus listeners colour each field's underline with navigation_color1 while it
        // is focused and with C9 otherwise.
        mTvPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mViewLinePhone.setBackgroundResource(R.color.navigation_color1);
                } else {
                    mViewLinePhone.setBackgroundResource(R.color.C9);
                }
            }
        });
        mTvPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mViewLinePwd.setBackgroundResource(R.color.navigation_color1);
                } else {
                    mViewLinePwd.setBackgroundResource(R.color.C9);
                }
            }
        });
        mTvVerifyCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mViewLineCode.setBackgroundResource(R.color.navigation_color1);
                } else {
                    mViewLineCode.setBackgroundResource(R.color.C9);
                }
            }
        });

        // The back arrow goes through NavigationBackListener, which ends this screen with
        // finishCurrentActivity.
        mNavigation.setNavigationBackListener(new NavigationBackListener(this));
    }

    /**
     * Butter Knife routes taps on these five ids here; the back arrow is handled separately.
     */
    @OnClick({R.id.tv_send_message_code_1,
            R.id.img_register_agree,
            R.id.text_register,
            R.id.tv_start_service,
            R.id.tv_start_zhengce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_service:
                WebServiceActivity.openUrl(RegisterActivity.this, ApiEndpoints.REGISTRATION_PAGE_URL, "1");
                break;
            case R.id.tv_start_zhengce:
                WebServiceActivity.openUrl(RegisterActivity.this, "http://www.community-app.example/privacy.html", "3");
                break;
            //发送短信验证码
            case R.id.tv_send_message_code_1:
                // The phone must be non-empty and exactly 11 characters; a 10-character entry gets
                // the phone_number_empty toast and nothing opens.
                if (TextUtils.isEmpty(mTvPhone.getText().toString())) {
                    ToastUtil.show(RegisterActivity.this, getString(R.string.login_phone_hint));
                } else {
                    if (mTvPhone.getText().toString().length() != 11) {
                        ToastUtil.show(RegisterActivity.this, getString(R.string.phone_number_empty));
                    } else {
                        // No SMS is sent here: ImgCodeActivity receives the phone, and the request
                        // only fires from onActivityResult once an image code comes back with
                        // RESULT_OK.
                        Intent intent = new Intent(this, ImgCodeActivity.class);
                        intent.putExtra("phone", mTvPhone.getText().toString());
                        startActivityForResult(intent, ImgCodeActivity.REQUEST_CODE);
                    }
                }
                break;
            case R.id.img_register_agree:
                // Each tap toggles the flag and swaps the checkbox drawable to match.
                if (isSelectAgree) {
                    mImgRegisterAgree.setBackgroundResource(R.drawable.unselect);
                    isSelectAgree = false;
                } else {
                    mImgRegisterAgree.setBackgroundResource(R.drawable.register_select);
                    isSelectAgree = true;
                }
                break;
            case R.id.text_register:
                String phone = mTvPhone.getText().toString();
                String code = mTvVerifyCode.getText().toString();
                String pwd = mTvPwd.getText().toString();
                // setRegisterRequest checks agreement through the field this.isSelectAgree, not
                // through this true argument.
                setRegisterRequest(RegisterActivity.this, true, phone, code, pwd);
                break;
        }
    }

    /**
     * Repeats the phone checks because it is reached from onActivityResult, which reads the field
     * again after ImgCodeActivity closes.
     */
    private void sendMessageCode(Context context, boolean isSelectAgree, String phoneNumbers) {
        if (TextUtils.isEmpty(phoneNumbers)) {
            ToastUtil.show(context, context.getString(R.string.login_phone_hint));
        } else {
            if (phoneNumbers.length() != 11) {
                ToastUtil.show(context, context.getString(R.string.phone_number_empty));
            } else {
                OkHttpUtils.post()
                        .url(ApiEndpoints.LOGIN_CAPTCHA_URL)
                        .tag(context)
                        .addParams("phone", phoneNumbers)
                        .addParams("verify", mImgCode)
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        // A code of "1" counts as sent and starts the countdown; any other code
                        // only shows the server's msg.
                        BaseBean baseBean = GsonUtil.json2Bean(response, BaseBean.class);
                        if (baseBean.getCode().equals("1")) {
                            Logger.d("send success", "发送成功");
                            ToastUtil.show(context, baseBean.getMsg());
                            countDownTime();
                        } else {
                            ToastUtil.show(context, baseBean.getMsg());
                        }
                    }
                });
            }

        }
    }

    //倒计时 *一共60秒  每秒执行
    private void countDownTime() {
        // With 59 500 ms left, the label reads 59秒后重试 because integer division drops the
        // remainder; every tick keeps the button disabled until onFinish re-enables it and
        // restores the label.
        mMTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvSendMessageCode1.setText(millisUntilFinished / 1000 + "秒后重试");
                mTvSendMessageCode1.setEnabled(false);
            }

            @Override
            public void onFinish() {
                //计时完成时触发 0 秒
                mTvSendMessageCode1.setEnabled(true);
                mTvSendMessageCode1.setText("发送验证码");
                this.cancel();
            }
        };
        mMTimer.start();
    }

    //注册按钮点击  ~! 设置注册请求
    private void setRegisterRequest(Context context, boolean isSelectAgree, String mPhoneNumber, String mCode, String mPwd) {
        if (TextUtils.isEmpty(mPhoneNumber)) {
            ToastUtil.show(context, context.getString(R.string.login_phone_hint));
        } else {
            if (mPhoneNumber.length() != 11) {
                ToastUtil.show(context, context.getString(R.string.phone_number_empty));
            } else {
                if (EmptyUtils.isBlank(mPwd)) {
                    ToastUtil.show(context, context.getString(R.string.login_pwd_hint));
                } else {
                    if (mPwd.length() < 6 || mPwd.length() > 18) {
                        ToastUtil.show(context, context.getString(R.string.pwd_type_length));
                    } else {
                        if (mCode.length() != 6) {
                            ToastUtil.show(context, context.getString(R.string.mobile_verify_code_false));
                        } else {
                            if (!this.isSelectAgree) {
                                ToastUtil.show(context, context.getString(R.string.agree_ment));
                            } else {
                                //选中
                                //请求注册行为
                                if (mIsRegister) {
                                    setRegister(RegisterActivity.this, mPhoneNumber, mPwd, mCode);
                                } else {
                                    setFindRequestPwd(RegisterActivity.this, mPhoneNumber, mPwd, mCode);
                                }
                            }
                        }
                    }
                }

            }
        }

    }

    /**
     * Posts with source "1". The reply is parsed as LoginInfo so that a "1" code can go straight
     * to setSaveLogin; otherwise the server's msg is shown.
     */
    private void setRegister(Context context, String mPhoneNumber, String mPwd, String mCode) {
        OkHttpUtils.post()
                .url(ApiEndpoints.REGISTER_URL)
                .tag(context)
                .addParams("phone", mPhoneNumber)
                .addParams("password", mPwd)
                .addParams("code", mCode)
                .addParams("source", "1")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                genericException(e);
            }

            @Override
            public void onResponse(String response, int id) {
                LoginInfo registerInfo = GsonUtil.json2Bean(response, LoginInfo.class);
                if (registerInfo.getCode().equals("1")) {
                    setSaveLogin(RegisterActivity.this, registerInfo);
                } else {
                    ToastUtil.show(context, registerInfo.getMsg());
                }
            }
        });
    }

    //保存登录状态
    private void setSaveLogin(Context context, LoginInfo loginInfo) {
        saveLoginInfo(context, loginInfo);
        saveToken(context, loginInfo.getInfo().getToken());
        UserCache.getInstance().saveLoginToken(context, loginInfo.getInfo().getUser().getLogin_token());
        // id_verify is true for any identity other than "0", and false for "0".
        if (!loginInfo.getInfo().getUser().getIdentity().equals("0")) {
            SharedPrefsHelper.getInstance(context).putBooleanAsync("id_verify", true);
        } else {
            SharedPrefsHelper.getInstance(context).putBooleanAsync("id_verify", false);
        }
        // Community defaults are written only when the default estate id is not "0".
        // Integer.parseInt throws NumberFormatException on a non-numeric id, which would stop the
        // rest of this method.
        if (!loginInfo.getInfo().getUser().getDefaultEstateid().equals("0")) {
            SharedPrefsHelper.getInstance(context).putBooleanAsync("add_community", true);
            SharedPrefsHelper.getInstance(context).putStringAsync("default_name", loginInfo.getInfo().getUser().getDefaultEstateName());
            SharedPrefsHelper.getInstance(context).putIntAsync("default_id", Integer.parseInt(loginInfo.getInfo().getUser().getDefaultEstateid()));
        }
        // Marked as logged in before MainTabActivity starts.
        UserCache.getInstance().setLogin(context, true);
        startActivityAndFinish(RegisterActivity.this, MainTabActivity.class);
        // The JPush setup comes after navigation and uses the tag and alias from this response; a
        // blank value falls back to the defaults in setJPushMessage.
        String tag = loginInfo.getInfo().getUser().getTag();
        alias = loginInfo.getInfo().getUser().getAlias();
        RegisterActivity.this.setJPushMessage(tag);
    }

    private void saveToken(Context context, String mToken) {
        UserCache.getInstance().saveToken(context, mToken);
    }

    private void saveLoginInfo(Context context, LoginInfo login) {
        UserCache.getInstance().saveLoginInfo(context, login);
    }

    //找回密码         重新设置密码
    private void setFindRequestPwd(Context context, String mPhoneNumber, String mPwd, String mCode) {
        OkHttpUtils.post()
                .url(ApiEndpoints.FIND_PASSWORD_URL)
                .tag(context)
                .addParams("phone", mPhoneNumber)
                .addParams("password", mPwd)
                .addParams("code", mCode)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        // A blank response is ignored with no toast. Otherwise the phone is saved
                        // under LOGIN_PHONE before the code is checked, so it is kept even when
                        // the reset fails; code "1" toasts success and moves to LoginActivity.
                        if (!EmptyUtils.isBlank(response)) {
                            RegisterInfo registerInfo = GsonUtil.json2Bean(response, RegisterInfo.class);
                            //将输入的账号保存  暂定
                            SharedPrefsHelper.getInstance(RegisterActivity.this).putString(LOGIN_PHONE, mPhoneNumber);
                            if (registerInfo.getCode().equals("1")) {
                                ToastUtil.show(context, "密码修改成功");
                                startLoginActivity(context);
                            } else {
                                ToastUtil.show(context, registerInfo.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Passes FIRST_REGISTER_ENTER as true and finishes this screen, so Back from LoginActivity
     * does not return here.
     */
    private void startLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("FIRST_REGISTER_ENTER", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an image-code result with RESULT_OK continues; a cancel leaves mImgCode unchanged
        // and sends nothing. data is read without a null check, so RESULT_OK must come with an
        // intent.
        if (requestCode == ImgCodeActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            mImgCode = data.getStringExtra("imgCode");
            //执行图片验证码校验重新获取验证码
            sendMessageCode(RegisterActivity.this, true, mTvPhone.getText().toString());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mMTimer stays null when no code was ever sent successfully.
        if (mMTimer != null) {
            mMTimer.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
