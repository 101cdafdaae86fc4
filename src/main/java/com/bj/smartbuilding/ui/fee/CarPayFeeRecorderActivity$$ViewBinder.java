/*
 * Binds the payment records screen's back icon, title text and list into the activity's fields,
 * and sends back-icon clicks to its onClick through a debouncing listener. Every lookup is
 * required, so a layout missing one of these ids fails at bind time. unbind nulls the same three
 * fields.
 */
package com.bj.smartbuilding.ui.fee;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class CarPayFeeRecorderActivity$$ViewBinder<T extends com.bj.smartbuilding.ui.fee.CarPayFeeRecorderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = (ImageView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
        // Only the back icon gets a listener; the title and the list are bound as plain fields.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
        target.tvCenter = (TextView) finder.castView(view, R.id.tv_center, "field 'tvCenter'");
        view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.tvBack = null;
        target.tvCenter = null;
        target.recyclerView = null;
    }
}
