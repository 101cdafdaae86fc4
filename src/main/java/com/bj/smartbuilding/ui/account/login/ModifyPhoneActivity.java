/*
 * Lets a logged-in user change the account phone number in two steps: first request an SMS code,
 * then submit the phone and that code. Tapping the send-code button checks the phone and opens
 * ImgCodeActivity for a result. onActivityResult stores the returned image code in mImgCode and
 * calls sendMessageCode, which posts the phone and that code; a reply code of "1" starts a
 * 60-second countdown that disables the button. Tapping the confirm button runs MakeModifyPhone,
 * which checks the inputs again, posts the phone, SMS code and cached token, and opens
 * MainTabActivity on success.
 */
package com.bj.smartbuilding.ui.account.login;

import android.support.annotation.Nullable;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.smartbuilding.MainTabActivity;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.account.bean.BaseBean;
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
import app.util.EmptyUtils;
import app.util.StatusBarUtils;
import app.util.ToastUtil;

import okhttp3.Call;

/**
 * 修改手机
 */

public class ModifyPhoneActivity extends BaseActivity {
    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.tv_modify_phone)
    public ClearWriteEditText mTvModifyPhone;
    @BindView(R.id.view_line_phone)
    public View mViewLinePhone;
    @BindView(R.id.tv_verify_code)
    public ClearWriteEditText mTvVerifyCode;
    @BindView(R.id.ly_send_code)
    public LinearLayout mLySendCode;
    @BindView(R.id.view_line_pwd)
    public View mViewLinePwd;
    @BindView(R.id.tv_make_modify)
    public TextView mTvMakeModify;
    @BindView(R.id.tv_send_message_code_1)
    public TextView mTvSendMessageCode1;

    /**
     * Countdown for the send-code button; it stays null until the first successful SMS request,
     * and each countDownTime call assigns a new timer.
     */
    public CountDownTimer mMTimer;

    /**
     * Image verification code returned by ImgCodeActivity; it starts empty and is sent as the
     * verify parameter of the SMS request.
     */
    public String mImgCode = "";

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils.setStatusBarColorRes(this, R.color.navigation_color1);
        setSwipeBackEnable(false);
        // Each input's focus listener colours its own underline view with the accent colour while
        // it has focus and with C9 otherwise; the verify-code field drives mViewLinePwd.
        mTvVerifyCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mViewLinePwd.setBackgroundResource(R.color.navigation_color1);
                } else {
                    mViewLinePwd.setBackgroundResource(R.color.C9);
                }
            }
        });
        mTvModifyPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mViewLinePhone.setBackgroundResource(R.color.navigation_color1);
                } else {
                    mViewLinePhone.setBackgroundResource(R.color.C9);
                }
            }
        });
        // Back taps go through ModifyPhoneClickListener, which goes back only when its fast-click
        // check returns true.
        mNavigationBar.setOnBackClickListener(new ModifyPhoneClickListener(this));
    }

    @OnClick({R.id.tv_make_modify, R.id.tv_send_message_code_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_make_modify:
                // This branch passes the raw field text, because MakeModifyPhone does all the
                // checks.
                MakeModifyPhone(this,mTvModifyPhone.getText().toString(), mTvVerifyCode.getText().toString());
                break;
            case R.id.tv_send_message_code_1:
                // These are the same phone checks as in sendMessageCode, run here so invalid input
                // never opens the image-code screen; a 10-digit number, for example, stops at the
                // length toast.
                if (TextUtils.isEmpty(mTvModifyPhone.getText().toString())){
                    ToastUtil.show(this,getString(R.string.login_phone_hint));
                    return;
                }
                if (mTvModifyPhone.getText().toString().length() != 11) {
                    ToastUtil.show(this, getString(R.string.phone_number_empty));
                    return;
                }

                // The SMS code is not requested here; the request waits until the image-code
                // screen returns its result to onActivityResult.
                Intent intent = new Intent(this, ImgCodeActivity.class);
                intent.putExtra("phone",mTvModifyPhone.getText().toString());
                ModifyPhoneActivity.this.startActivityForResult(intent, ImgCodeActivity.REQUEST_CODE);

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to ImgCodeActivity.REQUEST_CODE sends the SMS request, so a
        // cancelled image screen leaves mImgCode and the timer unchanged; the phone is read from
        // the field again at this point.
        if (requestCode == ImgCodeActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            mImgCode = data.getStringExtra("imgCode");
            sendMessageCode(this,mTvModifyPhone.getText().toString());

        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_modify_phone;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mMTimer is null if no SMS was ever sent successfully; cancelling it stops further ticks
        // from updating the button after the screen is destroyed.
        if(mMTimer != null) {
            mMTimer.cancel();
        }
    }

    /**
     * Checks run in order: non-empty phone, exactly 11 characters, non-blank code. The first
     * failure shows its toast and returns without sending any request.
     */
    private void MakeModifyPhone(final Context context, String phone, String code) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(context, context.getString(R.string.login_phone_hint));
            return;
        }
        if (phone.length() != 11) {
            ToastUtil.show(context, context.getString(R.string.phone_number_empty));
            return;
        }
        if (EmptyUtils.isBlank(code)){
            ToastUtil.show(context,context.getString(R.string.verify_code_input));
            return;
        }

        // The cached login token goes in the request header; the phone and code go as form
        // parameters.
        String token = UserCache.getInstance().getToken(this);

        // The request is tagged with the context argument, which is this activity when called from
        // onViewClicked.
        OkHttpUtils
                .post()
                .url(ApiEndpoints.CHANGE_PHONE_URL)
                .tag(context)
                .addHeader("token",token)
                .addParams("phone", phone)
                .addParams("code", code)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        BaseBean baseBean = GsonUtil.json2Bean(response, BaseBean.class);
                        // A reply code of "1" means success; any other code only shows the server
                        // message and keeps the user on this screen.
                        if (baseBean.getCode().equals("1")) {

                            ToastUtil.show(context, baseBean.getMsg());
                            // On success the server message is shown and MainTabActivity is opened
                            // through BaseActivity's startActivity helper.
                            startActivity(ModifyPhoneActivity.this, MainTabActivity.class);

                        } else {
                            ToastUtil.show(context, baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * It is called from onActivityResult after the image-code screen returns, so the phone is
     * checked again here.
     */
    private void sendMessageCode(final Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(context, context.getString(R.string.login_phone_hint));
            return;
        }
        if (phone.length() != 11) {
            ToastUtil.show(context, context.getString(R.string.phone_number_empty));
            return;
        }

        // This request has no token header; the image code from mImgCode travels with the phone as
        // verify.
        OkHttpUtils
                .post()
                .url(ApiEndpoints.LOGIN_CAPTCHA_URL)
                .tag(context)
                .addParams("phone", phone)
                .addParams("verify", mImgCode)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        BaseBean baseExceptionBean = GsonUtil.json2Bean(response, BaseBean.class);
                        // Only a success code starts the countdown, so after a failed send the
                        // button stays enabled for another try.
                        if (baseExceptionBean.getCode().equals("1")) {
                            Logger.d("send success", "发送成功");
                            ToastUtil.show(context, baseExceptionBean.getMsg());
                            countDownTime();

                        } else {
                            ToastUtil.show(context, baseExceptionBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Runs for 60000 ms and ticks every 1000 ms. The label shows whole seconds left, so a tick at
     * 59999 ms shows 59. The button stays disabled until onFinish enables it again and restores
     * its text.
     */
    private void countDownTime() {
        mMTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvSendMessageCode1.setText(millisUntilFinished / 1000 + "秒后重试");
                mTvSendMessageCode1.setEnabled(false);
            }

            @Override
            public void onFinish() {
                mTvSendMessageCode1.setEnabled(true);
                mTvSendMessageCode1.setText("发送验证码");
                this.cancel();
            }
        };
        mMTimer.start();
    }
}
