/*
 * Binds the views of CompanyDetailActivity to its fields from a source view and removes them on
 * unbind. Most fields are plain required lookups by id and type. Each of the three look-more text
 * views is also a click source: it is found once, cast into its field, kept in a viewLookMore
 * field and given a debouncing listener that passes the clicked view to the activity's
 * onViewClicked. unbind nulls every field, then uses the kept views to detach those listeners; it
 * throws IllegalStateException if the binding was already cleared.
 */
package com.bj.smartbuilding.ui.legal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.RoundCircleImageView;

public class CompanyDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null marks the binding as cleared.
     */
    public CompanyDetailActivity target;

    /**
     * Kept apart from the activity's fields because unbind nulls those first but still needs these
     * views to remove their click listeners.
     */
    public View viewLookMore1;
    public View viewLookMore2;
    public View viewLookMore3;

    @UiThread
    public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target) {
        // Uses the window's whole decor view as the search root, so each id must be found
        // somewhere in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyDetailActivity_ViewBinding(final CompanyDetailActivity target, View source) {
        this.target = target;

        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", RoundCircleImageView.class);
        target.mRlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'mRlInfo'", RelativeLayout.class);
        target.mTvTrips = Utils.findRequiredViewAsType(source, R.id.tv_trips, "field 'mTvTrips'", TextView.class);
        target.mTvContentDesc = Utils.findRequiredViewAsType(source, R.id.tv_content_desc, "field 'mTvContentDesc'", TextView.class);
        target.mRlAbout = Utils.findRequiredViewAsType(source, R.id.rl_about, "field 'mRlAbout'", RelativeLayout.class);
        target.mTvTrips1 = Utils.findRequiredViewAsType(source, R.id.tv_trips_1, "field 'mTvTrips1'", TextView.class);
        // findRequiredView then castView, rather than one typed lookup, because the untyped view
        // is also kept for the listener; the description names both the field and the method for
        // the error raised when the id is absent.
        View view = Utils.findRequiredView(source, R.id.tv_look_more_1, "field 'mTvLookMore1' and method 'onViewClicked'");
        target.mTvLookMore1 = Utils.castView(view, R.id.tv_look_more_1, "field 'mTvLookMore1'", TextView.class);
        viewLookMore1 = view;
        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // handled, so a quick double tap calls onViewClicked once; the view v is passed on so
        // onViewClicked can tell the three buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlLook1 = Utils.findRequiredViewAsType(source, R.id.rl_look_1, "field 'mRlLook1'", RelativeLayout.class);
        target.mRvProjectPhoto = Utils.findRequiredViewAsType(source, R.id.rv_project_photo, "field 'mRvProjectPhoto'", RecyclerView.class);
        target.mTvTrips2 = Utils.findRequiredViewAsType(source, R.id.tv_trips_2, "field 'mTvTrips2'", TextView.class);
        // Same pattern as the first look-more view; all three share onViewClicked.
        View view1 = Utils.findRequiredView(source, R.id.tv_look_more_2, "field 'mTvLookMore2' and method 'onViewClicked'");
        target.mTvLookMore2 = Utils.castView(view1, R.id.tv_look_more_2, "field 'mTvLookMore2'", TextView.class);
        viewLookMore2 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlLook2 = Utils.findRequiredViewAsType(source, R.id.rl_look_2, "field 'mRlLook2'", RelativeLayout.class);
        target.mRvCompanyRange = Utils.findRequiredViewAsType(source, R.id.rv_company_range, "field 'mRvCompanyRange'", RecyclerView.class);
        target.mTvTrips3 = Utils.findRequiredViewAsType(source, R.id.tv_trips_3, "field 'mTvTrips3'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_look_more_3, "field 'mTvLookMore3' and method 'onViewClicked'");
        target.mTvLookMore3 = Utils.castView(view2, R.id.tv_look_more_3, "field 'mTvLookMore3'", TextView.class);
        viewLookMore3 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlLook3 = Utils.findRequiredViewAsType(source, R.id.rl_look_3, "field 'mRlLook3'", RelativeLayout.class);
        target.mRvCompanyIden = Utils.findRequiredViewAsType(source, R.id.rv_company_iden, "field 'mRvCompanyIden'", RecyclerView.class);
        target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
        target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", RelativeLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
        target.mImageLeftBack = Utils.findRequiredViewAsType(source, R.id.image_left_back, "field 'mImageLeftBack'", ImageView.class);
        target.mBtnToolbarBack = Utils.findRequiredViewAsType(source, R.id.btn_toolbar_back, "field 'mBtnToolbarBack'", TextView.class);
        target.mLlLeftBack = Utils.findRequiredViewAsType(source, R.id.ll_left_back, "field 'mLlLeftBack'", LinearLayout.class);
        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyDetailActivity target = this.target;
        // Checked first, so a second unbind fails loudly instead of working on a cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view field is nulled, so the activity keeps no references to its old views after
        // unbinding.
        target.mTvName = null;
        target.mTvTime = null;
        target.mTvAddress = null;
        target.mIvLogo = null;
        target.mRlInfo = null;
        target.mTvTrips = null;
        target.mTvContentDesc = null;
        target.mRlAbout = null;
        target.mTvTrips1 = null;
        target.mTvLookMore1 = null;
        target.mRlLook1 = null;
        target.mRvProjectPhoto = null;
        target.mTvTrips2 = null;
        target.mTvLookMore2 = null;
        target.mRlLook2 = null;
        target.mRvCompanyRange = null;
        target.mTvTrips3 = null;
        target.mTvLookMore3 = null;
        target.mRlLook3 = null;
        target.mRvCompanyIden = null;
        target.mRlTop = null;
        target.mNavigationBar = null;
        target.mScrollView = null;
        target.mImageLeftBack = null;
        target.mBtnToolbarBack = null;
        target.mLlLeftBack = null;
        target.mIvRight = null;

        // Listeners are removed through the kept views, since the matching activity fields were
        // nulled above; the kept references are then dropped as well.
        viewLookMore1.setOnClickListener(null);
        viewLookMore1 = null;
        viewLookMore2.setOnClickListener(null);
        viewLookMore2 = null;
        viewLookMore3.setOnClickListener(null);
        viewLookMore3 = null;
    }
}
