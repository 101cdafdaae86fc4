/*
 * Binds the back view, the device list and the overflow-menu icon of the device screen to the
 * target's fields by resource ID. Clicks on the back and overflow views go to the target's onClick
 * through debounced listeners that drop rapid repeat taps.
 */
package com.bj.smartbuilding.ui.water;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class AddXiaoAiDeviceActivity$$ViewBinder<T extends AddXiaoAiDeviceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The message names both the field and onClick because this view gets a field binding and a
    // click listener.
    view = finder.findRequiredView(source, R.id.ivDotMore, "field 'ivDotMore' and method 'onClick'");
    target.ivDotMore = finder.castView(view, R.id.ivDotMore, "field 'ivDotMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears all four fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvCenter = null;
    target.recyclerView = null;
    target.ivDotMore = null;
  }
}
