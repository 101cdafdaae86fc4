/*
 * Connects the activity's @BindView fields and its @OnClick handler to views in a layout. The
 * constructor looks up each required view by id, casts it to the field's type, and stores it. It
 * also keeps the add-user view so its debounced click listener, which calls onViewClicked, can be
 * removed later. unbind clears every field and that listener, and it may run only once per
 * binding.
 */
package com.bj.smartbuilding.ui.activity.audit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;

public class ResidentAuditActivity_ViewBinding implements Unbinder {
  public ResidentAuditActivity target;

  public View addUserCountView;

  @UiThread
  public ResidentAuditActivity_ViewBinding(ResidentAuditActivity target) {
    // With no root given, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResidentAuditActivity_ViewBinding(final ResidentAuditActivity target, View source) {
    this.target = target;

    View view;
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mImgNoEmpty = Utils.findRequiredViewAsType(source, R.id.img_no_empty, "field 'mImgNoEmpty'", ImageView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.audit_empty_view, "field 'mEmptyView'", RelativeLayout.class);
    // Looked up as a plain View first, so the same instance can be cast into the field and also
    // kept for detaching the listener in unbind.
    view = Utils.findRequiredView(source, R.id.tv_add_user_count, "field 'mTvAddUserCount' and method 'onViewClicked'");
    target.mTvAddUserCount = Utils.castView(view, R.id.tv_add_user_count, "field 'mTvAddUserCount'", TextView.class);
    addUserCountView = view;
    // ButterKnife's debouncing listener drops a click that comes too soon after the previous one
    // before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResidentAuditActivity target = this.target;
    // A null target marks a binding that has already been cleared, so a second unbind fails here
    // instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationBar = null;
    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mImgNoEmpty = null;
    target.mTvNoData = null;
    target.mEmptyView = null;
    target.mTvAddUserCount = null;

    addUserCountView.setOnClickListener(null);
    addUserCountView = null;
  }
}
