/*
 * Connects TradesRecorderAct's back button, title and list to the views found in source by id.
 * Back-button clicks go through a debouncing listener to target.onClick. unbind clears the three
 * fields again, after which they must not be read.
 */
package com.bj.smartbuilding.ui.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.view.refresh.CommonRecyclerView;

public class TradesRecorderAct$$ViewBinder<T extends com.bj.smartbuilding.ui.wallet.TradesRecorderAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    target.tvCenter = finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    // The recyclerView field is bound to the id recyclerView_notice, so the layout must hold a
    // CommonRecyclerView under that id.
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_notice, "field 'recyclerView'"), R.id.recyclerView_notice, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvCenter = null;
    target.recyclerView = null;
  }
}
