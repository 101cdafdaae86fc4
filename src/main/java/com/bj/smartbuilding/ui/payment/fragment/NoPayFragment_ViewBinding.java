/*
 * Attaches the recyclerView field of a NoPayFragment. The constructor, meant for the UI thread,
 * finds R.id.recyclerView in the root view and stores it, and unbind returns that field and the
 * target to null.
 */
package com.bj.smartbuilding.ui.payment.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.view.refresh.CommonRecyclerView;

public class NoPayFragment_ViewBinding implements Unbinder {
  public NoPayFragment target;

  @UiThread
  public NoPayFragment_ViewBinding(NoPayFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CommonRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoPayFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
