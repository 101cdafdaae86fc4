/*
 * Binds PaySettingActivity's back button, title text and no-password-pay row from source into the
 * target fields. The back button and the row get debounced listeners that forward to
 * target.onClick, and unbind clears all three fields.
 */
package com.bj.smartbuilding.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class PaySettingActivity$$ViewBinder<T extends PaySettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvCenter only receives text, so it gets no listener.
        view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
        target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
        // llUnPwdPay must be present in the layout, because findRequiredView fails when a required
        // view is absent.
        view = finder.findRequiredView(source, R.id.llUnPwdPay, "field 'llUnPwdPay' and method 'onClick'");
        target.llUnPwdPay = finder.castView(view, R.id.llUnPwdPay, "field 'llUnPwdPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the three fields assigned in bind.
        target.tvBack = null;
        target.tvCenter = null;
        target.llUnPwdPay = null;
    }
}
