/*
 * Attaches the navigation bar, banner and service grid of LegalPersonServiceActivity to its
 * fields, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view, while the two-argument one searches any given root. unbind throws if called a second
 * time, since it nulls target before clearing the fields.
 */
package com.bj.smartbuilding.ui.legal.surround;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.youth.banner.Banner;

public class LegalPersonServiceActivity_ViewBinding  implements Unbinder {
    public LegalPersonServiceActivity target;

    @UiThread
    public LegalPersonServiceActivity_ViewBinding(LegalPersonServiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LegalPersonServiceActivity_ViewBinding(LegalPersonServiceActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view type makes the lookup throw, with the field named in the
        // message.
        target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mRvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'mRvService'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LegalPersonServiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNavigationBar = null;
        target.mBanner = null;
        target.mRvService = null;
    }
}
