/*
 * Binds the views of an audit selection screen into fields of AddSelectAduitActivity. Clicks on
 * five rows and on the submit and cancel views all go to the activity's single onViewClicked
 * handler, which receives the clicked View. The constructor must run after the activity's content
 * view is set, because every lookup is required and fails when its id is absent. unbind reverses
 * this work: it nulls the activity's fields and detaches each listener it installed, and it may
 * run only once per binding.
 */
package com.bj.smartbuilding.ui.fragment.audit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;

public class AddSelectAduitActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets this to null, which is how a second unbind call is
     * detected.
     */
    public AddSelectAduitActivity target;

    /**
     * These clickable views are kept so unbind can still remove their listeners after the
     * activity's fields are nulled. rv6 and rv7 get no listener, so they are not kept here.
     */
    public View rv1View;
    public View rv2View;
    public View rv3View;
    public View rv4View;
    public View rv5View;
    public View submitView;
    public View cancelView;

    @UiThread
    public AddSelectAduitActivity_ViewBinding(AddSelectAduitActivity target) {
        // Views are looked up from the window's decor view, so the activity's layout must already
        // be inflated into its window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddSelectAduitActivity_ViewBinding(final AddSelectAduitActivity target, View source) {
        this.target = target;

        // A required lookup throws IllegalStateException naming the quoted field if the id is
        // missing or the view has the wrong type. A layout change therefore fails here instead of
        // leaving a null field for later.
        target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
        target.mTvSelectEstateTrips = Utils.findRequiredViewAsType(source, R.id.tv_select_estate_trips, "field 'mTvSelectEstateTrips'", TextView.class);
        target.mTvSelect1 = Utils.findRequiredViewAsType(source, R.id.tv_select_1, "field 'mTvSelect1'", TextView.class);
        // Each clickable row is found once as a plain View, then cast for the field and reused for
        // the listener, so the field and the listener share one view instance.
        View rv1 = Utils.findRequiredView(source, R.id.rv_1, "field 'mRv1' and method 'onViewClicked'");
        target.mRv1 = Utils.castView(rv1, R.id.rv_1, "field 'mRv1'", RelativeLayout.class);
        rv1View = rv1;
        // The debouncing listener drops rapid repeat clicks across the debounced views, so a
        // double tap does not run onViewClicked twice.
        rv1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvSelect2 = Utils.findRequiredViewAsType(source, R.id.tv_select_2, "field 'mTvSelect2'", TextView.class);
        View rv2 = Utils.findRequiredView(source, R.id.rv_2, "field 'mRv2' and method 'onViewClicked'");
        target.mRv2 = Utils.castView(rv2, R.id.rv_2, "field 'mRv2'", RelativeLayout.class);
        rv2View = rv2;
        rv2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvSelect3 = Utils.findRequiredViewAsType(source, R.id.tv_select_3, "field 'mTvSelect3'", TextView.class);
        View rv3 = Utils.findRequiredView(source, R.id.rv_3, "field 'mRv3' and method 'onViewClicked'");
        target.mRv3 = Utils.castView(rv3, R.id.rv_3, "field 'mRv3'", RelativeLayout.class);
        rv3View = rv3;
        rv3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvSelect4 = Utils.findRequiredViewAsType(source, R.id.tv_select_4, "field 'mTvSelect4'", TextView.class);
        View rv4 = Utils.findRequiredView(source, R.id.rv_4, "field 'mRv4' and method 'onViewClicked'");
        target.mRv4 = Utils.castView(rv4, R.id.rv_4, "field 'mRv4'", RelativeLayout.class);
        rv4View = rv4;
        rv4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvSelect5 = Utils.findRequiredViewAsType(source, R.id.tv_select_5, "field 'mTvSelect5'", TextView.class);
        View rv5 = Utils.findRequiredView(source, R.id.rv_5, "field 'mRv5' and method 'onViewClicked'");
        target.mRv5 = Utils.castView(rv5, R.id.rv_5, "field 'mRv5'", RelativeLayout.class);
        rv5View = rv5;
        rv5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Rows 6 and 7 hold EditText inputs under tv_select names, and unlike rows 1 to 5 their
        // containers get no click listener.
        target.mTvSelect6 = Utils.findRequiredViewAsType(source, R.id.tv_select_6, "field 'mTvSelect6'", EditText.class);
        target.mRv6 = Utils.findRequiredViewAsType(source, R.id.rv_6, "field 'mRv6'", RelativeLayout.class);
        target.mTvSelect7 = Utils.findRequiredViewAsType(source, R.id.tv_select_7, "field 'mTvSelect7'", EditText.class);
        target.mRv7 = Utils.findRequiredViewAsType(source, R.id.rv_7, "field 'mRv7'", RelativeLayout.class);
        target.mTvRvTrips = Utils.findRequiredViewAsType(source, R.id.tv_rv_trips, "field 'mTvRvTrips'", TextView.class);
        target.mRvMenus = Utils.findRequiredViewAsType(source, R.id.rv_menus, "field 'mRvMenus'", RecyclerView.class);
        target.mTvRvTrips2 = Utils.findRequiredViewAsType(source, R.id.tv_rv_trips_2, "field 'mTvRvTrips2'", TextView.class);
        // Submit and cancel feed the same onViewClicked as the rows, so they can be told apart
        // only by the View passed in.
        View submit = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(submit, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        submitView = submit;
        submit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View cancel = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = Utils.castView(cancel, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        cancelView = cancel;
        cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Reading target into a local lets this.target be cleared before any field is touched. A
        // second call then finds null and throws instead of touching released views.
        AddSelectAduitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNavigationBar = null;
        target.mTvSelectEstateTrips = null;
        target.mTvSelect1 = null;
        target.mRv1 = null;
        target.mTvSelect2 = null;
        target.mRv2 = null;
        target.mTvSelect3 = null;
        target.mRv3 = null;
        target.mTvSelect4 = null;
        target.mRv4 = null;
        target.mTvSelect5 = null;
        target.mRv5 = null;
        target.mTvSelect6 = null;
        target.mRv6 = null;
        target.mTvSelect7 = null;
        target.mRv7 = null;
        target.mTvRvTrips = null;
        target.mRvMenus = null;
        target.mTvRvTrips2 = null;
        target.mTvSubmit = null;
        target.mTvCancel = null;

        // Each anonymous listener holds the activity, so a view that outlives it would keep it
        // reachable unless the listener is removed. The view fields are nulled afterwards.
        rv1View.setOnClickListener(null);
        rv1View = null;
        rv2View.setOnClickListener(null);
        rv2View = null;
        rv3View.setOnClickListener(null);
        rv3View = null;
        rv4View.setOnClickListener(null);
        rv4View = null;
        rv5View.setOnClickListener(null);
        rv5View = null;
        submitView.setOnClickListener(null);
        submitView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
