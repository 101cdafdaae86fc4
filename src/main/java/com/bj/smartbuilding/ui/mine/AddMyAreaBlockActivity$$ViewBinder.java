/*
 * Binds seven views from AddMyAreaBlockActivity's layout to its fields and sends clicks on six of
 * them to the activity's single onClick(View) handler. bind must run after the activity's layout
 * has been inflated, since every lookup is required. unbind clears the same seven fields, so the
 * activity no longer holds those views afterwards.
 */
package com.bj.smartbuilding.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class AddMyAreaBlockActivity$$ViewBinder<T extends AddMyAreaBlockActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // becomes part of that error message. The same view is reused for the cast and the click
    // listener.
    view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = (ImageView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // ButterKnife's DebouncingOnClickListener collapses rapid repeated taps into a single doClick.
    // This keeps a double tap from firing the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvCenter gets a field but no listener, because the title is only written to, never clicked.
    target.tvCenter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    view = (View) finder.findRequiredView(source, R.id.tv_province_picker, "field 'tvProvince' and method 'onClick'");
    target.tvProvince = (TextView) finder.castView(view, R.id.tv_province_picker, "field 'tvProvince'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_city_picker, "field 'tvCity' and method 'onClick'");
    target.tvCity = (TextView) finder.castView(view, R.id.tv_city_picker, "field 'tvCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_area_picker, "field 'tvArea' and method 'onClick'");
    target.tvArea = (TextView) finder.castView(view, R.id.tv_area_picker, "field 'tvArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = (TextView) finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_my_block, "field 'tvMyBlock' and method 'onClick'");
    target.tvMyBlock = (TextView) finder.castView(view, R.id.tv_my_block, "field 'tvMyBlock'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are nulled here. The click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvCenter = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.tvArea = null;
    target.tvSubmit = null;
    target.tvMyBlock = null;
  }
}
