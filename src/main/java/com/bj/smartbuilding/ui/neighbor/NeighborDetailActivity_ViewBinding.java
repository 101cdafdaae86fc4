/*
 * Binds NeighborDetailActivity's annotated view fields to views found by id, and clears them
 * again. The one-argument constructor searches the window's decor view, while the two-argument one
 * searches a given root. unbind nulls each bound field and may run only once, because a second
 * call finds target already null and throws IllegalStateException.
 */
package com.bj.smartbuilding.ui.neighbor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;

public class NeighborDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so it doubles as the flag that tells whether the
   * views are still bound.
   */
  public NeighborDetailActivity target;

  @UiThread
  public NeighborDetailActivity_ViewBinding(NeighborDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NeighborDetailActivity_ViewBinding(NeighborDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has a different type, so the
    // layout and the field types must agree.
    target.tvNeighborDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_neighbor_detail_title, "field 'tvNeighborDetailTitle'", TextView.class);
    target.tvNeighborDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_neighbor_detail_content, "field 'tvNeighborDetailContent'", TextView.class);
    target.ivNeighbor = Utils.findRequiredViewAsType(source, R.id.iv_neighbor, "field 'ivNeighbor'", ImageView.class);
    target.tvBrowerCount = Utils.findRequiredViewAsType(source, R.id.tv_brower_count, "field 'tvBrowerCount'", TextView.class);
    target.tvJoins = Utils.findRequiredViewAsType(source, R.id.tv_joins, "field 'tvJoins'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NeighborDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call fails instead of clearing twice.
    this.target = null;

    target.tvNeighborDetailTitle = null;
    target.tvNeighborDetailContent = null;
    target.ivNeighbor = null;
    target.tvBrowerCount = null;
    target.tvJoins = null;
    target.tvTime = null;
    target.recyclerView = null;
    target.mNavigationBar = null;
  }
}
