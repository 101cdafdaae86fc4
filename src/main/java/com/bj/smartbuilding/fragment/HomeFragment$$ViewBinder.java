/*
 * Connects HomeFragment's view fields to the inflated layout and wires five of those views to the
 * fragment's onClick. bind looks up each id through the ButterKnife finder on the given source,
 * casts the view to the field's declared type and stores it on the target. unbind clears the same
 * sixteen fields. The text passed with each lookup names the field, and the method where one is
 * wired, so a failed lookup or cast reports which binding broke.
 */
package com.bj.smartbuilding.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.view.HomeMessageFlip;
import com.bj.smartbuilding.view.MarqueTextView;
import com.bj.smartbuilding.view.NoScrollGridView;
import com.youth.banner.Banner;

/**
 * The type parameter lets this binder serve HomeFragment or any subclass, since it only touches
 * fields and the method that HomeFragment declares.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener is attached right after its lookup,
    // so it always goes on the view just assigned to the field.
    View view;
    // findRequiredView fails if the id is not in the source view tree, and castView fails if the
    // found view is not the field's type. A layout that does not match therefore stops binding
    // here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.topLeft, "field 'topLeft' and method 'onClick'");
    target.topLeft = finder.castView(view, R.id.topLeft, "field 'topLeft'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // starts one screen rather than two. Every wired view forwards to the same onClick, which
    // tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.toOpenXiaoAi, "field 'toOpenXiaoAi' and method 'onClick'");
    target.toOpenXiaoAi = finder.castView(view, R.id.toOpenXiaoAi, "field 'toOpenXiaoAi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.welcomeBack, "field 'welcomeBack'");
    target.welcomeBack = finder.castView(view, R.id.welcomeBack, "field 'welcomeBack'");
    view = finder.findRequiredView(source, R.id.noGriView, "field 'noGriView'");
    target.noGriView = finder.castView(view, R.id.noGriView, "field 'noGriView'");
    view = finder.findRequiredView(source, R.id.bannerIv, "field 'bannerIv'");
    target.bannerIv = finder.castView(view, R.id.bannerIv, "field 'bannerIv'");
    view = finder.findRequiredView(source, R.id.recommend, "field 'recommend'");
    target.recommend = finder.castView(view, R.id.recommend, "field 'recommend'");
    view = finder.findRequiredView(source, R.id.ivWater, "field 'ivWater'");
    target.ivWater = finder.castView(view, R.id.ivWater, "field 'ivWater'");
    view = finder.findRequiredView(source, R.id.noticeFlip, "field 'noticeFlip'");
    target.noticeFlip = finder.castView(view, R.id.noticeFlip, "field 'noticeFlip'");
    view = finder.findRequiredView(source, R.id.llHorn, "field 'llHorn'");
    target.llHorn = finder.castView(view, R.id.llHorn, "field 'llHorn'");
    view = finder.findRequiredView(source, R.id.horn, "field 'horn' and method 'onClick'");
    target.horn = finder.castView(view, R.id.horn, "field 'horn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hornClose, "field 'hornClose' and method 'onClick'");
    target.hornClose = finder.castView(view, R.id.hornClose, "field 'hornClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.rlRecommand, "field 'rlRecommand'");
    target.rlRecommand = finder.castView(view, R.id.rlRecommand, "field 'rlRecommand'");
    view = finder.findRequiredView(source, R.id.toLoginRegister, "field 'toLoginRegister' and method 'onClick'");
    target.toLoginRegister = finder.castView(view, R.id.toLoginRegister, "field 'toLoginRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls all sixteen fields so the fragment no longer holds the views; the click listeners stay
   * set on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.banner = null;
    target.topLeft = null;
    target.message = null;
    target.toOpenXiaoAi = null;
    target.welcomeBack = null;
    target.noGriView = null;
    target.bannerIv = null;
    target.recommend = null;
    target.ivWater = null;
    target.noticeFlip = null;
    target.llHorn = null;
    target.horn = null;
    target.hornClose = null;
    target.scrollView = null;
    target.rlRecommand = null;
    target.toLoginRegister = null;
  }
}
