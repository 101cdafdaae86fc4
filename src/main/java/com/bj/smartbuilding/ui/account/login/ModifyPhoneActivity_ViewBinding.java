/*
 * Binds ModifyPhoneActivity's fields to views in its layout and wires the confirm and send-code
 * buttons to onViewClicked; unbind undoes all of it. The one-argument constructor looks views up
 * in the activity's decor view, and the two-argument constructor works against any root view.
 * Every lookup is required, so a missing id or a view of the wrong type fails during construction.
 * The two click targets are kept in view7f090418 and view7f090498 so unbind can detach their
 * listeners.
 */
package com.bj.smartbuilding.ui.account.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.ClearWriteEditText;
import com.bj.smartbuilding.ui.weight.NavigationBar;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which is how a second unbind is detected.
     */
    public ModifyPhoneActivity target;

    public View view7f090418;
    public View view7f090498;

    @UiThread
    public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
        target.mTvModifyPhone = Utils.findRequiredViewAsType(source, R.id.tv_modify_phone, "field 'mTvModifyPhone'", ClearWriteEditText.class);
        target.mViewLinePhone = Utils.findRequiredView(source, R.id.view_line_phone, "field 'mViewLinePhone'");
        target.mTvVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_verify_code, "field 'mTvVerifyCode'", ClearWriteEditText.class);
        target.mLySendCode = Utils.findRequiredViewAsType(source, R.id.ly_send_code, "field 'mLySendCode'", LinearLayout.class);
        target.mViewLinePwd = Utils.findRequiredView(source, R.id.view_line_pwd, "field 'mViewLinePwd'");
        // A single lookup both fills mTvMakeModify and receives the click listener.
        view = Utils.findRequiredView(source, R.id.tv_make_modify, "field 'mTvMakeModify' and method 'onViewClicked'");
        target.mTvMakeModify = Utils.castView(view, R.id.tv_make_modify, "field 'mTvMakeModify'", TextView.class);
        view7f090418 = view;
        // DebouncingOnClickListener passes the click to onViewClicked, which picks its action by
        // the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send_message_code_1, "field 'mTvSendMessageCode1' and method 'onViewClicked'");
        target.mTvSendMessageCode1 = Utils.castView(view, R.id.tv_send_message_code_1, "field 'mTvSendMessageCode1'", TextView.class);
        view7f090498 = view;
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
        ModifyPhoneActivity target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNavigationBar = null;
        target.mTvModifyPhone = null;
        target.mViewLinePhone = null;
        target.mTvVerifyCode = null;
        target.mLySendCode = null;
        target.mViewLinePwd = null;
        target.mTvMakeModify = null;
        target.mTvSendMessageCode1 = null;

        // Removing the listeners stops the buttons from calling into the activity once the
        // bindings are cleared.
        view7f090418.setOnClickListener(null);
        view7f090418 = null;
        view7f090498.setOnClickListener(null);
        view7f090498 = null;
    }
}
