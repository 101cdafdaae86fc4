/*
 * Binds RendAndSellActivity's views into its fields and routes clicks on the back, address and
 * done views to onViewClicked; unbind reverses this. The one-argument constructor searches the
 * activity's decor view, and the two-argument one searches any given root. The three clickable
 * views are also kept in viewTvBack, viewAddress and viewDone so unbind can remove their
 * listeners.
 */
package com.bj.smartbuilding.ui.property;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;

public class RendAndSellActivity_ViewBinding implements Unbinder {
  public RendAndSellActivity target;

  public View viewTvBack;

  public View viewAddress;

  public View viewDone;

  @UiThread
  public RendAndSellActivity_ViewBinding(RendAndSellActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RendAndSellActivity_ViewBinding(final RendAndSellActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing, and castView then
    // checks the type, so tv_back must be an ImageView.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", ImageView.class);
    viewTvBack = view;
    // DebouncingOnClickListener filters rapid repeated clicks before passing the view to the
    // activity's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and type-checked in a single call.
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'mIvMore'", ImageView.class);
    target.mTvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvCenter'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.address, "field 'mAddress' and method 'onViewClicked'");
    target.mAddress = Utils.castView(view, R.id.address, "field 'mAddress'", TextView.class);
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPreSellPrice = Utils.findRequiredViewAsType(source, R.id.tvPreSellPrice, "field 'mTvPreSellPrice'", TextView.class);
    target.mEtPrePrice = Utils.findRequiredViewAsType(source, R.id.etPrePrice, "field 'mEtPrePrice'", EditText.class);
    target.mConnectPrefix = Utils.findRequiredViewAsType(source, R.id.connect_prefix, "field 'mConnectPrefix'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.done, "field 'mDone' and method 'onViewClicked'");
    target.mDone = Utils.castView(view, R.id.done, "field 'mDone'", TextView.class);
    viewDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RendAndSellActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds references to these views.
    target.mTvBack = null;
    target.mIvMore = null;
    target.mTvCenter = null;
    target.mTvRight = null;
    target.mTopBar = null;
    target.mAddress = null;
    target.mTvPreSellPrice = null;
    target.mEtPrePrice = null;
    target.mConnectPrefix = null;
    target.mPhone = null;
    target.mDone = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewDone.setOnClickListener(null);
    viewDone = null;
  }
}
