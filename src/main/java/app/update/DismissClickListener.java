/*
 * Keeps the manager and dialog it was built with; on click it cancels the dialog first, then calls
 * AppUpdateManager.requestPermission, so the download uses the apkPath that manager stored when it
 * showed the dialog.
 */
package app.update;

import android.view.View;

import app.dialog.RemindDialog;

/**
 * 关闭更新对话框并申请文件权限，授权后下载新版本
 * （快速点击过滤由 HookClickFilter 切面织入）
 */
class DismissClickListener implements View.OnClickListener {
    private final AppUpdateManager manager;
    private final RemindDialog dialog;

    DismissClickListener(AppUpdateManager manager, RemindDialog dialog) {
        this.manager = manager;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.cancel();
        AppUpdateManager.requestPermission(manager);
    }
}
