/*
 * Connects the views of AuditSelectEstateActivity's layout to the activity's fields and wires up
 * the search and cancel buttons. The constructor finds each view by id under a root view and
 * writes it straight into the target's field. It also keeps the two clickable views in its own
 * fields so unbind can later detach their listeners. unbind reverses this work once: it clears
 * every bound field and both listeners, then refuses any further call.
 */
package com.bj.smartbuilding.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.ClearWriteEditText;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AuditSelectEstateActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  public AuditSelectEstateActivity target;

  /**
   * Kept only so unbind can remove the click listener from the search button.
   */
  public View viewSearch;

  /**
   * Kept only so unbind can remove the click listener from the cancel button.
   */
  public View viewCancel;

  @UiThread
  public AuditSelectEstateActivity_ViewBinding(AuditSelectEstateActivity target) {
    // Uses the window's decor view as the lookup root, so each id is searched for in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditSelectEstateActivity_ViewBinding(final AuditSelectEstateActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
    target.mTvCurrentTrips = Utils.findRequiredViewAsType(source, R.id.tv_current_trips, "field 'mTvCurrentTrips'", TextView.class);
    target.mTvCurrentCityOrCountryName = Utils.findRequiredViewAsType(source, R.id.tv_current_city_or_country_name, "field 'mTvCurrentCityOrCountryName'", TextView.class);
    target.mConCurrentTop = Utils.findRequiredViewAsType(source, R.id.con_current_top, "field 'mConCurrentTop'", ConstraintLayout.class);
    target.mTvSelectTrips = Utils.findRequiredViewAsType(source, R.id.tv_select_trips, "field 'mTvSelectTrips'", TextView.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ClearWriteEditText.class);
    // The search button is fetched once as a plain View so the same instance can be cast into the
    // field, saved for unbind and given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    viewSearch = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // finished being handled, then passes the clicked view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", RelativeLayout.class);
    target.mTvAuditTrips = Utils.findRequiredViewAsType(source, R.id.tv_audit_trips, "field 'mTvAuditTrips'", TextView.class);
    target.mRvHasAudit = Utils.findRequiredViewAsType(source, R.id.rv_has_audit, "field 'mRvHasAudit'", RecyclerView.class);
    target.mTvNoAuditTrips = Utils.findRequiredViewAsType(source, R.id.tv_no_audit_trips, "field 'mTvNoAuditTrips'", TextView.class);
    target.mRvNoAudit = Utils.findRequiredViewAsType(source, R.id.rv_no_audit, "field 'mRvNoAudit'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvNoAudit = Utils.findRequiredViewAsType(source, R.id.tv_no_audit, "field 'mTvNoAudit'", TextView.class);
    target.mTvRvTrips2 = Utils.findRequiredViewAsType(source, R.id.tv_rv_trips_2, "field 'mTvRvTrips2'", TextView.class);
    // Cancel shares onViewClicked with search, so the activity has to tell the two apart by the
    // view it receives.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mConSearch = Utils.findRequiredViewAsType(source, R.id.con_search, "field 'mConSearch'", ConstraintLayout.class);
    target.mClTopLayout = Utils.findRequiredViewAsType(source, R.id.clTopLayout, "field 'mClTopLayout'", ConstraintLayout.class);
    target.mConBottom = Utils.findRequiredViewAsType(source, R.id.con_bottom, "field 'mConBottom'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditSelectEstateActivity target = this.target;
    // A second unbind fails here instead of quietly clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset so the guard above trips on any later call.
    this.target = null;

    target.mNavigationBar = null;
    target.mTvCurrentTrips = null;
    target.mTvCurrentCityOrCountryName = null;
    target.mConCurrentTop = null;
    target.mTvSelectTrips = null;
    target.mIvSearch = null;
    target.mEtSearch = null;
    target.mTvSearch = null;
    target.mLlSearch = null;
    target.mTvAuditTrips = null;
    target.mRvHasAudit = null;
    target.mTvNoAuditTrips = null;
    target.mRvNoAudit = null;
    target.mRefreshLayout = null;
    target.mTvNoAudit = null;
    target.mTvRvTrips2 = null;
    target.mTvCancel = null;
    target.mConSearch = null;
    target.mClTopLayout = null;
    target.mConBottom = null;

    // Detaches both listeners so the buttons stop calling into the activity after unbinding.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
