/*
 * Binds the house-authorization screen: the title text, the back arrow, and the list found under
 * identityRecyclerView, stored in the recyclerView field. The back arrow's debounced click goes to
 * onViewClicked. unbind clears all three fields. After that, recyclerView is null, which the
 * activity's network callbacks check for.
 */
package com.bj.smartbuilding.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class HouseVerifyActivity$$ViewBinder<T extends HouseVerifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.identityRecyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.identityRecyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.tvCenter = null;
    target.tvBack = null;
    target.recyclerView = null;
  }
}
