/*
 * Binds AddResidentActivity's view fields and click handlers from its layout. The single-argument
 * constructor uses the window's decor view as the search root. Each required view is looked up by
 * id, and the error text names the field (and method) it serves. The submit and send-code views
 * forward clicks to onViewClicked and are kept here so unbind can detach their listeners. unbind
 * clears every field and may run only once.
 */
package com.bj.smartbuilding.ui.activity.audit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;

public class AddResidentActivity_ViewBinding implements Unbinder {
    public AddResidentActivity target;

    /**
     * Kept only so unbind can remove the click listeners attached in the constructor.
     */
    public View sureView;
    public View sendCodeView;

    @UiThread
    public AddResidentActivity_ViewBinding(AddResidentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddResidentActivity_ViewBinding(final AddResidentActivity target, View source) {
        this.target = target;

        target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
        target.mTvSelectedUserType = Utils.findRequiredViewAsType(source, R.id.tv_selected_user_type, "field 'mTvSelectedUserType'", TextView.class);
        target.mEdName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'mEdName'", EditText.class);
        target.mEdIdNumber = Utils.findRequiredViewAsType(source, R.id.ed_id_number, "field 'mEdIdNumber'", EditText.class);
        target.mEdPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'mEdPhone'", EditText.class);
        target.mEdPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'mEdPwd'", EditText.class);
        target.mLlSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'mLlSelect'", LinearLayout.class);
        // Looked up once and used both as the mAddSure field and as the click source.
        View view = Utils.findRequiredView(source, R.id.add_sure, "field 'mAddSure' and method 'onViewClicked'");
        target.mAddSure = Utils.castView(view, R.id.add_sure, "field 'mAddSure'", TextView.class);
        sureView = view;
        // The debouncing listener drops repeat clicks that arrive before the first one has been
        // handled, so a double tap submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTextVerifyCode = Utils.findRequiredViewAsType(source, R.id.text_verify_code, "field 'mTextVerifyCode'", EditText.class);
        target.mLlPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'mLlPwd'", LinearLayout.class);
        View view1 = Utils.findRequiredView(source, R.id.tv_send_message_code_1, "field 'mTvSendMessageCode1' and method 'onViewClicked'");
        target.mTvSendMessageCode1 = Utils.castView(view1, R.id.tv_send_message_code_1, "field 'mTvSendMessageCode1'", TextView.class);
        sendCodeView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddResidentActivity target = this.target;
        // A null target means unbind has already run, so a second call throws instead of touching
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNavigationBar = null;
        target.mTvSelectedUserType = null;
        target.mEdName = null;
        target.mEdIdNumber = null;
        target.mEdPhone = null;
        target.mEdPwd = null;
        target.mLlSelect = null;
        target.mAddSure = null;
        target.mTextVerifyCode = null;
        target.mLlPwd = null;
        target.mTvSendMessageCode1 = null;

        sureView.setOnClickListener(null);
        sureView = null;
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
    }
}
