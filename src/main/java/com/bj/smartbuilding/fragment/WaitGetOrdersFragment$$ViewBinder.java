/*
 * Binds the fragment's recyclerView field to the view with id recyclerView, using findRequiredView
 * so a missing view fails at bind time. unbind sets the field back to null, so code that runs
 * later must null-check it.
 */
package com.bj.smartbuilding.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.view.refresh.CommonRecyclerView;

public class WaitGetOrdersFragment$$ViewBinder<T extends WaitGetOrdersFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The same id and description go to both the lookup and the cast, so a failure message names
    // this field.
    target.recyclerView = (CommonRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // After this, recyclerView is null until the next bind; the fragment's network callbacks test
    // for that before touching the view.
    target.recyclerView = null;
  }
}
