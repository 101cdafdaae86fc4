/*
 * Binds the list fragment's two views: bind finds the recycler view and the empty-text view by id
 * in the source, casts them and stores them on the target's fields, and unbind sets both fields
 * back to null.
 */
package com.bj.smartbuilding.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bj.smartbuilding.R;

public class MapListFragment$$ViewBinder<T extends com.bj.smartbuilding.fragment.MapListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tvEmpty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tvEmpty, "field 'tvEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.tvEmpty = null;
  }
}
