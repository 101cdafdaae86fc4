/*
 * Binds the password screen's views and clicks: each required view is looked up by id and cast
 * into the matching activity field, and the two clickable views forward taps to the activity's
 * onClick. unbind clears every field again.
 */
package com.bj.smartbuilding.ui.market;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class ConfirmOrderInputPwdActivity$$ViewBinder<T extends ConfirmOrderInputPwdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description if the id is missing from the layout, so the
   * layout must contain all six ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    // The debouncing listener drops repeated taps that arrive before the first one has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.money = finder.castView(finder.findRequiredView(source, R.id.money, "field 'money'"), R.id.money, "field 'money'");
    target.bank = finder.castView(finder.findRequiredView(source, R.id.bank, "field 'bank'"), R.id.bank, "field 'bank'");
    view = finder.findRequiredView(source, R.id.rlChooseType, "field 'rlChooseType' and method 'onClick'");
    target.rlChooseType = finder.castView(view, R.id.rlChooseType, "field 'rlChooseType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payPwdView = finder.castView(finder.findRequiredView(source, R.id.payPwdView, "field 'payPwdView'"), R.id.payPwdView, "field 'payPwdView'");
    target.inputMethodView = finder.castView(finder.findRequiredView(source, R.id.inputMethodView, "field 'inputMethodView'"), R.id.inputMethodView, "field 'inputMethodView'");
  }

  /**
   * Nulls every bound field so the activity holds no views after unbinding; ButterKnife.unbind in
   * onDestroy reaches this method.
   */
  @Override public void unbind(T target) {
    target.delete = null;
    target.money = null;
    target.bank = null;
    target.rlChooseType = null;
    target.payPwdView = null;
    target.inputMethodView = null;
  }
}
