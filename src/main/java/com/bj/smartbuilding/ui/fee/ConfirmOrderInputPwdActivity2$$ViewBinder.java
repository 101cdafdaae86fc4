/*
 * Binds the password-payment screen's views into a ConfirmOrderInputPwdActivity2 instance and
 * releases them again. bind looks up each required view by id in source, casts it into the
 * matching target field, and routes clicks on the delete view to target.onClick. unbind sets the
 * same six fields back to null so the target no longer holds the views.
 */
package com.bj.smartbuilding.ui.fee;

import android.view.View;

import butterknife.ButterKnife;

import com.bj.smartbuilding.R;

public class ConfirmOrderInputPwdActivity2$$ViewBinder<T extends com.bj.smartbuilding.ui.fee.ConfirmOrderInputPwdActivity2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One view object is both stored as the delete field and given the click listener below, so
    // both depend on R.id.delete.
    view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    // doClick forwards the clicked view unchanged to target.onClick.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.bank, "field 'bank'");
    target.bank = finder.castView(view, R.id.bank, "field 'bank'");
    view = finder.findRequiredView(source, R.id.rlChooseType, "field 'rlChooseType'");
    target.rlChooseType = finder.castView(view, R.id.rlChooseType, "field 'rlChooseType'");
    view = finder.findRequiredView(source, R.id.payPwdView, "field 'payPwdView'");
    target.payPwdView = finder.castView(view, R.id.payPwdView, "field 'payPwdView'");
    view = finder.findRequiredView(source, R.id.inputMethodView, "field 'inputMethodView'");
    target.inputMethodView = finder.castView(view, R.id.inputMethodView, "field 'inputMethodView'");
  }

  @Override
  public void unbind(T target) {
    target.delete = null;
    target.money = null;
    target.bank = null;
    target.rlChooseType = null;
    target.payPwdView = null;
    target.inputMethodView = null;
  }
}
