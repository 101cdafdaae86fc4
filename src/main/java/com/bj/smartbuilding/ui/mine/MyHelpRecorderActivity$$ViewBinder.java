/*
 * Wires MyHelpRecorderActivity's view fields and click handling to a layout. bind looks up each id
 * in source with findRequiredView and casts the view into the matching target field. For the back
 * button and the four tab labels it also attaches a DebouncingOnClickListener that forwards to
 * target.onClick. unbind clears the same eight fields so the target no longer holds the views. The
 * quoted strings describe the field or method for ButterKnife's error message when a required view
 * is missing.
 */
package com.bj.smartbuilding.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class MyHelpRecorderActivity$$ViewBinder<T extends MyHelpRecorderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
        // All click-bound views forward to the same target.onClick, so that method must tell them
        // apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvCenter, rlTabLine and viewPager are bound as fields only, with no click listener.
        view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
        target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
        view = finder.findRequiredView(source, R.id.tv_ask_help, "field 'askHelp' and method 'onClick'");
        target.askHelp = finder.castView(view, R.id.tv_ask_help, "field 'askHelp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_love_donate, "field 'loveDonate' and method 'onClick'");
        target.loveDonate = finder.castView(view, R.id.tv_love_donate, "field 'loveDonate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_resource, "field 'resource' and method 'onClick'");
        target.resource = finder.castView(view, R.id.tv_resource, "field 'resource'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_help_recorder, "field 'helpRecorder' and method 'onClick'");
        target.helpRecorder = finder.castView(view, R.id.tv_help_recorder, "field 'helpRecorder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_tab_line, "field 'rlTabLine'");
        target.rlTabLine = finder.castView(view, R.id.rl_tab_line, "field 'rlTabLine'");
        // The vp view must be a ViewPager, since castView assigns it straight into the viewPager
        // field.
        view = finder.findRequiredView(source, R.id.vp, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.vp, "field 'viewPager'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field set in bind; any field added to bind needs a matching line here.
        target.tvBack = null;
        target.tvCenter = null;
        target.askHelp = null;
        target.loveDonate = null;
        target.resource = null;
        target.helpRecorder = null;
        target.rlTabLine = null;
        target.viewPager = null;
    }
}
