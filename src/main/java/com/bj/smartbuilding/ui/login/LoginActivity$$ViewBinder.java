/*
 * Connects LoginActivity's views to its fields and its click handling. `bind` looks up each view
 * by id in `source` through the `Finder`, casts it into the matching field of `target`, and gives
 * the six clickable views a listener that forwards to `target.onClick`. `unbind` is the
 * counterpart and only makes sense after `bind`: it clears the same twelve fields.
 */
package com.bj.smartbuilding.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text describes the binding for the error raised when the id is missing from
    // `source`, so every id used here must exist in the bound view tree.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    // `castView` converts to the field's declared type, an `ImageView` here, and reports the same
    // description if the found view is of another class.
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click method are only looked up and stored in their fields.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.etPwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.etPwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register, "field 'register' and method 'onClick'");
    target.register = finder.castView(view, R.id.register, "field 'register'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forget_pwd, "field 'forgetPwd' and method 'onClick'");
    target.forgetPwd = finder.castView(view, R.id.forget_pwd, "field 'forgetPwd'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvProtocol, "field 'tvProtocol'");
    target.tvProtocol = finder.castView(view, R.id.tvProtocol, "field 'tvProtocol'");
    view = finder.findRequiredView(source, R.id.ivDeleteName, "field 'ivDeleteName' and method 'onClick'");
    target.ivDeleteName = finder.castView(view, R.id.ivDeleteName, "field 'ivDeleteName'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivDeletePwd, "field 'ivDeletePwd' and method 'onClick'");
    target.ivDeletePwd = finder.castView(view, R.id.ivDeletePwd, "field 'ivDeletePwd'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llContent, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.llContent, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.rlForgetRegister, "field 'rlForgetRegister'");
    target.rlForgetRegister = finder.castView(view, R.id.rlForgetRegister, "field 'rlForgetRegister'");
  }

  /**
   * Nulling the fields releases the activity's references to its views, so any later read of them
   * in the activity gets null. The click listeners set in `bind` are not removed here.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvCenter = null;
    target.etPhone = null;
    target.etPwd = null;
    target.tvLogin = null;
    target.register = null;
    target.forgetPwd = null;
    target.tvProtocol = null;
    target.ivDeleteName = null;
    target.ivDeletePwd = null;
    target.llContent = null;
    target.rlForgetRegister = null;
  }
}
