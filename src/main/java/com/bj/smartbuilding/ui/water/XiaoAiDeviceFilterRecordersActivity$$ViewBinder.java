/*
 * Connects the filter-record screen's four view fields to views found in the given source through
 * ButterKnife's Finder, and sends clicks on the back view to the screen's onClick. bind must run
 * before the screen reads those fields, and unbind clears them so the screen stops holding the
 * views.
 */
package com.bj.smartbuilding.ui.water;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class XiaoAiDeviceFilterRecordersActivity$$ViewBinder<T extends XiaoAiDeviceFilterRecordersActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the layout has no view with the id, so every
    // bound field is non-null after bind.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // The debouncing listener ignores clicks that come too close together before it calls onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.commit = finder.castView(finder.findRequiredView(source, R.id.commit, "field 'commit'"), R.id.commit, "field 'commit'");
  }

  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvCenter = null;
    target.recyclerView = null;
    target.commit = null;
  }
}
