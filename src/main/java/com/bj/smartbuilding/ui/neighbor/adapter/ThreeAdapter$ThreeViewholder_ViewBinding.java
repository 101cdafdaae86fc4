/*
 * ButterKnife binding for ThreeViewholder: it fills eight view fields, the seven AskHelpViewhold
 * has plus tvStatus, and nulls them all on unbind. ButterKnife.bind reaches it by the holder's
 * binary name with _ViewBinding appended.
 */
package com.bj.smartbuilding.ui.neighbor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;

public class ThreeAdapter$ThreeViewholder_ViewBinding
  implements Unbinder
{
  public ThreeAdapter.ThreeViewholder target;
  
  @UiThread
  public ThreeAdapter$ThreeViewholder_ViewBinding(ThreeAdapter.ThreeViewholder target, View view)
  {
    this.target = target;
    // Each lookup throws if the id is absent or the view is of another type; the quoted text only
    // labels that error.
    target.tvNeighborTitle = Utils.findRequiredViewAsType(view, R.id.tv_neighbor_title, "field 'tvNeighborTitle'", TextView.class);
    target.tvNeighborContent = Utils.findRequiredViewAsType(view, R.id.tv_neighbor_content, "field 'tvNeighborContent'", TextView.class);
    target.tvNeighborBrower = Utils.findRequiredViewAsType(view, R.id.tv_neighbor_brower, "field 'tvNeighborBrower'", TextView.class);
    target.tvNeighborJoin = Utils.findRequiredViewAsType(view, R.id.tv_neighbor_join, "field 'tvNeighborJoin'", TextView.class);
    target.tvNeighborTime = Utils.findRequiredViewAsType(view, R.id.tv_neighbor_time, "field 'tvNeighborTime'", TextView.class);
    target.rlNeighbor = Utils.findRequiredViewAsType(view, R.id.rl_neighbor, "field 'rlNeighbor'", RelativeLayout.class);
    target.tvRevoke = Utils.findRequiredViewAsType(view, R.id.tv_revoke, "field 'tvRevoke'", TextView.class);
    // The item_ask_help layout ThreeAdapter inflates must hold tv_status too, or this lookup
    // throws when the holder is created.
    target.tvStatus = Utils.findRequiredViewAsType(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    ThreeAdapter.ThreeViewholder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes a repeated unbind fail with the exception above.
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
