/*
 * Binds a RepairServerActivity's annotated fields to the views in its layout, and later clears
 * them. bind looks up each required view by id in source, casts it to the field's type and stores
 * it on the target. The back and submit views also get a click listener that forwards to
 * target.onClick, so both buttons share one handler that switches on the view id. unbind nulls the
 * same fields so the activity stops holding view references.
 */
package com.bj.smartbuilding.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;
import com.jaredrummler.materialspinner.MaterialSpinner;

public class RepairServerActivity$$ViewBinder<T extends RepairServerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports this description if the id is missing from the layout, so the text
    // names both the field and the click method bound here.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, which keeps a quick double tap on submit from posting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gvNineImage = finder.castView(finder.findRequiredView(source, R.id.gv_nine_image, "field 'gvNineImage'"), R.id.gv_nine_image, "field 'gvNineImage'");
    target.etContent = finder.castView(finder.findRequiredView(source, R.id.et_content, "field 'etContent'"), R.id.et_content, "field 'etContent'");
    target.materialSpinner = finder.castView(finder.findRequiredView(source, R.id.spinner, "field 'materialSpinner'"), R.id.spinner, "field 'materialSpinner'");
    target.et_advice = finder.castView(finder.findRequiredView(source, R.id.et_advice, "field 'et_advice'"), R.id.et_advice, "field 'et_advice'");
    target.llRepair = finder.castView(finder.findRequiredView(source, R.id.llRepair, "field 'llRepair'"), R.id.llRepair, "field 'llRepair'");
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.tvBack = null;
    target.tvCenter = null;
    target.tvSubmit = null;
    target.gvNineImage = null;
    target.etContent = null;
    target.materialSpinner = null;
    target.et_advice = null;
    target.llRepair = null;
  }
}
