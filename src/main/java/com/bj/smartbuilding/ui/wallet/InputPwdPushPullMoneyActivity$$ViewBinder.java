/*
 * Connects the widgets of the password screen for top-up and withdrawal to the fields of
 * InputPwdPushPullMoneyActivity, and sends clicks on the back view to its onClick. bind looks up
 * each required view by id in source, casts it to the field's declared type and stores it. unbind
 * clears the same six fields so the activity no longer holds the views. The fields must stay
 * non-private for these assignments to compile.
 */
package com.bj.smartbuilding.ui.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.view.PayPwdView;
import com.bj.smartbuilding.view.PwdInputMethodView;

public class InputPwdPushPullMoneyActivity$$ViewBinder<T extends InputPwdPushPullMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    // The description names both the field and the click method because this one view serves both.
    // The debouncing listener drops clicks that arrive in rapid succession, so the back action
    // does not run twice.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.payPwdView, "field 'payPwdView'");
    target.payPwdView = finder.castView(view, R.id.payPwdView, "field 'payPwdView'");
    view = finder.findRequiredView(source, R.id.inputMethodView, "field 'inputMethodView'");
    target.inputMethodView = finder.castView(view, R.id.inputMethodView, "field 'inputMethodView'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.notice, "field 'notice'");
    target.notice = finder.castView(view, R.id.notice, "field 'notice'");
  }

  @Override public void unbind(T target) {
    target.tvCenter = null;
    target.tvBack = null;
    target.payPwdView = null;
    target.inputMethodView = null;
    target.money = null;
    target.notice = null;
  }
}
