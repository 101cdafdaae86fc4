/*
 * Binds NeighbourHoodDetailActivity's views to its fields and routes clicks on nine of them to
 * onViewClicked. The constructor looks up each view under the source root, which is the decor view
 * when only the activity is given. A view that also takes clicks is found once with
 * findRequiredView, cast to its field type, kept in a field of this binding, and given a
 * debouncing listener. unbind nulls the activity's fields, then removes each listener through the
 * kept views; it may run only once, and the guard throws on a second call.
 */
package com.bj.smartbuilding.ui.fragment.neighbour;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NestViewPager;
import com.bj.smartbuilding.ui.weight.RoundCircleImageView;

public class NeighbourHoodDetailActivity_ViewBinding implements Unbinder {
  public NeighbourHoodDetailActivity target;

  /**
   * These nine references stay here so unbind can still detach the listeners after the activity's
   * own fields are nulled.
   */
  public View imageLeftBackView;
  public View ivMineView;
  public View inputContentView;
  public View ivTab1View;
  public View ivTab2View;
  public View tvTab2View;
  public View ivTab3View;
  public View tvTab3View;
  public View ivRightShareView;

  @UiThread
  public NeighbourHoodDetailActivity_ViewBinding(NeighbourHoodDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NeighbourHoodDetailActivity_ViewBinding(final NeighbourHoodDetailActivity target, View source) {
    this.target = target;

    // Reused holder for each view that needs both a field and a click listener.
    View view;
    // The description names both the field and the method, so an error for a missing id identifies
    // both bindings.
    view = Utils.findRequiredView(source, R.id.image_left_back, "field 'mImageLeftBack' and method 'onViewClicked'");
    target.mImageLeftBack = Utils.castView(view, R.id.image_left_back, "field 'mImageLeftBack'", ImageView.class);
    imageLeftBackView = view;
    // The debouncing listener drops further clicks until the main thread resets it, so a quick
    // double tap reaches onViewClicked once. All nine views share one handler, which receives the
    // clicked view and must tell them apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Field only: no click listener is attached to the toolbar title.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_mine, "field 'mIvMine' and method 'onViewClicked'");
    target.mIvMine = Utils.castView(view, R.id.iv_mine, "field 'mIvMine'", ImageView.class);
    ivMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'mRlToolbar'", RelativeLayout.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", RoundCircleImageView.class);
    target.mTvSelf = Utils.findRequiredViewAsType(source, R.id.tv_self, "field 'mTvSelf'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvEstateName = Utils.findRequiredViewAsType(source, R.id.tv_estate_name, "field 'mTvEstateName'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'mRvPhoto'", RecyclerView.class);
    // Bound as a plain View, so no type check is made.
    target.mViewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'mViewLine1'");
    target.mTvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'mTvMessageCount'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'mViewLine2'");
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NestViewPager.class);
    view = Utils.findRequiredView(source, R.id.input_content, "field 'mInputContent' and method 'onViewClicked'");
    target.mInputContent = Utils.castView(view, R.id.input_content, "field 'mInputContent'", TextView.class);
    inputContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tab_1, "field 'mIvTab1' and method 'onViewClicked'");
    target.mIvTab1 = Utils.castView(view, R.id.iv_tab_1, "field 'mIvTab1'", ImageView.class);
    ivTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Field only, unlike tab 2 and tab 3, whose text views also forward clicks.
    target.mTvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab_1, "field 'mTvTab1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tab_2, "field 'mIvTab2' and method 'onViewClicked'");
    target.mIvTab2 = Utils.castView(view, R.id.iv_tab_2, "field 'mIvTab2'", ImageView.class);
    ivTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The tab 2 icon and its label both forward clicks to the same handler.
    view = Utils.findRequiredView(source, R.id.tv_tab_2, "field 'mTvTab2' and method 'onViewClicked'");
    target.mTvTab2 = Utils.castView(view, R.id.tv_tab_2, "field 'mTvTab2'", TextView.class);
    tvTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tab_3, "field 'mIvTab3' and method 'onViewClicked'");
    target.mIvTab3 = Utils.castView(view, R.id.iv_tab_3, "field 'mIvTab3'", ImageView.class);
    ivTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_3, "field 'mTvTab3' and method 'onViewClicked'");
    target.mTvTab3 = Utils.castView(view, R.id.tv_tab_3, "field 'mTvTab3'", TextView.class);
    tvTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mViewLine3 = Utils.findRequiredView(source, R.id.view_line3, "field 'mViewLine3'");
    view = Utils.findRequiredView(source, R.id.iv_right_share, "field 'mIvRightShare' and method 'onViewClicked'");
    target.mIvRightShare = Utils.castView(view, R.id.iv_right_share, "field 'mIvRightShare'", ImageView.class);
    ivRightShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NeighbourHoodDetailActivity target = this.target;
    // A second unbind throws here instead of failing later on the listener references, which are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first; the listener views are still held in this binding for the
    // next step.
    target.mImageLeftBack = null;
    target.mTvToolbarTitle = null;
    target.mIvMine = null;
    target.mRlToolbar = null;
    target.mIvHead = null;
    target.mTvSelf = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvEstateName = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mRvPhoto = null;
    target.mViewLine1 = null;
    target.mTvMessageCount = null;
    target.mTabLayout = null;
    target.mViewLine2 = null;
    target.mViewpager = null;
    target.mInputContent = null;
    target.mIvTab1 = null;
    target.mTvTab1 = null;
    target.mIvTab2 = null;
    target.mTvTab2 = null;
    target.mIvTab3 = null;
    target.mTvTab3 = null;
    target.mViewLine3 = null;
    target.mIvRightShare = null;

    // Each kept view has its listener removed and is then dropped, so the anonymous listeners no
    // longer hold the activity.
    imageLeftBackView.setOnClickListener(null);
    imageLeftBackView = null;
    ivMineView.setOnClickListener(null);
    ivMineView = null;
    inputContentView.setOnClickListener(null);
    inputContentView = null;
    ivTab1View.setOnClickListener(null);
    ivTab1View = null;
    ivTab2View.setOnClickListener(null);
    ivTab2View = null;
    tvTab2View.setOnClickListener(null);
    tvTab2View = null;
    ivTab3View.setOnClickListener(null);
    ivTab3View = null;
    tvTab3View.setOnClickListener(null);
    tvTab3View = null;
    ivRightShareView.setOnClickListener(null);
    ivRightShareView = null;
  }
}
