/*
 * Binds each view field of NeighbourhoodHelpActivity by looking up its id under a root view.
 * Clicks on the mine, release and to-top views are sent to the activity's onViewClicked through
 * debouncing listeners. Those three views are also kept in fields so that unbind can detach their
 * listeners. unbind then nulls every bound field, and a second call to it throws.
 */
package com.bj.smartbuilding.ui.fragment.neighbour;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NoScrollViewPager;

public class NeighbourhoodHelpActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public NeighbourhoodHelpActivity target;
    /**
     * Kept only so that unbind can remove this view's click listener.
     */
    public View ivMineView;
    public View tvReleaseView;
    public View tvToTopView;

    @UiThread
    public NeighbourhoodHelpActivity_ViewBinding(NeighbourhoodHelpActivity target) {
        // Using the window's decor view as the root means every view in the window is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NeighbourhoodHelpActivity_ViewBinding(final NeighbourhoodHelpActivity target, View source) {
        this.target = target;

        // Fails if the id is not found under source or if the view found is not of the given type.
        target.mImageLeftBack = Utils.findRequiredViewAsType(source, R.id.image_left_back, "field 'mImageLeftBack'", ImageView.class);
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);

        // The view is looked up once and then cast, because the same view fills the field and also
        // receives the click listener.
        View iv_mine = Utils.findRequiredView(source, R.id.iv_mine, "field 'mIvMine' and method 'onViewClicked'");
        target.mIvMine = Utils.castView(iv_mine, R.id.iv_mine, "field 'mIvMine'", ImageView.class);
        ivMineView = iv_mine;
        // The debouncing listener ignores a click that arrives while a previous click is still
        // being handled, so quick repeated taps reach onViewClicked once.
        iv_mine.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        target.mRlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'mRlToolbar'", RelativeLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);


        View tv_release = Utils.findRequiredView(source, R.id.tv_release, "field 'mTvRelease' and method 'onViewClicked'");
        target.mTvRelease = Utils.castView(tv_release, R.id.tv_release, "field 'mTvRelease'", TextView.class);

        tvReleaseView = tv_release;

        tv_release.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        View tv_to_top = Utils.findRequiredView(source, R.id.tv_to_top, "field 'mTvToTop' and method 'onViewClicked'");
        target.mTvToTop = Utils.castView(tv_to_top, R.id.tv_to_top, "field 'mTvToTop'", ImageView.class);

        tvToTopView = tv_to_top;

        tv_to_top.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        target.mLlPublish = Utils.findRequiredViewAsType(source, R.id.ll_publish, "field 'mLlPublish'", LinearLayout.class);
        target.mImgNoEmpty = Utils.findRequiredViewAsType(source, R.id.img_no_empty, "field 'mImgNoEmpty'", ImageView.class);
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NeighbourhoodHelpActivity target = this.target;
        // Calling unbind twice throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so the binding no longer refers to the activity even though
        // the fields are nulled afterwards.
        this.target = null;

        target.mImageLeftBack = null;
        target.mTvToolbarTitle = null;
        target.mIvMine = null;
        target.mRlToolbar = null;
        target.mTabLayout = null;
        target.mViewpager = null;
        target.mTvRelease = null;
        target.mTvToTop = null;
        target.mLlPublish = null;
        target.mImgNoEmpty = null;
        target.mTvNoData = null;
        target.mEmptyView = null;

        // Removing the listeners ensures the views no longer hold anonymous classes that refer to
        // the activity.
        ivMineView.setOnClickListener(null);
        ivMineView = null;

        tvReleaseView.setOnClickListener(null);
        tvReleaseView = null;
        this.tvToTopView.setOnClickListener(null);
        tvToTopView = null;
    }
}
