/*
 * Connects CertainBusinessShopActivity to its layout through ButterKnife. bind looks up seven
 * views by id in source, casts each to its field's type, stores it on the target and wires four of
 * them to the target's onClick. unbind clears the same seven fields, so the fields are only usable
 * between bind and unbind.
 */
package com.bj.smartbuilding.ui.market;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class CertainBusinessShopActivity$$ViewBinder<T extends com.bj.smartbuilding.ui.market.CertainBusinessShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no tv_back, and the quoted text names the field
    // and the method in that error.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // DebouncingOnClickListener drops a click that follows another too quickly and passes the rest
    // to the single shared onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvCenter, rlTabLine and viewPager are only stored and get no listener.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_good, "field 'tvGood' and method 'onClick'");
    target.tvGood = finder.castView(view, R.id.tv_good, "field 'tvGood'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'tvRank' and method 'onClick'");
    target.tvRank = finder.castView(view, R.id.tv_rank, "field 'tvRank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop_detail, "field 'tvShopDetail' and method 'onClick'");
    target.tvShopDetail = finder.castView(view, R.id.tv_shop_detail, "field 'tvShopDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tab_line, "field 'rlTabLine'");
    target.rlTabLine = finder.castView(view, R.id.rl_tab_line, "field 'rlTabLine'");
    view = finder.findRequiredView(source, R.id.vp, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.vp, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    target.tvBack = null;
    target.tvCenter = null;
    target.tvGood = null;
    target.tvRank = null;
    target.tvShopDetail = null;
    target.rlTabLine = null;
    target.viewPager = null;
  }
}
