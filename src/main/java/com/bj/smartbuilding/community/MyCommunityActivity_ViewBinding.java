/*
 * Binds MyCommunityActivity's list, submit button, root layout and navigation bar from its layout
 * into the activity's fields, and routes submit taps to onViewClicked. unbind clears those four
 * fields and the submit listener, and it can run only once.
 */
package com.bj.smartbuilding.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.view.refresh.CommonRecyclerView;
import com.bj.smartbuilding.ui.weight.NavigationBar;

public class MyCommunityActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  public MyCommunityActivity target;

  /**
   * Kept so unbind can detach the submit listener.
   */
  public View viewSubmit;

  @UiThread
  public MyCommunityActivity_ViewBinding(MyCommunityActivity target) {
    // Looks up views under the window's decor view, so ids are searched for across the activity's
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCommunityActivity_ViewBinding(final MyCommunityActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CommonRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewSubmit = view;
    // The debouncing listener drops a tap that arrives while the previous one is still being
    // handled, then forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityShippingAddress = Utils.findRequiredViewAsType(source, R.id.activity_shipping_address, "field 'activityShippingAddress'", RelativeLayout.class);
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommunityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvSubmit = null;
    target.activityShippingAddress = null;
    target.mNavigationBar = null;

    // Detaching the listener stops the button from calling into the activity after unbinding.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
