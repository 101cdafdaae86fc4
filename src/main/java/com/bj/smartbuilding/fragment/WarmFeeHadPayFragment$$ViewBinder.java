/*
 * Sets the fragment's recyclerView field to the view with that id when bind runs, and clears it
 * again on unbind.
 */
package com.bj.smartbuilding.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.view.refresh.CommonRecyclerView;

public class WarmFeeHadPayFragment$$ViewBinder<T extends WarmFeeHadPayFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws, quoting this field description, if source has no view
    // with this id.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (CommonRecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
