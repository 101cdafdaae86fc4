/*
 * Handles the update dialog's negative button, using the isMust flag captured at construction.
 */
package app.update;

import android.view.View;

import app.dialog.RemindDialog;
import app.helper.ActivityStack;

/**
 * 强制更新时重置检查时间并退出应用，否则关闭更新对话框
 * （快速点击过滤由 HookClickFilter 切面织入）
 */
class UpdateClickListener implements View.OnClickListener {
    private final AppUpdateManager manager;
    private final String isMust;
    private final RemindDialog dialog;

    UpdateClickListener(AppUpdateManager manager, String isMust, RemindDialog dialog) {
        this.manager = manager;
        this.isMust = isMust;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // For a forced update both throttle times go back to 0, so the next unforced checkUpdate
        // runs at once, and then the app exits and all activities finish; otherwise only the
        // dialog closes.
        if (isMust.equals("1")) {
            AppUpdateManager.setLastPromptTime(0);
            AppUpdateManager.setLastCheckTime(0);
            ActivityStack.getInstance().exitApp();
            ActivityStack.getInstance().finishAllActivities();
        } else {
            dialog.cancel();
        }
    }
}
