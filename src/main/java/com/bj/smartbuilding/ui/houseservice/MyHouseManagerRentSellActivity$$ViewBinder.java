/*
 * Connects the activity's views to its fields and its click handler. bind looks up each listed id
 * in source through the finder and casts the view into the matching field of target. For the back,
 * rent and sell views it also adds a listener that passes clicks to target.onClick. unbind clears
 * the same six fields, so the target no longer points at the views.
 */
package com.bj.smartbuilding.ui.houseservice;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class MyHouseManagerRentSellActivity$$ViewBinder<T extends MyHouseManagerRentSellActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description when the id is absent, so every id bound
        // here must exist in the layout that source holds.
        view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
        // ButterKnife's debouncing listener ignores rapid repeat clicks, so one tap on back
        // reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
        view = finder.findRequiredView(source, R.id.tvRent, "field 'tvRent' and method 'onClick'");
        target.tvRent = finder.castView(view, R.id.tvRent, "field 'tvRent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvSell, "field 'tvSell' and method 'onClick'");
        target.tvSell = finder.castView(view, R.id.tvSell, "field 'tvSell'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlTabLine = finder.castView(finder.findRequiredView(source, R.id.rl_tab_line, "field 'rlTabLine'"), R.id.rl_tab_line, "field 'rlTabLine'");
        target.viewPager = finder.castView(finder.findRequiredView(source, R.id.vp, "field 'viewPager'"), R.id.vp, "field 'viewPager'");
    }

    @Override
    public void unbind(T target) {
        // Setting every bound field to null lets the views be released together with their layout.
        target.tvBack = null;
        target.tvCenter = null;
        target.tvRent = null;
        target.tvSell = null;
        target.rlTabLine = null;
        target.viewPager = null;
    }
}
