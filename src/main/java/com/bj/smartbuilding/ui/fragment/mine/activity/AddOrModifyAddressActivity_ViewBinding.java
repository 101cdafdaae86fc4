/*
 * Connects AddOrModifyAddressActivity's view fields to a layout root and wires its two click
 * targets. The constructor looks up each view by id as required and casts it to the field's type.
 * The region label and the submit button get a debouncing click listener that forwards to
 * onViewClicked. unbind() reverses all of this and may run only once.
 */
package com.bj.smartbuilding.ui.fragment.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.ClearWriteEditText;
import com.bj.smartbuilding.ui.weight.NavigationBar;

public class AddOrModifyAddressActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); null afterwards marks the binding as cleared.
   */
  public AddOrModifyAddressActivity activity;

  /**
   * Kept only so unbind() can detach their click listeners.
   */
  public View selectCityAndAddressView;
  public View addAddressView;

  @UiThread
  public AddOrModifyAddressActivity_ViewBinding(AddOrModifyAddressActivity activity) {
    // Uses the window's decor view as the search root, so every id in the activity's layout is
    // reachable.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AddOrModifyAddressActivity_ViewBinding(final AddOrModifyAddressActivity activity,
      View source) {
    this.activity = activity;

    activity.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
    activity.mTvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'mTvAddressName'", TextView.class);
    activity.mLyName = Utils.findRequiredViewAsType(source, R.id.ly_name, "field 'mLyName'", LinearLayout.class);
    // The divider views are plain View fields, so they are looked up without a type cast.
    activity.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    activity.mTvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'mTvAddressPhone'", TextView.class);
    activity.mLyPhone = Utils.findRequiredViewAsType(source, R.id.ly_phone, "field 'mLyPhone'", LinearLayout.class);
    activity.mViewLine11 = Utils.findRequiredView(source, R.id.view_line11, "field 'mViewLine11'");
    activity.mTvAddressSelect = Utils.findRequiredViewAsType(source, R.id.tv_address_select, "field 'mTvAddressSelect'", TextView.class);
    // One lookup serves both the field and the click method; castView then checks that the view is
    // a TextView.
    View view = Utils.findRequiredView(source, R.id.tv_select_city_and_address, "field 'mTvSelectCityAndAddress' and method 'onViewClicked'");
    activity.mTvSelectCityAndAddress = Utils.castView(view, R.id.tv_select_city_and_address, "field 'mTvSelectCityAndAddress'", TextView.class);
    selectCityAndAddressView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // cannot open the picker twice or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.mLyCityAddress = Utils.findRequiredViewAsType(source, R.id.ly_city_address, "field 'mLyCityAddress'", LinearLayout.class);
    // The local view variable is reused for the second clickable view.
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'mTvAddAddress' and method 'onViewClicked'");
    activity.mTvAddAddress = Utils.castView(view, R.id.tv_add_address, "field 'mTvAddAddress'", TextView.class);
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    activity.mViewLine12 = Utils.findRequiredView(source, R.id.view_line12, "field 'mViewLine12'");
    activity.mEdAddressDatailsValue = Utils.findRequiredViewAsType(source, R.id.ed_address_datails_value, "field 'mEdAddressDatailsValue'", ClearWriteEditText.class);
    activity.mLyAddressDetails = Utils.findRequiredViewAsType(source, R.id.ly_address_details, "field 'mLyAddressDetails'", LinearLayout.class);
    activity.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", ClearWriteEditText.class);
    activity.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearWriteEditText.class);
    activity.mViewLine13 = Utils.findRequiredView(source, R.id.view_line13, "field 'mViewLine13'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrModifyAddressActivity activity = this.activity;
    // A second unbind() call throws instead of silently doing nothing.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding gives up the activity even if a later step fails.
    this.activity = null;

    activity.mNavigationBar = null;
    activity.mTvAddressName = null;
    activity.mLyName = null;
    activity.mViewLine = null;
    activity.mTvAddressPhone = null;
    activity.mLyPhone = null;
    activity.mViewLine11 = null;
    activity.mTvAddressSelect = null;
    activity.mTvSelectCityAndAddress = null;
    activity.mLyCityAddress = null;
    activity.mTvAddAddress = null;
    activity.mRlContent = null;
    activity.mViewLine12 = null;
    activity.mEdAddressDatailsValue = null;
    activity.mLyAddressDetails = null;
    activity.mEtName = null;
    activity.mEtPhone = null;
    activity.mViewLine13 = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    selectCityAndAddressView.setOnClickListener(null);
    selectCityAndAddressView = null;
    addAddressView.setOnClickListener(null);
    addAddressView = null;
  }
}
