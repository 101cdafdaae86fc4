/*
 * Connects the settings screen's layout to its activity. bind looks up each required view by id
 * and casts it into the matching activity field. For the back, about, pay-setting,
 * forgot-pay-password and exit rows it also attaches a listener that forwards to the activity's
 * single onClick, which tells the rows apart by view id. unbind only clears the fields, so it must
 * follow bind, and the activity must not use those fields afterwards.
 */
package com.bj.smartbuilding.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class SystemSettingActivity$$ViewBinder<T extends com.bj.smartbuilding.ui.mine.SystemSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the inflated layout, and the text names
    // the field and method in that error message.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = (ImageView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // DebouncingOnClickListener ignores clicks that arrive before the click being handled has
    // finished its frame, so a quick double tap is forwarded only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title view is only bound to its field and gets no listener.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = (TextView) finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.ll_about_uib, "field 'aboutUib' and method 'onClick'");
    target.aboutUib = (LinearLayout) finder.castView(view, R.id.ll_about_uib, "field 'aboutUib'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llPaySetting, "field 'llPaySetting' and method 'onClick'");
    target.llPaySetting = (LinearLayout) finder.castView(view, R.id.llPaySetting, "field 'llPaySetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llForgetPayPwd, "field 'llForgetPayPwd' and method 'onClick'");
    target.llForgetPayPwd = (LinearLayout) finder.castView(view, R.id.llForgetPayPwd, "field 'llForgetPayPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quite, "field 'quite' and method 'onClick'");
    target.quite = (TextView) finder.castView(view, R.id.quite, "field 'quite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped; the click listeners set in bind stay attached to the
    // views.
    target.tvBack = null;
    target.tvCenter = null;
    target.aboutUib = null;
    target.llPaySetting = null;
    target.llForgetPayPwd = null;
    target.quite = null;
  }
}
