/*
 * Binds the view with id banner into GuideActivity.mBanner, throwing at construction if the id is
 * missing or the view is not a ViewPager. unbind clears the field and throws if it is called a
 * second time.
 */
package com.bj.smartbuilding.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;

public class GuideActivity_ViewBinding implements Unbinder {
  public GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the field means a repeated unbind is caught by the check
    // above.
    this.target = null;

    target.mBanner = null;
  }
}
