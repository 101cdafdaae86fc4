/*
 * Wires the views of an address-audit screen into fields of an AddHouseAuditActivity and routes
 * clicks on ten of those views to one handler on the activity. The constructor looks up each view
 * by resource id in a root view, casts it and stores it in the activity. Clickable views also get
 * a listener and are kept in fields here. unbind later clears both the activity's view fields and
 * those listeners; it must run at most once, after construction.
 */
package com.bj.smartbuilding.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;

public class AddHouseAuditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as "already cleared" and
   * throws on a second call.
   */
  public AddHouseAuditActivity target;

  /**
   * The ten View fields below hold the views that received click listeners, so unbind can detach
   * exactly those listeners; they are assigned only in the two-argument constructor.
   */
  public View provincePickerView;

  public View cityPickerView;

  public View areaPickerView;

  public View submitView;

  public View myBlockView;

  public View searchView;

  public View selectedUserTypeView;

  public View floorView;

  public View unitView;

  public View roomNumberView;

  @UiThread
  public AddHouseAuditActivity_ViewBinding(AddHouseAuditActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise the required-view lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHouseAuditActivity_ViewBinding(final AddHouseAuditActivity target, View source) {
    // Each lookup below throws IllegalStateException naming the field when the id is missing from
    // the layout or the view has the wrong type, so a layout edit that drops or retypes a view
    // fails at bind time instead of later as a null dereference.
    this.target = target;

    View view;
    // Clickable views take two steps: findRequiredView returns a plain View, castView types it for
    // the activity field, and the untyped reference is kept for unbind. For example,
    // tv_province_picker ends up in both target.tvProvince and provincePickerView.
    view = Utils.findRequiredView(source, R.id.tv_province_picker, "field 'tvProvince' and method 'onViewClicked'");
    target.tvProvince = Utils.castView(view, R.id.tv_province_picker, "field 'tvProvince'", TextView.class);
    provincePickerView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // quick double tap reaches onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All ten listeners pass the clicked view to the same onViewClicked, so that method has to
        // tell the views apart by id. A new clickable view needs both a listener here and a
        // matching case there.
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which does the lookup and the cast
    // in one call. No View reference is kept for these, since unbind has no listener to remove.
    target.llProvince = Utils.findRequiredViewAsType(source, R.id.llProvince, "field 'llProvince'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_city_picker, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city_picker, "field 'tvCity'", TextView.class);
    cityPickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llCity = Utils.findRequiredViewAsType(source, R.id.llCity, "field 'llCity'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_area_picker, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area_picker, "field 'tvArea'", TextView.class);
    areaPickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llArea = Utils.findRequiredViewAsType(source, R.id.llArea, "field 'llArea'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_block, "field 'tvMyBlock' and method 'onViewClicked'");
    target.tvMyBlock = Utils.castView(view, R.id.tv_my_block, "field 'tvMyBlock'", TextView.class);
    myBlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    target.activityCreateAddress = Utils.findRequiredViewAsType(source, R.id.activity_create_address, "field 'activityCreateAddress'", RelativeLayout.class);
    target.mImgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'mImgSearch'", ImageView.class);
    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'mSearchBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_search, "field 'mLySearch' and method 'onViewClicked'");
    target.mLySearch = Utils.castView(view, R.id.ly_search, "field 'mLySearch'", RelativeLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selected_user_type, "field 'mTvSelectedUserType' and method 'onViewClicked'");
    target.mTvSelectedUserType = Utils.castView(view, R.id.tv_selected_user_type, "field 'mTvSelectedUserType'", TextView.class);
    selectedUserTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The two text inputs are bound only as fields; their text is read by the activity, not
    // through listeners here.
    target.mEdName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'mEdName'", EditText.class);
    target.mEdIdNumber = Utils.findRequiredViewAsType(source, R.id.ed_id_number, "field 'mEdIdNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_floor, "field 'mTvFloor' and method 'onViewClicked'");
    target.mTvFloor = Utils.castView(view, R.id.tv_floor, "field 'mTvFloor'", TextView.class);
    floorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unit, "field 'mTvUnit' and method 'onViewClicked'");
    target.mTvUnit = Utils.castView(view, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
    unitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_room_number, "field 'mTvRoomNumber' and method 'onViewClicked'");
    target.mTvRoomNumber = Utils.castView(view, R.id.tv_room_number, "field 'mTvRoomNumber'", TextView.class);
    roomNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLlSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'mLlSelect'", LinearLayout.class);
    // The cast succeeds only if the layout element is a NavigationBar or a subclass; any other
    // view class at navigation_bar fails here.
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddHouseAuditActivity target = this.target;
    // A second unbind call, or one after a failed clear, ends here with an exception instead of
    // dereferencing the already-nulled listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer points at the activity, even though the local copy is
    // still used for the field resets.
    this.target = null;

    // After this block every bound field on the activity reads null, so activity code that runs
    // after unbind must not touch these views.
    target.tvProvince = null;
    target.llProvince = null;
    target.tvCity = null;
    target.llCity = null;
    target.tvArea = null;
    target.llArea = null;
    target.tvSubmit = null;
    target.tvMyBlock = null;
    target.llAddress = null;
    target.activityCreateAddress = null;
    target.mImgSearch = null;
    target.mSearchBar = null;
    target.mLySearch = null;
    target.mTvSelectedUserType = null;
    target.mEdName = null;
    target.mEdIdNumber = null;
    target.mTvFloor = null;
    target.mTvUnit = null;
    target.mTvRoomNumber = null;
    target.mLlSelect = null;
    target.mNavigationBar = null;

    // Each anonymous listener captures target, so removing them breaks the link from the views
    // back to the activity. These fields are non-null here because the constructor sets all ten
    // and only this method clears them.
    provincePickerView.setOnClickListener(null);
    provincePickerView = null;
    cityPickerView.setOnClickListener(null);
    cityPickerView = null;
    areaPickerView.setOnClickListener(null);
    areaPickerView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    myBlockView.setOnClickListener(null);
    myBlockView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    selectedUserTypeView.setOnClickListener(null);
    selectedUserTypeView = null;
    floorView.setOnClickListener(null);
    floorView = null;
    unitView.setOnClickListener(null);
    unitView = null;
    roomNumberView.setOnClickListener(null);
    roomNumberView = null;
  }
}
