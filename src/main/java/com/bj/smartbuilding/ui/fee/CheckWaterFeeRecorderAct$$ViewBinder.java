/*
 * Connects CheckWaterFeeRecorderAct's annotated view fields to the views in its layout. Clicks on
 * the back icon and on the tvDo button both go to the activity's onClick. bind must run before the
 * activity uses any of these fields, and unbind clears them again.
 */
package com.bj.smartbuilding.ui.fee;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.view.refresh.CommonRecyclerView;

public class CheckWaterFeeRecorderAct$$ViewBinder<T extends com.bj.smartbuilding.ui.fee.CheckWaterFeeRecorderAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from source, so a
    // layout without tv_back stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // dispatched, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    // The recyclerView field is bound to the id recyclerView_notice, so the field name and the id
    // differ here.
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView_notice, "field 'recyclerView'"), R.id.recyclerView_notice, "field 'recyclerView'");
    target.llPay = finder.castView(finder.findRequiredView(source, R.id.llPay, "field 'llPay'"), R.id.llPay, "field 'llPay'");
    target.tvNumber = finder.castView(finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'"), R.id.tvNumber, "field 'tvNumber'");
    target.tvCompany = finder.castView(finder.findRequiredView(source, R.id.tvCompany, "field 'tvCompany'"), R.id.tvCompany, "field 'tvCompany'");
    target.etMoney = finder.castView(finder.findRequiredView(source, R.id.etMoney, "field 'etMoney'"), R.id.etMoney, "field 'etMoney'");
    // tvDo gets both a field and a click handler, as tv_back does; both forward to the single
    // onClick, which tells them apart by view id.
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
    // Nulling every field bound above lets the views be released while the activity object lives
    // on; any use of these fields after this point would hit null.
    target.tvBack = null;
    target.tvCenter = null;
    target.recyclerView = null;
    target.llPay = null;
    target.tvNumber = null;
    target.tvCompany = null;
    target.etMoney = null;
    target.tvDo = null;
  }
}
