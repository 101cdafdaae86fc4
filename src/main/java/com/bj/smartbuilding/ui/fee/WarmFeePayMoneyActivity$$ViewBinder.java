/*
 * Connects the heating-fee records screen to its layout: bind finds six views in the source and
 * stores them in the target's fields. Clicks on the back button and on both tab labels are wired
 * to the target's onClick. unbind later nulls each of those fields.
 */
package com.bj.smartbuilding.ui.fee;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class WarmFeePayMoneyActivity$$ViewBinder<T extends WarmFeePayMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing from the layout, findRequiredView fails, and the quoted text names the
    // field and method that needed it.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // The debouncing listener drops clicks arriving before the previous click is re-enabled, so a
    // rapid double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.no_pay, "field 'no_pay' and method 'onClick'");
    target.no_pay = finder.castView(view, R.id.no_pay, "field 'no_pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.had_pay, "field 'had_pay' and method 'onClick'");
    target.had_pay = finder.castView(view, R.id.had_pay, "field 'had_pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTabLine = finder.castView(finder.findRequiredView(source, R.id.rl_tab_line, "field 'rlTabLine'"), R.id.rl_tab_line, "field 'rlTabLine'");
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.vp, "field 'viewPager'"), R.id.vp, "field 'viewPager'");
  }

  /**
   * Every field set in bind is cleared here; anything added to bind needs a matching line.
   */
  @Override
  public void unbind(T target) {
    target.tvBack = null;
    target.tvCenter = null;
    target.no_pay = null;
    target.had_pay = null;
    target.rlTabLine = null;
    target.viewPager = null;
  }
}
