/*
 * Connects the register screen's layout to RegisterActivity. The constructor looks up each view by
 * id under a root view, stores it in the activity's fields, and attaches click handlers to five of
 * those views; unbind later reverses both steps. Every handler passes the tapped view to the same
 * target.onViewClicked, so the activity tells the buttons apart by the view it receives. The five
 * clickable views are also kept in this object's own fields, because unbind needs them to detach
 * their listeners after the activity's fields have been cleared. unbind may run only once; a
 * second call throws.
 */
package com.bj.smartbuilding.ui.account.register;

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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  public RegisterActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other four view fields below
   * serve the same purpose.
   */
  public View viewTextRegister;

  public View viewTvStartService;

  public View viewTvSendMessageCode1;

  public View viewImgRegisterAgree;

  public View viewTvStartZhengce;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the activity's window decor view as the search root, so every id must exist somewhere
    // in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws an exception naming the quoted field when the id is absent
    // under source. The AsType variants also throw when the view is not of the given class. A
    // layout change therefore fails here at bind time rather than as a null field later.
    target.mNavigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'mNavigation'", NavigationBar.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", ClearWriteEditText.class);
    target.mViewLinePhone = Utils.findRequiredView(source, R.id.view_line_phone, "field 'mViewLinePhone'");
    target.mTvVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_verify_code, "field 'mTvVerifyCode'", ClearWriteEditText.class);
    target.mLySendCode = Utils.findRequiredViewAsType(source, R.id.ly_send_code, "field 'mLySendCode'", LinearLayout.class);
    target.mViewLineCode = Utils.findRequiredView(source, R.id.view_line_code, "field 'mViewLineCode'");
    target.mTvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'mTvPwd'", ClearWriteEditText.class);
    target.mViewLinePwd = Utils.findRequiredView(source, R.id.view_line_pwd, "field 'mViewLinePwd'");
    // A clickable view is found once as a plain View, then cast into the field and kept in
    // viewTextRegister for the listener. The description string names both the field and the click
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.text_register, "field 'mTextRegister' and method 'onViewClicked'");
    target.mTextRegister = Utils.castView(view, R.id.text_register, "field 'mTextRegister'", TextView.class);
    viewTextRegister = view;
    // DebouncingOnClickListener drops a tap that arrives right after an accepted one, before
    // clicks are re-enabled, so a double tap does not register twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRegisterAgree = Utils.findRequiredViewAsType(source, R.id.tv_register_agree, "field 'mTvRegisterAgree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_service, "field 'mTvStartService' and method 'onViewClicked'");
    target.mTvStartService = Utils.castView(view, R.id.tv_start_service, "field 'mTvStartService'", TextView.class);
    viewTvStartService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_message_code_1, "field 'mTvSendMessageCode1' and method 'onViewClicked'");
    target.mTvSendMessageCode1 = Utils.castView(view, R.id.tv_send_message_code_1, "field 'mTvSendMessageCode1'", TextView.class);
    viewTvSendMessageCode1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlserivce = Utils.findRequiredViewAsType(source, R.id.llserivce, "field 'mLlserivce'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_register_agree, "field 'mImgRegisterAgree' and method 'onViewClicked'");
    target.mImgRegisterAgree = Utils.castView(view, R.id.img_register_agree, "field 'mImgRegisterAgree'", ImageView.class);
    viewImgRegisterAgree = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Copying target to a local and nulling the field first makes a second unbind call hit this
    // check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigation = null;
    target.mTvPhone = null;
    target.mViewLinePhone = null;
    target.mTvVerifyCode = null;
    target.mLySendCode = null;
    target.mViewLineCode = null;
    target.mTvPwd = null;
    target.mViewLinePwd = null;
    target.mTextRegister = null;
    target.mTvRegisterAgree = null;
    target.mTvStartService = null;
    target.mTvSendMessageCode1 = null;
    target.mLlserivce = null;
    target.mImgRegisterAgree = null;
    target.mTvStartZhengce = null;

    // Removing the listeners drops the anonymous handlers, which hold the activity, so the views
    // no longer reference it.
    viewTextRegister.setOnClickListener(null);
    viewTextRegister = null;
    viewTvStartService.setOnClickListener(null);
    viewTvStartService = null;
    viewTvSendMessageCode1.setOnClickListener(null);
    viewTvSendMessageCode1 = null;
    viewImgRegisterAgree.setOnClickListener(null);
    viewImgRegisterAgree = null;
    viewTvStartZhengce.setOnClickListener(null);
    viewTvStartZhengce = null;
  }
}
