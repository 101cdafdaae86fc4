/*
 * Connects MyAdviceDetailActivity to its layout. bind looks up the back button, the bar title, the
 * advice title, status, content, feedback person, creation time and feedback time labels, and the
 * image grid, and stores each in the activity's field of the same name. Only the back button gets
 * a click listener, which forwards to the activity's onClick. unbind sets every one of these
 * fields back to null.
 */
package com.bj.smartbuilding.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;
import com.lzy.ninegrid.NineGridView;

public class MyAdviceDetailActivity$$ViewBinder<T extends MyAdviceDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout has no view with that id,
    // so every id bound here must exist in the screen's layout.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // Debounced: a second tap that arrives before the first has been handled is dropped, so finish
    // is requested once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.feekbacker, "field 'feekbacker'");
    target.feekbacker = finder.castView(view, R.id.feekbacker, "field 'feekbacker'");
    view = finder.findRequiredView(source, R.id.create_time, "field 'create_time'");
    target.create_time = finder.castView(view, R.id.create_time, "field 'create_time'");
    view = finder.findRequiredView(source, R.id.feedback_time, "field 'feedback_time'");
    target.feedback_time = finder.castView(view, R.id.feedback_time, "field 'feedback_time'");
    view = finder.findRequiredView(source, R.id.nineGrid, "field 'nineGrid'");
    target.nineGrid = finder.castView(view, R.id.nineGrid, "field 'nineGrid'");
  }

  @Override
  public void unbind(T target) {
    target.tvBack = null;
    target.tvCenter = null;
    target.title = null;
    target.status = null;
    target.content = null;
    target.feekbacker = null;
    target.create_time = null;
    target.feedback_time = null;
    target.nineGrid = null;
  }
}
