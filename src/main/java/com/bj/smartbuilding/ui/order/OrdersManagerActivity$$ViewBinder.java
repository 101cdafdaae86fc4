/*
 * Binds the order screen's nine views from the layout to the activity's fields and routes the
 * clicks of six of them to the activity's single onClick method. bind must run before the activity
 * touches any of these fields, and unbind clears them again. The description strings passed to
 * each lookup name the field or method being bound, for use in error messages.
 */
package com.bj.smartbuilding.ui.order;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class OrdersManagerActivity$$ViewBinder<T extends com.bj.smartbuilding.ui.order.OrdersManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each clickable view, so the same looked-up view both fills the field
    // and receives the listener.
    View view;
    // findRequiredView throws if the id is absent from source, so a layout missing this id fails
    // at bind time rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    // castView converts the found view to the field's declared type, here ImageView; a view of
    // another type in the layout makes this step fail.
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // The debouncing listener drops rapid repeat clicks, then forwards to the activity's onClick,
    // which tells the six clickable views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvCenter, rlTabLine and viewPager have no click handling, so each is looked up and cast in a
    // single expression.
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tvAll, "field 'tvAll' and method 'onClick'");
    target.tvAll = finder.castView(view, R.id.tvAll, "field 'tvAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvWaitPay, "field 'tvWaitPay' and method 'onClick'");
    target.tvWaitPay = finder.castView(view, R.id.tvWaitPay, "field 'tvWaitPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvWaitSend, "field 'tvWaitSend' and method 'onClick'");
    target.tvWaitSend = finder.castView(view, R.id.tvWaitSend, "field 'tvWaitSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvWaitGet, "field 'tvWaitGet' and method 'onClick'");
    target.tvWaitGet = finder.castView(view, R.id.tvWaitGet, "field 'tvWaitGet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvWaitMark, "field 'tvWaitMark' and method 'onClick'");
    target.tvWaitMark = finder.castView(view, R.id.tvWaitMark, "field 'tvWaitMark'");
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
    target.tvBack = null;
    target.tvCenter = null;
    target.tvAll = null;
    target.tvWaitPay = null;
    target.tvWaitSend = null;
    target.tvWaitGet = null;
    target.tvWaitMark = null;
    target.rlTabLine = null;
    target.viewPager = null;
  }
}
