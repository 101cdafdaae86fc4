/*
 * Binds the legal-service screen's views to the activity's fields and sends clicks on two rows to
 * the activity's onViewClicked. unbind undoes all of this. A constructor finds each required view
 * by id inside a source view and casts it to the field's type. The two clickable rows are also
 * kept in this object, so unbind can detach their listeners. unbind may run only once, and
 * afterwards the activity's view fields are null.
 */
package com.bj.smartbuilding.ui.legal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.bj.smartbuilding.ui.weight.RoundCircleImageView;

/**
 * Holds the bound activity until unbind clears it; a null target marks the binding as already
 * released.
 */
public class LegalServiceActivity_ViewBinding implements Unbinder {
  public LegalServiceActivity target;

  /**
   * Kept only so unbind can remove the top row's click listener after the activity's own field has
   * been cleared.
   */
  public View rlTopView;

  public View rlInlineView;

  /**
   * Binds against the window's decor view, so the whole activity hierarchy is searched; it must
   * run after the activity has set its content view, or the required lookups fail.
   */
  @UiThread
  public LegalServiceActivity_ViewBinding(LegalServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LegalServiceActivity_ViewBinding(LegalServiceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is missing or the view has
    // another type; the quoted text names the field in that message.
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
    target.mTvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'mTvReadCount'", TextView.class);
    target.mTvReadTrips = Utils.findRequiredViewAsType(source, R.id.tv_read_trips, "field 'mTvReadTrips'", TextView.class);
    target.mTvSpeakCount = Utils.findRequiredViewAsType(source, R.id.tv_speak_count, "field 'mTvSpeakCount'", TextView.class);
    target.mTvSpeakTrips = Utils.findRequiredViewAsType(source, R.id.tv_speak_trips, "field 'mTvSpeakTrips'", TextView.class);
    target.mTvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'mTvOrderCount'", TextView.class);
    target.mTvOrderTrips = Utils.findRequiredViewAsType(source, R.id.tv_order_trips, "field 'mTvOrderTrips'", TextView.class);
    target.mRlCount = Utils.findRequiredViewAsType(source, R.id.rl_count, "field 'mRlCount'", LinearLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvStarPercent = Utils.findRequiredViewAsType(source, R.id.tv_star_percent, "field 'mTvStarPercent'", TextView.class);
    target.mRatingPercent1 = Utils.findRequiredViewAsType(source, R.id.rating_percent1, "field 'mRatingPercent1'", TextView.class);
    // The top row is found without a cast first, because the same view is needed both as the typed
    // field and as the listener host kept in rlTopView.
    view = Utils.findRequiredView(source, R.id.rl_top, "field 'mRlTop' and method 'onViewClicked'");
    target.mRlTop = Utils.castView(view, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
    rlTopView = view;
    // The debouncing listener ignores clicks that follow another debounced click too closely, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'mRlInfo'", RelativeLayout.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    // The inline row goes to the same handler as the top row; onViewClicked gets the clicked view,
    // which is the only thing that tells the two apart.
    view = Utils.findRequiredView(source, R.id.rl_inline, "field 'mRlInline' and method 'onViewClicked'");
    target.mRlInline = Utils.castView(view, R.id.rl_inline, "field 'mRlInline'", RelativeLayout.class);
    rlInlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logos, "field 'mIvLogo'", RoundCircleImageView.class);
    target.mRvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'mRvLabel'", RecyclerView.class);
    target.mIvStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'mIvStar'", ImageView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
    // The project's own RatingBar is named in full because android.widget.RatingBar is already
    // imported for mRatingBar.
    target.mRatingBar2 = Utils.findRequiredViewAsType(source, R.id.rating_bar2, "field 'mRatingBar2'", com.bj.smartbuilding.ui.weight.RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the views are touched, so a second unbind fails at the check above
    // instead of clearing the fields again.
    LegalServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationBar = null;
    target.mTvReadCount = null;
    target.mTvReadTrips = null;
    target.mTvSpeakCount = null;
    target.mTvSpeakTrips = null;
    target.mTvOrderCount = null;
    target.mTvOrderTrips = null;
    target.mRlCount = null;
    target.mTvName = null;
    target.mTvStarPercent = null;
    target.mRatingPercent1 = null;
    target.mRlTop = null;
    target.mRlInfo = null;
    target.mCardView = null;
    target.mTablayout = null;
    target.mViewpager = null;
    target.mRlInline = null;
    target.mIvLogo = null;
    target.mRvLabel = null;
    target.mIvStar = null;
    target.mRatingBar = null;
    target.mRatingBar2 = null;

    // The anonymous listeners capture the activity, so they are detached here; otherwise the row
    // views would keep the activity reachable after unbind.
    rlTopView.setOnClickListener(null);
    rlTopView = null;
    rlInlineView.setOnClickListener(null);
    rlInlineView = null;
  }
}
