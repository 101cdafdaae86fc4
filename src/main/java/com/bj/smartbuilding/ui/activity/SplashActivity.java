/*
 * Runs the launch screen: after a short delay it either shows a first-run agreement dialog or
 * sends the user to the main tabs or the code-login screen, depending on the cached login state.
 * initView reads the first-use flag from shared preferences, then startSplash posts the delayed
 * decision on a WeakHandler, and onDestroy removes any work still pending on it. Accepting the
 * agreement opens the guide screen and stores the flag as false, so later launches skip the
 * dialog; declining dismisses it and hands off to onBackPressedSupport. A return from the
 * unknown-sources settings screen with RESULT_OK reruns the same delayed decision. Helpers here
 * also build package-install intents, simple alert dialogs and media-path lookups.
 */
package com.bj.smartbuilding.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.smartbuilding.MainTabActivity;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.service.LocationService;
import com.bj.smartbuilding.ui.account.login.VerifyCodeLoginActivity;
import com.bj.smartbuilding.ui.account.login.WebServiceActivity;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.orhanobut.logger.Logger;

import app.account.UserCache;
import app.helper.ActivityStack;
import app.dialog.PermissionDialog;
import app.dialog.SmartDialog;

import java.io.File;
import java.lang.ref.WeakReference;

public class SplashActivity extends BaseActivity {
    public static final String TAG = SplashActivity.class.getSimpleName();
    @BindView(R.id.tv_city_name_project)
    public TextView mTvCityNameProject;
    @BindView(R.id.text_skip)
    public TextView mTextSkip;
    /**
     * Stays true until the agreement dialog's positive button writes false; initView reads it with
     * a default of true, so a fresh install or cleared app data shows the dialog.
     */
    public boolean firstUse;
    public SharedPreferences preferences;
    /**
     * Created by the field initializer, so it exists before initView posts to it; onDestroy clears
     * everything queued on it.
     */
    public WeakHandler handler = new WeakHandler(this);

    @BindView(R.id.tv_aggrement)
    public TextView mTvAggrement;
    /**
     * Built lazily on the first showAgreementDialog call and reused afterwards, so the spans and
     * button listener are attached only once.
     */
    public PermissionDialog agreementDialog;
    public SpannableStringBuilder agreementText;
    public LocationService locationService;
    /**
     * Kept across calls; each showUnknownSourceDialog call reapplies every setting and creates a
     * new dialog from it.
     */
    public SmartDialog.Builder unknownSourceDialog;
    public String message = "";
    public File apkFile; // 安装包


    /**
     * Holds the activity only weakly, so a queued message does not keep a finished activity in
     * memory. The null check covers only messages routed to handleMessage; Runnables posted with
     * postDelayed run through the message callback instead, which is why onDestroy removes all
     * pending work.
     */
    public static class WeakHandler extends Handler {
        public WeakReference<SplashActivity> activityRef;

        public WeakHandler(SplashActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (activityRef.get() == null) {
                return;
            }
            super.handleMessage(msg);
        }
    }

    @Override
    public void initView() {
        setSwipeBackEnable(false);
        Log.e(TAG, "initView");
        ActivityStack.getInstance().push(this);
        // The preference file and its key share one name; only the agreement dialog's positive
        // button writes the key back.
        preferences = getSharedPreferences("isFirstUse", Context.MODE_MULTI_PROCESS);
        firstUse = preferences.getBoolean("isFirstUse", true); // 读取boolean类型的数据， 第二个参数：默认值
        mTvCityNameProject.setText("智慧小区服务平台");

        // Starts the 100 ms delayed choice between the agreement dialog and navigation.
        startSplash();
    }

    /**
     * On API 26 and above, checks whether this app may request package installs and, if not, opens
     * the per-app unknown-sources settings screen; older releases skip the check entirely.
     */
    private void checkInstallPermission() {
        if (Build.VERSION.SDK_INT >= 26) {
            Logger.e("安装权限检测");
            boolean b = getPackageManager().canRequestPackageInstalls();
            if (!b && Build.VERSION.SDK_INT >= 26) {
                openUnknownSourceSettings();
            }
        }
    }

    private void showAgreementDialog() {
        if (agreementDialog == null) {
            agreementDialog = new PermissionDialog(this);
            agreementText = new SpannableStringBuilder();
            // The clickable spans set below use fixed character offsets into this exact text, so
            // any edit that changes its length before those positions must move the offsets with
            // it.
            agreementText.append("       \u5728\u60a8\u4f7f\u7528\u65f6\uff0c\u9700\u8981\u8fde\u63a5\u6570\u636e\u7f51\u7edc\u6216\u8005WLAN\u7f51\u7edc\uff0c\u4ea7\u751f\u7684\u6d41\u91cf\u8d39\u7528\u8bf7\u54a8\u8be2\u5f53\u5730\u8fd0\u8425\u5546\uff1b\u5f53\u60a8\u5f00\u59cb\u4f7f\u7528\u672c\u8f6f\u4ef6\u65f6\uff0c\u4e3a\u4e86\u4fdd\u8bc1\u76f8\u5173\u4ea7\u54c1\u529f\u80fd\u7684\u6b63\u5e38\u4f7f\u7528\u548c\u7ed9\u4f60\u5e26\u6765\u65b9\u4fbf\uff0c\u672c\u5ba2\u6237\u7aef\u5728\u4f7f\u7528\u8fc7\u7a0b\u4e2d\u53ef\u80fd\u4f1a\u6536\u96c6\u5e76\u4f7f\u7528\u60a8\u4ee5\u4e0b\u4fe1\u606f\u548c\u529f\u80fd: \n1.\u76f8\u673a\u62cd\u7167\u548c\u56fe\u5e93\uff0c\u97f3\u9891\u5f55\u5236\u8bbf\u95ee\u6743\u9650\uff1a\u4e3a\u4e86\u4e0a\u4f20\u4eba\u8138\u56fe\u7247\uff0c\u95e8\u7981\u673a\u5f00\u95e8\u4eba\u8138\u8bc6\u522b\u65b9\u4fbf\uff1b\n2.\u83b7\u53d6wifi\u4fe1\u606f\uff1a\u7528\u4e8e\u8bbf\u95ee\u7f51\u7edc\uff0c\u5224\u65ad\u7f51\u7edc\u72b6\u6001\uff0c\u8f85\u52a9GPS\u5b9a\u4f4d\uff0c\u83b7\u53d6\u624b\u673a\u8bbe\u5907\u8bc6\u522b\u7801\uff08IMEI\uff09\u3001\u5a92\u4f53\u8bbf\u95ee\u63a7\u5236\u5730\u5740\uff08MAC\uff09\uff08BSSID\uff09\uff08SSID\uff09\uff0c\u6d89\u53ca\u5e94\u7528\u529f\u80fd\u5728\u95e8\u7981\u8fdb\u884c\u89c6\u9891\u547c\u53eb\u7684\u65f6\u5019\u9700\u8981\u8bfb\u53d6\u624b\u673a\u8bbe\u5907\u4fe1\u606f\uff1b\n3.\u84dd\u7259\uff0cGPS\u5b9a\u4f4d\u6743\u9650\uff1a\u5728\u95e8\u7981\u5f00\u95e8\u9875\u9762\u9700\u8981\u83b7\u53d6\u7528\u6237\u540c\u610f\u5f00\u542f\u84dd\u7259\u548c\u5b9a\u4f4d\u6743\u9650\uff0c\u4ee5\u4fbf\u4e8e\u5bf9\u9644\u8fd1\u84dd\u7259\u95e8\u7981\u8bbe\u5907\u7684\u641c\u7d22\u68c0\u6d4b\uff0c\u5b8c\u6210\u5f00\u95e8\u529f\u80fd\uff1b\n4.\u4fee\u6539\u7cfb\u7edf\u8bbe\u7f6e\uff0c\u4f7f\u7528\u540e\u53f0\u5b9a\u4f4d\uff1a\u5728\u5de5\u4eba\u4fdd\u4fee\u9636\u6bb5\u4e3a\u4fdd\u8bc1\u5de5\u4eba\u4fdd\u4fee\u4e4b\u540e\u65b9\u4fbf\uff0c\u6d3e\u5de5\u7ef4\u4fee\uff0c\u9700\u8981\u4e0a\u4f20\u5f53\u524d\u7684\u5de5\u4eba\u4fdd\u4fee\u7684\u4f4d\u7f6e\u4fe1\u606f\uff1b\n5.\u6d88\u606f\u63a8\u9001\u529f\u80fd:\u672c\u5e73\u53f0\u6839\u636e\u60a8\u6240\u5728\u7684\u793e\u533a\u533a\u7ed9\u60a8\u53d1\u9001\u5f53\u524d\u4e00\u6bb5\u65f6\u95f4\u7684\u70ed\u95fb\u6216\u8005\u793e\u533a\u516c\u544a\uff0c\u6d88\u606f\u7b49\u76f8\u5173\u5185\u5bb9\uff0c\u5982\u679c\u60a8\u4e0d\u5e0c\u671b\u63a5\u53d7\u63a8\u9001\u6d88\u606f\uff0c\u53ef\u5728\u6211\u7684\u9875\u9762->\u8bbe\u7f6e->\u901a\u77e5 \u53f3\u8fb9\u6ed1\u52a8\u6309\u94ae\u5173\u95ed\u901a\u77e5\uff1b\n6.\u8bbf\u95ee\u672a\u77e5\u6765\u6e90\u5e94\u7528\u5b89\u88c5\u6743\u9650:\u7d27\u6025\u4fee\u590d\u7248\u672c\u95ee\u9898\u65f6\uff0c\u8fdb\u884c\u7248\u672c\u66f4\u65b0\u65f6\u9700\u8981\u4f7f\u7528\n7.\u83b7\u53d6\u8bbe\u5907\u4fe1\u606f\u6743\u9650:\u4f7f\u7528\u5f00\u95e8\u529f\u80fd\u65f6\u5019\uff0c\u9700\u8981\u6839\u636e\u8bbe\u5907\u5b9a\u4f4d\uff0c\u4f1a\u7533\u8bf7\u8be5\u6743\u9650\u4ee5\u4fbf\u8fdb\u884c\u7cbe\u786e\u5b9a\u4f4d\n8.app\u81ea\u542f\u52a8\u6216\u8005\u5173\u8054\u542f\u52a8\uff1a\u4f7f\u7528\u5fae\u4fe1\u5206\u4eab\u529f\u80fd\uff0c\u5728app\u8fd4\u56de\u6216\u8005app\u9000\u51fa\u65f6\uff0c\u6d89\u53ca\u5230\u4e86app\u7684\u81ea\u542f\u52a8\uff1b\u5728\u7269\u4e1a\u95e8\u7981\u673a\u62e8\u6253\u8bed\u97f3\u6216\u8005\u89c6\u9891\u7535\u8bdd\u8fc7\u6765\u5230app\uff0capp\u5e94\u7528\u76d1\u542c\u5230\u76f8\u5173\u7684\u8fd9\u4e2a\u52a8\u4f5c\u540e\uff0c\u81ea\u542f\u52a8\u8fdb\u5165\u63a5\u542c\u901a\u8bdd\u9875\u9762\uff1b\n9.\u9700\u8981\u6ce8\u610f\u7684\u662f\uff0c\u5982\u679c\u4f60\u8fdb\u5165\u9996\u9875\u62d2\u7edd\u4e86\u67d0\u9879\u6743\u9650\u7684\u7533\u8bf7\uff0c\u90a3\u4e48\u6d89\u53ca\u6b64\u6743\u9650\u7684\u529f\u80fd\u53ef\u80fd\u65e0\u6cd5\u4f7f\u7528\uff0c\u4f46\u662fApp\u4ecd\u53ef\u4ee5\u6b63\u5e38\u8fd0\u884c\uff0c\u5f53\u4f60\u5982\u679c\u9700\u8981\u518d\u6b21\u4f7f\u7528\u8be5\u529f\u80fd\u65f6\u5019\u6211\u4eec\u4e5f\u4f1a\u8fdb\u884c\u6743\u9650\u540c\u610f\u7684\u63d0\u9192\uff1b\n       \u4e91\u90bb\u5bb6\u4e5f\u975e\u5e38\u6ce8\u91cd\u60a8\u7684\u9690\u79c1\u4fdd\u62a4\u548c\u4e2a\u4eba\u4fe1\u606f\u4fdd\u62a4\uff0c\u56e0\u6b64\u5728\u60a8\u4f7f\u7528\u4e91\u90bb\u5bb6App\u524d\uff0c\u8bf7\u8ba4\u771f\u9605\u8bfb\u300a\u7528\u6237\u534f\u8bae\u300b\u53ca\u300a\u9690\u79c1\u653f\u7b56\u300b\u5168\u90e8\u6761\u6b3e\u5185\u5bb9\u3002\n       \u4f60\u70b9\u51fb\u201c\u540c\u610f\u201d\u89c6\u4e3a\u60a8\u5df2\u540c\u610f\u4e0a\u8ff0\u534f\u8bae\u7684\u5168\u90e8\u5185\u5bb9\uff01");
            // LinkMovementMethod is needed for ClickableSpan.onClick to receive taps inside the
            // TextView.
            agreementDialog.contentText.setMovementMethod(LinkMovementMethod.getInstance());
            ClickableSpan clickableSpanUserAgreement = new ClickableSpan() {        //在点击监听里面设置点击事件，并且做文字颜色和下划线等设置
                @Override
                public void onClick(@NonNull View widget) {                           //点击监听

                   WebServiceActivity.openUrl(SplashActivity.this, "http://www.smartliving.example/agreement.html", "1");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {                     //下划线等相关设置
                    // super applies the default link color and underline first, and the next two
                    // calls override both.
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.navigation_color1));
                    ds.setUnderlineText(false);
                }
            };
            ClickableSpan clickableSpanPrivacy = new ClickableSpan() {        //在点击监听里面设置点击事件，并且做文字颜色和下划线等设置
                @Override
                public void onClick(@NonNull View widget) {                           //点击监听

                    WebServiceActivity.openUrl(SplashActivity.this, "http://www.smartliving.example/privacy.html", "3");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {                     //下划线等相关设置
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.navigation_color1));
                    ds.setUnderlineText(false);
                }
            };

            // Offsets are half-open: 787 to 793 covers six characters, and the second span starts
            // at 794, one character after the first ends. SPAN_EXCLUSIVE_EXCLUSIVE keeps a span
            // from growing when text is inserted at its edges.
            agreementText.setSpan(clickableSpanUserAgreement, 787, 793, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);    //利用setSpan方法将clickableSpan应用到TextView里面特定的位置
            agreementText.setSpan(clickableSpanPrivacy, 794, 800, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            agreementDialog.setContent(agreementText);
            // Taps outside the dialog cannot dismiss it, so the user must press one of its
            // buttons.
            agreementDialog.setCanceledOnTouchOutside(false);
            agreementDialog.setButtonListener(new DialogButtonListener(this));
        }
        // Runs on every call, including when the instance is reused.
        agreementDialog.show();
    }

    private void showUnknownSourceDialog() {
        if (unknownSourceDialog == null) {
            unknownSourceDialog = new SmartDialog.Builder(this);
        }
        unknownSourceDialog.setTitle("注意")
          .setContent("安装应用需要打开未知来源权限，请去设置中开启权限，\n允许安装未知来源应用")
          .setContentTextSize(14)
          .setCanceledOnTouchOutside(true)
          .setNegativeText("取消")
          .setNegativeColor(getResources().getColor(R.color.logger_hint))
          .setPositiveText("去开启")
          .setPositiveColor(getResources().getColor(R.color.navigation_color1))
          .setListener(new SmartDialog.OnButtonClickListener() {
              @Override
              public void onPositiveClick(Dialog dialog) {
                  // The dialog is cancelled before settings open; the result comes back through
                  // onActivityResult with REQUEST_INSTALL_UNKNOWN_APP.
                  dialog.cancel();
                  if (Build.VERSION.SDK_INT >= 26) {
                      openUnknownSourceSettings();
                  }
              }

              @Override
              public void onNegativeClick(Dialog dialog) {
                  dialog.cancel();
              }
          }).create().show();
    }


    private void scheduleSplashNavigation() {
        // The Runnable runs on the main thread after 100 ms and reads firstUse at that moment, not
        // when it was posted.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (firstUse) {
                    showAgreementDialog();
                } else {
                    navigateToHome();
                }

            }
        }, 100);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_splash;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The launch theme must be set before super.onCreate so the window is created with it.
        setTheme(R.style.AppTheme_BrandedLaunch);
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate");
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openUnknownSourceSettings() {
        // The package: URI limits the settings screen to this app's own install permission.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, REQUEST_INSTALL_UNKNOWN_APP);
    }

    /**
     * 0x0033, which is 51 in decimal, links the settings screen's result back to onActivityResult.
     */
    public static final int REQUEST_INSTALL_UNKNOWN_APP = 0x0033;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match; any other result is ignored here.
        if (resultCode == RESULT_OK && requestCode == REQUEST_INSTALL_UNKNOWN_APP) {
            Logger.e("可以安装了,进入首页");
            startSplash();
        }
    }

    /**
     * 安装apk
     */
    private void installApk(final Context context, final File filePath) {
        // ACTION_VIEW with the APK MIME type hands the file to the system package installer.
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        // Below API 24 a plain file URI works; from API 24, passing a file URI to another app
        // throws FileUriExposedException, so a FileProvider content URI with a read grant is used
        // instead. The authority string must match the provider declared for the app.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.setDataAndType(Uri.fromFile(filePath), "application/vnd.android.package-archive");
        } else {
            final Uri common_uri = FileProvider
              .getUriForFile(context, "com.bj.smartbuilding.fileprovider", filePath);
            intent.setDataAndType(common_uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // NEW_TASK is required because the intent is started from the base context rather than
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        getBaseContext().startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Removing the pending splash Runnable stops it from showing a dialog or navigating after
        // the activity is gone; the agreement dialog is then dismissed so its window does not
        // outlive the activity.
        handler.removeCallbacksAndMessages(null);
        dismissDialog();
        super.onDestroy();
    }

    /**
     * Skip calls navigateToHome directly, without checking firstUse.
     */
    @OnClick({R.id.text_skip})
    public void onViewClicked() {
        navigateToHome();
    }

    private void dismissDialog() {
        if (agreementDialog != null) {
            agreementDialog.dismiss();
        }

    }

    private void navigateToHome() {
        // UserCache's login state chooses the destination: the main tabs when logged in, the
        // verify-code login screen otherwise.
        if (UserCache.getInstance().isLogin(this)) {
            startActivityAndFinish(this, MainTabActivity.class);
        } else {
            startActivityAndFinish(this, VerifyCodeLoginActivity.class);
        }
        finish();
    }

    private void startSplash() {
        scheduleSplashNavigation();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG, "onPause");

    }

    /**
     * Builds an alert that cannot be cancelled, with a single confirm button, so the back key and
     * outside taps do not close it; clickListener decides what confirming does.
     */
    public static void showConfirmDialog(Context context, String title, String msg,
                                         DialogInterface.OnClickListener clickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton("确定", clickListener);
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.create().show();
    }

    /**
     * Resolves a content URI to a file path by reading the MediaStore DATA column of the first
     * row. The finally block closes the cursor on every path, including when getColumnIndexOrThrow
     * throws.
     */
    public String getFilePathFromUri(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(uri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Handles the agreement dialog's two buttons; it is a static class that receives the activity
     * explicitly.
     */
    public static class DialogButtonListener implements View.OnClickListener {
        public final SplashActivity activity;

        public DialogButtonListener(SplashActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_negative:          // 不同意用户协议和隐私政策，推出APP
                    activity.dismissDialog();
                    activity.onBackPressedSupport();
                    break;
                case R.id.tv_positive:
                    activity.dismissDialog();
                    // The guide screen is started first, and the flag is then saved with commit,
                    // which writes synchronously, so the next launch reads false.
                    startActivityAndFinish(activity, GuideActivity.class);
                    // 同意，继续下一步
                    SharedPreferences.Editor editor = activity.preferences.edit();
                    editor.putBoolean("isFirstUse", false);
                    editor.commit();
                    break;
            }
        }
    }


}
