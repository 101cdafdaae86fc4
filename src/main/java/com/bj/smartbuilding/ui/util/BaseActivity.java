/*
 * Shared base for screens that also owns one loading dialog per screen. The dialog is built on
 * first use and coordinated through a Handler and a single dismiss Runnable. Every show path first
 * cancels a pending auto-dismiss, and onDestroy cancels it as well and closes the dialog, so a
 * timer from showDelayedLoading never closes a later dialog and never runs after the screen is
 * gone. genericException closes that same dialog and shows a toast naming the kind of failure.
 * Static start helpers, keyboard hiding and permission checks complete the class.
 */
package com.bj.smartbuilding.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import app.dialog.LoadingDialog;
import butterknife.ButterKnife;

/**
 * Base of the running screens: onCreate sets the layout from getLayoutResID(), binds the views
 * and then calls initView(). It also holds the shared loading dialog and small helpers.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** How long a dialog from showDelayedLoading stays up; its callers never dismiss it. */
    public static final long DELAYED_LOADING_MILLIS = 1000;

    /**
     * Built by getLoadingDialog on the first show call and reused after that; it stays null until
     * then, and dismissLoadingDialog checks for that.
     */
    public LoadingDialog mLoadingDialog;
    /**
     * Created with the no-argument constructor while the activity is being built on the main
     * thread, so the dismiss task also runs on the main thread.
     */
    public Handler mLoadingHandler = new Handler();
    /**
     * The only task ever posted to mLoadingHandler; because it is a single instance,
     * removeCallbacks can cancel it by identity from any show path.
     */
    public Runnable mDismissLoadingTask = new Runnable() {
        @Override
        public void run() {
            dismissLoadingDialog();
        }
    };

    public abstract int getLayoutResID();

    /**
     * Hook run at the end of onCreate, after the layout is set and the views are bound when a
     * layout exists; it does nothing by default.
     */
    public void initView() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayoutResID() != 0) { // 0: the screen sets its layout itself (ConverseActivity)
            setContentView(getLayoutResID());
            ButterKnife.bind(this);
        }
        // Runs even when getLayoutResID returned 0, so an override must not rely on bound views in
        // that case.
        initView();
    }

    @Override
    public void onDestroy() {
        // Drops a pending auto-dismiss so it cannot fire on a destroyed screen, then closes the
        // dialog so its window is not left attached.
        mLoadingHandler.removeCallbacks(mDismissLoadingTask);
        dismissLoadingDialog();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Routed through onBackPressedSupport so a subclass overrides one method and can still
        // reach the default behaviour through super.
        onBackPressedSupport();
    }

    /** Back handling that subclasses override; by default pops a fragment or closes the screen. */
    public void onBackPressedSupport() {
        super.onBackPressed();
    }

    /** Swipe-back is not supported here; the call does nothing. */
    public void setSwipeBackEnable(boolean enable) {
    }

    public void finishCurrentActivity() {
        finish();
    }

    public static void startActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    /**
     * Starts the target before finishing the caller, so the caller is off the back stack once the
     * new screen opens.
     */
    public static void startActivityAndFinish(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
        activity.finish();
    }

    /** Closes the loading dialog and tells the user why the request failed. */
    public void genericException(Exception e) {
        e.printStackTrace();
        // The dialog is closed before the isFinishing test, so it goes away even on a closing
        // screen; only the toast is skipped there.
        dismissLoadingDialog();
        if (isFinishing()) {
            return;
        }
        String message;
        // SocketTimeoutException is an IOException, so every I/O failure shows the timeout text; a
        // refused connection shows it too.
        if (e instanceof SocketTimeoutException || e instanceof IOException) {
            message = "网络连接超时，请稍后重试";
        } else if (e instanceof JSONException || e instanceof JsonParseException) {
            message = "数据解析错误";
        } else {
            message = "网络请求失败";
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Lazily creates the screen's single dialog; both show methods call this before they touch
     * mLoadingDialog directly.
     */
    private LoadingDialog getLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        return mLoadingDialog;
    }

    public void showLoadingDialog() {
        if (isFinishing()) {
            return;
        }
        // Cancels a delayed dismiss left by showDelayedLoading; without this, the old timer would
        // close this dialog early, because a dialog shown here stays until dismissLoadingDialog.
        mLoadingHandler.removeCallbacks(mDismissLoadingTask);
        getLoadingDialog().show();
    }

    public void showLoadingDialog(int resId) {
        if (isFinishing()) {
            return;
        }
        mLoadingHandler.removeCallbacks(mDismissLoadingTask);
        // getLoadingDialog has just made mLoadingDialog non-null, which the next line relies on.
        getLoadingDialog().setContentRes(resId);
        mLoadingDialog.show();
    }

    /** Shows the dialog with the text and closes it by itself after DELAYED_LOADING_MILLIS. */
    public void showDelayedLoading(String content) {
        if (isFinishing()) {
            return;
        }
        getLoadingDialog().setContent(content);
        mLoadingDialog.show();
        // Cancelling and then reposting restarts the timer: with a second call 600 ms after the
        // first, the dialog closes 1000 ms after the second call, 1600 ms in all.
        mLoadingHandler.removeCallbacks(mDismissLoadingTask);
        mLoadingHandler.postDelayed(mDismissLoadingTask, DELAYED_LOADING_MILLIS);
    }

    public void dismissLoadingDialog() {
        // Does nothing when the dialog was never built or is already hidden, so error and destroy
        // paths may call it at any time.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void hideSystemSoftKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Silently does nothing when the service is missing or no field is given; flag 0 asks for
        // no special hide behaviour.
        if (imm != null && editText != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /** True only when every permission is already granted. */
    public boolean checkPermission(String... permissions) {
        // An empty argument list returns true because the loop never runs; the first permission
        // that is not granted ends the check.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestPermission(int requestCode, String... permissions) {
        // The answer comes back in onRequestPermissionsResult with this requestCode; its
        // grantResults go to isOpenPermission.
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    /** True when the request result grants every permission asked for. */
    public boolean isOpenPermission(int[] grantResults) {
        // An interrupted request delivers an empty array, so null or empty counts as not granted.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
