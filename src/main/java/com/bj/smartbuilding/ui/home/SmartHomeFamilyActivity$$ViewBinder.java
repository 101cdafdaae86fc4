/*
 * Connects SmartHomeFamilyActivity's grid, back button and title fields to their views by id,
 * failing with the given description if one is missing. Back-button taps are debounced and
 * forwarded to the target's onClick, and unbind clears all three fields.
 */
package com.bj.smartbuilding.ui.home;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class SmartHomeFamilyActivity$$ViewBinder<T extends SmartHomeFamilyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.gv = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gv, "field 'gv'"), R.id.gv, "field 'gv'");
    // The back button's view is kept in a local variable so the same view can both fill the field
    // and receive the click listener.
    View view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = (ImageView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCenter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
  }

  @Override public void unbind(T target) {
    target.gv = null;
    target.tvBack = null;
    target.tvCenter = null;
  }
}
