/*
 * Binds the notice detail screen's views: bind finds the back button and the title text in the
 * source, stores them in the target, and gives the back button a debouncing listener that calls
 * target.onClick. unbind sets both fields back to null.
 */
package com.bj.smartbuilding.ui.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class HomePublishNoticeDetailActivity$$ViewBinder<T extends HomePublishNoticeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
  }

  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvCenter = null;
  }
}
