/*
 * ButterKnife binder for MarketBusinessShopFragment: bind looks up the recyclerView and listView
 * by resource id and casts each to its field's type, and unbind sets both fields back to null.
 */
package com.bj.smartbuilding.fragment;

import butterknife.ButterKnife;

import com.bj.smartbuilding.R;

public class MarketBusinessShopFragment$$ViewBinder<T extends MarketBusinessShopFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // The quoted field name only labels the error that the required lookup raises when the id is
    // absent from the inflated layout.
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.listView = finder.castView(finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.listView = null;
  }
}
