/*
 * Wires the order detail screen's views into the matching fields of an OrderDetailActivity,
 * attaches its click handlers, and clears those fields again on unbind. Each field is looked up by
 * resource id in the source, cast to the field's declared type and assigned directly, so the
 * activity's bound fields must stay non-private. The four clickable views all forward to the same
 * target.onClick, which tells them apart by view id. unbind undoes only the field assignments.
 */
package com.bj.smartbuilding.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.view.MyEditText;
import com.bj.smartbuilding.view.NoScrollListView;
import com.hedgehog.ratingbar.RatingBar;

/**
 * The type bound lets this binder serve OrderDetailActivity or any subclass of it, with every
 * field access resolved against that class.
 */
public class OrderDetailActivity$$ViewBinder<T extends com.bj.smartbuilding.ui.order.OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required: if the inflated layout lacks one of these ids, the finder fails
   * and the description string names the missing field. Adding or renaming a view therefore means
   * changing the layout, this method and the activity field together.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view is used both for the field and for the listener, so it is kept in the local
    // variable instead of the one-expression form used for plain fields.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap on back or on an order button reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one expression. A view of the wrong
    // widget type fails here in castView rather than later in the activity.
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.tvStatus = finder.castView(finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'"), R.id.tvStatus, "field 'tvStatus'");
    target.tvOrderNumber = finder.castView(finder.findRequiredView(source, R.id.tvOrderNumber, "field 'tvOrderNumber'"), R.id.tvOrderNumber, "field 'tvOrderNumber'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
    target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'"), R.id.tvPhone, "field 'tvPhone'");
    target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'"), R.id.tvAddress, "field 'tvAddress'");
    target.listView = finder.castView(finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
    target.llMark = finder.castView(finder.findRequiredView(source, R.id.llMark, "field 'llMark'"), R.id.llMark, "field 'llMark'");
    target.ratingbar = finder.castView(finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'"), R.id.ratingbar, "field 'ratingbar'");
    target.etContent1 = finder.castView(finder.findRequiredView(source, R.id.etContent1, "field 'etContent1'"), R.id.etContent1, "field 'etContent1'");
    target.etContent = finder.castView(finder.findRequiredView(source, R.id.etContent, "field 'etContent'"), R.id.etContent, "field 'etContent'");
    // cancelOrMark and buyAgain keep one id each but change meaning with the order status, so
    // their handlers have no action of their own and just pass the view on to onClick.
    view = finder.findRequiredView(source, R.id.cancelOrMark, "field 'cancelOrMark' and method 'onClick'");
    target.cancelOrMark = finder.castView(view, R.id.cancelOrMark, "field 'cancelOrMark'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buyAgain, "field 'buyAgain' and method 'onClick'");
    target.buyAgain = finder.castView(view, R.id.buyAgain, "field 'buyAgain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvSubmitMark is the button that sends the star rating and the text from the review area.
    view = finder.findRequiredView(source, R.id.tvSubmitMark, "field 'tvSubmitMark' and method 'onClick'");
    target.tvSubmitMark = finder.castView(view, R.id.tvSubmitMark, "field 'tvSubmitMark'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining containers and text views have no listeners; the activity only shows, hides or
    // fills them after the detail request returns.
    target.llBottom = finder.castView(finder.findRequiredView(source, R.id.llBottom, "field 'llBottom'"), R.id.llBottom, "field 'llBottom'");
    target.llPost = finder.castView(finder.findRequiredView(source, R.id.llPost, "field 'llPost'"), R.id.llPost, "field 'llPost'");
    target.tvPostType = finder.castView(finder.findRequiredView(source, R.id.tvPostType, "field 'tvPostType'"), R.id.tvPostType, "field 'tvPostType'");
    target.tvPostNumber = finder.castView(finder.findRequiredView(source, R.id.tvPostNumber, "field 'tvPostNumber'"), R.id.tvPostNumber, "field 'tvPostNumber'");
    target.tvShopNote = finder.castView(finder.findRequiredView(source, R.id.tvShopNote, "field 'tvShopNote'"), R.id.tvShopNote, "field 'tvShopNote'");
    target.llHadMark = finder.castView(finder.findRequiredView(source, R.id.llHadMark, "field 'llHadMark'"), R.id.llHadMark, "field 'llHadMark'");
    target.ratingbarMark = finder.castView(finder.findRequiredView(source, R.id.ratingbarMark, "field 'ratingbarMark'"), R.id.ratingbarMark, "field 'ratingbarMark'");
    target.tvHadContent = finder.castView(finder.findRequiredView(source, R.id.tvHadContent, "field 'tvHadContent'"), R.id.tvHadContent, "field 'tvHadContent'");
  }

  /**
   * Nulls every bound field so the activity no longer refers to the view tree. Listeners set in
   * bind stay on the views themselves, and any later activity code that touches these fields sees
   * null.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvCenter = null;
    target.tvStatus = null;
    target.tvOrderNumber = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.listView = null;
    target.llMark = null;
    target.ratingbar = null;
    target.etContent1 = null;
    target.etContent = null;
    target.cancelOrMark = null;
    target.buyAgain = null;
    target.tvSubmitMark = null;
    target.llBottom = null;
    target.llPost = null;
    target.tvPostType = null;
    target.tvPostNumber = null;
    target.tvShopNote = null;
    target.llHadMark = null;
    target.ratingbarMark = null;
    target.tvHadContent = null;
  }
}
