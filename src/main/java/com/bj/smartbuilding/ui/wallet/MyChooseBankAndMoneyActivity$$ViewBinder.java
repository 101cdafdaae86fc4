/*
 * Connects the wallet amount screen's views to the activity's fields, sends taps on four of them
 * to its single onClick handler, and later clears those fields. bind looks up each view id in the
 * source through the Finder and casts it into the matching field. For the back button, rules link,
 * arrow and next button, it also attaches a debouncing listener. unbind nulls the same eight
 * fields so the activity no longer holds its views.
 */
package com.bj.smartbuilding.ui.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class MyChooseBankAndMoneyActivity$$ViewBinder<T extends MyChooseBankAndMoneyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; the description passed with each id is the text
        // the Finder reports if a required view is missing or has the wrong type.
        View view;
        view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
        target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
        view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
        // The debouncing listener ignores a click that arrives while a previous one is still being
        // handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bankName, "field 'bankName'");
        target.bankName = finder.castView(view, R.id.bankName, "field 'bankName'");
        view = finder.findRequiredView(source, R.id.pullRule, "field 'pullRule' and method 'onClick'");
        target.pullRule = finder.castView(view, R.id.pullRule, "field 'pullRule'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rightArrow, "field 'rightArrow' and method 'onClick'");
        target.rightArrow = finder.castView(view, R.id.rightArrow, "field 'rightArrow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.money, "field 'money'");
        target.money = finder.castView(view, R.id.money, "field 'money'");
        view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
        target.next = finder.castView(view, R.id.next, "field 'next'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llBank gets no listener; it is bound only so the activity can show or hide the bank row.
        view = finder.findRequiredView(source, R.id.llBank, "field 'llBank'");
        target.llBank = finder.castView(view, R.id.llBank, "field 'llBank'");
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields assigned in bind; the click listeners attached there are not
        // removed.
        target.tvCenter = null;
        target.tvBack = null;
        target.bankName = null;
        target.pullRule = null;
        target.rightArrow = null;
        target.money = null;
        target.next = null;
        target.llBank = null;
    }
}
