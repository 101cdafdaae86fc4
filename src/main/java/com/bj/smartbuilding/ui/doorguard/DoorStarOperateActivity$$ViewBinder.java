/*
 * Binds the activity's QR image, address text, change link and unlock area to their layout views.
 * Clicks on the last two are routed to the activity's onClick, and unbind nulls all four fields.
 */
package com.bj.smartbuilding.ui.doorguard;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class DoorStarOperateActivity$$ViewBinder<T extends com.bj.smartbuilding.ui.doorguard.DoorStarOperateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivQCode, "field 'ivQCode'");
    target.ivQCode = (ImageView) finder.castView(view, R.id.ivQCode, "field 'ivQCode'");
    view = finder.findRequiredView(source, R.id.tvBlock, "field 'tvBlock'");
    target.tvBlock = (TextView) finder.castView(view, R.id.tvBlock, "field 'tvBlock'");
    // The view is looked up once and used both for the field and for the click listener; the
    // description names both uses so a missing id reports each of them.
    view = finder.findRequiredView(source, R.id.tvChange, "field 'tvChange' and method 'onClick'");
    target.tvChange = (TextView) finder.castView(view, R.id.tvChange, "field 'tvChange'");
    // DebouncingOnClickListener drops a click that follows too closely after another, so a quick
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlLockOpen, "field 'rlLockOpen' and method 'onClick'");
    target.rlLockOpen = (RelativeLayout) finder.castView(view, R.id.rlLockOpen, "field 'rlLockOpen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivQCode = null;
    target.tvBlock = null;
    target.tvChange = null;
    target.rlLockOpen = null;
  }
}
