/*
 * Binds the activity's three view fields to the views found through the ButterKnife finder, and
 * sends back-button taps to the activity's onClick through a debouncing listener. bind must run
 * before these fields are read. unbind clears the same fields so the activity keeps no view
 * references afterwards.
 */
package com.bj.smartbuilding.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.view.refresh.CommonRecyclerView;

public class VisitorMoreServiceActivity$$ViewBinder<T extends VisitorMoreServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // The debouncing listener collapses rapid repeat taps on the back view, so onClick, and
    // therefore finish, is not run several times in a row.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
            View clicked
          ) {
            target.onClick(clicked);
          }
        });
    target.tvCenter = finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.tvBack = null;
    target.tvCenter = null;
  }
}
