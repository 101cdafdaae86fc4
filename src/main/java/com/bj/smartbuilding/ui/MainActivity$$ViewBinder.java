/*
 * Wires MainActivity's layout views into its fields and sends taps on four containers to its
 * onClick. bind looks up each id in the source, casts it to the field's type and stores it;
 * rlHome, rl_lock, ll_lock and rlMine also get a DebouncingOnClickListener that passes the tapped
 * view to target.onClick. unbind nulls every field that bind set, so after it the activity holds
 * no view references and must not touch these fields.
 */
package com.bj.smartbuilding.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class MainActivity$$ViewBinder<T extends com.bj.smartbuilding.ui.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the source; the
    // quoted text only names the field and method in that failure's message.
    view = finder.findRequiredView(source, R.id.fl_container, "field 'container'");
    target.container = finder.castView(view, R.id.fl_container, "field 'container'");
    view = finder.findRequiredView(source, R.id.rlHome, "field 'rlHome' and method 'onClick'");
    target.rlHome = finder.castView(view, R.id.rlHome, "field 'rlHome'");
    // The debouncing listener drops a second tap that arrives before the first one is handled, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_lock, "field 'rl_lock' and method 'onClick'");
    target.rl_lock = finder.castView(view, R.id.rl_lock, "field 'rl_lock'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_lock, "field 'll_lock' and method 'onClick'");
    target.ll_lock = finder.castView(view, R.id.ll_lock, "field 'll_lock'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlMine, "field 'rlMine' and method 'onClick'");
    target.rlMine = finder.castView(view, R.id.rlMine, "field 'rlMine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are tab labels and icons bound only as fields with no click handling;
    // several field names differ from their ids, such as tabHome from tab_home and tabLock from
    // home_bottom_lock.
    view = finder.findRequiredView(source, R.id.tabIvMain, "field 'tabIvMain'");
    target.tabIvMain = finder.castView(view, R.id.tabIvMain, "field 'tabIvMain'");
    view = finder.findRequiredView(source, R.id.tab_lock, "field 'tab_lock'");
    target.tab_lock = finder.castView(view, R.id.tab_lock, "field 'tab_lock'");
    view = finder.findRequiredView(source, R.id.tab_home, "field 'tabHome'");
    target.tabHome = finder.castView(view, R.id.tab_home, "field 'tabHome'");
    view = finder.findRequiredView(source, R.id.tab_door, "field 'tabDoor'");
    target.tabDoor = finder.castView(view, R.id.tab_door, "field 'tabDoor'");
    view = finder.findRequiredView(source, R.id.home_bottom_lock, "field 'tabLock'");
    target.tabLock = finder.castView(view, R.id.home_bottom_lock, "field 'tabLock'");
    view = finder.findRequiredView(source, R.id.tabIvMine, "field 'tabIvMine'");
    target.tabIvMine = finder.castView(view, R.id.tabIvMine, "field 'tabIvMine'");
    view = finder.findRequiredView(source, R.id.tab_mine, "field 'tabMine'");
    target.tabMine = finder.castView(view, R.id.tab_mine, "field 'tabMine'");
  }

  /**
   * Clears the same twelve fields bind sets, so any field added to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.container = null;
    target.rlHome = null;
    target.rl_lock = null;
    target.ll_lock = null;
    target.rlMine = null;
    target.tabIvMain = null;
    target.tab_lock = null;
    target.tabHome = null;
    target.tabDoor = null;
    target.tabLock = null;
    target.tabIvMine = null;
    target.tabMine = null;
  }
}
