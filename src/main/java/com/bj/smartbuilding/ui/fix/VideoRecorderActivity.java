/*
 * Hold-to-record video screen that returns the recorded clip and a thumbnail to its caller.
 * Pressing the record control starts the recorder and a handler tick loop that advances the
 * progress bar every 100 ms. Releasing either discards the clip, when it is too short or the
 * finger slid up to cancel, or saves it and shows the send view. From there the confirm listener
 * takes a frame, saveThumbnailFile writes and compresses it, and the handler's message 1 returns
 * both paths with result code 105 and finishes. The static accessors let the listener classes in
 * this package read and change this activity's fields.
 */
package com.bj.smartbuilding.ui.fix;

import android.support.annotation.Nullable;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bj.smartbuilding.R;
import app.util.StatusBarUtils;
import com.bj.smartbuilding.video.SendView;
import com.bj.smartbuilding.video.VideoProgressBar;
import com.umeng.analytics.MobclickAgent;

import media.video.recorder.util.MediaRecorderHelper;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * 录制界面
 */
public class VideoRecorderActivity extends AppCompatActivity {
    // 录制界面帮助类
    public MediaRecorderHelper recorder;
    // 录制进度条
    public VideoProgressBar progressBar;
    // 录制进度数
    public int progress;
    // 按住拍摄
    public TextView pressControl;
    // 提示文字
    public TextView infoText;
    public TextView textView;
    // 取消模式
    public boolean cancelMode;
    // 切换按钮
    public RelativeLayout switchLayout;
    // 录制布局
    public RelativeLayout recordLayout;
    // 发送布局
    public SendView sendView;
    // 缓存目录
    public String cacheDir;
    // 视频缩略图文件
    public File thumbnailFile;
    /**
     * First holds the absolute path of the uncompressed thumbnail, then is replaced with the
     * compressor's output path when message 1 arrives.
     */
    public String thumbnailPath;
    /**
     * Set from the recorder's output path by the confirm listener and read back to pull the
     * thumbnail frame.
     */
    public String videoPath;
    /**
     * Created by showProgressDialog and dismissed in handler message 1; it stays null until the
     * confirm button has been tapped.
     */
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_recorder);
        StatusBarUtils.setStatusBarColor(this, android.support.v4.content.ContextCompat.getColor(this, R.color.black));
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.main_surface_view);
        recorder = new MediaRecorderHelper(this);
        recorder.setRecordType(1);
        recorder.setOutputDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES));
        // Each activity instance picks a random .mp4 name in the public Movies directory, so
        // separate recording sessions don't share a file name.
        recorder.setOutputName(UUID.randomUUID() + ".mp4");
        recorder.setSurfaceView(surfaceView);
        sendView = (SendView) findViewById(R.id.view_send);
        infoText = (TextView) findViewById(R.id.tv_info);
        pressControl = (TextView) findViewById(R.id.main_press_control);
        pressControl.setOnTouchListener(pressTouchListener);
        findViewById(R.id.btn_close).setOnClickListener(new CloseClickListener(this));
        // The send view's buttons use field listeners that were built when the activity object was
        // constructed, not here.
        sendView.cancelButton.setOnClickListener(sendCancelListener);
        sendView.confirmButton.setOnClickListener(sendConfirmListener);
        recordLayout = (RelativeLayout) findViewById(R.id.record_layout);
        switchLayout = (RelativeLayout) findViewById(R.id.btn_switch);
        switchLayout.setOnClickListener(new SwitchClickListener(this));
        progressBar = (VideoProgressBar) findViewById(R.id.main_progress_bar);
        // progressEndListener saves the clip when the bar runs out, which can happen while the
        // finger is still down.
        progressBar.setOnProgressEndListener(progressEndListener);
        progressBar.setCancel(true);
        // The thumbnail cache sits under the external storage root. mkdirs also creates missing
        // parent folders, and its result is not checked.
        cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/uib/cache";
        File file = new File(cacheDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The thumbnail file name is fixed once here, so every saveThumbnailFile call on this
        // instance writes the same file.
        thumbnailFile = new File(cacheDir, UUID.randomUUID() + ".jpg");
    }

    // 供同包的点击监听类访问
    public static MediaRecorderHelper getRecorder(VideoRecorderActivity activity) {
        return activity.recorder;
    }

    public static SendView getSendView(VideoRecorderActivity activity) {
        return activity.sendView;
    }

    public static TextView getInfoText(VideoRecorderActivity activity) {
        return activity.infoText;
    }

    public static void showProgressDialog(VideoRecorderActivity activity) {
        activity.showProgressDialog();
    }

    public static String getVideoPath(VideoRecorderActivity activity) {
        return activity.videoPath;
    }

    public static RelativeLayout getRecordLayout(VideoRecorderActivity activity) {
        return activity.recordLayout;
    }

    /**
     * Returns the stored value so callers can use it inline; the confirm listener ignores it.
     */
    public static String setVideoPath(VideoRecorderActivity activity, String videoPath) {
        activity.videoPath = videoPath;
        return videoPath;
    }

    public static void saveThumbnailFile(VideoRecorderActivity activity, Bitmap bitmap) {
        activity.saveThumbnailFile(bitmap);
    }

    /**
     * 开始录制
     */
    private void beginRecording() {
        startRecordAnimation();
        progress = 0;
        // Removing pending tick messages first keeps a single tick loop running; otherwise a
        // second loop would double the rate at which progress climbs.
        handler.removeMessages(0);
        // The first tick is sent at once, so the bar is drawn at 0 before the first 100 ms delay.
        handler.sendMessage(handler.obtainMessage(0));
    }

    /**
     * 恢复录制状态
     */
    private void resetState(boolean isSaveVideo) {
        endRecordAnimation();
        progressBar.setCancel(true);
        progress = 0;
        // Clearing pending ticks stops the progress loop even if the recorder still reports that
        // it is recording.
        handler.removeMessages(0);
        infoText.setText("双击放大");
        // Only a saved clip swaps the record controls for the send view; a discarded clip leaves
        // the record layout showing.
        if (isSaveVideo) {
            recordLayout.setVisibility(View.GONE);
            sendView.show();
        }
    }

    /**
     * 开启录制动画
     */
    private void startRecordAnimation() {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator objAnim1 = ObjectAnimator.ofFloat(pressControl, "scaleX", 1.0f, 0.5f);
        ObjectAnimator objAnim2 = ObjectAnimator.ofFloat(pressControl, "scaleY", 1.0f, 0.5f);
        ObjectAnimator objAnim3 = ObjectAnimator.ofFloat(progressBar, "scaleX", 1.0f, 1.3f);
        ObjectAnimator objAnim4 = ObjectAnimator.ofFloat(progressBar, "scaleY", 1.0f, 1.3f);
        set.playTogether(objAnim1, objAnim2, objAnim3, objAnim4);
        // Over 250 ms the press control shrinks to half size while the progress bar grows by 30%;
        // endRecordAnimation plays the exact reverse.
        set.setDuration(250).start();
    }

    /**
     * 开启结束动画
     */
    private void endRecordAnimation() {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator objAnim1 = ObjectAnimator.ofFloat(pressControl, "scaleX", 0.5f, 1.0f);
        ObjectAnimator objAnim2 = ObjectAnimator.ofFloat(pressControl, "scaleY", 0.5f, 1.0f);
        ObjectAnimator objAnim3 = ObjectAnimator.ofFloat(progressBar, "scaleX", 1.3f, 1.0f);
        ObjectAnimator objAnim4 = ObjectAnimator.ofFloat(progressBar, "scaleY", 1.3f, 1.0f);
        set.playTogether(objAnim1, objAnim2, objAnim3, objAnim4);
        set.setDuration(250).start();
    }

    public View.OnTouchListener pressTouchListener = new View.OnTouchListener() {
        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View v, MotionEvent event) {
            final int action = event.getAction();
            final int id = v.getId();
            // Touches from any view other than the press control skip every branch and return
            // false.
            switch (id) {
                case R.id.main_press_control:
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            recorder.startRecord();
                            beginRecording();
                            // Returning true on ACTION_DOWN consumes the gesture, so the view
                            // keeps receiving the MOVE and UP events that follow.
                            return true;
                        case MotionEvent.ACTION_UP:
                            // progress counts 100 ms ticks, so 10 ticks is about one second.
                            // Releasing after fewer ticks throws the clip away. At 0 ticks nothing
                            // was ticked yet, so any running recording is discarded and the UI is reset.
                            if (!cancelMode) {
                                if (progress == 0) {
                                    if (recorder.isRecording()) {
                                        recorder.stopAndDiscard();
                                    }
                                    resetState(false);
                                } else if (progress < 10) {
                                    recorder.stopAndDiscard();
                                    Toast.makeText(VideoRecorderActivity.this, "时间太短", Toast.LENGTH_SHORT).show();
                                    resetState(false);
                                } else {
                                    recorder.stopAndSave();
                                    resetState(true);
                                }
                            } else {
                                // Sliding up always discards the clip, whatever its recorded
                                // length.
                                recorder.stopAndDiscard();
                                Toast.makeText(VideoRecorderActivity.this, "取消保存", Toast.LENGTH_SHORT).show();
                                resetState(false);
                            }
                            break;
                        case MotionEvent.ACTION_MOVE:
                            float currentY = event.getY();
                            // getY() is measured from the view's top, so deltaY is how far the
                            // finger sits above it. At y = -15, deltaY = 15 > 10 and cancel mode
                            // turns on; at y = -5 it stays off.
                            float deltaY = 0 - currentY;
                            if (deltaY > 10) {
                                cancelMode = true;
                            } else {
                                cancelMode = false;
                            }
                            refreshHintText();
                            break;
                    }
            }
            // UP and MOVE also end here with false, unlike DOWN, which returned true above.
            return false;
        }
    };

    /**
     * 进度结束监听
     */
    public VideoProgressBar.OnProgressEndListener progressEndListener = new VideoProgressBar.OnProgressEndListener() {
        @Override
        public void onProgressEnd() {
            progressBar.setCancel(true);
            // Saves the clip as soon as the bar reports its end; resetting the UI still waits for
            // the ACTION_UP branch.
            recorder.stopAndSave();
        }
    };

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Each tick draws the current progress. Only while the recorder reports
                    // recording does it increment and schedule the next tick 100 ms later, so
                    // after about 3 s progress is near 30; once recording stops the loop ends
                    // after one last draw.
                    progressBar.setProgress(progress);
                    if (recorder.isRecording()) {
                        Log.e("progress", progress + "");
                        progress++;
                        sendMessageDelayed(handler.obtainMessage(0), 100);
                    }
                    break;
                case 1:
                    // Message 1 comes from the thumbnail compressor's callback and dismisses the
                    // dialog opened by the confirm listener, so that dialog must already exist.
                    progressDialog.dismiss();
                    thumbnailPath = (String) msg.obj;
                    recordLayout.setVisibility(View.VISIBLE);
                    Intent intent = new Intent();
                    intent.putExtra("videoUrl", recorder.getOutputPath());
                    intent.putExtra("videoThumbnailUrl", thumbnailPath);
                    // The caller receives result code 105 with the extras videoUrl and
                    // videoThumbnailUrl, and the activity finishes right after.
                    VideoRecorderActivity.this.setResult(105, intent);
                    VideoRecorderActivity.this.finish();
                    break;
            }
        }
    };

    private void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在处理，请稍后...");
        // Taps outside the dialog don't close it, so it normally stays up until message 1 arrives.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * 刷新文字提示
     */
    private void refreshHintText() {
        if (cancelMode) {
            infoText.setText("松手取消");
        } else {
            infoText.setText("上滑取消");
        }
    }

    /**
     * Both field listeners are built with this during construction, before onCreate; their
     * constructors only store the reference, and the fields they read are set by the time they are
     * tapped.
     */
    public View.OnClickListener sendCancelListener = new RetakeClickListener(this);

    public View.OnClickListener sendConfirmListener = new PreviewClickListener(this);

    private void saveThumbnailFile(Bitmap bitmap) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(thumbnailFile);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (FileNotFoundException e) {
            // A file that cannot be opened is only logged; the steps below still run.
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // This uncompressed file's path is kept until message 1 overwrites it with the compressed
        // output path.
        thumbnailPath = thumbnailFile.getAbsolutePath();
        Tiny.FileCompressOptions option = new Tiny.FileCompressOptions();
        // Tiny compresses the file with default options and reports through the callback, which
        // posts the output path as message 1 to the handler created with this activity.
        Tiny.getInstance().source(thumbnailPath).asFile().withOptions(option).compress(new FileCallback() {

            @Override
            public void callback(boolean success, String outputPath, Throwable e) {
                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = outputPath;
                handler.sendMessage(msg);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with MobclickAgent.onResume below so analytics sees when the screen is in the
        // foreground.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The progress bar is put back in its cancel state every time the screen returns to the
        // foreground.
        progressBar.setCancel(true);
    }
}
