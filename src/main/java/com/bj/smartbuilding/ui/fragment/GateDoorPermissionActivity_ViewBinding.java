/*
 * Binds four views of a GateDoorPermissionActivity to its fields and clears them again. The
 * one-argument constructor searches the activity window's decor view. The two-argument constructor
 * looks up each id in the given source view through Utils.findRequiredViewAsType, which fails if a
 * view is missing or has the wrong type. unbind nulls the four fields and the stored target.
 */
package com.bj.smartbuilding.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;

public class GateDoorPermissionActivity_ViewBinding implements Unbinder {
  public GateDoorPermissionActivity target;

  @UiThread
  public GateDoorPermissionActivity_ViewBinding(GateDoorPermissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GateDoorPermissionActivity_ViewBinding(GateDoorPermissionActivity target, View source) {
    this.target = target;

    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mLockPicture = Utils.findRequiredViewAsType(source, R.id.lock_picture, "field 'mLockPicture'", ImageView.class);
    target.mViewStub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'mViewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GateDoorPermissionActivity target = this.target;
    // A second unbind finds the target already nulled and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationBar = null;
    target.mSwipeTarget = null;
    target.mLockPicture = null;
    target.mViewStub = null;
  }
}
