/*
 * Binds the grid, back button and title view of the payment-service screen into the activity's
 * fields by resource id, and each view must exist in the layout. Back-button clicks reach the
 * activity's onClick through a debouncing listener. unbind clears all three fields so the activity
 * no longer keeps the views.
 */
package com.bj.smartbuilding.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class HomePaymentServiceActivity$$ViewBinder<T extends HomePaymentServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv, "field 'gv'");
    target.gv = finder.castView(view, R.id.gv, "field 'gv'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
  }

  @Override public void unbind(T target) {
    target.gv = null;
    target.tvBack = null;
    target.tvCenter = null;
  }
}
