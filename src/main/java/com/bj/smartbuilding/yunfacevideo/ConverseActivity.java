/*
 * Runs a call screen that wakes the device, shows above the lock screen, blocks the Back key and
 * hangs up any incoming phone call while it is open. onCreate wakes the screen and disables the
 * keyguard. It also checks READ_PHONE_STATE, attaching a call-state listener once that permission
 * is granted, and registers a receiver for ACTION_CLOSE_SYSTEM_DIALOGS to note Home presses.
 * onDestroy undoes these steps: it stops listening, re-enables the keyguard, releases the wake
 * lock and unregisters the receiver. Request code 80 ties the permission request,
 * onRequestPermissionsResult and the AndPermission callbacks together. A denial falls back to
 * AndPermission's rationale and settings dialogs.
 */
package com.bj.smartbuilding.yunfacevideo;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.welrato.tools.CustomLog;

import app.util.ToastUtil;

import java.lang.reflect.Method;
import java.util.List;

public class ConverseActivity extends BaseActivity {

    public static final String TAG = ConverseActivity.class.getSimpleName();

    /**
     * Non-null once a listener has been attached; addTelephoneManagerListener uses it as a guard
     * against registering twice.
     */
    public TelephonyManager telMgr;
    /**
     * Kept so the same instance can be detached with LISTEN_NONE.
     */
    public MonitoringSystemCallListener mIncomingCallMonitor;
    /**是否按下了 Home 键*/
    public boolean isDownHome=false;
    /**广播*/
    public InnerReceiver innerReceiver;
    /**唤醒屏幕锁*/
    public PowerManager.WakeLock mWakeLock;

    /**
     * Filled in by initProwerManager; the keyguard lock is made in enterIncallMode and set to null
     * once re-enabled.
     */
    public KeyguardManager mKeyguardManager = null;
    /**禁用系统锁*/
    public KeyguardManager.KeyguardLock mKeyguardLock = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Volume keys adjust the ring stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_RING);

        // Code 80 is matched in onRequestPermissionsResult and in permissionListener, which both
        // attach the listener once the permission is granted.
        if (!checkPermission(Manifest.permission.READ_PHONE_STATE)) {
            requestPermission(80, Manifest.permission.READ_PHONE_STATE);
        } else {
            addTelephoneManagerListener();
        }

        // Must run before enterIncallMode, which dereferences mWakeLock and mKeyguardManager.
        initProwerManager();
        enterIncallMode();

        super.onCreate(savedInstanceState);
        //监听 home 键的位置
        IntentFilter mFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        innerReceiver = new InnerReceiver();
        // Registered on the application context, so onDestroy must unregister through that same
        // context.
        getApplicationContext().registerReceiver(innerReceiver, mFilter);
    }

    @Override
    public int getLayoutResID() {
        return 0;
    }

    @Override
    public void onDestroy() {
        // Teardown stops the call listener and the locks before the receiver is removed.
        cancalTelephoneManagerListener();
        releaseWakeLock();
        super.onDestroy();
        getApplicationContext().unregisterReceiver(innerReceiver);
    }

    // 处理来电挂断
    public class MonitoringSystemCallListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // Only RINGING acts; IDLE and OFFHOOK do nothing.
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE: {
                    break;
                }
                case TelephonyManager.CALL_STATE_RINGING: {
                    TelephonyManager telMag = (TelephonyManager) ConverseActivity.this .getSystemService(Context.TELEPHONY_SERVICE);
                    try {
                        // Java 反射挂断电话
                        Method mthEndCall = Class.forName(telMag.getClass().getName()).getDeclaredMethod("getITelephony");
                        mthEndCall.setAccessible(true);
                        Object telService = mthEndCall.invoke(telMag);
                        // endCall is invoked on the telephony service object returned above.
                        telService.getClass().getMethod("endCall").invoke(telService);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    break;
            }
        }
    }

    private void addTelephoneManagerListener() {
        if (telMgr == null) {
            try {
                telMgr = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
                mIncomingCallMonitor = new MonitoringSystemCallListener();
                // LISTEN_CALL_STATE makes the system deliver onCallStateChanged to the listener.
                telMgr.listen(mIncomingCallMonitor, PhoneStateListener.LISTEN_CALL_STATE);
            } catch (Exception e) {
                Log.e("telMgr ", "telMgr is null avalible");
            }
        }
    }

    private void cancalTelephoneManagerListener() {
        // Does nothing if no listener was ever attached, for example when the permission was
        // denied.
        if (telMgr != null) {
            if (mIncomingCallMonitor != null) {
                telMgr.listen(mIncomingCallMonitor, PhoneStateListener.LISTEN_NONE);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is not passed to super, and onKeyUp never calls super, so the default handling that
        // finishes the screen when Back is released never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // No key-up event ever reaches the default Activity handling.
        return false;
    }

    /**
     * 唤醒屏幕并浮于锁屏之上
     */
    private void enterIncallMode() {
        // Wake locks are reference-counted by default, so acquiring only when not held keeps one
        // release enough.
        if (!mWakeLock.isHeld()) {
            mWakeLock.acquire();
        }
        mKeyguardLock = mKeyguardManager.newKeyguardLock("");
        // The lock screen stays hidden while this lock exists; releaseWakeLock re-enables it.
        mKeyguardLock.disableKeyguard();
    }

    /**
     * 初始化电源相关
     */
    private void initProwerManager() {
        PowerManager powerMgr = (PowerManager) getSystemService(POWER_SERVICE);
        // SCREEN_DIM_WAKE_LOCK keeps the screen on, dimmed, and ACQUIRE_CAUSES_WAKEUP turns it on
        // when the lock is acquired. The tag carries the class name.
        mWakeLock = powerMgr.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "CALL_ACTIVITY#" + getClass().getName());
        mKeyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
    }

    /**
     * 释放屏幕常亮
     */
    private void releaseWakeLock() {
        try {
            // The keyguard is only re-enabled when the wake lock is still held. Exceptions are
            // logged rather than thrown so onDestroy can continue.
            if (mWakeLock.isHeld()) {
                if (mKeyguardLock != null) {
                    mKeyguardLock.reenableKeyguard();
                    // Setting it to null stops a second call from re-enabling the keyguard again.
                    mKeyguardLock = null;
                }
                mWakeLock.release();
            }
        } catch (Exception e) {
            CustomLog.e("AndroidRuntime", e.toString());
        }
    }

    /**
     * 监听Home键相关内部类
     */
    public class InnerReceiver extends BroadcastReceiver {
        /**
         * Extra key and reason values the system sends with ACTION_CLOSE_SYSTEM_DIALOGS.
         */
        public final String SYSTEM_DIALOG_REASON_KEY = "reason";
        public final String SYSTEM_DIALOG_REASON_GLOBAL_ACTIONS = "globalactions";
        public final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
        public final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

        public InnerReceiver() {
            super();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                if (reason != null) {
                    // A Home press sets isDownHome, which this class never clears; the recent-apps
                    // reason and any other reason change nothing.
                    if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
                        isDownHome = true;
                        CustomLog.v("------------------" + isDownHome);
                    } else if (reason.equals(SYSTEM_DIALOG_REASON_RECENT_APPS)) {
                    }
                }
            }
        }
    }

    /**
     * 应用拒绝请求，请求权限回调 接口
     */
    public PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            if (requestCode == 80) {
                addTelephoneManagerListener();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == 80) {
                ToastUtil.show(ConverseActivity.this, "请打开电话权限");
            }
            // If the user chose never to be asked again, it offers a settings dialog with request
            // code 12; Cancel closes the screen.
            if (AndPermission.hasAlwaysDeniedPermission(ConverseActivity.this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(ConverseActivity.this, 12)
                        .setTitle("权限申请")
                        .setMessage("请在 设置-应用-" + getResources().getString(R.string.app_name) + "-权限管理中开启权限，以正常使用")
                        .setPositiveButton("去设置")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ConverseActivity.this.finish();
                            }
                        })
                        .show();
            }
        }
    };

    /**
     * 提示用户，请求权限回调 接口
     */
    public RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // Confirm resumes the pending request and Cancel abandons it; both dismiss the dialog
            // first.
            AlertDialog.newBuilder(ConverseActivity.this)
                    .setTitle("权限申请")
                    .setMessage("请在 设置-应用-"+getString(R.string.app_name) + "-权限管理中开启权限，以正常使用")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.resume();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.cancel();
                        }
                    }).show();
        }
    };

    private void checkGetPhoneStatePermission() {
        // Uses the same code 80 so permissionListener can recognise the result.
        AndPermission.with(this)
                .requestCode(80)
                .permission(Manifest.permission.READ_PHONE_STATE)
                .callback(permissionListener)
                .rationale(rationaleListener)
                .start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 80) {
            // When the permission is not granted, it falls back to the AndPermission flow, which
            // can show the rationale and settings dialogs.
            if (isOpenPermission(grantResults)) {
                addTelephoneManagerListener();
            } else {
                checkGetPhoneStatePermission();
            }
        }
    }
}
