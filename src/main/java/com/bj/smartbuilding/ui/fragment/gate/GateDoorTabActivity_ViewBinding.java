/*
 * Binds the gate screen's navigation bar and grid view into GateDoorTabActivity's fields and
 * clears them again on unbind. No listeners are installed here.
 */
package com.bj.smartbuilding.ui.fragment.gate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.MyGridView;
import com.bj.smartbuilding.ui.weight.NavigationBar;

public class GateDoorTabActivity_ViewBinding implements Unbinder {
  public GateDoorTabActivity target;

  @UiThread
  public GateDoorTabActivity_ViewBinding(GateDoorTabActivity target) {
    // Views are searched in the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GateDoorTabActivity_ViewBinding(GateDoorTabActivity target, View source) {
    this.target = target;

    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", MyGridView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Clearing target before the fields makes a second unbind throw instead of running again.
    GateDoorTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationBar = null;
    target.mGridview = null;
  }
}
