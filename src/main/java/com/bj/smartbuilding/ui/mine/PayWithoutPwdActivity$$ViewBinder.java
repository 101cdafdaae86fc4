/*
 * Connects the small password-free payment screen's views to the activity's fields by id. It also
 * routes clicks on the back button and the limit row to the activity's onClick. findRequiredView
 * fails with ButterKnife's error naming the field if a view is missing from the layout, so the
 * layout must contain all five ids.
 */
package com.bj.smartbuilding.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;
import com.zcw.togglebutton.ToggleButton;

public class PayWithoutPwdActivity$$ViewBinder<T extends PayWithoutPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // DebouncingOnClickListener drops a second click that comes before the first has been handled,
    // so a quick double tap opens the limit editor only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.toggleButton = finder.castView(finder.findRequiredView(source, R.id.toggleButton, "field 'toggleButton'"), R.id.toggleButton, "field 'toggleButton'");
    view = finder.findRequiredView(source, R.id.llUnPwdPayLimit, "field 'llUnPwdPayLimit' and method 'onClick'");
    target.llUnPwdPayLimit = finder.castView(view, R.id.llUnPwdPayLimit, "field 'llUnPwdPayLimit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLimitMoney = finder.castView(finder.findRequiredView(source, R.id.tvLimitMoney, "field 'tvLimitMoney'"), R.id.tvLimitMoney, "field 'tvLimitMoney'");
  }

  @Override
  public void unbind(T target) {
    // Clears the view references so the activity no longer holds the views after it is unbound.
    target.tvBack = null;
    target.tvCenter = null;
    target.toggleButton = null;
    target.llUnPwdPayLimit = null;
    target.tvLimitMoney = null;
  }
}
