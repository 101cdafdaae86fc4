/*
 * Connects the six TextView fields of MessageServerPropertyFragment to views looked up by resource
 * id in source, and sends taps on the phone view to the fragment's onClick. findRequiredView fails
 * if an id is absent, and the quoted description names the field in that failure. unbind only
 * clears the fields.
 */
package com.bj.smartbuilding.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class MessageServerPropertyFragment$$ViewBinder<T extends com.bj.smartbuilding.fragment.MessageServerPropertyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.propertyCompany, "field 'propertyCompany'");
    target.propertyCompany = finder.castView(view, R.id.propertyCompany, "field 'propertyCompany'");
    view = finder.findRequiredView(source, R.id.level, "field 'level'");
    target.level = finder.castView(view, R.id.level, "field 'level'");
    view = finder.findRequiredView(source, R.id.postCode, "field 'postCode'");
    target.postCode = finder.castView(view, R.id.postCode, "field 'postCode'");
    // This single lookup serves both the field and the click handler, so its description names
    // both.
    view = finder.findRequiredView(source, R.id.connectPhone, "field 'connectPhone' and method 'onClick'");
    target.connectPhone = finder.castView(view, R.id.connectPhone, "field 'connectPhone'");
    // A DebouncingOnClickListener drops repeat taps that arrive before it re-enables, so a quick
    // double tap starts one permission request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.connectPeople, "field 'connectPeople'");
    target.connectPeople = finder.castView(view, R.id.connectPeople, "field 'connectPeople'");
    view = finder.findRequiredView(source, R.id.serviceLevel, "field 'serviceLevel'");
    target.serviceLevel = finder.castView(view, R.id.serviceLevel, "field 'serviceLevel'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the views. The click listener set in
    // bind stays on the phone view.
    target.propertyCompany = null;
    target.level = null;
    target.postCode = null;
    target.connectPhone = null;
    target.connectPeople = null;
    target.serviceLevel = null;
  }
}
