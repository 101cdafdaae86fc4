/*
 * Connects the house detail screen to its layout. The two-argument constructor finds each required
 * view under the source view, checks its type and stores it on the activity. For the back and
 * booking views it also keeps the view here and forwards its clicks through a debouncing listener
 * to the activity's onViewClicked. unbind clears the target first, nulls every view field it set,
 * and then detaches the two click listeners; a second call throws. The one-argument constructor
 * searches the activity's window decor view, so the content layout must already be set.
 */
package com.bj.smartbuilding.ui.property;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;

public class PerHouseDetailActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; unbind clears it and uses null here to detect a repeated call.
     */
    public PerHouseDetailActivity target;

    /**
     * Kept only so unbind can remove the listeners from these two views.
     */
    public View viewTvBack;
    public View viewTvDo;

    @UiThread
    public PerHouseDetailActivity_ViewBinding(PerHouseDetailActivity target) {
        // Searches from the decor view, so ids in the activity's content layout are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PerHouseDetailActivity_ViewBinding(final PerHouseDetailActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming the field and method when the id is missing, so a
        // layout without tv_back fails at bind time.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView before storing it on tvBack.
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
        viewTvBack = view;
        // The debouncing listener filters repeat taps that arrive in quick succession before
        // passing the view to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handling are fetched and type-checked in one call.
        target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
        target.character = Utils.findRequiredViewAsType(source, R.id.character, "field 'character'", TextView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.houseInner = Utils.findRequiredViewAsType(source, R.id.houseInner, "field 'houseInner'", TextView.class);
        target.houseArea = Utils.findRequiredViewAsType(source, R.id.houseArea, "field 'houseArea'", TextView.class);
        target.decoration = Utils.findRequiredViewAsType(source, R.id.decoration, "field 'decoration'", TextView.class);
        target.toward = Utils.findRequiredViewAsType(source, R.id.toward, "field 'toward'", TextView.class);
        // tvDo is bound the same way as tv_back, and the activity's handler tells them apart by
        // id.
        view = Utils.findRequiredView(source, R.id.tvDo, "field 'tvDo' and method 'onViewClicked'");
        target.tvDo = Utils.castView(view, R.id.tvDo, "field 'tvDo'", TextView.class);
        viewTvDo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.averagePrice = Utils.findRequiredViewAsType(source, R.id.averagePrice, "field 'averagePrice'", TextView.class);
        target.prePrice = Utils.findRequiredViewAsType(source, R.id.prePrice, "field 'prePrice'", TextView.class);
        target.markTime = Utils.findRequiredViewAsType(source, R.id.markTime, "field 'markTime'", TextView.class);
        target.useType = Utils.findRequiredViewAsType(source, R.id.useType, "field 'useType'", TextView.class);
        target.stair = Utils.findRequiredViewAsType(source, R.id.stair, "field 'stair'", TextView.class);
        target.houseType = Utils.findRequiredViewAsType(source, R.id.houseType, "field 'houseType'", TextView.class);
        target.buildTime = Utils.findRequiredViewAsType(source, R.id.buildTime, "field 'buildTime'", TextView.class);
        target.tvRentOrSell = Utils.findRequiredViewAsType(source, R.id.tvRentOrSell, "field 'tvRentOrSell'", TextView.class);
        target.tvRentOrAveragePrice = Utils.findRequiredViewAsType(source, R.id.tvRentOrAveragePrice, "field 'tvRentOrAveragePrice'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tvPayType, "field 'tvPayType'", TextView.class);
        target.tvChacter = Utils.findRequiredViewAsType(source, R.id.tvChacter, "field 'tvChacter'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mIvMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'mIvMore'", ImageView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PerHouseDetailActivity target = this.target;
        // Reads and clears target before the field loop, so a second unbind throws rather than
        // repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.tvCenter = null;
        target.character = null;
        target.viewpager = null;
        target.number = null;
        target.name = null;
        target.price = null;
        target.houseInner = null;
        target.houseArea = null;
        target.decoration = null;
        target.toward = null;
        target.tvDo = null;
        target.averagePrice = null;
        target.prePrice = null;
        target.markTime = null;
        target.useType = null;
        target.stair = null;
        target.houseType = null;
        target.buildTime = null;
        target.tvRentOrSell = null;
        target.tvRentOrAveragePrice = null;
        target.tvPayType = null;
        target.tvChacter = null;
        target.mTvTitle = null;
        target.mIvMore = null;
        target.mTvRight = null;

        // Removing the listeners drops their captured references to the activity, so the retained
        // views no longer keep it reachable.
        viewTvBack.setOnClickListener(null);
        viewTvBack = null;
        viewTvDo.setOnClickListener(null);
        viewTvDo = null;
    }
}
