/*
 * Assigns the two @BindView fields of MineTabFragment from the inflated view tree, and unbind
 * clears them again. findRequiredViewAsType fails when either id is missing or the view has the
 * wrong type.
 */
package com.bj.smartbuilding.ui.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bj.smartbuilding.R;

public class MineTabFragment_ViewBinding implements Unbinder {
  public MineTabFragment target;

  @UiThread
  public MineTabFragment_ViewBinding(MineTabFragment target, View source) {
    this.target = target;

    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineTabFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
  }
}
