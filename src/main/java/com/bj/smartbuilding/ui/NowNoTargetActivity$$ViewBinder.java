/*
 * Binds NowNoTargetActivity's back image and title text to its fields and sends back taps,
 * debounced, to its onClick; unbind clears both fields. Both views are required, so bind fails if
 * the layout lacks tv_back or tv_center.
 */
package com.bj.smartbuilding.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class NowNoTargetActivity$$ViewBinder<T extends com.bj.smartbuilding.ui.NowNoTargetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
  }

  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvCenter = null;
  }
}
