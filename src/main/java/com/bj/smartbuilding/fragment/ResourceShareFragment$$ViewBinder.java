/*
 * Binds the required recyclerView and tv_publish_message views into ResourceShareFragment, routes
 * clicks on tv_publish_message to the fragment's onClick, and clears both fields on unbind.
 */
package com.bj.smartbuilding.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class ResourceShareFragment$$ViewBinder<T extends ResourceShareFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_publish_message, "field 'tv_publish_message' and method 'onClick'");
    target.tv_publish_message = finder.castView(view, R.id.tv_publish_message, "field 'tv_publish_message'");
    // ButterKnife's debouncing listener suppresses repeated clicks in quick succession before
    // forwarding the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.tv_publish_message = null;
  }
}
