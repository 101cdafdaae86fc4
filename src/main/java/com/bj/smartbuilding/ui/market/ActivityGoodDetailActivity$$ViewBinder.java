/*
 * Connects the product detail screen's fields to views in its layout, and detaches them again.
 * bind looks up each view by id, casts it to the field's type and stores it on the target. Four of
 * the views also get a click listener that forwards to the target's single onClick. unbind only
 * nulls the same fields, so it has to come after bind on the same target, and the listeners stay
 * attached to the views.
 */
package com.bj.smartbuilding.ui.market;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class ActivityGoodDetailActivity$$ViewBinder<T extends ActivityGoodDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids makes bind fail rather than
   * leave a field null. The quoted text names the field in that failure message. Each view is
   * found on its own, so the order of these steps does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlParent, "field 'rlParent'");
    target.rlParent = finder.castView(view, R.id.rlParent, "field 'rlParent'");
    view = finder.findRequiredView(source, R.id.llAddMin, "field 'llAddMin'");
    target.llAddMin = finder.castView(view, R.id.llAddMin, "field 'llAddMin'");
    // A view that also carries a click handler is looked up once. The same instance then receives
    // both the field and the listener.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick, so a double
    // tap does not run the target's handler twice. doClick passes the clicked view on, which lets
    // target.onClick switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tvGoodName, "field 'tvGoodName'");
    target.tvGoodName = finder.castView(view, R.id.tvGoodName, "field 'tvGoodName'");
    view = finder.findRequiredView(source, R.id.tvSimpleDesc, "field 'tvSimpleDesc'");
    target.tvSimpleDesc = finder.castView(view, R.id.tvSimpleDesc, "field 'tvSimpleDesc'");
    view = finder.findRequiredView(source, R.id.tvSellNumber, "field 'tvSellNumber'");
    target.tvSellNumber = finder.castView(view, R.id.tvSellNumber, "field 'tvSellNumber'");
    view = finder.findRequiredView(source, R.id.tvGPrice, "field 'tvGPrice'");
    target.tvGPrice = finder.castView(view, R.id.tvGPrice, "field 'tvGPrice'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tvNumber, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // Submit, minus and plus use the same forwarding listener, so all four clickable views end up
    // in one switch in the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlMin, "field 'rlMin' and method 'onClick'");
    target.rlMin = finder.castView(view, R.id.rlMin, "field 'rlMin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlPlus, "field 'rlPlus' and method 'onClick'");
    target.rlPlus = finder.castView(view, R.id.rlPlus, "field 'rlPlus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.contentParent, "field 'contentParent'");
    target.contentParent = finder.castView(view, R.id.contentParent, "field 'contentParent'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    // viewGray's field is a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.viewGray, "field 'viewGray'");
    target.viewGray = view;
    view = finder.findRequiredView(source, R.id.ivSelectNumber, "field 'ivSelectNumber'");
    target.ivSelectNumber = finder.castView(view, R.id.ivSelectNumber, "field 'ivSelectNumber'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    // The layout id number is bound to the field imagesNumber, so here the id and the field name
    // differ.
    view = finder.findRequiredView(source, R.id.number, "field 'imagesNumber'");
    target.imagesNumber = finder.castView(view, R.id.number, "field 'imagesNumber'");
  }

  /**
   * Clearing the references stops the target from holding on to the views. Nothing here removes
   * listeners or changes view state, so the click handlers set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.rlParent = null;
    target.llAddMin = null;
    target.tvBack = null;
    target.tvCenter = null;
    target.tvGoodName = null;
    target.tvSimpleDesc = null;
    target.tvSellNumber = null;
    target.tvGPrice = null;
    target.tvPrice = null;
    target.tvNumber = null;
    target.tvSubmit = null;
    target.rlMin = null;
    target.rlPlus = null;
    target.scrollView = null;
    target.contentParent = null;
    target.webView = null;
    target.viewGray = null;
    target.ivSelectNumber = null;
    target.viewpager = null;
    target.imagesNumber = null;
  }
}
