/*
 * Connects CompanyListActivity's view fields to views found by id in a source view, and sends
 * clicks on the sort row and the search button to onViewClicked. The one-argument constructor uses
 * the activity window's decor view as that source. unbind sets every bound field to null and
 * removes both click listeners. A second call throws IllegalStateException because target is
 * already null.
 */
package com.bj.smartbuilding.ui.legal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.ClearWriteEditText;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CompanyListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as already cleared.
   */
  public CompanyListActivity target;

  /**
   * Kept so that unbind can remove the click listeners from these two views.
   */
  public View sortView;
  public View searchView;

  @UiThread
  public CompanyListActivity_ViewBinding(CompanyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyListActivity_ViewBinding(final CompanyListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
    target.mTvSelectSort = Utils.findRequiredViewAsType(source, R.id.tv_select_sort, "field 'mTvSelectSort'", TextView.class);
    View view;
    // The view is looked up first and cast afterwards, because the same view also needs a click
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_sort, "field 'mLlSort' and method 'onViewClicked'");
    target.mLlSort = Utils.castView(view, R.id.ll_sort, "field 'mLlSort'", LinearLayout.class);
    sortView = view;
    // Ignores further clicks until the main thread re-enables it, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ClearWriteEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mImgNoEmpty = Utils.findRequiredViewAsType(source, R.id.img_no_empty, "field 'mImgNoEmpty'", ImageView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyListActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationBar = null;
    target.mTvSelectSort = null;
    target.mLlSort = null;
    target.mEtSearch = null;
    target.mTvSearch = null;
    target.mLlSearch = null;
    target.mRecycler = null;
    target.mRefreshLayout = null;
    target.mImgNoEmpty = null;
    target.mTvNoData = null;
    target.mEmptyView = null;

    // The listeners are removed so these views no longer call back into the activity.
    sortView.setOnClickListener(null);
    sortView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
