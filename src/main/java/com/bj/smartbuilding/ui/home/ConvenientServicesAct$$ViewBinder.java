/*
 * Connects the activity's layout views to its fields and sends back-button clicks to the
 * activity's onClick, then nulls those fields on unbind. bind must run after the layout has been
 * set, and after unbind the activity's view fields are null, which is why its network callbacks
 * check recyclerView for null.
 */
package com.bj.smartbuilding.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.view.refresh.CommonRecyclerView;

public class ConvenientServicesAct$$ViewBinder<T extends ConvenientServicesAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description if the layout has no view with this id, so a
    // missing id fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.tv_back, "field 'back'");
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so one quick
    // double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.center = finder.castView(finder.<View>findRequiredView(source, R.id.tv_center, "field 'center'"), R.id.tv_center, "field 'center'");
    target.recyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.listView = finder.castView(finder.<View>findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.center = null;
    target.recyclerView = null;
    target.listView = null;
  }
}
