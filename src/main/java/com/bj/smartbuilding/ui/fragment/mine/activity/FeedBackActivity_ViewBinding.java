/*
 * Assigns each of FeedBackActivity's view fields from its layout by id and clears them on unbind.
 * The constructor throws if a required view is missing or has another type, so the layout must
 * contain all thirteen ids. unbind throws if it is called a second time.
 */
package com.bj.smartbuilding.ui.fragment.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.bj.smartbuilding.ui.weight.RoundCircleImageView;

public class FeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that to reject a repeated call.
   */
  public FeedBackActivity target;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Looks up views under the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
    // No click listeners are set here, because FeedBackActivity attaches its own in initView.
    this.target = target;

    // Each lookup passes a field description, which goes into the error thrown when the id is
    // absent or the type differs.
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", RoundCircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mRlLook2 = Utils.findRequiredViewAsType(source, R.id.rl_look_2, "field 'mRlLook2'", RelativeLayout.class);
    target.mTvStarPercent = Utils.findRequiredViewAsType(source, R.id.tv_star_percent, "field 'mTvStarPercent'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
    target.mRatingPercent1 = Utils.findRequiredViewAsType(source, R.id.rating_percent1, "field 'mRatingPercent1'", TextView.class);
    target.mTvCancledReason = Utils.findRequiredViewAsType(source, R.id.tv_cancled_reason, "field 'mTvCancledReason'", TextView.class);
    target.mEdSize = Utils.findRequiredViewAsType(source, R.id.ed_size, "field 'mEdSize'", TextView.class);
    target.mTvMaxLength = Utils.findRequiredViewAsType(source, R.id.tv_max_length, "field 'mTvMaxLength'", TextView.class);
    target.mLlSize = Utils.findRequiredViewAsType(source, R.id.ll_size, "field 'mLlSize'", LinearLayout.class);
    target.mTvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    target.mEdContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'mEdContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // Reading target into a local first lets the fields be cleared after the binding has already
    // forgotten the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field releases the activity's references to its views after unbinding.
    target.mNavigationBar = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mRlLook2 = null;
    target.mTvStarPercent = null;
    target.mRatingBar = null;
    target.mRatingPercent1 = null;
    target.mTvCancledReason = null;
    target.mEdSize = null;
    target.mTvMaxLength = null;
    target.mLlSize = null;
    target.mTvOk = null;
    target.mEdContent = null;
  }
}
