/*
 * Binds the views of LetVisitorQCode's layout to its fields and sends three of their clicks to the
 * activity's single onClick handler. bind must run after the layout is inflated, because every
 * lookup is a required one. unbind later clears the same sixteen fields so the activity no longer
 * holds the views.
 */
package com.bj.smartbuilding.ui.doorguard;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class LetVisitorQCode$$ViewBinder<T extends LetVisitorQCode> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The three clickable views (back, the purpose dropdown arrow and done) keep the found view in
    // the local, so the listener can be attached after the field is set.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled. All three listeners forward to the same onClick, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCenter = finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.etName = finder.castView((View) finder.findRequiredView(source, R.id.etName, "field 'etName'"), R.id.etName, "field 'etName'");
    target.etPhone = finder.castView((View) finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'"), R.id.etPhone, "field 'etPhone'");
    target.rbMan = finder.castView((View) finder.findRequiredView(source, R.id.rbMan, "field 'rbMan'"), R.id.rbMan, "field 'rbMan'");
    target.rbWomen = finder.castView((View) finder.findRequiredView(source, R.id.rbWomen, "field 'rbWomen'"), R.id.rbWomen, "field 'rbWomen'");
    target.tvCommunity = finder.castView((View) finder.findRequiredView(source, R.id.tvCommunity, "field 'tvCommunity'"), R.id.tvCommunity, "field 'tvCommunity'");
    target.tvVisitorPurpose = finder.castView((View) finder.findRequiredView(source, R.id.tvVisitorPurpose, "field 'tvVisitorPurpose'"), R.id.tvVisitorPurpose, "field 'tvVisitorPurpose'");
    view = finder.findRequiredView(source, R.id.ivDown, "field 'ivDown' and method 'onClick'");
    target.ivDown = finder.castView(view, R.id.ivDown, "field 'ivDown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cbHasCar = finder.castView((View) finder.findRequiredView(source, R.id.cbHasCar, "field 'cbHasCar'"), R.id.cbHasCar, "field 'cbHasCar'");
    target.cbNoCar = finder.castView((View) finder.findRequiredView(source, R.id.cbNoCar, "field 'cbNoCar'"), R.id.cbNoCar, "field 'cbNoCar'");
    target.etCount = finder.castView((View) finder.findRequiredView(source, R.id.etCount, "field 'etCount'"), R.id.etCount, "field 'etCount'");
    view = finder.findRequiredView(source, R.id.done, "field 'done' and method 'onClick'");
    target.done = finder.castView(view, R.id.done, "field 'done'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rgSex = finder.castView((View) finder.findRequiredView(source, R.id.rgSex, "field 'rgSex'"), R.id.rgSex, "field 'rgSex'");
    target.rgCar = finder.castView((View) finder.findRequiredView(source, R.id.rgCar, "field 'rgCar'"), R.id.rgCar, "field 'rgCar'");
    target.llVisitorTimes = finder.castView((View) finder.findRequiredView(source, R.id.llVisitorTimes, "field 'llVisitorTimes'"), R.id.llVisitorTimes, "field 'llVisitorTimes'");
  }

  @Override
  public void unbind(T target) {
    target.tvBack = null;
    target.tvCenter = null;
    target.etName = null;
    target.etPhone = null;
    target.rbMan = null;
    target.rbWomen = null;
    target.tvCommunity = null;
    target.tvVisitorPurpose = null;
    target.ivDown = null;
    target.cbHasCar = null;
    target.cbNoCar = null;
    target.etCount = null;
    target.done = null;
    target.rgSex = null;
    target.rgCar = null;
    target.llVisitorTimes = null;
  }
}
