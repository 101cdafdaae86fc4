/*
 * Puts GuideUIActivity's pager and page indicator into their fields by id, throwing if either is
 * not in the layout. unbind nulls both. No click listeners are attached.
 */
package com.bj.smartbuilding.ui.splash;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.bj.smartbuilding.R;
import com.rd.PageIndicatorView;

public class GuideUIActivity$$ViewBinder<T extends GuideUIActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guide, "field 'guide'");
    target.guide = finder.castView(view, R.id.guide, "field 'guide'");
    view = finder.findRequiredView(source, R.id.pageIndicator, "field 'pageIndicator'");
    target.pageIndicator = finder.castView(view, R.id.pageIndicator, "field 'pageIndicator'");
  }

  @Override
  public void unbind(T target) {
    target.guide = null;
    target.pageIndicator = null;
  }
}
