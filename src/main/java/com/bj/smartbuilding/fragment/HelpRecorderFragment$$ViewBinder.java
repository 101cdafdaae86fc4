/*
 * Looks up the fragment's recycler view and category layout in the source view by resource id,
 * casts them and stores them in the fragment's fields during bind; unbind clears both fields to
 * null so the fragment no longer holds the views.
 */
package com.bj.smartbuilding.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.view.refresh.CommonRecyclerView;

public class HelpRecorderFragment$$ViewBinder<T extends HelpRecorderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.<CommonRecyclerView>castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.llCategory, "field 'llCategory'");
    target.llCategory = finder.<LinearLayout>castView(view, R.id.llCategory, "field 'llCategory'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.llCategory = null;
  }
}
