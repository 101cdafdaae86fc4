/*
 * Binds the continue-pay activity's view fields and its two click handlers to the inflated layout.
 * bind looks up four required views by id and casts each into the target's field, then routes taps
 * on the back view and the commit view through a debouncing listener to target.onClick. unbind
 * nulls the same four fields, so the activity no longer holds those views.
 */
package com.bj.smartbuilding.ui.water;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class XiaoAiContinuePayActivity$$ViewBinder<T extends XiaoAiContinuePayActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails with an error if the id is absent, and the description string
        // names the field and method for that message.
        view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
        // The debouncing listener drops a repeat tap that arrives before the previous one has been
        // handled, so one quick double tap yields one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R
                .id.tv_center, "field 'tvCenter'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R
                .id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
        target.commit = finder.castView(view, R.id.commit, "field 'commit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the four bound fields are cleared; the click listeners stay on the views
        // themselves.
        target.tvBack = null;
        target.tvCenter = null;
        target.recyclerView = null;
        target.commit = null;
    }
}
