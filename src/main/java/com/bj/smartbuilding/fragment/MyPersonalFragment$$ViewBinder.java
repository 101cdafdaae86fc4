/*
 * Wires MyPersonalFragment's four @Bind fields to their views through ButterKnife's ViewBinder
 * contract. bind looks up each required id in source and casts it to the field's type. unbind
 * clears the same fields so the fragment keeps no view references.
 */
package com.bj.smartbuilding.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bj.smartbuilding.R;

public class MyPersonalFragment$$ViewBinder<T extends MyPersonalFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'center'");
    target.center = finder.castView(view, R.id.tv_center, "field 'center'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.ptrFrameLayout, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.castView(view, R.id.ptrFrameLayout, "field 'ptrFrameLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind must be nulled here, or the views outlive their layout.
    target.center = null;
    target.tvBack = null;
    target.ptrFrameLayout = null;
    target.listView = null;
  }
}
