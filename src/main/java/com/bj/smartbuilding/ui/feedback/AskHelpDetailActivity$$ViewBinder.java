/*
 * Connects AskHelpDetailActivity's fields to the views of its inflated layout and forwards clicks
 * to it. bind looks up each view id in source through finder and casts it into the matching target
 * field. For the back and to-help views, it also attaches a DebouncingOnClickListener that calls
 * target.onClick. unbind clears every field so the activity no longer holds the views. bind must
 * run after the layout is set, because every lookup is required.
 */
package com.bj.smartbuilding.ui.feedback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class AskHelpDetailActivity$$ViewBinder<T extends AskHelpDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error built from the description string when the id is
    // absent, so each of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // The debouncing listener ignores further clicks until the main thread resets it, so a quick
    // double tap on back or help reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    // Same wiring as the back view: the to-help view is stored in tvToHelp and its clicks go
    // through target.onClick, which tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.tv_to_help, "field 'tvToHelp' and method 'onClick'");
    target.tvToHelp = finder.castView(view, R.id.tv_to_help, "field 'tvToHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_new_help, "field 'tvNewHelp'");
    target.tvNewHelp = finder.castView(view, R.id.tv_new_help, "field 'tvNewHelp'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_publisher, "field 'tvPublisher'");
    target.tvPublisher = finder.castView(view, R.id.tv_publisher, "field 'tvPublisher'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_coin, "field 'tv_coin'");
    target.tv_coin = finder.castView(view, R.id.tv_coin, "field 'tv_coin'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same nine fields bind assigned, so the activity keeps no references to the view
    // tree after unbinding.
    target.tvBack = null;
    target.tvCenter = null;
    target.tvToHelp = null;
    target.tvTitle = null;
    target.tvNewHelp = null;
    target.tvContent = null;
    target.tvPublisher = null;
    target.tvTime = null;
    target.tv_coin = null;
  }
}
