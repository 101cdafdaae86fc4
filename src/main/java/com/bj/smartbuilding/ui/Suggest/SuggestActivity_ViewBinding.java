/*
 * Binds the six view fields of SuggestActivity to views looked up by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as the
 * root. Each lookup throws an exception naming the field when the id is missing or the view has
 * another type.
 */
package com.bj.smartbuilding.ui.Suggest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;

public class SuggestActivity_ViewBinding implements Unbinder {
  public SuggestActivity target;

  @UiThread
  public SuggestActivity_ViewBinding(SuggestActivity target) {
    // The decor view as root means the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestActivity_ViewBinding(SuggestActivity target, View source) {
    this.target = target;

    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
    target.mImgNoEmpty = Utils.findRequiredViewAsType(source, R.id.img_no_empty, "field 'mImgNoEmpty'", ImageView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.suggest_empty_view, "field 'mEmptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestActivity target = this.target;
    // unbind works once: target is nulled before the fields, so a second call reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound, leaving the activity holding no bound
    // views.
    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mNavigationBar = null;
    target.mImgNoEmpty = null;
    target.mTvNoData = null;
    target.mEmptyView = null;
  }
}
