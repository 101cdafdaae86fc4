/*
 * Connects the views of a BlockMarketActivity layout to its fields and routes taps on the back
 * button and the two tab containers to the activity's onClick. bind looks up each id in the source
 * and fails if a view is missing, casts it into the matching field, and wraps click handling in a
 * debouncing listener. unbind nulls the same eight fields so the activity no longer holds its
 * views.
 */
package com.bj.smartbuilding.ui.market;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class BlockMarketActivity$$ViewBinder<T extends BlockMarketActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used in the error message if the view is absent; the same View is
    // then used for both the field and its listener.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields with no click handler are found and cast in one expression.
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.wySelf = finder.castView(finder.findRequiredView(source, R.id.tv_wy_self, "field 'wySelf'"), R.id.tv_wy_self, "field 'wySelf'");
    target.nearBy = finder.castView(finder.findRequiredView(source, R.id.tv_nearBy, "field 'nearBy'"), R.id.tv_nearBy, "field 'nearBy'");
    target.rlTabLine = finder.castView(finder.findRequiredView(source, R.id.rl_tab_line, "field 'rlTabLine'"), R.id.rl_tab_line, "field 'rlTabLine'");
    view = finder.findRequiredView(source, R.id.ll_wy_self, "field 'llWySelf' and method 'onClick'");
    target.llWySelf = finder.castView(view, R.id.ll_wy_self, "field 'llWySelf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_nearBy, "field 'llNearBy' and method 'onClick'");
    target.llNearBy = finder.castView(view, R.id.ll_nearBy, "field 'llNearBy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.vp, "field 'viewPager'"), R.id.vp, "field 'viewPager'");
  }

  /**
   * Must mirror the fields assigned in bind; a field set there but not cleared here keeps its view
   * referenced after unbind.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvCenter = null;
    target.wySelf = null;
    target.nearBy = null;
    target.rlTabLine = null;
    target.llWySelf = null;
    target.llNearBy = null;
    target.viewPager = null;
  }
}
