/*
 * Connects a ResourceShareFragment to its layout: the constructor looks up the list view and the
 * swipe-to-load container in the given root view and stores them in the fragment's fields, and
 * unbind later sets those fields back to null.
 */
package com.bj.smartbuilding.ui.neighbor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bj.smartbuilding.R;

public class ResourceShareFragment_ViewBinding implements Unbinder {
  public ResourceShareFragment target;

  @UiThread
  public ResourceShareFragment_ViewBinding(ResourceShareFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceShareFragment target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mSwipeToLoadLayout = null;
  }
}
