/*
 * ButterKnife binding that fills an AskHelpViewhold's seven view fields from the inflated row and
 * clears them again on unbind. ButterKnife.bind in the holder reaches this class by the holder's
 * binary name with _ViewBinding appended. The target reference it keeps is what unbind empties.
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

public class AskHelpAdapter$AskHelpViewhold_ViewBinding
  implements Unbinder
{
  public AskHelpAdapter.AskHelpViewhold target;
  
  @UiThread
  public AskHelpAdapter$AskHelpViewhold_ViewBinding(AskHelpAdapter.AskHelpViewhold target, View view)
  {
    this.target = target;
    // Each lookup throws if the id is missing or the view is not of the given type, and the quoted
    // field name only labels that error. A layout lacking any of these seven ids therefore fails
    // as soon as the holder is created.
    target.tvNeighborTitle = Utils.findRequiredViewAsType(view, R.id.tv_neighbor_title, "field 'tvNeighborTitle'", TextView.class);
    target.tvNeighborContent = Utils.findRequiredViewAsType(view, R.id.tv_neighbor_content, "field 'tvNeighborContent'", TextView.class);
    target.tvNeighborBrower = Utils.findRequiredViewAsType(view, R.id.tv_neighbor_brower, "field 'tvNeighborBrower'", TextView.class);
    target.tvNeighborJoin = Utils.findRequiredViewAsType(view, R.id.tv_neighbor_join, "field 'tvNeighborJoin'", TextView.class);
    target.tvNeighborTime = Utils.findRequiredViewAsType(view, R.id.tv_neighbor_time, "field 'tvNeighborTime'", TextView.class);
    target.rlNeighbor = Utils.findRequiredViewAsType(view, R.id.rl_neighbor, "field 'rlNeighbor'", RelativeLayout.class);
    target.tvRevoke = Utils.findRequiredViewAsType(view, R.id.tv_revoke, "field 'tvRevoke'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    AskHelpAdapter.AskHelpViewhold target = this.target;
    if (target == null) {
      // A second unbind lands here because the first call already nulled target.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Target is cleared before the fields, so any later unbind fails at once instead of clearing
    // fields again.
    this.target = null;
    target.tvNeighborTitle = null;
    target.tvNeighborContent = null;
    target.tvNeighborBrower = null;
    target.tvNeighborJoin = null;
    target.tvNeighborTime = null;
    target.rlNeighbor = null;
    target.tvRevoke = null;
  }
}
