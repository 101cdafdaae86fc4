/*
 * Butter Knife binding for VerifyCodeLoginActivity. The constructor looks up every required view
 * in the given root and stores it in the activity's fields. The eight clickable views also get a
 * debouncing listener that passes the clicked view to the one onViewClicked(View) method. unbind
 * clears the activity's fields first, then detaches those listeners. Bind only after the layout is
 * in place; unbind may run just once.
 */
package com.bj.smartbuilding.ui.account.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.ClearWriteEditText;
import com.bj.smartbuilding.ui.weight.NavigationBar;

/**
 * Binds VerifyCodeLoginActivity fields and click listeners to views in a given root. Each clickable
 * view is kept in a field so unbind can detach its listener.
 */
public class VerifyCodeLoginActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null here means the bindings were already
     * cleared.
     */
    public VerifyCodeLoginActivity target;
    /**
     * These eight hold the views whose listeners unbind removes. They are filled in the
     * constructor, not in this declaration order.
     */
    public View viewTvPwdLogin;
    public View viewImgRegisterAgree;
    public View viewTvStartZhengce;
    public View viewTvStartServices;
    public View viewTvLogin;
    public View viewTvForgetPwd;
    public View viewTvRegister;
    public View viewTvSendMessageCode1;

    @UiThread
    public VerifyCodeLoginActivity_ViewBinding(VerifyCodeLoginActivity target) {
        // Searches the whole decor view, so the layout must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerifyCodeLoginActivity_ViewBinding(final VerifyCodeLoginActivity target, View source) {
        this.target = target;

        // Reused for each clickable view in turn. The view is found as a plain View, cast to the
        // field's type, kept for unbind, and then given its listener.
        View view;
        target.mNavigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'mNavigation'", NavigationBar.class);
        target.mAppLogo = Utils.findRequiredViewAsType(source, R.id.app_logo, "field 'mAppLogo'", ImageView.class);
        target.mTextPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'mTextPhone'", ClearWriteEditText.class);
        // The two divider lines are bound as plain Views, with no cast.
        target.mViewLinePhone = Utils.findRequiredView(source, R.id.view_line_phone, "field 'mViewLinePhone'");
        target.mTvVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_verify_code, "field 'mTvVerifyCode'", ClearWriteEditText.class);
        // The description names both the field and the method, so the error for a missing view
        // says what needs it.
        view = Utils.findRequiredView(source, R.id.tv_send_message_code_1, "field 'mTvSendMessageCode1' and method 'onViewClicked'");
        target.mTvSendMessageCode1 = Utils.castView(view, R.id.tv_send_message_code_1, "field 'mTvSendMessageCode1'", TextView.class);
        viewTvSendMessageCode1 = view;
        // The debouncing listener ignores clicks until a posted runnable re-enables them. A rapid
        // second tap, even on another of these views, is therefore dropped instead of calling
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the view that was clicked, so one onViewClicked method serves all eight
                // views.
                target.onViewClicked(p0);
            }
        });
        // The send-code row is a plain container, bound with no listener.
        target.mLySendCode = Utils.findRequiredViewAsType(source, R.id.ly_send_code, "field 'mLySendCode'", LinearLayout.class);
        target.mViewLinePwd = Utils.findRequiredView(source, R.id.view_line_pwd, "field 'mViewLinePwd'");
        view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'mTvForgetPwd' and method 'onViewClicked'");
        target.mTvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'mTvForgetPwd'", TextView.class);
        viewTvForgetPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onViewClicked'");
        target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
        viewTvRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pwd_login, "field 'mTvPwdLogin' and method 'onViewClicked'");
        target.mTvPwdLogin = Utils.castView(view, R.id.tv_pwd_login, "field 'mTvPwdLogin'", TextView.class);
        viewTvPwdLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The login row is likewise a container with no listener.
        target.mLyLogin = Utils.findRequiredViewAsType(source, R.id.ly_login, "field 'mLyLogin'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
        target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
        viewTvLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The agree image is clickable and goes to the same onViewClicked; the text label beside
        // it is bound without a listener.
        view = Utils.findRequiredView(source, R.id.img_register_agree, "field 'mImgRegisterAgree' and method 'onViewClicked'");
        target.mImgRegisterAgree = Utils.castView(view, R.id.img_register_agree, "field 'mImgRegisterAgree'", ImageView.class);
        viewImgRegisterAgree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvRegisterAgree = Utils.findRequiredViewAsType(source, R.id.tv_register_agree, "field 'mTvRegisterAgree'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_start_services, "field 'mTvStartServices' and method 'onViewClicked'");
        target.mTvStartServices = Utils.castView(view, R.id.tv_start_services, "field 'mTvStartServices'", TextView.class);
        viewTvStartServices = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_zhengce, "field 'mTvStartZhengce' and method 'onViewClicked'");
        target.mTvStartZhengce = Utils.castView(view, R.id.tv_start_zhengce, "field 'mTvStartZhengce'", TextView.class);
        viewTvStartZhengce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last two containers get fields only; the content root is a RelativeLayout, not a
        // LinearLayout.
        target.mLlserivce = Utils.findRequiredViewAsType(source, R.id.llserivce, "field 'mLlserivce'", LinearLayout.class);
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifyCodeLoginActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity sees null in every bound field, so any of its code that
        // runs after unbind must check them.
        target.mNavigation = null;
        target.mAppLogo = null;
        target.mTextPhone = null;
        target.mViewLinePhone = null;
        target.mTvVerifyCode = null;
        target.mTvSendMessageCode1 = null;
        target.mLySendCode = null;
        target.mViewLinePwd = null;
        target.mTvForgetPwd = null;
        target.mTvRegister = null;
        target.mTvPwdLogin = null;
        target.mLyLogin = null;
        target.mTvLogin = null;
        target.mImgRegisterAgree = null;
        target.mTvRegisterAgree = null;
        target.mTvStartServices = null;
        target.mTvStartZhengce = null;
        target.mLlserivce = null;
        target.mLlContent = null;

        // Removing each listener drops that listener's reference to the activity, so the views no
        // longer keep it alive. Each field is nulled only after its listener is removed, and the
        // order of these pairs does not matter.
        viewTvPwdLogin.setOnClickListener(null);
        viewTvPwdLogin = null;
        viewImgRegisterAgree.setOnClickListener(null);
        viewImgRegisterAgree = null;
        viewTvStartZhengce.setOnClickListener(null);
        viewTvStartZhengce = null;
        viewTvStartServices.setOnClickListener(null);
        viewTvStartServices = null;
        viewTvLogin.setOnClickListener(null);
        viewTvLogin = null;
        viewTvForgetPwd.setOnClickListener(null);
        viewTvForgetPwd = null;
        viewTvRegister.setOnClickListener(null);
        viewTvRegister = null;
        viewTvSendMessageCode1.setOnClickListener(null);
        viewTvSendMessageCode1 = null;
    }
}
