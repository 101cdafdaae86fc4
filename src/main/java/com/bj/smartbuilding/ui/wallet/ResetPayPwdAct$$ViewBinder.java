/*
 * Connects ResetPayPwdAct's view fields to the views of its layout and sends clicks on three of
 * them back to the activity. bind looks up each view by id in source, casts it to the field's
 * declared type and stores it on target. unbind sets the same nine fields back to null, so it must
 * come after bind, and the fields must not be read once it has run.
 */
package com.bj.smartbuilding.ui.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;

public class ResetPayPwdAct$$ViewBinder<T extends com.bj.smartbuilding.ui.wallet.ResetPayPwdAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the method because this view serves both.
    // ButterKnife puts this string in the error it raises when the id is missing from source.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // Clicks pass through DebouncingOnClickListener, which drops a click that arrives right after
    // another, and then reach target.onClick, where the view id selects the action. tvGetCode and
    // tvDo are wired the same way below.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    target.tvCenter = finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.oldPwd = finder.castView((View) finder.findRequiredView(source, R.id.oldPwd, "field 'oldPwd'"), R.id.oldPwd, "field 'oldPwd'");
    target.etPwd = finder.castView((View) finder.findRequiredView(source, R.id.etPwd, "field 'etPwd'"), R.id.etPwd, "field 'etPwd'");
    target.ensurePwd = finder.castView((View) finder.findRequiredView(source, R.id.ensurePwd, "field 'ensurePwd'"), R.id.ensurePwd, "field 'ensurePwd'");
    target.tvPhone = finder.castView((View) finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'"), R.id.tvPhone, "field 'tvPhone'");
    target.etCode = finder.castView((View) finder.findRequiredView(source, R.id.etCode, "field 'etCode'"), R.id.etCode, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = finder.castView(view, R.id.tvGetCode, "field 'tvGetCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvDo, "field 'tvDo' and method 'onClick'");
    target.tvDo = finder.castView(view, R.id.tvDo, "field 'tvDo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvCenter = null;
    target.oldPwd = null;
    target.etPwd = null;
    target.ensurePwd = null;
    target.tvPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvDo = null;
  }
}
