/*
 * Binds the eight views of a mall list row to the matching fields of a
 * ResidentialMallAdapter.MallAdapterViewholder, and unbind nulls them again. ButterKnife.bind in
 * the holder's constructor creates this object, and unbind may be called only once per instance.
 */
package com.bj.smartbuilding.ui.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;

public class ResidentialMallAdapter$MallAdapterViewholder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. Once it is null, the bindings count as cleared.
   */
  public ResidentialMallAdapter.MallAdapterViewholder target;

  @UiThread
  public ResidentialMallAdapter$MallAdapterViewholder_ViewBinding(ResidentialMallAdapter.MallAdapterViewholder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id, casts the view to the given class and throws if the
    // view is absent. The quoted text only names the field in that error message.
    target.ivCommodity = Utils.findRequiredViewAsType(source, R.id.iv_commodity, "field 'ivCommodity'", ImageView.class);
    target.tvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tvCommodityName'", TextView.class);
    target.tvCommodityStandart = Utils.findRequiredViewAsType(source, R.id.tv_commodity_standart, "field 'tvCommodityStandart'", TextView.class);
    target.tvCommodityPrice = Utils.findRequiredViewAsType(source, R.id.tv_commodity_price, "field 'tvCommodityPrice'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvReduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
    target.rlCommodity = Utils.findRequiredViewAsType(source, R.id.rl_commodity, "field 'rlCommodity'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResidentialMallAdapter.MallAdapterViewholder target = this.target;
    // A second unbind call fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the state counts as cleared even
    // though the local copy is still used below.
    this.target = null;

    // Nulling every field means the holder no longer keeps these row views reachable through
    // itself.
    target.ivCommodity = null;
    target.tvCommodityName = null;
    target.tvCommodityStandart = null;
    target.tvCommodityPrice = null;
    target.tvAdd = null;
    target.tvNum = null;
    target.tvReduce = null;
    target.rlCommodity = null;
  }
}
