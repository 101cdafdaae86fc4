/*
 * Connects MyWalletActivity's view fields to the views with matching ids and sends clicks on six
 * of those views to the activity's single onClick method. bind must run once the activity's layout
 * is in place, because findRequiredView fails on any id it cannot find. unbind nulls the same
 * seven fields, so the activity no longer holds references to its views.
 */
package com.bj.smartbuilding.ui.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description text is used only in the failure message when tv_back is missing. The view
    // that is found is cast into the field and then reused to attach the click listener.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // DebouncingOnClickListener ignores a click that arrives while another click from the same
    // batch is still being dispatched, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_center gets a field but no listener, because it is not among the ids in the activity's
    // @OnClick list.
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.remainMoney, "field 'remainMoney' and method 'onClick'");
    target.remainMoney = finder.castView(view, R.id.remainMoney, "field 'remainMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bankCard, "field 'bankCard' and method 'onClick'");
    target.bankCard = finder.castView(view, R.id.bankCard, "field 'bankCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onClick'");
    target.ivMore = finder.castView(view, R.id.ivMore, "field 'ivMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay, "field 'pay' and method 'onClick'");
    target.pay = finder.castView(view, R.id.pay, "field 'pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.getMoney, "field 'getMoney' and method 'onClick'");
    target.getMoney = finder.castView(view, R.id.getMoney, "field 'getMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the fields that bind assigned. The click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvCenter = null;
    target.remainMoney = null;
    target.bankCard = null;
    target.ivMore = null;
    target.pay = null;
    target.getMoney = null;
  }
}
