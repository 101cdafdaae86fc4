/*
 * Connects MineOrderActivity's views and tab taps for ButterKnife. The constructor looks up each
 * id under a root view, assigns the result to the activity's fields, and gives each of the five
 * tab containers a click listener that forwards to onViewClicked. unbind reverses this by clearing
 * the activity's fields and removing the tab listeners. Each binding may be unbound only once.
 */
package com.bj.smartbuilding.ui.fragment.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;

public class MineOrderActivity_ViewBinding implements Unbinder {
  public MineOrderActivity target;

  public View tab1View;
  public View tab2View;
  public View tab3View;
  public View tab4View;
  public View tab5View;

  @UiThread
  public MineOrderActivity_ViewBinding(MineOrderActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineOrderActivity_ViewBinding(final MineOrderActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails with an exception whose message names the
    // field.
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tab1, "field 'mTab1' and method 'onViewClicked'");
    target.mTab1 = Utils.castView(view, R.id.tab1, "field 'mTab1'", LinearLayout.class);
    // Kept so that unbind can detach the listener later.
    tab1View = view;
    // A DebouncingOnClickListener drops a tap that arrives before the previous tap has been
    // handled on the main thread, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2, "field 'mTab2' and method 'onViewClicked'");
    target.mTab2 = Utils.castView(view, R.id.tab2, "field 'mTab2'", LinearLayout.class);
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3, "field 'mTab3' and method 'onViewClicked'");
    target.mTab3 = Utils.castView(view, R.id.tab3, "field 'mTab3'", LinearLayout.class);
    tab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab4, "field 'mTab4' and method 'onViewClicked'");
    target.mTab4 = Utils.castView(view, R.id.tab4, "field 'mTab4'", LinearLayout.class);
    tab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab5, "field 'mTab5' and method 'onViewClicked'");
    target.mTab5 = Utils.castView(view, R.id.tab5, "field 'mTab5'", LinearLayout.class);
    tab5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineOrderActivity target = this.target;
    // A second call throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationBar = null;
    target.mViewPager = null;
    target.mTab1 = null;
    target.mTab2 = null;
    target.mTab3 = null;
    target.mTab4 = null;
    target.mTab5 = null;

    // Removing the listeners drops the views' references back to the activity.
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    tab3View.setOnClickListener(null);
    tab3View = null;
    tab4View.setOnClickListener(null);
    tab4View = null;
    tab5View.setOnClickListener(null);
    tab5View = null;
  }
}
