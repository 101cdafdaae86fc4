/*
 * Runs one creation sequence for fragments and keeps the view-binding handle, so it can be
 * released when the view goes away while the fragment itself may live on. A loading dialog tied to
 * the hosting activity is made on first use and reused. dialPhoneNumber hands a number to whatever
 * app handles the dial intent.
 */
package com.bj.smartbuilding.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dialog.LoadingDialog;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the older fragments: onCreateView inflates layoutId(), binds the views, then calls
 * initArgumentData(getArguments()), initView(savedInstanceState) and initData().
 */
public abstract class BaseFragment extends Fragment {

    public LoadingDialog mWaitDialog;
    public Unbinder mUnbinder;

    protected abstract void initArgumentData(Bundle arguments);

    protected abstract int layoutId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initArgumentData(getArguments());
        initView(savedInstanceState);
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        dismissDialog();
        // Unbinding clears the bound view fields, and setting the handle to null makes a second
        // onDestroyView a no-op.
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    public void showWaitDialog() {
        // With no activity, or one that is finishing, there is no usable window to show on, so the
        // request does nothing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mWaitDialog == null) {
            mWaitDialog = new LoadingDialog(getActivity());
        }
        if (!mWaitDialog.isShowing()) {
            mWaitDialog.show();
        }
    }

    public void dismissDialog() {
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }

    /** Opens the dialer with the number filled in. */
    public void dialPhoneNumber(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        // resolveActivity returns null when no installed app handles ACTION_DIAL, so the call
        // quietly does nothing instead of throwing ActivityNotFoundException.
        if (getActivity() != null && intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }
}
