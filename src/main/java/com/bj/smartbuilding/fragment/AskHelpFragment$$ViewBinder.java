/*
 * Wires AskHelpFragment's views. bind finds the list and the publish button as required views,
 * casts them, and sends button clicks to target.onClick. unbind clears both fields, which is why
 * the fragment checks recyclerView for null in late network callbacks.
 */
package com.bj.smartbuilding.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.view.refresh.CommonRecyclerView;

public class AskHelpFragment$$ViewBinder<T extends AskHelpFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (CommonRecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.tv_publish_message, "field 'tv_publish_message' and method 'onClick'");
        target.tv_publish_message = (TextView) finder.castView(view, R.id.tv_publish_message, "field 'tv_publish_message'");
        // The debouncing listener ignores clicks that come too soon after one it has already
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.tv_publish_message = null;
    }
}
