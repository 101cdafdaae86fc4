/*
 * Wires the water-fee payment screen's views into a PayWaterFeeAct. bind looks up each required
 * view by id in the source and casts it into the matching package-private field. For the back,
 * right-text, right-icon and next-step views it also installs a click listener that forwards to
 * the target's single onClick. unbind nulls every field that bind set, so the activity keeps no
 * view references afterwards. The description strings appear only in the error ButterKnife raises
 * when a view is missing or has the wrong type.
 */
package com.bj.smartbuilding.ui.fee;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class PayWaterFeeAct$$ViewBinder<T extends PayWaterFeeAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming this field and method when the layout has no
    // such id, so a layout that drops the view fails at bind time instead of later with a null
    // field.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so a double tap does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Title and plain input or display fields get no listener; they are only looked up and cast.
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPhone = finder.castView(finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'"), R.id.etPhone, "field 'etPhone'");
    target.tvCompany = finder.castView(finder.findRequiredView(source, R.id.tvCompany, "field 'tvCompany'"), R.id.tvCompany, "field 'tvCompany'");
    target.tvPayFeeTime = finder.castView(finder.findRequiredView(source, R.id.tvPayFeeTime, "field 'tvPayFeeTime'"), R.id.tvPayFeeTime, "field 'tvPayFeeTime'");
    view = finder.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onClick'");
    target.ivRight = finder.castView(view, R.id.ivRight, "field 'ivRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etNumber = finder.castView(finder.findRequiredView(source, R.id.etNumber, "field 'etNumber'"), R.id.etNumber, "field 'etNumber'");
    target.tvDate = finder.castView(finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'"), R.id.tvDate, "field 'tvDate'");
    target.checkbox = finder.castView(finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'"), R.id.checkbox, "field 'checkbox'");
    target.tvProtocol = finder.castView(finder.findRequiredView(source, R.id.tvProtocol, "field 'tvProtocol'"), R.id.tvProtocol, "field 'tvProtocol'");
    // tvDo is bound like the other clickable views, but its enabled state, set by the activity,
    // decides whether a tap ever reaches this listener.
    view = finder.findRequiredView(source, R.id.tvDo, "field 'tvDo' and method 'onClick'");
    target.tvDo = finder.castView(view, R.id.tvDo, "field 'tvDo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind must be nulled here, so a field added to bind needs a matching
    // line in this method.
    target.tvBack = null;
    target.tvCenter = null;
    target.tvRight = null;
    target.etPhone = null;
    target.tvCompany = null;
    target.tvPayFeeTime = null;
    target.ivRight = null;
    target.etNumber = null;
    target.tvDate = null;
    target.checkbox = null;
    target.tvProtocol = null;
    target.tvDo = null;
  }
}
