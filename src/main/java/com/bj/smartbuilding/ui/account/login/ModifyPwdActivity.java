/*
 * Lets a logged-in user change the password by entering the old password, a new one and the new
 * one again. The confirm button calls postModifyPwd, which checks the three fields locally and
 * then posts them with the cached token. A reply code of "1" closes the screen, "11" sends the
 * user to LoginActivity, and any other code shows the server's message. Focus listeners recolour
 * each field's underline view.
 */
package com.bj.smartbuilding.ui.account.login;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.account.bean.BaseBean;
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
import app.util.ToastUtil;

import okhttp3.Call;

/**
 * 修改密码
 */

public class ModifyPwdActivity extends BaseActivity {
    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.ed_original_pwd)
    public ClearWriteEditText mEdOriginalPwd;
    @BindView(R.id.view_1)
    public View mView1;
    @BindView(R.id.ed_new_pwd)
    public ClearWriteEditText mEdNewPwd;
    @BindView(R.id.view_2)
    public View mView2;
    @BindView(R.id.ed_modify_pwd)
    public ClearWriteEditText mEdModifyPwd;
    @BindView(R.id.view_3)
    public View mView3;
    @BindView(R.id.tv_make_modify)
    public TextView mTvMakeModify;

    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);
        // Back taps go through ModifyPwdClickListener, which calls onBackPressedSupport only when
        // its fast-click check returns true.
        mNavigationBar.setOnBackClickListener(new ModifyPwdClickListener(this));

        // Each field has its own underline view (mView1 to mView3), coloured with the accent
        // colour while the field has focus and with C9 otherwise.
        mEdOriginalPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mView1.setBackgroundResource(R.color.navigation_color1);
                } else {
                    mView1.setBackgroundResource(R.color.C9);
                }
            }
        });

        mEdNewPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mView2.setBackgroundResource(R.color.navigation_color1);
                } else {
                    mView2.setBackgroundResource(R.color.C9);
                }
            }
        });
        mEdModifyPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mView3.setBackgroundResource(R.color.navigation_color1);
                } else {
                    mView3.setBackgroundResource(R.color.C9);
                }
            }
        });
    }

    @OnClick(R.id.tv_make_modify)
    public void onViewClicked() {
        // The raw field text is passed on, because postModifyPwd does all the checks.
        postModifyPwd(this, mEdOriginalPwd.getText().toString(), mEdNewPwd.getText().toString(), mEdModifyPwd.getText().toString());
    }

    /**
     * Checks run in order and stop at the first failure with a toast: each field non-blank, new
     * password 6 to 20 characters, confirmation equal to the new one. For example, a 5-character
     * new password fails the length check even when the confirmation matches; the old password's
     * length is never checked.
     */
    private void postModifyPwd(final Context context, String originalPwd, String newPwd, String confirmPwd) {
        if (EmptyUtils.isBlank(originalPwd)) {
            ToastUtil.show(context, context.getString(R.string.login_pwd_hint));
            return;
        }
        if (EmptyUtils.isBlank(newPwd)) {
            ToastUtil.show(context, context.getString(R.string.login_pwd_hint_new));
            return;
        }
        if (EmptyUtils.isBlank(confirmPwd)){
            ToastUtil.show(context,context.getString(R.string.login_pwd_hint_verify));
            return;
        }
        // Both bounds are inclusive: lengths 6 and 20 pass, while 5 and 21 fail.
        if (newPwd.length() < 6 || newPwd.length() > 20) {
            ToastUtil.show(context, context.getString(R.string.pwd_type_length));
            return;
        }
        if (!newPwd.equals(confirmPwd)) {
            ToastUtil.show(context, context.getString(R.string.pwd_is_not_same));
            return;
        }
        String token = UserCache.getInstance().getToken(this);

        // The confirmation is still sent as renewpassword, even though it already matched newPwd
        // locally.
        OkHttpUtils
                .post()
                .url(ApiEndpoints.CHANGE_PASSWORD_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("oldpassword", originalPwd)
                .addParams("newpassword", newPwd)
                .addParams("renewpassword", confirmPwd)
                .build()
                .execute(new StringCallback() {
                    // Failures go straight to BaseActivity's genericException, with no logging
                    // here.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        BaseBean baseExceptionBean = GsonUtil.json2Bean(response, BaseBean.class);
                        // On success the server message is shown and finishCurrentActivity closes
                        // this screen.
                        if (baseExceptionBean.getCode().equals("1")) {

                            ToastUtil.show(ModifyPwdActivity.this, baseExceptionBean.getMsg());

                            finishCurrentActivity();

                        } else if (baseExceptionBean.getCode().equals("11")) {
                            // Code "11" is treated as not logged in: a fixed message is shown and
                            // LoginActivity is opened on top of this screen.
                            ToastUtil.show(ModifyPwdActivity.this, "未登录，请先登录");
                            startActivity(ModifyPwdActivity.this, LoginActivity.class);
                        } else {
                            ToastUtil.show(ModifyPwdActivity.this, baseExceptionBean.getMsg());
                        }
                    }
                });

    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_modify_pwd;
    }
}
