/*
 * Wires the water screen's back, buy and bind views, plus its title, to fields on the target. Each
 * of the three clickable views gets its own debounced listener that calls the same onClick, which
 * then decides by view id. unbind sets all four fields back to null.
 */
package com.bj.smartbuilding.ui.water;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class XiaoAiWaterActivity$$ViewBinder<T extends XiaoAiWaterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for each clickable lookup. Each listener is attached right after
    // its own lookup, before view is reassigned.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    // The toBuy view gets its own listener instance, and onClick tells it apart from the other
    // views only by its id.
    view = finder.findRequiredView(source, R.id.toBuy, "field 'toBuy' and method 'onClick'");
    target.toBuy = finder.castView(view, R.id.toBuy, "field 'toBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // toBind is bound the same way. A tap leads onClick to request the camera permission.
    view = finder.findRequiredView(source, R.id.toBind, "field 'toBind' and method 'onClick'");
    target.toBind = finder.castView(view, R.id.toBind, "field 'toBind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here. The click listeners stay set on the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvCenter = null;
    target.toBuy = null;
    target.toBind = null;
  }
}
