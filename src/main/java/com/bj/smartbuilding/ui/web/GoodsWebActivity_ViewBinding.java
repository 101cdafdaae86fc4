/*
 * Binds GoodsWebActivity's view fields to views found under a root view, and unbind clears them
 * again. The one-argument constructor uses the window's decor view as the root.
 * findRequiredViewAsType throws when an id is missing or the view has another type, so the layout
 * must contain all eight ids with matching classes. Because it writes the target's fields
 * directly, those fields cannot be private.
 */
package com.bj.smartbuilding.ui.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.LollipopFixedWebView;

public class GoodsWebActivity_ViewBinding implements Unbinder {
    public GoodsWebActivity target;

    @UiThread
    public GoodsWebActivity_ViewBinding(GoodsWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsWebActivity_ViewBinding(GoodsWebActivity target, View source) {
        this.target = target;

        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", RelativeLayout.class);
        target.mBridgeWebView = Utils.findRequiredViewAsType(source, R.id.wb, "field 'mBridgeWebView'", LollipopFixedWebView.class);
        target.mWebViewProgressbar = Utils.findRequiredViewAsType(source, R.id.web_view_progressbar, "field 'mWebViewProgressbar'", ProgressBar.class);
        target.mBtnToolbarBack = Utils.findRequiredViewAsType(source, R.id.btn_toolbar_back, "field 'mBtnToolbarBack'", TextView.class);
        target.mImageLeftBack = Utils.findRequiredViewAsType(source, R.id.image_left_back, "field 'mImageLeftBack'", ImageView.class);
        target.mLlLeftBack = Utils.findRequiredViewAsType(source, R.id.ll_left_back, "field 'mLlLeftBack'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsWebActivity target = this.target;
        // A second unbind throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the views be collected while the activity object is still
        // referenced.
        target.mIvRight = null;
        target.mTvTitle = null;
        target.mNavigationBar = null;
        target.mBridgeWebView = null;
        target.mWebViewProgressbar = null;
        target.mBtnToolbarBack = null;
        target.mImageLeftBack = null;
        target.mLlLeftBack = null;
    }
}
