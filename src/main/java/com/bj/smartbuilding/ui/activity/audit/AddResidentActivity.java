/*
 * Collects a resident's name, ID number, phone, optional password and SMS code, checks them and
 * posts them to the add-family endpoint. Requesting the SMS code takes two steps: the send label
 * first opens ImgCodeActivity for an image code, then onActivityResult stores that code in
 * verifyCode and calls sendMessageCode with it. An accepted send starts a 60-second countdown that
 * disables the label, and onDestroy cancels it. The submit button runs validateForm, which stops
 * at the first bad field with a toast and otherwise calls submitResident. A code "1" reply posts
 * two refresh events on the bus and finishes the screen.
 */
package com.bj.smartbuilding.ui.activity.audit;

import android.support.annotation.Nullable;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.account.bean.BaseBean;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.event.RefreshResuidentAuditEvent;
import com.bj.smartbuilding.ui.event.RefreshVisitorPwdEvent;
import com.bj.smartbuilding.ui.imgCode.ImgCodeActivity;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.ui.util.PersonUtils;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.account.UserCache;
import app.api.ApiEndpoints;
import com.bj.smartbuilding.ui.util.TextWatcherImplements;
import app.util.BusUtils;
import app.util.EmptyUtils;
import app.util.ToastUtil;

import okhttp3.Call;

public class AddResidentActivity extends BaseActivity {
    /**
     * These public fields are filled by AddResidentActivity_ViewBinding from the layout ids and
     * set back to null by its unbind.
     */
    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.tv_selected_user_type)
    public TextView mTvSelectedUserType;
    @BindView(R.id.ed_name)
    public EditText mEdName;
    @BindView(R.id.ed_id_number)
    public EditText mEdIdNumber;
    @BindView(R.id.ed_phone)
    public EditText mEdPhone;
    @BindView(R.id.ed_pwd)
    public EditText mEdPwd;
    @BindView(R.id.ll_select)
    public LinearLayout mLlSelect;
    @BindView(R.id.add_sure)
    public TextView mAddSure;
    @BindView(R.id.text_verify_code)
    public EditText mTextVerifyCode;
    @BindView(R.id.ll_pwd)
    public LinearLayout mLlPwd;
    @BindView(R.id.tv_send_message_code_1)
    public TextView mTvSendMessageCode1;
    /**
     * Image code returned by ImgCodeActivity; it starts empty and is sent as the verify parameter
     * of each SMS request, so it holds the most recent value returned.
     */
    public String verifyCode = "";
    /**
     * Each accepted send replaces this with a new timer, and onDestroy cancels only the one held
     * here.
     */
    public CountDownTimer countDownTimer;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_add_resident;
    }

    @Override
    public void initView() {
        super.initView();
        this.setSwipeBackEnable(false);
        // The navigation bar's back arrow goes through NavBackClickListener, which calls
        // onBackPressedSupport on this activity.
        mNavigationBar.setOnBackClickListener(new NavBackClickListener(this));
        // Runs after every edit of the phone field and sets the send-code label's clickability
        // from the current text length.
        mEdPhone.addTextChangedListener(new TextWatcherImplements(){
            @Override
            public void afterTextChanged(Editable s) {
                if(s.length()<0){
                    mTvSendMessageCode1.setClickable(false);
                }else {
                    mTvSendMessageCode1.setClickable(true);
                }
            }
        });
    }


    /**
     * Called from the SMS request's success callback, which passes the activity instance to start
     * the countdown on.
     */
    public static void startCountDown(AddResidentActivity instance) {
        instance.countDownTime();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the image-code request is handled; the phone is read from the
        // field again here, and sendMessageCode checks it again before sending.
        if (ImgCodeActivity.REQUEST_CODE == requestCode && resultCode == RESULT_OK) {
            verifyCode = data.getStringExtra("imgCode");
            sendMessageCode(this, mEdPhone.getText().toString());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when no SMS was ever sent; cancelling stops further ticks from writing to the label
        // after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Both views are wired by the view binding through debouncing listeners, and the view id
     * selects the action.
     */
    @OnClick({R.id.add_sure, R.id.tv_send_message_code_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_sure:
                validateForm(mEdName.getText().toString(), mEdIdNumber.getText().toString(), mEdPhone.getText().toString()
                        , mEdPwd.getText().toString(), mTextVerifyCode.getText().toString());
                break;
            case R.id.tv_send_message_code_1:
                // The phone must be non-empty and exactly 11 characters before the image-code
                // screen opens; for example, 10 digits shows the phone_number_empty toast and
                // opens nothing.
                if (TextUtils.isEmpty(mEdPhone.getText().toString())) {
                    ToastUtil.showToast(this, getString(R.string.login_phone_hint));
                    return;
                }
                if(mEdPhone.getText().toString().length()!=11){
                    ToastUtil.showToast(this, getString(R.string.phone_number_empty));
                    return;
                }
                Intent intent = new Intent(this, ImgCodeActivity.class);
                // The phone goes to ImgCodeActivity as an extra, and the image code comes back
                // through onActivityResult.
                intent.putExtra("phone", mEdPhone.getText().toString());
                startActivityForResult(intent, ImgCodeActivity.REQUEST_CODE);
                break;
        }
    }

    /**
     * 提交数据
     *
     * @param realname 真实姓名
     * @param card     身份证
     * @param phone    电话
     * @param pwd      密码
     */
    private void submitResident(String realname, String card, String phone, String pwd, String code) {
        // The stored login token is sent as a request header, and tag(this) ties the request to
        // this activity.
        String token = UserCache.getInstance().getToken(this);
        showDelayedLoading("正在提交...");
        OkHttpUtils
                .post()
                .url(ApiEndpoints.ADD_FAMILY_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("realname", realname)
                .addParams("idcard", card)
                .addParams("phone", phone)
                .addParams("password", pwd)
                .addParams("code",code)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        BaseBean baseBean = GsonUtil.json2Bean(response, BaseBean.class);
                        // "1" posts RefreshResuidentAuditEvent, finishes the screen, then posts
                        // RefreshVisitorPwdEvent. "11" shows the server message and opens
                        // LoginActivity but leaves this screen open. Any other code only shows the
                        // message.
                        if (baseBean.getCode().equals("1")) {
                            BusUtils.post(new RefreshResuidentAuditEvent());
                            finishCurrentActivity();
                            BusUtils.post(new RefreshVisitorPwdEvent());
                        } else if (baseBean.getCode().equals("11")) {
                            ToastUtil.showToast(AddResidentActivity.this, baseBean.getMsg());
                            BaseActivity.startActivity(AddResidentActivity.this, LoginActivity.class);
                        } else {
                            ToastUtil.showToast(AddResidentActivity.this, baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 验证表单
     *
     * @param name     姓名
     * @param idNumber 身份证号码
     * @param phone    电话
     * @param pwd      密码
     */
    private void validateForm(String name, String idNumber, String phone, String pwd,String code) {
        // Checks run in a fixed order (name, phone, ID number, ID format, then code), so only the
        // first failure is reported; for example, a missing name hides a missing code.
        if (EmptyUtils.isBlank(name)) {
            ToastUtil.showToast(this, "请输入访客姓名");
            return;
        }

        if (EmptyUtils.isBlank(phone)) {
            ToastUtil.showToast(this, "请输入访客手机号");
            return;
        }
        if(EmptyUtils.isBlank(idNumber)){
            ToastUtil.showToast(this," 请输入身份证号");
            return;
        }
        // 测试身份证号跳过校验
        if(!idNumber.equals("666666#")){
            if (!PersonUtils.validateCard(idNumber)) {
                ToastUtil.showToast(this, " 请输入正确的身份证号");
                return;
            }
        }
        if (EmptyUtils.isBlank(code)) {
            ToastUtil.showToast(this, " 请输入正确的验证码");
            return;
        }
        // The password is optional: any value EmptyUtils.isBlank accepts as blank is submitted as
        // an empty string rather than blocking the form.
        if (EmptyUtils.isBlank(pwd)) {
            pwd = "";
        }
        //验证通过后 提交数据
        submitResident(name, idNumber, phone, pwd,code);
    }
    private void countDownTime() {
        // It runs 60000 ms with 1000 ms ticks, and the label shows whole seconds left; for
        // example, 59999 ms left divides to 59.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvSendMessageCode1.setText(millisUntilFinished / 1000 + "秒后重试");
                mTvSendMessageCode1.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // Re-enables the label and restores its text once the full minute has passed.
                mTvSendMessageCode1.setEnabled(true);
                mTvSendMessageCode1.setText("发送验证码");
                cancel();
            }
        };
        countDownTimer.start();
    }
    /**
     * 发送验证码
     *
     * @param phone 手机号码
     */
    private void sendMessageCode(Context instance, String phone) {
        // The phone is checked again because it is read from the field after the image-code screen
        // returns, and it could have been edited while that screen was open.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(instance, instance.getString(R.string.login_phone_hint));
            return;
        }
        if(phone.length()!=11){
            ToastUtil.showToast(instance, instance.getString(R.string.phone_number_empty));
            return;
        }
        // The phone and the stored image code are posted together; errors are logged and passed to
        // genericException.
        OkHttpUtils.post()
                .url(ApiEndpoints.LOGIN_CAPTCHA_URL)
                .tag(instance)
                .addParams("phone", phone)
                .addParams("verify", verifyCode)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
                genericException(e);
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                BaseBean BaseBean = GsonUtil.json2Bean(response, BaseBean.class);
                // The countdown starts only after the server accepts the send, so a rejected send
                // leaves the label enabled and shows the server message.
                if (BaseBean.getCode().equals("1")) {
                    Logger.d("send success", "发送成功");
                    startCountDown(AddResidentActivity.this);
                } else {
                    ToastUtil.showToast(instance, BaseBean.getMsg());
                }
            }
        });
    }
}
