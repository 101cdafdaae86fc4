/*
 * Connects MyAdviceFeedBackActivity to its layout. bind stores the back button, title text,
 * submit-advice button and refreshable list in the activity's fields. It sends back and submit
 * clicks through debounced listeners to the activity's onClick, which picks the action by view id.
 * unbind sets the four fields to null, which is why the activity's network callbacks check
 * recyclerView and submitAdvice for null.
 */
package com.bj.smartbuilding.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.view.refresh.CommonRecyclerView;

public class MyAdviceFeedBackActivity$$ViewBinder<T extends MyAdviceFeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    // The submit button is both a field and a click target, so its description names both, and a
    // missing id reports both in the error.
    view = finder.findRequiredView(source, R.id.tv_submit_advice, "field 'submitAdvice' and method 'onClick'");
    target.submitAdvice = finder.castView(view, R.id.tv_submit_advice, "field 'submitAdvice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.tvBack = null;
    target.tvCenter = null;
    target.submitAdvice = null;
    target.recyclerView = null;
  }
}
