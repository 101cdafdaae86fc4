/*
 * Binds LoveDonateFragment's recycler view and publish label by id and sends clicks on the publish
 * label to the fragment's onClick. unbind sets both fields back to null.
 */
package com.bj.smartbuilding.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.view.refresh.CommonRecyclerView;

public class LoveDonateFragment$$ViewBinder<T extends com.bj.smartbuilding.fragment.LoveDonateFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerView = (CommonRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    View view1 = (View) finder.findRequiredView(source, R.id.tv_publish_message, "field 'tv_publish_message' and method 'onClick'");
    target.tv_publish_message = (TextView) finder.castView(view1, R.id.tv_publish_message, "field 'tv_publish_message'");
    // Clicks go through a debouncing listener, so a quick second tap does not open the publish
    // screen twice.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * The fragment reads these fields directly in its network callbacks, so they are only usable
   * between bind and unbind.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.tv_publish_message = null;
  }
}
