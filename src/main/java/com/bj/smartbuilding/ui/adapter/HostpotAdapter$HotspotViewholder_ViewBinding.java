/*
 * Fills the five view fields of a hotspot row holder by looking up resource ids in the row view,
 * and clears them again in unbind. A lookup fails at once if an id is missing or the view has the
 * wrong type. unbind may run only once; it releases the holder first so later calls can tell the
 * bindings are gone.
 */
package com.bj.smartbuilding.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;

public class HostpotAdapter$HotspotViewholder_ViewBinding implements Unbinder {
  public HostpotAdapter.HotspotViewholder target;

  @UiThread
  public HostpotAdapter$HotspotViewholder_ViewBinding(HostpotAdapter.HotspotViewholder target,
      View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'mTvRead'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HostpotAdapter.HotspotViewholder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder is released before its fields are cleared; the local copy still points at it for
    // the nulling below.
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
    target.mTvRead = null;
    target.mTvTime = null;
    target.mTvType = null;
  }
}
