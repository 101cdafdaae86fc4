/*
 * Fills WaletFragment's three @BindView fields from a root view and clears them again. The
 * constructor looks up each view by id as its exact type. unbind nulls the fields and drops the
 * target, so a second unbind throws IllegalStateException instead of passing silently.
 */
package com.bj.smartbuilding.ui.fragment.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;

public class WaletFragment_ViewBinding implements Unbinder {
  public WaletFragment target;

  @UiThread
  public WaletFragment_ViewBinding(WaletFragment target, View source) {
    this.target = target;

    // The quoted field name labels the error raised if the view is missing or of another type.
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaletFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mNavigationBar = null;
  }
}
