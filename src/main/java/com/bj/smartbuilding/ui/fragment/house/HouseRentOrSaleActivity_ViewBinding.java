/*
 * Fills HouseRentOrSaleActivity's view fields from a view tree and attaches listeners to seven
 * views: the province, city, area, use, rent-type and sex rows and the commit text. Each listener
 * sends its click to the activity's single onViewClicked method. The constructor looks up every
 * view once, in layout order. It keeps each clickable view in its own field so that unbind can
 * later remove that view's listener. unbind reverses both steps and works only once, because it
 * clears target first and treats a null target as already unbound.
 */
package com.bj.smartbuilding.ui.fragment.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;

public class HouseRentOrSaleActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how a second unbind call is
   * detected.
   */
  public HouseRentOrSaleActivity target;

  /**
   * This and the six View fields below hold the clickable views only so unbind can detach their
   * listeners, since the activity's fields are nulled before that step.
   */
  public View rlProvinceView;

  public View rlCityView;

  public View rlAreaView;

  public View rlUseView;

  public View rlRentTypeView;

  public View rlSexView;

  public View tvCommitView;

  @UiThread
  public HouseRentOrSaleActivity_ViewBinding(HouseRentOrSaleActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseRentOrSaleActivity_ViewBinding(final HouseRentOrSaleActivity target, View source) {
    this.target = target;

    // Reused as a temporary for each clickable view, which is needed both as a typed activity
    // field and as the host of a listener.
    View view;
    // Each findRequired call throws if the id is absent from source; the quoted text only names
    // the field in that error.
    target.mNavigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'mNavigation'", NavigationBar.class);
    target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'mTvProvince'", TextView.class);
    target.mTvProvinceValue = Utils.findRequiredViewAsType(source, R.id.tv_province_value, "field 'mTvProvinceValue'", TextView.class);
    // Clickable views are found untyped first and then cast, so the same reference can also get
    // the listener and be kept in rlProvinceView.
    view = Utils.findRequiredView(source, R.id.rl_province, "field 'mRlProvince' and method 'onViewClicked'");
    target.mRlProvince = Utils.castView(view, R.id.rl_province, "field 'mRlProvince'", RelativeLayout.class);
    rlProvinceView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view goes to this one method, so onViewClicked must branch on v.getId()
        // to tell province, city, area, use, rent type, sex and commit apart.
        target.onViewClicked(v);
      }
    });
    // Divider-style views are bound as plain View with no cast or listener.
    target.mView1 = Utils.findRequiredView(source, R.id.view_1, "field 'mView1'");
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mTvCityValue = Utils.findRequiredViewAsType(source, R.id.tv_city_value, "field 'mTvCityValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'mRlCity' and method 'onViewClicked'");
    target.mRlCity = Utils.castView(view, R.id.rl_city, "field 'mRlCity'", RelativeLayout.class);
    rlCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mView2 = Utils.findRequiredView(source, R.id.view_2, "field 'mView2'");
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mTvAreaValue = Utils.findRequiredViewAsType(source, R.id.tv_area_value, "field 'mTvAreaValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_area, "field 'mRlArea' and method 'onViewClicked'");
    target.mRlArea = Utils.castView(view, R.id.rl_area, "field 'mRlArea'", RelativeLayout.class);
    rlAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mView3 = Utils.findRequiredView(source, R.id.view_3, "field 'mView3'");
    target.mTvEstate = Utils.findRequiredViewAsType(source, R.id.tv_estate, "field 'mTvEstate'", TextView.class);
    // Estate, address, money, name and phone rows use an EditText for their value, and their
    // RelativeLayouts get no click listener, unlike the picker rows.
    target.mEtEstateValue = Utils.findRequiredViewAsType(source, R.id.et_estate_value, "field 'mEtEstateValue'", EditText.class);
    target.mRlEstate = Utils.findRequiredViewAsType(source, R.id.rl_estate, "field 'mRlEstate'", RelativeLayout.class);
    target.mView4 = Utils.findRequiredView(source, R.id.view_4, "field 'mView4'");
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mEtAddressValue = Utils.findRequiredViewAsType(source, R.id.et_address_value, "field 'mEtAddressValue'", EditText.class);
    target.mRlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'mRlAddress'", RelativeLayout.class);
    target.mView5 = Utils.findRequiredView(source, R.id.view_5, "field 'mView5'");
    target.mTvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'mTvUse'", TextView.class);
    target.mTvUseValue = Utils.findRequiredViewAsType(source, R.id.tv_use_value, "field 'mTvUseValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_use, "field 'mRlUse' and method 'onViewClicked'");
    target.mRlUse = Utils.castView(view, R.id.rl_use, "field 'mRlUse'", RelativeLayout.class);
    rlUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mView6 = Utils.findRequiredView(source, R.id.view_6, "field 'mView6'");
    target.mTvRentType = Utils.findRequiredViewAsType(source, R.id.tv_rent_type, "field 'mTvRentType'", TextView.class);
    target.mTvRentTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_rent_type_value, "field 'mTvRentTypeValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_rent_type, "field 'mRlRentType' and method 'onViewClicked'");
    target.mRlRentType = Utils.castView(view, R.id.rl_rent_type, "field 'mRlRentType'", RelativeLayout.class);
    rlRentTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mView7 = Utils.findRequiredView(source, R.id.view_7, "field 'mView7'");
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mEtMoneyValue = Utils.findRequiredViewAsType(source, R.id.et_money_value, "field 'mEtMoneyValue'", EditText.class);
    target.mRlMoney = Utils.findRequiredViewAsType(source, R.id.rl_money, "field 'mRlMoney'", RelativeLayout.class);
    target.mView8 = Utils.findRequiredView(source, R.id.view_8, "field 'mView8'");
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mEtNameValue = Utils.findRequiredViewAsType(source, R.id.et_name_value, "field 'mEtNameValue'", EditText.class);
    target.mRlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'mRlName'", RelativeLayout.class);
    target.mView9 = Utils.findRequiredView(source, R.id.view_9, "field 'mView9'");
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mEtPhoneValue = Utils.findRequiredViewAsType(source, R.id.et_phone_value, "field 'mEtPhoneValue'", EditText.class);
    target.mRlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'mRlPhone'", RelativeLayout.class);
    target.mView10 = Utils.findRequiredView(source, R.id.view_10, "field 'mView10'");
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    // The sex row's value TextView is not looked up here; it is bound at the end, after the commit
    // button.
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'mRlSex' and method 'onViewClicked'");
    target.mRlSex = Utils.castView(view, R.id.rl_sex, "field 'mRlSex'", RelativeLayout.class);
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mView11 = Utils.findRequiredView(source, R.id.view_11, "field 'mView11'");
    // The commit control is a TextView that shares the same onViewClicked handler as the picker
    // rows.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The lookups are independent of each other, so binding this field last changes nothing; its
    // view only has to exist in source.
    target.mTvSexValue = Utils.findRequiredViewAsType(source, R.id.tv_sex_value, "field 'mTvSexValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the field be cleared first while the fields can still be nulled through
    // this reference.
    HouseRentOrSaleActivity target = this.target;
    if (target == null) {
      // A second unbind, or an unbind after a failed one, ends here because target was already
      // nulled.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Every activity field set in the constructor is reset, so the activity no longer refers to
    // the views after unbinding.
    target.mNavigation = null;
    target.mTvProvince = null;
    target.mTvProvinceValue = null;
    target.mRlProvince = null;
    target.mView1 = null;
    target.mTvCity = null;
    target.mTvCityValue = null;
    target.mRlCity = null;
    target.mView2 = null;
    target.mTvArea = null;
    target.mTvAreaValue = null;
    target.mRlArea = null;
    target.mView3 = null;
    target.mTvEstate = null;
    target.mEtEstateValue = null;
    target.mRlEstate = null;
    target.mView4 = null;
    target.mTvAddress = null;
    target.mEtAddressValue = null;
    target.mRlAddress = null;
    target.mView5 = null;
    target.mTvUse = null;
    target.mTvUseValue = null;
    target.mRlUse = null;
    target.mView6 = null;
    target.mTvRentType = null;
    target.mTvRentTypeValue = null;
    target.mRlRentType = null;
    target.mView7 = null;
    target.mTvMoney = null;
    target.mEtMoneyValue = null;
    target.mRlMoney = null;
    target.mView8 = null;
    target.mTvName = null;
    target.mEtNameValue = null;
    target.mRlName = null;
    target.mView9 = null;
    target.mTvPhone = null;
    target.mEtPhoneValue = null;
    target.mRlPhone = null;
    target.mView10 = null;
    target.mTvSex = null;
    target.mRlSex = null;
    target.mView11 = null;
    target.mTvCommit = null;
    target.mTvSexValue = null;

    // Each anonymous listener captured target, so removing it stops the view from keeping the
    // activity reachable; the stored view is then dropped as well.
    rlProvinceView.setOnClickListener(null);
    rlProvinceView = null;
    rlCityView.setOnClickListener(null);
    rlCityView = null;
    rlAreaView.setOnClickListener(null);
    rlAreaView = null;
    rlUseView.setOnClickListener(null);
    rlUseView = null;
    rlRentTypeView.setOnClickListener(null);
    rlRentTypeView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
