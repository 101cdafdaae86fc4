/*
 * Connects AddEditAddressActivity's fields to its layout. The back button, the region text and the
 * submit button are each looked up once, cast into their field and given a debounced listener.
 * Each listener forwards to the activity's single onClick, which tells the three apart by view id.
 * The title and the three input boxes are only stored. Every lookup is required, so a missing id
 * stops binding.
 */
package com.bj.smartbuilding.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class AddEditAddressActivity$$ViewBinder<T extends AddEditAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = (ImageView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCenter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    // Clicks on the region text reach the same onClick as the buttons, and the activity opens the
    // picker from there.
    view = (View) finder.findRequiredView(source, R.id.tv_province_picker, "field 'tvProvince' and method 'onClick'");
    target.tvProvince = (TextView) finder.castView(view, R.id.tv_province_picker, "field 'tvProvince'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = (TextView) finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
    target.etPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
    target.etAddress = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_address, "field 'etAddress'"), R.id.et_address, "field 'etAddress'");
  }

  /**
   * Nulls every field set in bind, but the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvCenter = null;
    target.tvProvince = null;
    target.tvSubmit = null;
    target.etName = null;
    target.etPhone = null;
    target.etAddress = null;
  }
}
