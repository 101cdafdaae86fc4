/*
 * Gives subclasses a fixed creation order and one shared loading dialog. The dialog is created on
 * the first showWaitDialog call and reused after that. onDestroy dismisses it, so a showing dialog
 * is not left on a destroyed window.
 */
package com.bj.smartbuilding.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import app.dialog.LoadingDialog;
import butterknife.ButterKnife;

/**
 * Base of the older screens: onCreate sets the layout from getLayoutId(), binds the views,
 * then calls initView(savedInstanceState) and initData().
 */
public abstract class BaseActivity extends AppCompatActivity {

    public LoadingDialog mWaitDialog;

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because the views it looks up exist only after the
        // layout is inflated; initView therefore sees fields that are already bound.
        ButterKnife.bind(this);
        initView(savedInstanceState);
        initData();
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        super.onDestroy();
    }

    public void showWaitDialog() {
        if (isFinishing()) {
            return;
        }
        if (mWaitDialog == null) {
            mWaitDialog = new LoadingDialog(this);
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
}
