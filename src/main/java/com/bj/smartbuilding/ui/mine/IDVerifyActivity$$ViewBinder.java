/*
 * Connects the views of IDVerifyActivity's layout to its fields and sends their clicks to its
 * onClick. bind looks up each required view in the source by resource id and casts it into the
 * matching target field. For the six clickable views (back, identity type, building, unit, room
 * and submit) it also attaches a listener that forwards to target.onClick. unbind later nulls
 * every field so the activity stops holding the views. bind must run after the layout is inflated,
 * since every lookup is required.
 */
package com.bj.smartbuilding.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class IDVerifyActivity$$ViewBinder<T extends IDVerifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error raised when the id is missing from the
    // layout, so a missing view fails at bind time rather than later as a null field.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
    // handled, so a quick double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title view takes no clicks, so only the lookup and the cast are needed.
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_ID_type, "field 'tv_ID_type' and method 'onClick'");
    target.tv_ID_type = finder.castView(view, R.id.tv_ID_type, "field 'tv_ID_type'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvBuilding, "field 'tvBuilding' and method 'onClick'");
    target.tvBuilding = finder.castView(view, R.id.tvBuilding, "field 'tvBuilding'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvUnitNumber, "field 'tvUnitNumber' and method 'onClick'");
    target.tvUnitNumber = finder.castView(view, R.id.tvUnitNumber, "field 'tvUnitNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDoorNumber, "field 'tvDoorNumber' and method 'onClick'");
    target.tvDoorNumber = finder.castView(view, R.id.tvDoorNumber, "field 'tvDoorNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two input fields and the estate label are read or written by the activity but get no
    // click handler.
    target.etName = finder.castView(finder.findRequiredView(source, R.id.etName, "field 'etName'"), R.id.etName, "field 'etName'");
    target.etIDNumber = finder.castView(finder.findRequiredView(source, R.id.etIDNumber, "field 'etIDNumber'"), R.id.etIDNumber, "field 'etIDNumber'");
    target.tvBlockName = finder.castView(finder.findRequiredView(source, R.id.tvBlockName, "field 'tvBlockName'"), R.id.tvBlockName, "field 'tvBlockName'");
  }

  @Override
  public void unbind(T target) {
    // Once a field is nulled, any later access fails at once instead of touching a detached view.
    target.tvBack = null;
    target.tvCenter = null;
    target.tv_ID_type = null;
    target.tvBuilding = null;
    target.tvUnitNumber = null;
    target.tvDoorNumber = null;
    target.tv_submit = null;
    target.etName = null;
    target.etIDNumber = null;
    target.tvBlockName = null;
  }
}
