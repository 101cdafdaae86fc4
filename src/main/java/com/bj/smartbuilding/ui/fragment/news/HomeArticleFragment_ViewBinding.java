/*
 * Attaches the article fragment's navigation bar, list, empty-state views and refresh layout to
 * views found by ID in the source view, and detaches them on unbind. Every lookup is required, so
 * a layout missing any of these IDs, or holding a view of another type, fails at bind time and not
 * when the fragment later uses the field. unbind drops the fragment reference first and then nulls
 * each field.
 */
package com.bj.smartbuilding.ui.fragment.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeArticleFragment_ViewBinding implements Unbinder {
  private HomeArticleFragment target;

  @UiThread
  public HomeArticleFragment_ViewBinding(HomeArticleFragment target, View source) {
    this.target = target;

    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
    target.mRecyclerNews = Utils.findRequiredViewAsType(source, R.id.recycler_news, "field 'mRecyclerNews'", RecyclerView.class);
    target.mImgNoEmpty = Utils.findRequiredViewAsType(source, R.id.img_no_empty, "field 'mImgNoEmpty'", ImageView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeArticleFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws here instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationBar = null;
    target.mRecyclerNews = null;
    target.mImgNoEmpty = null;
    target.mTvNoData = null;
    target.mEmptyView = null;
    target.mRefreshLayout = null;
  }
}
