/*
 * Connects PublishAskHelpActivity's fields to the views of its layout and routes clicks. bind
 * looks up each id in source with finder and casts it into the target field. It attaches a
 * DebouncingOnClickListener calling target.onClick to the back view, the publish view and the two
 * stepper views rlMin and rlPlus. unbind nulls every field it set.
 */
package com.bj.smartbuilding.ui.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class PublishAskHelpActivity$$ViewBinder<T extends PublishAskHelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout missing any of these ids fails binding, and the error
    // carries the description string.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    // The id tv_publish_message is bound to the field tvPublish; the description text names the
    // field, not the id.
    view = finder.findRequiredView(source, R.id.tv_publish_message, "field 'tvPublish' and method 'onClick'");
    target.tvPublish = finder.castView(view, R.id.tv_publish_message, "field 'tvPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvNumber, tvWatch and the two edit texts are bound without listeners; the activity adds its
    // own text and focus listeners to them later.
    view = finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tvNumber, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_watch, "field 'tvWatch'");
    target.tvWatch = finder.castView(view, R.id.tv_watch, "field 'tvWatch'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    // Debouncing keeps a rapid double tap on a stepper from counting twice before the main thread
    // resets the listener.
    view = finder.findRequiredView(source, R.id.rlMin, "field 'rlMin' and method 'onClick'");
    target.rlMin = finder.castView(view, R.id.rlMin, "field 'rlMin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlPlus, "field 'rlPlus' and method 'onClick'");
    target.rlPlus = finder.castView(view, R.id.rlPlus, "field 'rlPlus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the same nine fields bind assigned, releasing the activity's references to the views.
    target.tvBack = null;
    target.tvCenter = null;
    target.tvPublish = null;
    target.tvNumber = null;
    target.tvWatch = null;
    target.etTitle = null;
    target.etContent = null;
    target.rlMin = null;
    target.rlPlus = null;
  }
}
