/*
 * Binds the views of the water device screen's layout to an activity's fields and sends their
 * clicks to its onClick. bind looks up each id in the source view tree, casts the view to the
 * field's declared type and assigns it. For the eight tappable views, bind also installs a
 * listener that forwards to target.onClick. unbind clears the same thirty fields so the activity
 * stops holding the views. bind must run before the activity reads any of these fields.
 */
package com.bj.smartbuilding.ui.water;

import android.view.View;

import butterknife.ButterKnife;

import com.bj.smartbuilding.R;

/**
 * The type parameter lets any subclass of XiaoAiOperateActivity use the same binding. The fields
 * it writes are package-private in the activity, which is why this class sits in the same package.
 */
public class XiaoAiOperateActivity$$ViewBinder<T extends com.bj.smartbuilding.ui.water.XiaoAiOperateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through finder.findRequiredView, which throws when the id is missing from
   * source, and then through castView, which throws when the view is not the field's type. The
   * quoted description string only feeds those error messages. If a lookup fails, binding stops at
   * that point and later fields stay unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One View reference serves both the field assignment and the listener, so each clickable id
    // is looked up only once.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onClick once. The clicked view is passed on so onClick
    // can switch on its id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // All eight listeners call the same target method; onClick tells the views apart by id.
          target.onClick(p0);
        }
      });
    // Display-only views get no listener, so the lookup and the cast are done in one expression.
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.toPayMoney, "field 'toPayMoney' and method 'onClick'");
    target.toPayMoney = finder.castView(view, R.id.toPayMoney, "field 'toPayMoney'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvWash, "field 'tvWash' and method 'onClick'");
    target.tvWash = finder.castView(view, R.id.tvWash, "field 'tvWash'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvChangeFilter, "field 'tvChangeFilter' and method 'onClick'");
    target.tvChangeFilter = finder.castView(view, R.id.tvChangeFilter, "field 'tvChangeFilter'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // TDS, daily amount, temperature and time readouts are filled later from polled device data,
    // so they only need the field assignment.
    target.inTDS = finder.castView(finder.findRequiredView(source, R.id.inTDS, "field 'inTDS'"), R.id.inTDS, "field 'inTDS'");
    target.outTDS = finder.castView(finder.findRequiredView(source, R.id.outTDS, "field 'outTDS'"), R.id.outTDS, "field 'outTDS'");
    target.dayAmount = finder.castView(finder.findRequiredView(source, R.id.dayAmount, "field 'dayAmount'"), R.id.dayAmount, "field 'dayAmount'");
    target.temperature = finder.castView(finder.findRequiredView(source, R.id.temperature, "field 'temperature'"), R.id.temperature, "field 'temperature'");
    target.useTime = finder.castView(finder.findRequiredView(source, R.id.useTime, "field 'useTime'"), R.id.useTime, "field 'useTime'");
    target.remainTime = finder.castView(finder.findRequiredView(source, R.id.remainTime, "field 'remainTime'"), R.id.remainTime, "field 'remainTime'");
    target.tvPP = finder.castView(finder.findRequiredView(source, R.id.tvPP, "field 'tvPP'"), R.id.tvPP, "field 'tvPP'");
    target.tvCTO = finder.castView(finder.findRequiredView(source, R.id.tvCTO, "field 'tvCTO'"), R.id.tvCTO, "field 'tvCTO'");
    target.tvRo = finder.castView(finder.findRequiredView(source, R.id.tvRo, "field 'tvRo'"), R.id.tvRo, "field 'tvRo'");
    target.tvCTOC = finder.castView(finder.findRequiredView(source, R.id.tvCTOC, "field 'tvCTOC'"), R.id.tvCTOC, "field 'tvCTOC'");
    // The four filter progress bars are clickable as well; onClick opens a detail dialog for
    // whichever bar was tapped.
    view = finder.findRequiredView(source, R.id.pbPPFilter, "field 'pbPPFilter' and method 'onClick'");
    target.pbPPFilter = finder.castView(view, R.id.pbPPFilter, "field 'pbPPFilter'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pbCTOFilter, "field 'pbCTOFilter' and method 'onClick'");
    target.pbCTOFilter = finder.castView(view, R.id.pbCTOFilter, "field 'pbCTOFilter'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pbROFilter, "field 'pbROFilter' and method 'onClick'");
    target.pbROFilter = finder.castView(view, R.id.pbROFilter, "field 'pbROFilter'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pbCTOCFilter, "field 'pbCTOCFilter' and method 'onClick'");
    target.pbCTOCFilter = finder.castView(view, R.id.pbCTOCFilter, "field 'pbCTOCFilter'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Status icons, their labels and the per-filter percentage texts are display-only.
    target.ivWifi = finder.castView(finder.findRequiredView(source, R.id.ivWifi, "field 'ivWifi'"), R.id.ivWifi, "field 'ivWifi'");
    target.tvWifi = finder.castView(finder.findRequiredView(source, R.id.tvWifi, "field 'tvWifi'"), R.id.tvWifi, "field 'tvWifi'");
    target.ivWater = finder.castView(finder.findRequiredView(source, R.id.ivWater, "field 'ivWater'"), R.id.ivWater, "field 'ivWater'");
    target.tvWater = finder.castView(finder.findRequiredView(source, R.id.tvWater, "field 'tvWater'"), R.id.tvWater, "field 'tvWater'");
    target.ivWashing = finder.castView(finder.findRequiredView(source, R.id.ivWashing, "field 'ivWashing'"), R.id.ivWashing, "field 'ivWashing'");
    target.tvWashing = finder.castView(finder.findRequiredView(source, R.id.tvWashing, "field 'tvWashing'"), R.id.tvWashing, "field 'tvWashing'");
    target.tvFilter = finder.castView(finder.findRequiredView(source, R.id.tvFilter, "field 'tvFilter'"), R.id.tvFilter, "field 'tvFilter'");
    target.ppFilterPercent = finder.castView(finder.findRequiredView(source, R.id.ppFilterPercent, "field 'ppFilterPercent'"), R.id.ppFilterPercent, "field 'ppFilterPercent'");
    target.ctoFilterPercent = finder.castView(finder.findRequiredView(source, R.id.ctoFilterPercent, "field 'ctoFilterPercent'"), R.id.ctoFilterPercent, "field 'ctoFilterPercent'");
    target.roFilterPercent = finder.castView(finder.findRequiredView(source, R.id.roFilterPercent, "field 'roFilterPercent'"), R.id.roFilterPercent, "field 'roFilterPercent'");
    target.ctosFilterPercent = finder.castView(finder.findRequiredView(source, R.id.ctosFilterPercent, "field 'ctosFilterPercent'"), R.id.ctosFilterPercent, "field 'ctosFilterPercent'");
  }

  /**
   * Sets to null all thirty fields assigned in bind. The click listeners installed in bind are not
   * removed here.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvCenter = null;
    target.toPayMoney = null;
    target.tvWash = null;
    target.tvChangeFilter = null;
    target.inTDS = null;
    target.outTDS = null;
    target.dayAmount = null;
    target.temperature = null;
    target.useTime = null;
    target.remainTime = null;
    target.tvPP = null;
    target.tvCTO = null;
    target.tvRo = null;
    target.tvCTOC = null;
    target.pbPPFilter = null;
    target.pbCTOFilter = null;
    target.pbROFilter = null;
    target.pbCTOCFilter = null;
    target.ivWifi = null;
    target.tvWifi = null;
    target.ivWater = null;
    target.tvWater = null;
    target.ivWashing = null;
    target.tvWashing = null;
    target.tvFilter = null;
    target.ppFilterPercent = null;
    target.ctoFilterPercent = null;
    target.roFilterPercent = null;
    target.ctosFilterPercent = null;
  }
}
