/*
 * Connects the views in the fragment's layout to the fragment's fields by view id, and sends taps
 * on the reset and confirm buttons to its onClick. bind must run before the fragment touches any
 * of these fields. unbind sets them all back to null.
 */
package com.bj.smartbuilding.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class MapMoreChooseFragment$$ViewBinder<T extends MapMoreChooseFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call insists that the view exists in source and reports the quoted
   * description if it is missing. castView then converts the view to the field's declared type.
   * Fields are filled in a fixed order, so a missing view stops binding at that point.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tagPrice, "field 'tagPrice'");
    target.tagPrice = finder.castView(view, R.id.tagPrice, "field 'tagPrice'");
    view = finder.findRequiredView(source, R.id.tagHouseType, "field 'tagHouseType'");
    target.tagHouseType = finder.castView(view, R.id.tagHouseType, "field 'tagHouseType'");
    view = finder.findRequiredView(source, R.id.tagBuildSpace, "field 'tagBuildSpace'");
    target.tagBuildSpace = finder.castView(view, R.id.tagBuildSpace, "field 'tagBuildSpace'");
    view = finder.findRequiredView(source, R.id.tagBuildStair, "field 'tagBuildStair'");
    target.tagBuildStair = finder.castView(view, R.id.tagBuildStair, "field 'tagBuildStair'");
    view = finder.findRequiredView(source, R.id.tagHeat, "field 'tagHeat'");
    target.tagHeat = finder.castView(view, R.id.tagHeat, "field 'tagHeat'");
    view = finder.findRequiredView(source, R.id.tagToward, "field 'tagToward'");
    target.tagToward = finder.castView(view, R.id.tagToward, "field 'tagToward'");
    view = finder.findRequiredView(source, R.id.tagYears, "field 'tagYears'");
    target.tagYears = finder.castView(view, R.id.tagYears, "field 'tagYears'");
    view = finder.findRequiredView(source, R.id.tagDecoration, "field 'tagDecoration'");
    target.tagDecoration = finder.castView(view, R.id.tagDecoration, "field 'tagDecoration'");
    view = finder.findRequiredView(source, R.id.tagLift, "field 'tagLift'");
    target.tagLift = finder.castView(view, R.id.tagLift, "field 'tagLift'");
    // This single lookup does two jobs: the same view both fills the reset field and receives the
    // click listener below.
    view = finder.findRequiredView(source, R.id.reset, "field 'reset' and method 'onClick'");
    target.reset = finder.castView(view, R.id.reset, "field 'reset'");
    // DebouncingOnClickListener ignores taps that arrive before it re-enables itself. Because of
    // this, a quick double tap on reset or confirm reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = finder.castView(view, R.id.confirm, "field 'confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etMin, "field 'etMin'");
    target.etMin = finder.castView(view, R.id.etMin, "field 'etMin'");
    // The view with id etPlus fills the field etMax. The description string names the field, not
    // the id.
    view = finder.findRequiredView(source, R.id.etPlus, "field 'etMax'");
    target.etMax = finder.castView(view, R.id.etPlus, "field 'etMax'");
  }

  /**
   * Clears every bound field so the fragment holds no references to views once its view is gone.
   * Any use of these fields after this call sees null.
   */
  @Override public void unbind(T target) {
    target.tagPrice = null;
    target.tagHouseType = null;
    target.tagBuildSpace = null;
    target.tagBuildStair = null;
    target.tagHeat = null;
    target.tagToward = null;
    target.tagYears = null;
    target.tagDecoration = null;
    target.tagLift = null;
    target.reset = null;
    target.confirm = null;
    target.etMin = null;
    target.etMax = null;
  }
}
