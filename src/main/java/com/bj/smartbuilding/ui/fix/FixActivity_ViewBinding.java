/*
 * Binds FixActivity's ten view fields to views found by id under a source view, then clears them
 * in unbind as ButterKnife's Unbinder requires. Every lookup is required: a missing id or a view
 * of another type makes Utils.findRequiredViewAsType throw, with the field name in its message. No
 * listeners are attached, so unbinding only means dropping references.
 */
package com.bj.smartbuilding.ui.fix;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.jaredrummler.materialspinner.MaterialSpinner;

public class FixActivity_ViewBinding implements Unbinder {
  public FixActivity target;

  @UiThread
  public FixActivity_ViewBinding(FixActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixActivity_ViewBinding(FixActivity target, View source) {
    // Kept so unbind can reach the same activity and detect a repeated call.
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.materialSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'materialSpinner'", MaterialSpinner.class);
    target.etConvenienceTime = Utils.findRequiredViewAsType(source, R.id.et_convenience_time, "field 'etConvenienceTime'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.et_advice = Utils.findRequiredViewAsType(source, R.id.et_advice, "field 'et_advice'", EditText.class);
    target.gvNineImage = Utils.findRequiredViewAsType(source, R.id.gv_nine_image, "field 'gvNineImage'", GridView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llRepair = Utils.findRequiredViewAsType(source, R.id.llRepair, "field 'llRepair'", LinearLayout.class);
    target.llRoom = Utils.findRequiredViewAsType(source, R.id.llRoom, "field 'llRoom'", LinearLayout.class);
    target.rlRepair = Utils.findRequiredViewAsType(source, R.id.rl_repair, "field 'rlRepair'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FixActivity target = this.target;
    // unbind may run only once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding itself stops referencing the activity.
    this.target = null;

    // Nulling each field lets the views be released even while the activity object is still
    // referenced.
    target.tvTitle = null;
    target.materialSpinner = null;
    target.etConvenienceTime = null;
    target.etContent = null;
    target.et_advice = null;
    target.gvNineImage = null;
    target.tvSubmit = null;
    target.llRepair = null;
    target.llRoom = null;
    target.rlRepair = null;
  }
}
