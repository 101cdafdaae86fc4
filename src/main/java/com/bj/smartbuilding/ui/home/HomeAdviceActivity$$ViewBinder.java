/*
 * Binds the feedback screen's back button, title, submit button and text field to the activity.
 * The back and submit clicks both go to the activity's single onClick, which tells them apart by
 * view id. unbind nulls all four fields, so the activity must not touch them afterwards.
 */
package com.bj.smartbuilding.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class HomeAdviceActivity$$ViewBinder<T extends HomeAdviceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.tv_back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.center = finder.castView(finder.<View>findRequiredView(source, R.id.tv_center, "field 'center'"), R.id.tv_center, "field 'center'");
    // The view local is reused for the second clickable view; its listener must be attached before
    // the variable is reassigned.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.tv_submit, "field 'submit'");
    // Submit clicks are debounced the same way, so a quick double tap does not send the feedback
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.advice = finder.castView(finder.<View>findRequiredView(source, R.id.et_advice, "field 'advice'"), R.id.et_advice, "field 'advice'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.center = null;
    target.submit = null;
    target.advice = null;
  }
}
