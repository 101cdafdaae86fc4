/*
 * Binds ModifyPwdActivity's fields to views in its layout and attaches the confirm button's click
 * to onViewClicked; unbind reverses both. The one-argument constructor finds views in the
 * activity's decor view. Every lookup is required, so a missing id or a view of the wrong type
 * fails during construction instead of showing up later as a null field.
 */
package com.bj.smartbuilding.ui.account.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.ClearWriteEditText;
import com.bj.smartbuilding.ui.weight.NavigationBar;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
	public ModifyPwdActivity target;

	/**
	 * Kept only so unbind can remove the confirm button's click listener.
	 */
	public View view7f090418;

	@UiThread
	public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
		this.target = target;

		View view;
		target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
		target.mEdOriginalPwd = Utils.findRequiredViewAsType(source, R.id.ed_original_pwd, "field 'mEdOriginalPwd'", ClearWriteEditText.class);
		target.mView1 = Utils.findRequiredView(source, R.id.view_1, "field 'mView1'");
		target.mEdNewPwd = Utils.findRequiredViewAsType(source, R.id.ed_new_pwd, "field 'mEdNewPwd'", ClearWriteEditText.class);
		target.mView2 = Utils.findRequiredView(source, R.id.view_2, "field 'mView2'");
		target.mEdModifyPwd = Utils.findRequiredViewAsType(source, R.id.ed_modify_pwd, "field 'mEdModifyPwd'", ClearWriteEditText.class);
		target.mView3 = Utils.findRequiredView(source, R.id.view_3, "field 'mView3'");
		view = Utils.findRequiredView(source, R.id.tv_make_modify, "field 'mTvMakeModify' and method 'onViewClicked'");
		target.mTvMakeModify = Utils.castView(view, R.id.tv_make_modify, "field 'mTvMakeModify'", TextView.class);
		view7f090418 = view;
		// The click is debounced and passed to the no-argument onViewClicked, since this screen
		// binds only one button.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		ModifyPwdActivity target = this.target;
		// A second unbind throws, because the first one sets target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mNavigationBar = null;
		target.mEdOriginalPwd = null;
		target.mView1 = null;
		target.mEdNewPwd = null;
		target.mView2 = null;
		target.mEdModifyPwd = null;
		target.mView3 = null;
		target.mTvMakeModify = null;

		// Removing the listener drops the closure that holds the activity, so the button no longer
		// reaches it.
		view7f090418.setOnClickListener(null);
		view7f090418 = null;
	}
}
