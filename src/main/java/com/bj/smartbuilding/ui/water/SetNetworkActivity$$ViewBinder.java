/*
 * Binds the views of a SetNetworkActivity layout to its fields and sends clicks on the back and
 * next views to the activity's onClick. unbind clears the same fields again.
 */
package com.bj.smartbuilding.ui.water;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class SetNetworkActivity$$ViewBinder<T extends SetNetworkActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description text if the id is missing from the layout, so
    // binding stops at the first absent view.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // The debouncing listener filters rapid repeated clicks, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The four ViewStubs are bound here but not inflated; the activity inflates one per wizard
    // step.
    target.viewOne = finder.castView(finder.findRequiredView(source, R.id.viewOne, "field 'viewOne'"), R.id.viewOne, "field 'viewOne'");
    target.viewTwo = finder.castView(finder.findRequiredView(source, R.id.viewTwo, "field 'viewTwo'"), R.id.viewTwo, "field 'viewTwo'");
    target.viewThree = finder.castView(finder.findRequiredView(source, R.id.viewThree, "field 'viewThree'"), R.id.viewThree, "field 'viewThree'");
    target.viewFour = finder.castView(finder.findRequiredView(source, R.id.viewFour, "field 'viewFour'"), R.id.viewFour, "field 'viewFour'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners stay on the views.
    target.tvBack = null;
    target.tvCenter = null;
    target.next = null;
    target.viewOne = null;
    target.viewTwo = null;
    target.viewThree = null;
    target.viewFour = null;
  }
}
