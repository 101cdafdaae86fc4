/*
 * Connects the activity's annotated fields and click handler to views in its layout, and later
 * releases them. The constructor finds each required view by id under the source view (the
 * window's decor view by default) and assigns it to the target's field. It routes clicks on the
 * three labels and the back view to target.onClick through debouncing listeners. The four clicked
 * views are kept so unbind can detach their listeners; unbind also nulls the target's fields and
 * may run only once.
 */
package com.bj.smartbuilding.ui.neighbor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;

public class HelpMessageResourceRecorderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here marks the bindings as already released.
   */
  private HelpMessageResourceRecorderActivity target;

  /**
   * Views that carry click listeners, held only so unbind can detach them.
   */
  private View view2131297137;

  private View view2131297129;

  private View view2131297303;

  private View view2131297406;

  @UiThread
  public HelpMessageResourceRecorderActivity_ViewBinding(HelpMessageResourceRecorderActivity target) {
    // The decor view is the root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpMessageResourceRecorderActivity_ViewBinding(final HelpMessageResourceRecorderActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    // findRequiredView fails with the given description when the id is absent, so the layout must
    // contain every bound id.
    view = Utils.findRequiredView(source, R.id.tv_ask_help, "field 'askHelp' and method 'onClick'");
    target.askHelp = Utils.castView(view, R.id.tv_ask_help, "field 'askHelp'", TextView.class);
    view2131297137 = view;
    // Further clicks are ignored until the main thread has handled the previous one, so rapid taps
    // call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_love_donate, "field 'loveDonate' and method 'onClick'");
    target.loveDonate = Utils.castView(view, R.id.tv_love_donate, "field 'loveDonate'", TextView.class);
    view2131297129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resource_share, "field 'resourceShare' and method 'onClick'");
    target.resourceShare = Utils.castView(view, R.id.tv_resource_share, "field 'resourceShare'", TextView.class);
    view2131297303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTabLine = Utils.findRequiredViewAsType(source, R.id.rl_tab_line, "field 'rlTabLine'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    // The back view gets no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpMessageResourceRecorderActivity target = this.target;
    // A second call throws instead of touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCenter = null;
    target.askHelp = null;
    target.loveDonate = null;
    target.resourceShare = null;
    target.rlTabLine = null;
    target.viewPager = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131297137.setOnClickListener(null);
    view2131297137 = null;
    view2131297129.setOnClickListener(null);
    view2131297129 = null;
    view2131297303.setOnClickListener(null);
    view2131297303 = null;
    view2131297406.setOnClickListener(null);
    view2131297406 = null;
  }
}
