/*
 * Binds the required recyclerView view into PropertyNoPayFragment on bind, so a missing id fails
 * at that point, and clears the field again on unbind.
 */
package com.bj.smartbuilding.fragment;

import butterknife.ButterKnife;

import com.bj.smartbuilding.R;

public class PropertyNoPayFragment$$ViewBinder<T extends PropertyNoPayFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
