/*
 * Binds the notice-list screen's views into the activity. bind looks up the back button, the title
 * text and the notice recycler view in the given source, stores them in the target's fields, and
 * attaches a debouncing click listener to the back button that forwards each click to
 * target.onClick. unbind sets those three fields back to null.
 */
package com.bj.smartbuilding.ui.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.view.refresh.CommonRecyclerView;

public class HomePublishActivity$$ViewBinder<T extends HomePublishActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView_notice, "field 'recyclerView'"), R.id.recyclerView_notice, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvCenter = null;
    target.recyclerView = null;
  }
}
