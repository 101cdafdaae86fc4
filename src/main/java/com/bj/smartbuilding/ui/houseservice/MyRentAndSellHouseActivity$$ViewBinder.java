/*
 * Connects MyRentAndSellHouseActivity's view fields to its inflated layout and routes its
 * clickable views to the activity's single onClick handler. bind looks up each view by id in
 * source, casts it to the field's type and stores it on the target. Six of the views (back, both
 * community controls, both address controls and done) also get a click listener. unbind clears the
 * same fifteen fields so the binder no longer holds the activity's views.
 */
package com.bj.smartbuilding.ui.houseservice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class MyRentAndSellHouseActivity$$ViewBinder<T extends MyRentAndSellHouseActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup throws if the id is missing from the layout, so a layout without any of these
     * ids fails at bind time rather than with a later NullPointerException.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup so the click listener can be attached to the view
        // just found, before it is replaced by the next lookup.
        View view;
        // The description string names the field and method only for the error message raised when
        // the view is absent.
        view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
        // The debouncing listener drops repeated clicks that arrive before it resets, so a fast
        // double tap calls onClick once, which matters for done because each click there can send
        // a request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views with no listener are only looked up and stored; their text or visibility is set
        // later by the activity.
        view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
        target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
        view = finder.findRequiredView(source, R.id.rlSell, "field 'rlSell'");
        target.rlSell = finder.castView(view, R.id.rlSell, "field 'rlSell'");
        view = finder.findRequiredView(source, R.id.communityMsg, "field 'communityMsg'");
        target.communityMsg = finder.castView(view, R.id.communityMsg, "field 'communityMsg'");
        view = finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = finder.castView(view, R.id.price, "field 'price'");
        view = finder.findRequiredView(source, R.id.totalPrice, "field 'totalPrice'");
        target.totalPrice = finder.castView(view, R.id.totalPrice, "field 'totalPrice'");
        view = finder.findRequiredView(source, R.id.community, "field 'community' and method 'onClick'");
        target.community = finder.castView(view, R.id.community, "field 'community'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.address, "field 'address' and method 'onClick'");
        target.address = finder.castView(view, R.id.address, "field 'address'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.etPrePrice, "field 'etPrePrice'");
        target.etPrePrice = finder.castView(view, R.id.etPrePrice, "field 'etPrePrice'");
        // The layout id is phone while the target field is tvPhone; both names must stay in step
        // with the activity's @Bind declaration.
        view = finder.findRequiredView(source, R.id.phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.phone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.done, "field 'done' and method 'onClick'");
        target.done = finder.castView(view, R.id.done, "field 'done'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvPreSellPrice, "field 'tvPreSellPrice'");
        target.tvPreSellPrice = finder.castView(view, R.id.tvPreSellPrice, "field 'tvPreSellPrice'");
        view = finder.findRequiredView(source, R.id.connect_prefix, "field 'connectPrefix'");
        target.connectPrefix = finder.castView(view, R.id.connect_prefix, "field 'connectPrefix'");
        view = finder.findRequiredView(source, R.id.rightArrow, "field 'rightArrow' and method 'onClick'");
        target.rightArrow = finder.castView(view, R.id.rightArrow, "field 'rightArrow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
        target.right = finder.castView(view, R.id.right, "field 'right'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nulls every field set in bind; a field added to bind must also be cleared here.
     */
    @Override
    public void unbind(T target) {
        target.tvBack = null;
        target.tvCenter = null;
        target.rlSell = null;
        target.communityMsg = null;
        target.price = null;
        target.totalPrice = null;
        target.community = null;
        target.address = null;
        target.etPrePrice = null;
        target.tvPhone = null;
        target.done = null;
        target.tvPreSellPrice = null;
        target.connectPrefix = null;
        target.rightArrow = null;
        target.right = null;
    }
}
