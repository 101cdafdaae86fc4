/*
 * Binds the views of a SuggestDetailsActivity layout to the activity's fields, and later clears
 * them. A constructor finds each view by resource id under a root view, checks it against the
 * field's type, and stores it on the activity. unbind then sets those same fields to null and
 * drops its own reference to the activity. Both steps must run on the UI thread, and unbind may be
 * called only once per binding.
 */
package com.bj.smartbuilding.ui.Suggest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.lzy.ninegrid.NineGridView;

public class SuggestDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind knows which activity to clear. It becomes null after unbind, which is how
   * a second call is detected.
   */
  public SuggestDetailsActivity activity;

  @UiThread
  public SuggestDetailsActivity_ViewBinding(SuggestDetailsActivity activity) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or every lookup fails.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SuggestDetailsActivity_ViewBinding(SuggestDetailsActivity activity, View source) {
    this.activity = activity;

    // Each findRequired call throws if the id is not under source, or if the view is not of the
    // given class in the AsType form; the quoted field name goes into that error message. mLine is
    // fetched as a plain View with no type check.
    activity.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
    activity.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    activity.mRepairContent = Utils.findRequiredViewAsType(source, R.id.repair_content, "field 'mRepairContent'", TextView.class);
    activity.mRepairTime = Utils.findRequiredViewAsType(source, R.id.repair_time, "field 'mRepairTime'", TextView.class);
    activity.mRepairStatus = Utils.findRequiredViewAsType(source, R.id.repair_status, "field 'mRepairStatus'", TextView.class);
    activity.mReplyContent = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'mReplyContent'", TextView.class);
    activity.mLlReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'mLlReply'", LinearLayout.class);
    activity.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", NineGridView.class);
    activity.mLlSuggest = Utils.findRequiredViewAsType(source, R.id.ll_suggest, "field 'mLlSuggest'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestDetailsActivity target = activity;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops holding the activity.
    activity = null;

    // Sets to null the same nine fields that the constructor filled, so the activity no longer
    // holds views after unbind.
    target.mNavigationBar = null;
    target.mLine = null;
    target.mRepairContent = null;
    target.mRepairTime = null;
    target.mRepairStatus = null;
    target.mReplyContent = null;
    target.mLlReply = null;
    target.mGridview = null;
    target.mLlSuggest = null;
  }
}
