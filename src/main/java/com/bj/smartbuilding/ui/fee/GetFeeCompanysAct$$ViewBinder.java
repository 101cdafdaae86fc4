/*
 * Connects GetFeeCompanysAct's title views, its ListView and the choose view to the layout. Clicks
 * on the back icon and on choose go to the activity's single onClick. bind must run before those
 * fields are used; unbind sets all four back to null.
 */
package com.bj.smartbuilding.ui.fee;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class GetFeeCompanysAct$$ViewBinder<T extends com.bj.smartbuilding.ui.fee.GetFeeCompanysAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required view that is absent from source makes binding fail with the quoted field
    // description.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.listView = finder.castView(finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.choose, "field 'choose' and method 'onClick'");
    target.choose = finder.castView(view, R.id.choose, "field 'choose'");
    // choose is both a field and a click target; the debouncing listener drops a second click that
    // arrives before the first is dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvBack = null;
    target.tvCenter = null;
    target.listView = null;
    target.choose = null;
  }
}
