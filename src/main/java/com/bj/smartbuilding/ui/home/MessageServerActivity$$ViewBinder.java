/*
 * Binds MessageServerActivity's views from source into target: the back icon, the search field,
 * the radio group with its two buttons, and the ViewPager. The back icon and the search field both
 * send their clicks through a debouncing listener to the same target.onClick, which tells them
 * apart by view id. findRequiredView throws if any id is missing, and unbind nulls all six fields.
 */
package com.bj.smartbuilding.ui.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class MessageServerActivity$$ViewBinder<T extends com.bj.smartbuilding.ui.home.MessageServerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_mseeage_server_back, "field 'iv_mseeage_server_back' and method 'onClick'");
    target.iv_mseeage_server_back = finder.<ImageView>castView(view, R.id.iv_mseeage_server_back, "field 'iv_mseeage_server_back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The EditText gets a click listener, so a tap on it reaches onClick like a button press.
    view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch' and method 'onClick'");
    target.etSearch = finder.<EditText>castView(view, R.id.etSearch, "field 'etSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The radio group and its buttons are bound without listeners. The activity attaches its own
    // checked-change listener in initView.
    view = finder.findRequiredView(source, R.id.rg_message_server, "field 'rg_message_server'");
    target.rg_message_server = finder.<RadioGroup>castView(view, R.id.rg_message_server, "field 'rg_message_server'");
    view = finder.findRequiredView(source, R.id.rb_information_community, "field 'rb_information_community'");
    target.rb_information_community = finder.<RadioButton>castView(view, R.id.rb_information_community, "field 'rb_information_community'");
    view = finder.findRequiredView(source, R.id.rb_information_property, "field 'rb_information_property'");
    target.rb_information_property = finder.<RadioButton>castView(view, R.id.rb_information_property, "field 'rb_information_property'");
    view = finder.findRequiredView(source, R.id.vp_message_server, "field 'vp_message_server'");
    target.vp_message_server = finder.<ViewPager>castView(view, R.id.vp_message_server, "field 'vp_message_server'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field releases the activity's references to these views once it is unbound.
    target.iv_mseeage_server_back = null;
    target.etSearch = null;
    target.rg_message_server = null;
    target.rb_information_community = null;
    target.rb_information_property = null;
    target.vp_message_server = null;
  }
}
