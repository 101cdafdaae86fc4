/*
 * Looks up six views of the wallet result screen by resource ID in the given source and casts each
 * one into the matching field of the target activity. Clicks on the back and done views go to the
 * target's single onClick method through debounced listeners that drop rapid repeat taps. unbind
 * clears the same six fields.
 */
package com.bj.smartbuilding.ui.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class WalletPushPullMoneyDoneActivity$$ViewBinder<T extends WalletPushPullMoneyDoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field if the layout lacks this ID, so every
    // ID bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // The same anonymous listener shape is used for both clickable views, and onClick then tells
    // them apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDone, "field 'tvDone'");
    target.tvDone = finder.castView(view, R.id.tvDone, "field 'tvDone'");
    view = finder.findRequiredView(source, R.id.done, "field 'done' and method 'onClick'");
    target.done = finder.castView(view, R.id.done, "field 'done'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bankName, "field 'bankName'");
    target.bankName = finder.castView(view, R.id.bankName, "field 'bankName'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
  }

  /**
   * Nulls every field that bind assigned, so the target keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvCenter = null;
    target.tvBack = null;
    target.tvDone = null;
    target.done = null;
    target.bankName = null;
    target.money = null;
  }
}
