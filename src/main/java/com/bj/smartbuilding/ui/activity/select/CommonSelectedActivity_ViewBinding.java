/*
 * Binds CommonSelectedActivity's recycler view and navigation bar fields to views found in a
 * layout, and clears them again on unbind. The one-argument constructor searches the activity's
 * decor view. Unbind may follow a bind only once, since a second call throws.
 */
package com.bj.smartbuilding.ui.activity.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;

public class CommonSelectedActivity_ViewBinding implements Unbinder {
  public CommonSelectedActivity target;

  @UiThread
  public CommonSelectedActivity_ViewBinding(CommonSelectedActivity target) {
    // Searching from the decor view covers the whole window, so the activity's content view must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonSelectedActivity_ViewBinding(CommonSelectedActivity target, View source) {
    this.target = target;

    target.mRvCommonSelectedView = Utils.findRequiredViewAsType(source, R.id.rv_common_selected_view, "field 'mRvCommonSelectedView'", RecyclerView.class);
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonSelectedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCommonSelectedView = null;
    target.mNavigationBar = null;
  }
}
