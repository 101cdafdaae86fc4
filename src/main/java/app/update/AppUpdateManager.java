/*
 * Checks the server for a newer app version, prompts the user, and then either installs a package
 * already on disk or starts a download. checkUpdate throttles with the static LAST_CHECK_TIME and
 * LAST_PROMPT_TIME; requestVersionInfo posts the current version, and on response code "1"
 * showUpdateDialog stores apkPath and newVersion on the instance. The dialog's confirm button goes
 * through DismissClickListener to requestPermission, whose grant with request code 11 calls
 * downloadApk with the stored apkPath. Every dialog, toast and install intent uses the activity
 * given to the constructor.
 */
package app.update;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.application.BaseApplication;
import com.bj.smartbuilding.ui.account.bean.AppInfo;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.api.ApiEndpoints;
import app.account.UserCache;
import app.device.SharedPrefsHelper;
import app.dialog.AppDownloadDialog;
import app.dialog.RemindDialog;
import app.helper.PermissionGroups;
import app.util.EmptyUtils;
import app.util.NetworkUtils;
import app.util.ToastUtil;

import okhttp3.Call;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;

/**
 * app 更新
 */
public class AppUpdateManager {
    /**
     * 上次检查更新的时间
     */
    public static long LAST_CHECK_TIME = 0;
    /**
     * Compared against a one-hour window in checkUpdate; the forced-update exit in
     * UpdateClickListener resets it to 0 through setLastPromptTime.
     */
    public static long LAST_PROMPT_TIME = 0;
    public Activity activity;
    /**
     * apkPath and newVersion are set by showUpdateDialog and read later by permissionCallback and
     * downloadApk, so the dialog has to run before the permission request.
     */
    public String apkPath;
    public String currentVersion;
    public String newVersion;

    public AppUpdateManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * 设置上次检查更新的时间
     *
     * @param lastCheckTime 上次检查更新的时间
     */
    public static long setLastCheckTime(long lastCheckTime) {
        // Returns the value it stored; the field is static, so the throttle is shared by every
        // AppUpdateManager instance.
        LAST_CHECK_TIME = lastCheckTime;
        return lastCheckTime;
    }

    public static long setLastPromptTime(long lastPromptTime) {
        LAST_PROMPT_TIME = lastPromptTime;
        return lastPromptTime;
    }

    /**
     * 供点击监听调用，开始授权请求
     */
    public static void requestPermission(AppUpdateManager manager) {
        manager.startPermissionRequest();
    }

    /**
     * 本次权限请求监听回调
     */
    public PermissionListener permissionCallback = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            // 11 is the request code set in startPermissionRequest, so the two must change
            // together; other codes do not download.
            if (requestCode == 11) {
                downloadApk(activity, apkPath);
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == 11) {
                // A failure is only logged here; whatever the request code, the next step opens
                // the settings dialog (code 12) when a permission was permanently denied.
                Logger.e(activity.getResources().getString(R.string.request_permission_fail));
            }
            // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
            if (AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions)) {
                // 用AndPermission默认的设置对话框。
                AndPermission.defaultSettingDialog(activity, 12)
                        .setTitle("权限申请")
                        .setMessage("请在 设置-应用-" + activity.getResources().getString(R.string.app_name) + "-权限管理中开启文件访问权限，以保证正常安装")
                        .setPositiveButton("去设置")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).show();
            }
        }
    };
    /**
     * 请求前的rationale
     */
    public RationaleListener rationaleCallback = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // The positive button resumes the pending request through the Rationale and the
            // negative one cancels it; both close the dialog first.
            AlertDialog.newBuilder(activity)
                    .setTitle("权限申请")
                    .setMessage("请在 设置-应用-" + activity.getString(R.string.app_name) + "-权限管理中开启文件访问权限，以保证正常安装")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // 如果用户继续：
                            rationale.resume();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // 如果用户中断：
                            rationale.cancel();
                        }
                    }).show();
        }
    };

    /**
     * 开始手机授权请求
     */
    private void startPermissionRequest() {
        // Asks for the file permission group under code 11, wiring the two callbacks above; the
        // download starts from onSucceed.
        AndPermission.with(activity)
                .requestCode(11)
                .permission(PermissionGroups.FILE_PERMISSIONS)
                .callback(permissionCallback) // 设置权限请求结果监听回调。
                .rationale(rationaleCallback) // 设置权限说明回调。
                .start();
    }

    /**
     * 检查版本更新：请求服务器，有新版本时弹出更新对话框
     * 非强制检查时，距上次检查不足10分钟或距上次提示不足1小时则跳过
     */
    public void checkUpdate(boolean force) {
        // Example: with LAST_CHECK_TIME at 0 the elapsed time is the whole clock value, well above
        // 600000 ms, so the prompt test runs next; a second call 5 minutes later sees 300000 <
        // 600000 and returns. force skips both tests.
        if (!force) {
            if (System.currentTimeMillis() - LAST_CHECK_TIME < 10 * 60 * 1000) {
                return;
            } else if (System.currentTimeMillis() - LAST_PROMPT_TIME < 60 * 60 * 1000) {
                return;
            }
        }
        // Stamped before the request goes out, so a failed or slow request still blocks unforced
        // checks for the next 10 minutes.
        LAST_CHECK_TIME = System.currentTimeMillis();
        requestVersionInfo();
    }

    public void requestVersionInfo() {
        String token = UserCache.getInstance().getTokenValue(activity);
        String versionName = BaseApplication.getAppVersionName(activity);
        // Sends the user token as a header, with the installed version name and systemType "1" as
        // parameters; tag(activity) ties the request to the activity.
        OkHttpUtils.post().url(ApiEndpoints.APP_UPDATE_INFO_URL).tag(activity)
                .addHeader("token", token)
                .addParams("versionNum", versionName)
                .addParams("systemType", "1")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // SocketTimeoutException is an IOException, so both branches show the same
                // time-out toast; errors outside IOException show nothing.
                if (e instanceof SocketTimeoutException) {
                    ToastUtil.showToast(activity, activity.getString(R.string.error_time_out));
                } else if (e instanceof IOException) {
                    ToastUtil.showToast(activity, activity.getString(R.string.error_time_out));
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                AppInfo mAppInfo = GsonUtil.json2Bean(response, AppInfo.class);
                // Code "1" means a newer version with details in getInfo(), "2" is ignored without
                // a message, and any other code shows the server's message.
                if (mAppInfo.getCode().equals("1")) {    //如果有新版本
                    showUpdateDialog(activity, mAppInfo.getInfo());
                } else if (mAppInfo.getCode().equals("2")) {
                    // 不做提示
                } else {
                    ToastUtil.showToast(activity, mAppInfo.getMsg());
                }
            }
        });

    }


    /**
     * 显示APP更新对话框
     */
    private void showUpdateDialog(final Activity activity, AppInfo.AppBean apkInfo) {
        apkPath = apkInfo.getApp_path();
        currentVersion = BaseApplication.getAppVersionName(activity);
        newVersion = apkInfo.getVersion_num();
        final String isMust = apkInfo.getIsMust();//是否强制更新
        String detailMessage = apkInfo.getMessage();

        // app_005 is formatted with the new version first and the current one second; content puts
        // the server's detail text on the next line.
        String title = BaseApplication.getInstance().getString(R.string.app_005, newVersion, currentVersion);
        String content = String.format("%s\n%s", title, detailMessage);

        final RemindDialog dialog = new RemindDialog(activity);
        dialog.setTitle("发现新版本！");
        if (!EmptyUtils.isBlank(detailMessage)) {
            dialog.setContent(content);
        } else {
            dialog.setContent(content);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveText(activity.getString(R.string.app_007));
        // isMust "1" marks a forced update; the same flag goes to UpdateClickListener, which then
        // exits the app on the negative button.
        if (isMust.equals("1")) {
            dialog.setNegativeText(activity.getString(R.string.app_011));
        } else {
            dialog.setNegativeText(activity.getString(R.string.app_014));
        }
        // On a non-Wifi network this replaces the whole content, so the version title and detail
        // text are not shown.
        if (!NetworkUtils.isWifi(activity)) {
            dialog.setContent("当前为非Wifi环境,确认继续下载？");
        }
        dialog.setPositiveListener(new DismissClickListener(this, dialog));
        dialog.setNegativeListener(new UpdateClickListener(this, isMust, dialog));
        dialog.show();
    }

    /**
     * 下载apk或增量包
     *
     * @param activity activity
     * @param url      下载地址
     */
    public void downloadApk(final Activity activity, final String url) {
        // The saved path is read from preferences under "file_name"; only the file's existence is
        // checked, not the url or version, before choosing install over download.
        String fileName = SharedPrefsHelper.getInstance(activity).getStringOrEmpty("file_name");
        File file = new File(fileName);
        Logger.e("apk or patch save path: %s", file.getAbsolutePath());
        if (file.exists()) {// 提前检查文件是否存在
            ToastUtil.showToast(activity, "最新版本已下载,请直接安装");
            Logger.e("最新版本已下载,请直接安装");
            installApk(file);
        } else {
            ToastUtil.showToast(activity, "开始下载示例社区apk");
            Logger.d("下载apk url:%s", url);
            // The download is handed to AppDownloadDialog with the url and labelled with
            // newVersion from the last dialog.
            AppDownloadDialog mAppDownloadDialog = new AppDownloadDialog(activity, url);
            mAppDownloadDialog.setProgressColor(activity.getResources().getColor(R.color.navigation_color1));
            mAppDownloadDialog.setVersion(newVersion);
            mAppDownloadDialog.show();
        }
    }

    /**
     * 安装APK
     *
     * @param apkFile apk文件
     */
    public void installApk(File apkFile) {
        if (apkFile != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // From API 24 on, the installer gets a FileProvider content Uri with read permission;
            // the authority packageName + ".fileprovider" must match a provider declared in the
            // manifest.
            if (Build.VERSION.SDK_INT >= 24) {
                // Android 7.0 起需通过 FileProvider 提供文件 Uri
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri apkUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apkFile);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                // Older versions pass a file Uri, so the file is made readable by all apps for the
                // installer to open it.
                apkFile.setReadable(true, false);
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            }
            activity.startActivity(intent);
        }
    }
}
