/*
 * Connects the view with id view_pager in the given source to the activity's viewPager field on
 * bind, and clears that field again on unbind.
 */
package com.bj.smartbuilding.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.photoview.HackyViewPager;

public class ViewPagerImageViewActivity$$ViewBinder<T extends com.bj.smartbuilding.ui.ViewPagerImageViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so the field
    // is not left null after bind.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = (HackyViewPager) finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
  }
}
