/*
 * Connects LoginActivity's view fields and click handler to the views under a root view. The
 * one-argument constructor uses the activity window's decor view as that root, and the
 * two-argument constructor looks up each view by id and assigns it to the matching field. It also
 * gives the seven clickable views a DebouncingOnClickListener that calls onViewClicked. unbind may
 * run only once: it clears target, nulls every bound field, and removes each listener, and a
 * second call throws IllegalStateException.
 */
package com.bj.smartbuilding.ui.account.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.ClearWriteEditText;
import com.bj.smartbuilding.ui.weight.NavigationBar;

public class LoginActivity_ViewBinding  implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
     */
    public LoginActivity target;
    /**
     * Each of these seven fields keeps one clickable view only so unbind can remove its listener.
     */
    public View view7f090314;
    public View view7f090312;
    public View view7f090316;
    public View view7f0904a8;
    public View view7f0904e3;
    public View view7f090121;
    public View view7f0904aa;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches the whole window layout, so every id below must exist somewhere under the decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Views without a click handler are found and cast in one step; the quoted field name
        // appears in the exception if the view is missing or of another type.
        target.mNavigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'mNavigation'", NavigationBar.class);
        target.mAppLogo = Utils.findRequiredViewAsType(source, R.id.app_logo, "field 'mAppLogo'", ImageView.class);
        // Clickable views are fetched as plain View first, so the same reference can be cast into
        // the field, stored in view7f090314 and given a listener.
        view = Utils.findRequiredView(source, R.id.text_login, "field 'mTextLogin' and method 'onViewClicked'");
        target.mTextLogin = Utils.castView(view, R.id.text_login, "field 'mTextLogin'", TextView.class);
        view7f090314 = view;
        // The debouncing listener filters rapid repeat clicks before doClick forwards the view to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_forget_pwd, "field 'mTextForgetPwd' and method 'onViewClicked'");
        target.mTextForgetPwd = Utils.castView(view, R.id.text_forget_pwd, "field 'mTextForgetPwd'", TextView.class);
        view7f090312 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_register, "field 'mTextRegister' and method 'onViewClicked'");
        target.mTextRegister = Utils.castView(view, R.id.text_register, "field 'mTextRegister'", TextView.class);
        view7f090316 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_register_agree is bound only as a field and gets no listener, so only
        // img_register_agree toggles agreement.
        target.mTvRegisterAgree = Utils.findRequiredViewAsType(source, R.id.tv_register_agree, "field 'mTvRegisterAgree'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_start_service, "field 'mTvStartService' and method 'onViewClicked'");
        target.mTvStartService = Utils.castView(view, R.id.tv_start_service, "field 'mTvStartService'", TextView.class);
        view7f0904a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The underline views are bound as plain View, and initView recolors them on focus
        // changes.
        target.mViewLinePhone = Utils.findRequiredView(source, R.id.view_line_phone, "field 'mViewLinePhone'");
        target.mViewLinePwd = Utils.findRequiredView(source, R.id.view_line_pwd, "field 'mViewLinePwd'");
        target.mLlserivce = Utils.findRequiredViewAsType(source, R.id.llserivce, "field 'mLlserivce'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_verify_code_login, "field 'mTvVerifyCodeLogin' and method 'onViewClicked'");
        target.mTvVerifyCodeLogin = Utils.castView(view, R.id.tv_verify_code_login, "field 'mTvVerifyCodeLogin'", TextView.class);
        view7f0904e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", ClearWriteEditText.class);
        target.mEtInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'mEtInputPhone'", ClearWriteEditText.class);
        view = Utils.findRequiredView(source, R.id.img_register_agree, "field 'mImgRegisterAgree' and method 'onViewClicked'");
        target.mImgRegisterAgree = Utils.castView(view, R.id.img_register_agree, "field 'mImgRegisterAgree'", ImageView.class);
        view7f090121 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_start_zhengce has no field on the target; it is bound only so its click reaches
        // onViewClicked, and view7f0904aa is its only reference here.
        view = Utils.findRequiredView(source, R.id.tv_start_zhengce, "method 'onViewClicked'");
        view7f0904aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // target is read and cleared first, so a repeated call finds null and throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding or using views after unbinding.
        target.mNavigation = null;
        target.mAppLogo = null;
        target.mTextLogin = null;
        target.mTextForgetPwd = null;
        target.mTextRegister = null;
        target.mTvRegisterAgree = null;
        target.mTvStartService = null;
        target.mViewLinePhone = null;
        target.mViewLinePwd = null;
        target.mLlserivce = null;
        target.mTvVerifyCodeLogin = null;
        target.mEtPwd = null;
        target.mEtInputPhone = null;
        target.mImgRegisterAgree = null;

        // Each listener captures target, so removing it stops the view from keeping the activity
        // reachable.
        view7f090314.setOnClickListener(null);
        view7f090314 = null;
        view7f090312.setOnClickListener(null);
        view7f090312 = null;
        view7f090316.setOnClickListener(null);
        view7f090316 = null;
        view7f0904a8.setOnClickListener(null);
        view7f0904a8 = null;
        view7f0904e3.setOnClickListener(null);
        view7f0904e3 = null;
        view7f090121.setOnClickListener(null);
        view7f090121 = null;
        view7f0904aa.setOnClickListener(null);
        view7f0904aa = null;
    }
}
