/*
 * Binds the back button, the title and the two door entries of OpenDoorOperateActivity. All three
 * clicks go through debouncing listeners to the activity's onClick, and unbind nulls the four
 * fields again.
 */
package com.bj.smartbuilding.ui.doorguard;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class OpenDoorOperateActivity$$ViewBinder<T extends OpenDoorOperateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCenter = finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.rlOpenDoor, "field 'rlOpenDoor' and method 'onClick'");
    target.rlOpenDoor = finder.castView(view, R.id.rlOpenDoor, "field 'rlOpenDoor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlVisitorQcode, "field 'rlVisitorQcode' and method 'onClick'");
    target.rlVisitorQcode = finder.castView(view, R.id.rlVisitorQcode, "field 'rlVisitorQcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvBack = null;
    target.tvCenter = null;
    target.rlOpenDoor = null;
    target.rlVisitorQcode = null;
  }
}
