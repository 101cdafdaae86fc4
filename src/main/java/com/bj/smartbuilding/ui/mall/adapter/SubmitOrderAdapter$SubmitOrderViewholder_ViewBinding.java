/*
 * Binds the eight views of a submit-order row to the fields of a
 * SubmitOrderAdapter.SubmitOrderViewholder, and unbind nulls them again. ButterKnife.bind in the
 * holder's constructor creates this object, and unbind may be called only once.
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

public class SubmitOrderAdapter$SubmitOrderViewholder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null afterwards marks the bindings as cleared.
   */
  public SubmitOrderAdapter.SubmitOrderViewholder target;

  @UiThread
  public SubmitOrderAdapter$SubmitOrderViewholder_ViewBinding(SubmitOrderAdapter.SubmitOrderViewholder target,
      View source) {
    this.target = target;

    // Each call looks the id up under source, casts the view to the given class and throws if the
    // view is absent. The quoted name only labels that error.
    target.ivCommodity = Utils.findRequiredViewAsType(source, R.id.iv_commodity, "field 'ivCommodity'", ImageView.class);
    target.tvCommodityPrice = Utils.findRequiredViewAsType(source, R.id.tv_commodity_price, "field 'tvCommodityPrice'", TextView.class);
    target.tvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tvCommodityName'", TextView.class);
    target.tvCommodityStandart = Utils.findRequiredViewAsType(source, R.id.tv_commodity_standart, "field 'tvCommodityStandart'", TextView.class);
    target.tvReduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.rlCommodity = Utils.findRequiredViewAsType(source, R.id.rl_commodity, "field 'rlCommodity'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitOrderAdapter.SubmitOrderViewholder target = this.target;
    // A repeated unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all eight fields stops the holder from keeping these row views reachable.
    target.ivCommodity = null;
    target.tvCommodityPrice = null;
    target.tvCommodityName = null;
    target.tvCommodityStandart = null;
    target.tvReduce = null;
    target.tvNum = null;
    target.tvAdd = null;
    target.rlCommodity = null;
  }
}
