package com.bj.smartbuilding.ui.neighbor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;

/**
 * Fills every bound view field of a TwoViewhold from the given root view. findRequiredViewAsType
 * throws if an id is missing or has the wrong view type.
 */
public class TwoAdapter$TwoViewhold_ViewBinding implements Unbinder {
  public TwoAdapter.TwoViewhold target;

  @UiThread
  public TwoAdapter$TwoViewhold_ViewBinding(TwoAdapter.TwoViewhold target, View source) {
    this.target = target;

    target.tvNeighborTitle = Utils.findRequiredViewAsType(source, R.id.tv_neighbor_title, "field 'tvNeighborTitle'", TextView.class);
    target.tvNeighborContent = Utils.findRequiredViewAsType(source, R.id.tv_neighbor_content, "field 'tvNeighborContent'", TextView.class);
    target.tvNeighborBrower = Utils.findRequiredViewAsType(source, R.id.tv_neighbor_brower, "field 'tvNeighborBrower'", TextView.class);
    target.tvNeighborJoin = Utils.findRequiredViewAsType(source, R.id.tv_neighbor_join, "field 'tvNeighborJoin'", TextView.class);
    target.tvNeighborTime = Utils.findRequiredViewAsType(source, R.id.tv_neighbor_time, "field 'tvNeighborTime'", TextView.class);
    target.rlNeighbor = Utils.findRequiredViewAsType(source, R.id.rl_neighbor, "field 'rlNeighbor'", RelativeLayout.class);
    target.tvRevoke = Utils.findRequiredViewAsType(source, R.id.tv_revoke, "field 'tvRevoke'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  /**
   * unbind may be called only once. A second call throws, because target is cleared first.
   */
  @Override
  @CallSuper
  public void unbind() {
    TwoAdapter.TwoViewhold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the holder even
    // while the fields are being nulled.
    this.target = null;

    target.tvNeighborTitle = null;
    target.tvNeighborContent = null;
    target.tvNeighborBrower = null;
    target.tvNeighborJoin = null;
    target.tvNeighborTime = null;
    target.rlNeighbor = null;
    target.tvRevoke = null;
    target.tvStatus = null;
  }
}
