/*
 * Connects the views of RepairDetailNewActivity's inflated layout to its fields and its click
 * handler, and releases them again. bind looks up each id in source through the Finder, casts the
 * view to the field's type and stores it on the target. The back button, tvDone and rlVideo also
 * get a listener that forwards to target.onClick. unbind only nulls the same sixteen fields, so it
 * belongs after bind and leaves the click listeners on the views.
 */
package com.bj.smartbuilding.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class RepairDetailNewActivity$$ViewBinder<T extends RepairDetailNewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout without any of these ids makes binding fail at
   * once, with the quoted description in the error, instead of leaving a null field. The single
   * view local is reused for each id in turn.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // DebouncingOnClickListener filters rapid repeat clicks before they reach onClick. The same
    // pattern is repeated for tvDone and rlVideo, and all three share the one onClick switch in
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = (View) finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = (View) finder.findRequiredView(source, R.id.publishName, "field 'publishName'");
    target.publishName = finder.castView(view, R.id.publishName, "field 'publishName'");
    view = (View) finder.findRequiredView(source, R.id.publishTime, "field 'publishTime'");
    target.publishTime = finder.castView(view, R.id.publishTime, "field 'publishTime'");
    view = (View) finder.findRequiredView(source, R.id.tvRepairName, "field 'tvRepairName'");
    target.tvRepairName = finder.castView(view, R.id.tvRepairName, "field 'tvRepairName'");
    view = (View) finder.findRequiredView(source, R.id.tvRepairPhone, "field 'tvRepairPhone'");
    target.tvRepairPhone = finder.castView(view, R.id.tvRepairPhone, "field 'tvRepairPhone'");
    // tvDone is bound with its listener whatever status the screen later shows; what a click does
    // is decided entirely in the activity's onClick.
    view = (View) finder.findRequiredView(source, R.id.tvDone, "field 'tvDone' and method 'onClick'");
    target.tvDone = finder.castView(view, R.id.tvDone, "field 'tvDone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.nestedScrollView, "field 'nestedScrollView'");
    // The four ViewStub fields are bound as stubs. The activity inflates them later, and after
    // that these references no longer point at views in the hierarchy.
    view = (View) finder.findRequiredView(source, R.id.viewStubNameMoney, "field 'viewStubNameMoney'");
    target.viewStubNameMoney = finder.castView(view, R.id.viewStubNameMoney, "field 'viewStubNameMoney'");
    view = (View) finder.findRequiredView(source, R.id.viewStubRating, "field 'viewStubRating'");
    target.viewStubRating = finder.castView(view, R.id.viewStubRating, "field 'viewStubRating'");
    view = (View) finder.findRequiredView(source, R.id.viewStubShowContent, "field 'viewStubShowContent'");
    target.viewStubShowContent = finder.castView(view, R.id.viewStubShowContent, "field 'viewStubShowContent'");
    view = (View) finder.findRequiredView(source, R.id.viewstubService, "field 'viewstubService'");
    target.viewstubService = finder.castView(view, R.id.viewstubService, "field 'viewstubService'");
    view = (View) finder.findRequiredView(source, R.id.nineGrid, "field 'nineGrid'");
    target.nineGrid = finder.castView(view, R.id.nineGrid, "field 'nineGrid'");
    view = (View) finder.findRequiredView(source, R.id.rlVideo, "field 'rlVideo' and method 'onClick'");
    target.rlVideo = finder.castView(view, R.id.rlVideo, "field 'rlVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.videoThumbnail, "field 'videoThumbnail'");
    target.videoThumbnail = finder.castView(view, R.id.videoThumbnail, "field 'videoThumbnail'");
  }

  /**
   * Only the field references are cleared. The listeners set in bind stay attached to their views,
   * and the ViewStub fields are nulled whether or not they were inflated.
   */
  @Override
  public void unbind(T target) {
    target.tvBack = null;
    target.tvCenter = null;
    target.tvContent = null;
    target.publishName = null;
    target.publishTime = null;
    target.tvRepairName = null;
    target.tvRepairPhone = null;
    target.tvDone = null;
    target.nestedScrollView = null;
    target.viewStubNameMoney = null;
    target.viewStubRating = null;
    target.viewStubShowContent = null;
    target.viewstubService = null;
    target.nineGrid = null;
    target.rlVideo = null;
    target.videoThumbnail = null;
  }
}
