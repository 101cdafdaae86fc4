/*
 * Shows a download dialog that fetches an update APK, shows its progress and then hands it to the
 * system installer. The constructor posts a task that runs on a single-thread executor. That task
 * either reuses a finished file (flagged in shared preferences under the version key) or calls
 * downloadApk. downloadApk streams the response into apkFile, while polls on the handler compare
 * the file's size with contentLength every 500 ms and install at 100%. The finished flag, the
 * handler and downloadTask tie the dialog's close to these pollers and to the worker.
 */
package app.dialog;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.account.UserCache;
import app.device.SharedPrefsHelper;
import app.util.ToastUtil;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.progress.NumberProgressBar;
import com.orhanobut.logger.Logger;
import com.smarttop.library.utils.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class AppDownloadDialog extends Dialog implements View.OnClickListener, Runnable {

    public NumberProgressBar progressBar;
    public TextView closeButton;

    public Activity activity;

    /**
     * Set by dismiss or by a poll that reaches 100%. Every poll checks it first and stops
     * rescheduling, so no pending runnable updates the bar after the dialog has closed.
     */
    public boolean finished = false;
    /**
     * Written on the worker thread by readContentLength and read by the polls as the divisor for
     * progress; it is -1 when the server reports no length.
     */
    public long contentLength;
    public String downloadUrl;
    /**
     * Serves both as the preferences key that marks a completed download and as part of the file
     * name, so setVersion must run before the posted download task starts.
     */
    public String version = "";
    public File downloadDir;
    public Future downloadTask;
    /**
     * Assigned in downloadApk before the connection opens, so a poll always has a file to measure.
     */
    public File apkFile;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
    };

    public AppDownloadDialog(@NonNull Activity activity, String downloadUrl) {
        super(activity);
        configureWindow();
        setCanceledOnTouchOutside(false);
        downloadDir = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
        if (!downloadDir.exists()) {
            downloadDir.mkdir();
        }
        this.activity = activity;
        this.downloadUrl = downloadUrl;
        initView(activity);
    }

    @Override
    public void dismiss() {
        // The order matters: finished stops any poll already queued, removing the callbacks drops
        // pending ones, and cancel(true) interrupts the worker so its copy loop exits.
        finished = true;
        handler.removeCallbacksAndMessages(null);
        if (null != downloadTask && !downloadTask.isDone()) {
            downloadTask.cancel(true);
        }
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    // 轮询已下载文件大小并更新进度
    @Override
    public void run() {
        if (finished) {
            return;
        }
        double progress;
        try {
            long downloadedLength = measureFileLength(apkFile);
            // Example: 1,990,000 of 2,000,000 bytes gives 0.995, which floors to 99 and
            // reschedules; only the full 2,000,000 gives 100.
            progress = downloadedLength * 1.0 / contentLength;
            Logger.e("progress: a= %f", progress);
            int p = (int) Math.floor(progress * 100);
            progressBar.setProgress(p);
            if (p == 100) {
                finished = true;
                // Marks this version as fully downloaded, so the next time the dialog opens it
                // installs the saved file instead of downloading again.
                SharedPrefsHelper.getInstance(activity).putBoolean(version, true);
                installAndDismiss();
            } else {
                handler.postDelayed(this, 500);
            }
        } catch (IOException e) {
            ToastUtil.showToast(activity, "下载出错，请稍后再试！");
            Logger.e(e.toString());
        }


    }

    private void configureWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        lp.windowAnimations = R.style.SelectedDialogAnimation;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    private void installAndDismiss() {
        if (apkFile.getAbsolutePath().endsWith(".apk")) {
            installApk(apkFile);
        }
        // Calls Dialog's own dismiss and so skips the override's cancel step; the caller has
        // already set finished.
        super.dismiss();
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setProgressColor(@ColorInt int color) {
        progressBar.setProgressColor(color);
    }

    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_app_download, null);
        progressBar = (NumberProgressBar) contentView.findViewById(R.id.progress_number);
        closeButton = (TextView) contentView.findViewById(R.id.btn_close);
        closeButton.setOnClickListener(this);
        progressBar.setBgColor(context.getResources().getColor(R.color.C9));
        Logger.d("down load url:%s", downloadUrl);

        // Posting defers the executor submission until the message loop runs after the constructor
        // returns, which gives the caller time to call setVersion.
        handler.post(new Runnable() {
            @Override
            public void run() {
        downloadTask = Executors.newSingleThreadExecutor().submit(new Runnable() {
            @Override
            public void run() {
                if (SharedPrefsHelper.getInstance(context).getBoolean(version, false)) {
                    File file = new File(downloadDir.getAbsolutePath() + File.separator + buildApkName());
                    if (file.exists()) {
                        installApk(file);
                    } else {
                        // The flag says done but the file is gone, so the flag is cleared and a
                        // fresh download starts.
                        SharedPrefsHelper.getInstance(context).putBoolean(version, false);
                        downloadApk(downloadUrl);
                    }
                } else {
                    downloadApk(downloadUrl);
                }
            }
        });
            }
        });
        super.setContentView(contentView);
    }

    private long readContentLength(HttpURLConnection urlConnection) throws IOException {
        int contentLength = urlConnection.getContentLength();
        this.contentLength = contentLength;
        Logger.e("apk length: %d", this.contentLength);
        // Starts the size polling 100 ms after the length is known; run() then keeps rescheduling
        // itself.
        handler.postDelayed(this, 100);
        return contentLength;
    }

    private File downloadApk(String apkUrl) {
        Logger.e("apk or patch url: %s", apkUrl);
        int responseCode;
        File file;
        String path = downloadDir.getAbsolutePath() + File.separator + buildApkName();
        file = new File(path);
        SharedPrefsHelper.getInstance(activity).putStringAsync("file_name", path);
        Logger.e("apk or patch save path: %s", file.getAbsolutePath());
        if (file.exists()) {
            // Any earlier partial file is removed so that the measured size counts only this
            // download's bytes.
            file.delete();
        }
        apkFile = file;
        try {
            HttpURLConnection urlConnection = (HttpURLConnection) new URL(apkUrl).openConnection();
            // Asks for the raw, uncompressed body so that the bytes written to the file can be
            // compared with Content-Length.
            urlConnection.setRequestProperty("Accept-Encoding", "identity");
            urlConnection.connect();
            readContentLength(urlConnection);
            InputStream is = urlConnection.getInputStream();
            OutputStream os = new FileOutputStream(file);
            byte[] bytes = new byte[1024];
            int len = 0;

            responseCode = urlConnection.getResponseCode();
            if (responseCode >= 400) {
                ToastUtil.showToast(activity, "下载出错，错误码: " + responseCode);
            } else {
                // Checks for interruption on each 1 KB chunk, so cancel(true) from dismiss ends
                // the copy between reads.
                while (!Thread.currentThread().isInterrupted() && (len = is.read(bytes)) != -1) {
                    os.write(bytes, 0, len);
                }
            }

            // A final poll after the copy loop. Unlike run(), it also finishes when contentLength
            // is not positive, and it clears the user cache before installing.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (finished) {
                        return;
                    }
                    double progress;
                    try {
                        long downloadedLength = measureFileLength(apkFile);
                        progress = downloadedLength * 1.0 / contentLength;
                        Logger.e("progress: a= %f", progress);
                        int p = (int) Math.floor(progress * 100);
                        progressBar.setProgress(p);
                        if (p == 100 || contentLength <= 0) {
                            finished = true;
                            SharedPrefsHelper.getInstance(activity).putBoolean(version, true);
                            UserCache.getInstance().clearUserCache(activity);
                            installAndDismiss();
                        } else {
                            handler.postDelayed(this, 500);
                        }
                    } catch (IOException e) {
                        ToastUtil.showToast(activity, "下载出错，请稍后再试！");
                        Logger.e(e.toString());
                    }

                }
            });

            urlConnection.disconnect();
            os.close();
            is.close();

        } catch (IOException e) {
            ToastUtil.showToast(activity, "下载出错，请稍后再试！");
            LogUtil.e("下载异常", e.toString());
            // Any I/O failure during the connection or the copy closes the dialog through the
            // override, which stops the pollers.
            dismiss();
        }
        return file;
    }

    private String buildApkName() {
        // The same name is built on both the cached-install path and the download path, so the two
        // always agree on the file location.
        return "youbohui" + "_" + version + ".apk";
    }

    public void installApk(File apk) {
        if (apk != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // From API 24 a content Uri from FileProvider with a read grant is used. Older
            // releases make the file world-readable and pass a file Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //设置intent的Flag
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                apk.setReadable(true, false);
                intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
            }
            activity.startActivity(intent);
        }
    }

    private long measureFileLength(File apk) throws IOException {
        long length;
        if (apk.exists()) {
            FileInputStream fis = new FileInputStream(apk);
            // Takes available() on a fresh stream as the file's byte count.
            length = fis.available();
            fis.close();
        } else {
            // A missing file is created empty and counts as 0 bytes, so the poll keeps waiting
            // instead of failing.
            apk.createNewFile();
            length = 0L;
        }
        return length;
    }

}
