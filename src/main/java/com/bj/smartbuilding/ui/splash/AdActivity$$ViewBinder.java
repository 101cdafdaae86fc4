/*
 * Puts AdActivity's views into its fields. bind looks up each view by id and casts it into the
 * matching field. Clicks on the ad image and on the skip label go to the activity's onClick
 * through a debouncing listener. unbind clears the same four fields so the activity no longer
 * holds the views.
 */
package com.bj.smartbuilding.ui.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class AdActivity$$ViewBinder<T extends AdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the layout, and the text names the field and
    // method for that error. The same view then gets both the field and the click listener.
    view = finder.findRequiredView(source, R.id.ivAd, "field 'ivAd' and method 'onClick'");
    target.ivAd = finder.castView(view, R.id.ivAd, "field 'ivAd'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not open two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.smartTv, "field 'smartTv'");
    target.smartTv = finder.castView(view, R.id.smartTv, "field 'smartTv'");
    view = finder.findRequiredView(source, R.id.skipAd, "field 'skipAd' and method 'onClick'");
    target.skipAd = finder.castView(view, R.id.skipAd, "field 'skipAd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlCopyRight, "field 'rlCopyRight'");
    target.rlCopyRight = finder.castView(view, R.id.rlCopyRight, "field 'rlCopyRight'");
  }

  @Override
  public void unbind(T target) {
    target.ivAd = null;
    target.smartTv = null;
    target.skipAd = null;
    target.rlCopyRight = null;
  }
}
