/*
 * Connects the eight views of one mall list row to a MallAdapterViewholder and later releases
 * them. The constructor finds each view by id inside the row's root view and stores it in the
 * holder's matching field, and unbind sets those same fields back to null.
 */
package com.bj.smartbuilding.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;

public class ResidentialMallActivity$ResidentialMallAdapter$MallAdapterViewholder_ViewBinding implements Unbinder {
    /**
     * Points at the holder being bound. unbind sets it to null, and a second unbind call detects
     * that null.
     */
    public ResidentialMallActivity.ResidentialMallAdapter.MallAdapterViewholder target;

    @UiThread
    public ResidentialMallActivity$ResidentialMallAdapter$MallAdapterViewholder_ViewBinding(ResidentialMallActivity.ResidentialMallAdapter.MallAdapterViewholder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the given
        // class. The quoted field name is used only in that error message.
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
        ResidentialMallActivity.ResidentialMallAdapter.MallAdapterViewholder target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
