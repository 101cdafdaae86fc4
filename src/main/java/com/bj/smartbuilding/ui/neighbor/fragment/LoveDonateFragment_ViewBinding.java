package com.bj.smartbuilding.ui.neighbor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bj.smartbuilding.R;

public class LoveDonateFragment_ViewBinding implements Unbinder {
  public LoveDonateFragment target;

  @UiThread
  public LoveDonateFragment_ViewBinding(LoveDonateFragment target, View source) {
    this.target = target;

    // Binding fails at startup if swipe_target or swipeToLoadLayout is missing from
    // fragment_love_donate.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveDonateFragment target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mSwipeToLoadLayout = null;
  }
}
