/*
 * Fills the key and value TextView fields of an estate-info row holder from its item view, and
 * clears them again on unbind; a required view missing from the layout makes the lookup throw
 * instead of leaving a field null.
 */
package com.bj.smartbuilding.ui.infomation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;

public class EstateInfoAdapter$EstateInfoViewholder_ViewBinding implements Unbinder {
  public EstateInfoAdapter.EstateInfoViewholder target;

  @UiThread
  public EstateInfoAdapter$EstateInfoViewholder_ViewBinding(
      EstateInfoAdapter.EstateInfoViewholder target, View source) {
    this.target = target;

    target.tvEstateinfoKey = Utils.findRequiredViewAsType(source, R.id.tv_estateinfo_key, "field 'tvEstateinfoKey'", TextView.class);
    target.tvEstateinfoValue = Utils.findRequiredViewAsType(source, R.id.tv_estateinfo_value, "field 'tvEstateinfoValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EstateInfoAdapter.EstateInfoViewholder target = this.target;
    // Reading target into a local and nulling the field first means a second unbind throws here
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEstateinfoKey = null;
    target.tvEstateinfoValue = null;
  }
}
