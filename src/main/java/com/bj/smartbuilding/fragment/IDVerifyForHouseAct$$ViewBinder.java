/*
 * Looks up the four views of IDVerifyForHouseAct's layout by id, casts them into the activity's
 * fields, and routes clicks on the back icon and the add-house label to the activity's single
 * onClick method. unbind later clears the same fields.
 */
package com.bj.smartbuilding.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.view.refresh.CommonRecyclerView;

public class IDVerifyForHouseAct$$ViewBinder<T extends com.bj.smartbuilding.fragment.IDVerifyForHouseAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the description string if the id is absent, so the layout must
    // contain every id bound here.
    View view1 = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = (ImageView) finder.castView(view1, R.id.tv_back, "field 'tvBack'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap calls onClick once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCenter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    View view2 = (View) finder.findRequiredView(source, R.id.addhouse, "field 'addHouse' and method 'onClick'");
    target.addHouse = (TextView) finder.castView(view2, R.id.addhouse, "field 'addHouse'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = (CommonRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * Once these fields are null, the activity's null checks on recyclerView and addHouse skip UI
   * work for replies that arrive late.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvCenter = null;
    target.addHouse = null;
    target.recyclerView = null;
  }
}
