/*
 * Binds ServiceTabFragment's view fields from the inflated layout and connects the search button's
 * click to onViewClicked. unbind then clears those fields and removes the listener, so the
 * fragment no longer points to the destroyed views.
 */
package com.bj.smartbuilding.ui.legal.surround.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.ClearWriteEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ServiceTabFragment_ViewBinding implements Unbinder {
  public ServiceTabFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  public View viewTvSearch;

  @UiThread
  public ServiceTabFragment_ViewBinding(final ServiceTabFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails with the quoted field description if the layout has no view
    // with that id.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ClearWriteEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    viewTvSearch = view;
    // The debouncing listener ignores rapid repeat taps, so one quick double tap does not start
    // two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", RelativeLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mImgNoEmpty = Utils.findRequiredViewAsType(source, R.id.img_no_empty, "field 'mImgNoEmpty'", ImageView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceTabFragment target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mTvSearch = null;
    target.mLlSearch = null;
    target.mRecycler = null;
    target.mRefreshLayout = null;
    target.mImgNoEmpty = null;
    target.mTvNoData = null;
    target.mEmptyView = null;

    // Removes the listener before dropping the reference, so the view no longer calls into the
    // fragment.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
