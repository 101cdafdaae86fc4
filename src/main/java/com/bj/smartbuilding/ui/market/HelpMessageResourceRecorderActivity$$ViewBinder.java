/*
 * Binds the activity's views from a source by resource id and routes their clicks. bind finds each
 * required view with the Finder, casts it into the matching target field, and gives the back
 * button and the three tab labels a debouncing listener that calls target.onClick. unbind nulls
 * the same seven fields, so the target stops holding views. The fields stay null until bind has
 * run.
 */
package com.bj.smartbuilding.ui.market;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class HelpMessageResourceRecorderActivity$$ViewBinder<T extends com.bj.smartbuilding.ui.market.HelpMessageResourceRecorderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds each found view that also needs a listener, because the listener goes on the View that
    // findRequiredView returns.
    View view;
    // The description string names the field and method, so a missing id gives a failure message
    // that points at them.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // The debouncing listener drops clicks that come too close together, so a double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title view gets no listener, so it is found and cast in one expression.
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_ask_help, "field 'askHelp' and method 'onClick'");
    target.askHelp = finder.castView(view, R.id.tv_ask_help, "field 'askHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_love_donate, "field 'loveDonate' and method 'onClick'");
    target.loveDonate = finder.castView(view, R.id.tv_love_donate, "field 'loveDonate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_resource_share, "field 'resourceShare' and method 'onClick'");
    target.resourceShare = finder.castView(view, R.id.tv_resource_share, "field 'resourceShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlTabLine = finder.castView(finder.findRequiredView(source, R.id.rl_tab_line, "field 'rlTabLine'"), R.id.rl_tab_line, "field 'rlTabLine'");
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.vp, "field 'viewPager'"), R.id.vp, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind assigned, so the target stops holding the views.
    target.tvBack = null;
    target.tvCenter = null;
    target.askHelp = null;
    target.loveDonate = null;
    target.resourceShare = null;
    target.rlTabLine = null;
    target.viewPager = null;
  }
}
