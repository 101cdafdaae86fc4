/*
 * Links BuyShopCarActivity fields to views of its layout and sends taps on the back button and the
 * submit label to the activity's onClick. bind requires each of the five views to exist and casts
 * it to the field's type; unbind clears those five fields so the activity stops referencing its
 * views.
 */
package com.bj.smartbuilding.ui.market;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class BuyShopCarActivity$$ViewBinder<T extends BuyShopCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.tvNoData = finder.castView(finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'"), R.id.tv_no_data, "field 'tvNoData'");
    // Submit taps pass through a debouncing listener, which ignores a rapid second tap and so
    // limits double launches of the next screen.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.tv_submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvCenter = null;
    target.tvNoData = null;
    target.submit = null;
    target.recyclerView = null;
  }
}
