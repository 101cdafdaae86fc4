/*
 * Connects HomeRfidServiceActivity to its layout. bind finds the grid, the back view and the
 * centre title in source, casts each one to its field type and stores it on target. Clicks on the
 * back view go to target.onClick. unbind clears the same three fields.
 */
package com.bj.smartbuilding.ui.home;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class HomeRfidServiceActivity$$ViewBinder<T extends com.bj.smartbuilding.ui.home.HomeRfidServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv, "field 'gv'");
    target.gv = finder.castView(view, R.id.gv, "field 'gv'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // The listener is attached while view still holds the back view, before view is reused for the
    // title lookup. Clicks that repeat in quick succession are dropped.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
  }

  @Override
  public void unbind(T target) {
    target.gv = null;
    target.tvBack = null;
    target.tvCenter = null;
  }
}
