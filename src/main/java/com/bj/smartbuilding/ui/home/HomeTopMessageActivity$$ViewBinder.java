/*
 * Binds HomeTopMessageActivity's back view, centre title and CommonRecyclerView from source into
 * target fields. findRequiredView throws if any id is absent. Back-view clicks go through a
 * debouncing listener to target.onClick. unbind nulls all three fields; after that, recyclerView
 * reads as null, and onError and parseData check for this before touching it.
 */
package com.bj.smartbuilding.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.view.refresh.CommonRecyclerView;

public class HomeTopMessageActivity$$ViewBinder<T extends com.bj.smartbuilding.ui.home.HomeTopMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    // The explicit type argument makes castView return CommonRecyclerView, the field's declared
    // type.
    target.recyclerView = finder.<CommonRecyclerView>castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.tvBack = null;
    target.tvCenter = null;
    target.recyclerView = null;
  }
}
