/*
 * Connects InPutIdCodeActivity to its layout. bind looks up the title, back button, ID-code field
 * and done button from source and stores each in the activity's field of the same name. It also
 * sends back and done clicks to the activity's onClick, which tells them apart by view id. unbind
 * sets those fields back to null, so the activity must not touch them afterwards.
 */
package com.bj.smartbuilding.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class InPutIdCodeActivity$$ViewBinder<T extends InPutIdCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etIdCode, "field 'etIdCode'");
    target.etIdCode = finder.castView(view, R.id.etIdCode, "field 'etIdCode'");
    view = finder.findRequiredView(source, R.id.done, "field 'done' and method 'onClick'");
    target.done = finder.castView(view, R.id.done, "field 'done'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvCenter = null;
    target.tvBack = null;
    target.etIdCode = null;
    target.done = null;
  }
}
