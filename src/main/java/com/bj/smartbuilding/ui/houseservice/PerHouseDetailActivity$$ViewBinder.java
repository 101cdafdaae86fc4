/*
 * Connects PerHouseDetailActivity's view fields to its layout through ButterKnife. bind looks up
 * each required view by resource id in source, casts it to the field's declared type and stores it
 * on the target. The back button and the action button also get click listeners that forward to
 * the activity's onClick. unbind sets every one of those fields back to null, so no bound view may
 * be touched after it runs.
 */
package com.bj.smartbuilding.ui.houseservice;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.view.NoScrollListView;
import com.bj.smartbuilding.view.tagflowlayout.TagFlowLayout;

/**
 * The type parameter accepts any PerHouseDetailActivity subclass. Its fields have package access,
 * so the binder must stay in the activity's package for these direct assignments to compile.
 */
public class PerHouseDetailActivity$$ViewBinder<T extends PerHouseDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run before any bound field is read. The finder decides how ids are resolved against
   * source. The quoted descriptions only label the field or method in the error raised when a
   * required view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is kept in a local because it is used twice: once cast into the field and once
    // given a click listener.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // DebouncingOnClickListener filters out rapid repeat taps before forwarding the view to
    // target.onClick, where the view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.character = finder.castView(finder.findRequiredView(source, R.id.character, "field 'character'"), R.id.character, "field 'character'");
    target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    target.number = finder.castView(finder.findRequiredView(source, R.id.number, "field 'number'"), R.id.number, "field 'number'");
    target.name = finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.price = finder.castView(finder.findRequiredView(source, R.id.price, "field 'price'"), R.id.price, "field 'price'");
    target.houseInner = finder.castView(finder.findRequiredView(source, R.id.houseInner, "field 'houseInner'"), R.id.houseInner, "field 'houseInner'");
    target.houseArea = finder.castView(finder.findRequiredView(source, R.id.houseArea, "field 'houseArea'"), R.id.houseArea, "field 'houseArea'");
    target.decoration = finder.castView(finder.findRequiredView(source, R.id.decoration, "field 'decoration'"), R.id.decoration, "field 'decoration'");
    target.toward = finder.castView(finder.findRequiredView(source, R.id.toward, "field 'toward'"), R.id.toward, "field 'toward'");
    // Same pattern as the back button: tvDo is both a field and a click source, and its taps reach
    // onClick, which branches on R.id.tvDo.
    view = finder.findRequiredView(source, R.id.tvDo, "field 'tvDo' and method 'onClick'");
    target.tvDo = finder.castView(view, R.id.tvDo, "field 'tvDo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.averagePrice = finder.castView(finder.findRequiredView(source, R.id.averagePrice, "field 'averagePrice'"), R.id.averagePrice, "field 'averagePrice'");
    target.prePrice = finder.castView(finder.findRequiredView(source, R.id.prePrice, "field 'prePrice'"), R.id.prePrice, "field 'prePrice'");
    target.markTime = finder.castView(finder.findRequiredView(source, R.id.markTime, "field 'markTime'"), R.id.markTime, "field 'markTime'");
    target.useType = finder.castView(finder.findRequiredView(source, R.id.useType, "field 'useType'"), R.id.useType, "field 'useType'");
    target.stair = finder.castView(finder.findRequiredView(source, R.id.stair, "field 'stair'"), R.id.stair, "field 'stair'");
    target.houseType = finder.castView(finder.findRequiredView(source, R.id.houseType, "field 'houseType'"), R.id.houseType, "field 'houseType'");
    target.buildTime = finder.castView(finder.findRequiredView(source, R.id.buildTime, "field 'buildTime'"), R.id.buildTime, "field 'buildTime'");
    target.tvRentOrSell = finder.castView(finder.findRequiredView(source, R.id.tvRentOrSell, "field 'tvRentOrSell'"), R.id.tvRentOrSell, "field 'tvRentOrSell'");
    target.tvRentOrAveragePrice = finder.castView(finder.findRequiredView(source, R.id.tvRentOrAveragePrice, "field 'tvRentOrAveragePrice'"), R.id.tvRentOrAveragePrice, "field 'tvRentOrAveragePrice'");
    target.tvPayType = finder.castView(finder.findRequiredView(source, R.id.tvPayType, "field 'tvPayType'"), R.id.tvPayType, "field 'tvPayType'");
    target.tvChacter = finder.castView(finder.findRequiredView(source, R.id.tvChacter, "field 'tvChacter'"), R.id.tvChacter, "field 'tvChacter'");
    target.tvNoMarks = finder.castView(finder.findRequiredView(source, R.id.tvNoMarks, "field 'tvNoMarks'"), R.id.tvNoMarks, "field 'tvNoMarks'");
    // noListView is cast to NoScrollListView and character to TagFlowLayout. Changing a view's
    // class in the layout without changing the field type therefore makes castView fail when bind
    // runs.
    target.noListView = finder.castView(finder.findRequiredView(source, R.id.noListView, "field 'noListView'"), R.id.noListView, "field 'noListView'");
  }

  /**
   * Clears exactly the fields bind assigned, in the same order; the click listeners set on the
   * views are left in place.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvCenter = null;
    target.character = null;
    target.viewpager = null;
    target.number = null;
    target.name = null;
    target.price = null;
    target.houseInner = null;
    target.houseArea = null;
    target.decoration = null;
    target.toward = null;
    target.tvDo = null;
    target.averagePrice = null;
    target.prePrice = null;
    target.markTime = null;
    target.useType = null;
    target.stair = null;
    target.houseType = null;
    target.buildTime = null;
    target.tvRentOrSell = null;
    target.tvRentOrAveragePrice = null;
    target.tvPayType = null;
    target.tvChacter = null;
    target.tvNoMarks = null;
    target.noListView = null;
  }
}
