/*
 * ButterKnife binding that assigns a NeighborDetailViewholder's four view fields from its row and
 * sets them back to null on unbind. After that, any further unbind throws.
 */
package com.bj.smartbuilding.ui.neighbor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;

public class NeighborDetailAdapter$NeighborDetailViewholder_ViewBinding
  implements Unbinder
{
  public NeighborDetailAdapter.NeighborDetailViewholder target;
  
  @UiThread
  public NeighborDetailAdapter$NeighborDetailViewholder_ViewBinding(NeighborDetailAdapter.NeighborDetailViewholder target, View view)
  {
    this.target = target;
    // A missing id or a view of another type throws when the holder is created; the quoted text
    // names the field in that error.
    target.ivHeader = Utils.findRequiredViewAsType(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvDetaiContent = Utils.findRequiredViewAsType(view, R.id.tv_detai_content, "field 'tvDetaiContent'", TextView.class);
    target.tvDetailName = Utils.findRequiredViewAsType(view, R.id.tv_detail_name, "field 'tvDetailName'", TextView.class);
    target.iconAccept = Utils.findRequiredViewAsType(view, R.id.icon_accept, "field 'iconAccept'", ImageView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    NeighborDetailAdapter.NeighborDetailViewholder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first is what makes a second unbind hit the exception above.
    this.target = null;
    target.ivHeader = null;
    target.tvDetaiContent = null;
    target.tvDetailName = null;
    target.iconAccept = null;
  }
}
