/*
 * Binds the fragment's recyclerView field to the view with id recyclerView, and nulls the field on
 * unbind so the destroyed view is released.
 */
package com.bj.smartbuilding.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.view.refresh.CommonRecyclerView;

public class PropertyHadPayFragment$$ViewBinder<T extends com.bj.smartbuilding.fragment.PropertyHadPayFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.<CommonRecyclerView>castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
