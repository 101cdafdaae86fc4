/*
 * Connects ChoosePayStyleAct's layout to its view fields. bind finds each view in source by id,
 * casts it to the field's type and stores it on the target. It also attaches debounced listeners
 * that forward taps on the back icon and the confirm button to the activity's onClick. unbind
 * clears the same fields, so the target holds no view references afterward.
 */
package com.bj.smartbuilding.ui.fee;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class ChoosePayStyleAct$$ViewBinder<T extends ChoosePayStyleAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent, so every id
        // bound here must exist in the layout.
        view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = (ImageView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
        // The debouncing listener ignores a click that follows another before it resets, which
        // limits double taps on back and pay.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCenter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
        target.realMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.realMoney, "field 'realMoney'"), R.id.realMoney, "field 'realMoney'");
        target.listView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
        view = (View) finder.findRequiredView(source, R.id.ensurePay, "field 'ensurePay' and method 'onClick'");
        target.ensurePay = (TextView) finder.castView(view, R.id.ensurePay, "field 'ensurePay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // These are the same fields bind fills; a field added there needs clearing here as well.
        target.tvBack = null;
        target.tvCenter = null;
        target.realMoney = null;
        target.listView = null;
        target.ensurePay = null;
    }
}
