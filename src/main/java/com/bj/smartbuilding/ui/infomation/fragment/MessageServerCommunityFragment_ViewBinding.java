/*
 * Fills the fragment's recyclerView field from the inflated view and clears it on unbind; a view
 * missing from the layout makes the lookup throw.
 */
package com.bj.smartbuilding.ui.infomation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;

public class MessageServerCommunityFragment_ViewBinding implements Unbinder {
  public MessageServerCommunityFragment target;

  @UiThread
  public MessageServerCommunityFragment_ViewBinding(MessageServerCommunityFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageServerCommunityFragment target = this.target;
    // Nulling target after the check makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
