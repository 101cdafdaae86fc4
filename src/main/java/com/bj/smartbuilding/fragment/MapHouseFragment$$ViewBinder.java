/*
 * Binds the map fragment's two views from its layout and sends clicks on the locate icon to the
 * fragment's onClick.
 */
package com.bj.smartbuilding.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.bj.smartbuilding.R;

public class MapHouseFragment$$ViewBinder<T extends MapHouseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivMyLocation, "field 'myLocation' and method 'onClick'");
    target.myLocation = finder.castView(view, R.id.ivMyLocation, "field 'myLocation'");
    // The debouncing listener drops rapid repeat taps before forwarding one click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.mapView, "field 'mapView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling both fields lets the fragment release the views once unbound.
    target.myLocation = null;
    target.mapView = null;
  }
}
