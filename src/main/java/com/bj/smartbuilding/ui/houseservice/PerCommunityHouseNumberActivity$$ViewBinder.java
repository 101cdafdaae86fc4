/*
 * Butter Knife binder for the house list screen: it finds the required back image, title text and
 * list views in the given source, casts them and stores them in the target's fields. Back-image
 * clicks go through a debouncing listener to the target's onClick. unbind nulls those same three
 * fields.
 */
package com.bj.smartbuilding.ui.houseservice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.view.refresh.CommonRecyclerView;

public class PerCommunityHouseNumberActivity$$ViewBinder<T extends PerCommunityHouseNumberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout has no view with this id. The description text names
    // the field and method in that error message.
    view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = (ImageView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCenter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.recyclerView = (CommonRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the activity drop its view references. Later code that touches
    // these fields must check them for null.
    target.tvBack = null;
    target.tvCenter = null;
    target.recyclerView = null;
  }
}
