/*
 * Binds the fragment's six view fields by looking up each required view by id in the source and
 * casting it into the matching field. Clicks on the select-number icon and on the submit button
 * are routed through debouncing listeners to the fragment's single onClick. unbind nulls the same
 * six fields, so the fragment stops holding the views.
 */
package com.bj.smartbuilding.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class MarketBlockSelfFragment$$ViewBinder<T extends MarketBlockSelfFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; findRequiredView throws if an id is missing, and the
    // quoted description names the field in that error.
    View view;
    view = finder.findRequiredView(source, R.id.rlParent, "field 'rlParent'");
    target.rlParent = finder.castView(view, R.id.rlParent, "field 'rlParent'");
    view = finder.findRequiredView(source, R.id.ivSelectNumber, "field 'ivSelectNumber' and method 'onClick'");
    target.ivSelectNumber = finder.castView(view, R.id.ivSelectNumber, "field 'ivSelectNumber'");
    // DebouncingOnClickListener ignores rapid repeated clicks before forwarding to onClick, which
    // then tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.tv_submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.llBottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.llBottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind assigned, in no required order.
    target.rlParent = null;
    target.ivSelectNumber = null;
    target.submit = null;
    target.llBottom = null;
    target.recyclerView = null;
    target.listView = null;
  }
}
