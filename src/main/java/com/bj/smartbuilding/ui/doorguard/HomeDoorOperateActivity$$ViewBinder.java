/*
 * Connects the activity's view fields to the views in its inflated layout and routes three of them
 * to its click handler. bind looks up each required id in the source through the Finder, casts the
 * view to the field's type and stores it on the target. The three clickable views also get a
 * DebouncingOnClickListener that forwards to target.onClick. unbind clears the same eight fields
 * so the target stops referencing those views.
 */
package com.bj.smartbuilding.ui.doorguard;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class HomeDoorOperateActivity$$ViewBinder<T extends HomeDoorOperateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.QCode, "field 'QCode'");
    target.QCode = finder.castView(view, R.id.QCode, "field 'QCode'");
    // The description names both the field and the method, so a failed lookup says what needed
    // this view; llShake, rlLockOpen and close all share one onClick, which tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.llShake, "field 'llShake' and method 'onClick'");
    target.llShake = finder.castView(view, R.id.llShake, "field 'llShake'");
    // A debouncing listener drops a click that comes right after another, so a quick double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivLeft, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, R.id.ivLeft, "field 'ivLeft'");
    view = finder.findRequiredView(source, R.id.ivRight, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.ivRight, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.rlLockOpen, "field 'rlLockOpen' and method 'onClick'");
    target.rlLockOpen = finder.castView(view, R.id.rlLockOpen, "field 'rlLockOpen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlNoLogin, "field 'rlNoLogin'");
    target.rlNoLogin = finder.castView(view, R.id.rlNoLogin, "field 'rlNoLogin'");
    view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlParent, "field 'rlParent'");
    target.rlParent = finder.castView(view, R.id.rlParent, "field 'rlParent'");
  }

  /**
   * Must mirror bind: every field set there is nulled here, so a new binding needs a matching line
   * here.
   */
  @Override
  public void unbind(T target) {
    target.QCode = null;
    target.llShake = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.rlLockOpen = null;
    target.rlNoLogin = null;
    target.close = null;
    target.rlParent = null;
  }
}
