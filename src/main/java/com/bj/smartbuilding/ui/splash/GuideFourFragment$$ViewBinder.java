/*
 * Puts GuideFourFragment's startHome label into its field and sends its clicks, through a
 * debouncing listener, to the fragment's onClick. unbind clears the field again.
 */
package com.bj.smartbuilding.ui.splash;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class GuideFourFragment$$ViewBinder<T extends GuideFourFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws if startHome is not in the layout, and the message names the field and method.
    view = finder.findRequiredView(source, R.id.startHome, "field 'startHome' and method 'onClick'");
    target.startHome = finder.castView(view, R.id.startHome, "field 'startHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.startHome = null;
  }
}
