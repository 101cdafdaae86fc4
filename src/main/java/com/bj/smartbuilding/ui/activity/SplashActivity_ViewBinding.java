/*
 * Looks up the splash layout's views for SplashActivity's fields and sends clicks on the skip text
 * to onViewClicked; unbind clears both again.
 */
package com.bj.smartbuilding.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;

public class SplashActivity_ViewBinding implements Unbinder {
    public SplashActivity target;

    public View clickedView;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing from the layout, and the exception message
        // names the field.
        target.mTvCityNameProject = Utils.findRequiredViewAsType(source, R.id.tv_city_name_project, "field 'mTvCityNameProject'", TextView.class);
        View view;
         view = Utils.findRequiredView(source, R.id.text_skip, "field 'mTextSkip' and method 'onViewClicked'");
        target.mTextSkip = Utils.castView(view, R.id.text_skip, "field 'mTextSkip'", TextView.class);
        clickedView = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so a quick burst of taps calls
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTvAggrement = Utils.findRequiredViewAsType(source, R.id.tv_aggrement, "field 'mTvAggrement'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        // A second unbind throws, because the first call has already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvCityNameProject = null;
        target.mTextSkip = null;
        target.mTvAggrement = null;

        // Removing the listener stops the skip view from holding a reference to the activity.
        clickedView.setOnClickListener(null);
        clickedView = null;

    }
}
