/*
 * Builds the settings screen. initView looks up the navigation bar and sends five rows to this
 * activity's onClick, which opens the password, phone or about screen, or ends the session.
 * Deleting the account asks for confirmation in an AlertDialog first, while logging out does not.
 * Both paths share endSession, and the server's response code decides whether the local login is
 * cleared.
 */
package com.bj.smartbuilding.ui.fragment.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.application.BaseApplication;
import com.bj.smartbuilding.ui.account.bean.BaseBean;
import com.bj.smartbuilding.ui.account.login.ModifyPhoneActivity;
import com.bj.smartbuilding.ui.account.login.ModifyPwdActivity;
import com.bj.smartbuilding.ui.account.login.WebServiceActivity;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.account.UserCache;
import app.api.ApiEndpoints;
import app.util.StatusBarUtils;
import app.util.ToastUtil;

import okhttp3.Call;

/**
 * 设置: change password, change phone, about, delete the account and log out. Logging out and
 * deleting the account end the session on the server (LOGOUT / LOGOFF), then clear the login and
 * go to the login screen.
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener {

    public NavigationBar mNavigationBar;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_settings;
    }

    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);
        StatusBarUtils.setStatusBarColorRes(this, R.color.navigation_color1);
        // The bar is looked up here, and it must be assigned before setMianTitle and
        // setOnBackClickListener use it.
        mNavigationBar = (NavigationBar) findViewById(R.id.navigation_bar);
        mNavigationBar.setMianTitle("设置");
        // The back arrow takes the same path as the system back key.
        mNavigationBar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        });
        // Every row registers this activity, so each id here needs a matching case in onClick. An
        // id without a case falls to default and does nothing.
        findViewById(R.id.tv_modify_pwd).setOnClickListener(this);
        findViewById(R.id.tv_modify_phone).setOnClickListener(this);
        findViewById(R.id.tv_about).setOnClickListener(this);
        findViewById(R.id.tv_logoff).setOnClickListener(this);
        findViewById(R.id.tv_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_modify_pwd:
                startActivity(new Intent(this, ModifyPwdActivity.class));
                break;
            case R.id.tv_modify_phone:
                startActivity(new Intent(this, ModifyPhoneActivity.class));
                break;
            case R.id.tv_about:
                // The "1" is passed to openUrl as it stands.
                WebServiceActivity.openUrl(this, ApiEndpoints.ABOUT_PAGE_URL, "1");
                break;
            case R.id.tv_logoff:
                // The negative button has a null listener, so choosing 取消 only closes the dialog
                // and nothing is sent.
                new AlertDialog.Builder(this)
                        .setMessage("注销后账号将无法登录，确定注销吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("注销", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                endSession(ApiEndpoints.LOGOFF_URL);
                            }
                        })
                        .show();
                break;
            case R.id.tv_logout:
                // Logging out sends the request at once, with no confirmation step.
                endSession(ApiEndpoints.LOGOUT_URL);
                break;
            default:
                break;
        }
    }

    /**
     * LOGOUT or LOGOFF with the token; code "1", or "11" (the token is no longer valid), logs out
     * here too. Any other code only shows the server's message.
     */
    private void endSession(String url) {
        OkHttpUtils.post()
                .url(url)
                .tag(this)
                .addHeader("token", UserCache.getInstance().getToken(this))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure the error goes to genericException, and the login
                        // is left in place.
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        BaseBean bean = GsonUtil.json2Bean(response, BaseBean.class);
                        // For example, code "11" behaves exactly like "1": it shows the toast,
                        // logs out and finishes. Code "0" only shows the message, and the screen
                        // stays.
                        if (bean.getCode().equals("1") || bean.getCode().equals("11")) {
                            ToastUtil.show(SettingsActivity.this, bean.getMsg());
                            BaseApplication.getInstance().logoutAndGoToLogin();
                            // finish runs after logoutAndGoToLogin, so this screen closes only
                            // once that call has returned.
                            finish();
                        } else {
                            ToastUtil.show(SettingsActivity.this, bean.getMsg());
                        }
                    }
                });
    }
}
