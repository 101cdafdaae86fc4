/*
 * Shows a door-entry QR code and opens a door through the door-opening SDK when the phone is
 * shaken or the shake button is tapped. On startup it checks the saved login flag. A logged-in
 * user's QR string and comma-separated open keys come from the server when online, or from the
 * SharedPreferences cache otherwise, and a successful fetch refreshes that cache. A shake or tap
 * starts a timed vibrate-and-slide sequence, calls the SDK and shows an "opening" dialog. SDK
 * results come back through the listener to MyHandler, which shows the outcome, re-arms shaking
 * and after one second restores the back key and close area.
 */
package com.bj.smartbuilding.ui.doorguard;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.util.DpPxUtils;
import com.bj.smartbuilding.ui.util.GsonUtil;
import app.util.NetworkUtils;
import com.bj.smartbuilding.util.QCodeUtil;
import app.util.StatusBarUtils;
import com.bj.smartbuilding.util.StringUtil;
import com.izhihuicheng.api.lling.LLingOpenDoorConfig;
import com.izhihuicheng.api.lling.LLingOpenDoorHandler;
import com.izhihuicheng.api.lling.LLingOpenDoorStateListener;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 家中开门 界面
 */
public class HomeDoorOperateActivity extends BaseActivity implements SensorEventListener, View.OnClickListener {

    /**
     * Public result codes; the failure callback below switches on the literal values 2 to 5, which
     * equal RS_OD_FAILD through RS_CONN_NOFOUND.
     */
    public static final int RS_OD_SUCCESS = 1;
    public static final int RS_OD_FAILD = 2;
    public static final int RS_OD_ERROR = 3;
    public static final int RS_CONN_ERROR = 4;
    public static final int RS_CONN_NOFOUND = 5;

    @Bind(R.id.QCode)
    ImageView QCode;
    @Bind(R.id.llShake)
    LinearLayout llShake;
    @Bind(R.id.ivLeft)
    ImageView ivLeft;
    @Bind(R.id.ivRight)
    ImageView ivRight;
    @Bind(R.id.rlLockOpen)
    RelativeLayout rlLockOpen;
    @Bind(R.id.close)
    ImageView close;
    @Bind(R.id.rlNoLogin)
    RelativeLayout rlNoLogin;
    @Bind(R.id.rlParent)
    RelativeLayout rlParent;
    /**
     * Square QR size in pixels, set from 250dp in initData and read by createQImage's worker
     * thread.
     */
    private int QR_HEIGHT;
    private int QR_WIDTH;

    private SensorManager mSensorManager;

    /**
     * 开门密钥数组
     */
    private String[] openKeys;
    /**
     * Shake gate checked in onSensorChanged: set true in onResume and resetEnableClick, cleared
     * when the handler processes START_SHAKE.
     */
    private boolean isShake;
    private Vibrator mVibrator;
    private SoundPool mSoundPool;
    /**
     * 生成的二维码图片
     */
    private Bitmap bitmap;
    /**
     * 二维码代表的字符串
     */
    private String qCode;
    /**
     * The "account" preferences holding the is_login flag plus the cached "qcode" and "openkeys"
     * strings.
     */
    private SharedPreferences mSp;
    /**
     * 开门密钥 字符串 逗号分隔每个密钥
     */
    private String openKeySp;
    /**
     * Created in initView on the main thread, so messages posted from worker threads and SDK
     * callbacks run their UI work on the main thread.
     */
    private MyHandler mHandler;

    /**
     * Message codes 1 to 3 drive the shake animation; OPENING through CANCEL (4 to 7) share the
     * same handler, so all seven values must stay distinct.
     */
    private static final int START_SHAKE = 1;
    private static final int AGAIN_SHAKE = 2;
    private static final int END_SHAKE = 3;
    /**
     * Sound id returned by SoundPool.load in initView and played on START_SHAKE.
     */
    private int mWeiChatAudio;
    /**
     * Path of the most recent QR JPEG; written before the worker starts and read by the UI-thread
     * runnable that decodes it.
     */
    private String filePath;
    /**
     * 开门方式
     */
    private int openDoorStyle = 1;
    private Bitmap bitmapLogo;

    /**
     * Each call writes a new timestamped file such as qr_<millis>.jpg under getFileRoot. The image
     * is built on a worker thread, then decoded and shown on the UI thread because views may only
     * be touched there. If createQRImage returns false, the ImageView is left unchanged.
     */
    private void createQImage(final String codeString) {
        bitmapLogo = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_in_door);
        filePath = getFileRoot(this) + File.separator + "qr_" + System.currentTimeMillis() + ".jpg";
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean bool = QCodeUtil.createQRImage(codeString, QR_WIDTH, QR_HEIGHT, bitmapLogo, filePath);
                if (bool) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            //iv 显示
                            bitmap = BitmapFactory.decodeFile(filePath);
                            QCode.setImageBitmap(bitmap);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * 获取Id对应开门 二维码 和 开门密钥
     *
     * @param id
     */
    private void getData(final int id) {
        // The parameter map is serialized to JSON and sent as one form field, "$$RequestData$$".
        // Tagging with this lets requests be cancelled by the activity tag.
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "LingLingAPPService");
        map.put("TransName", "getUserOpenDoorMess");
        map.put("userid", id);
        OkHttpUtils
                .post()
                .url("http://server.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failure falls back to the cached QR and keys so the screen still
                        // works offline.
                        Logger.e(e.getMessage());
                        dismissDialog();
                        localDataToOpen();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // parseData dismisses the wait dialog itself, so only onError dismisses it
                        // here.
                        parseData(response);
                    }
                });

    }

    /**
     * 数据无网络时，从本地获取二维码和开门密钥
     */
    private void localDataToOpen() {
        // Empty cached values skip the QR image and leave openKeys as it was, possibly null, which
        // toOpenDoor later replaces with {"-1"}. Example: "k1,k2" splits into ["k1","k2"].
        qCode = mSp.getString("qcode", "");
        openKeySp = mSp.getString("openkeys", "");
        if (!StringUtil.isEmpty(qCode)) {
            createQImage(qCode);
        }
        if (!StringUtil.isEmpty(openKeySp)) {
            openKeys = openKeySp.split(",");
        }
    }

    /**
     * 获取二维码存储路径
     *
     * @param context
     * @return
     */
    private String getFileRoot(Context context) {
        // Prefers the app-specific external directory when storage is mounted; getExternalFilesDir
        // can still return null, so internal filesDir is the fallback.
        String external = Environment.getExternalStorageState();
        if (external.equals(Environment.MEDIA_MOUNTED)) {
            File extFilesDir = context.getExternalFilesDir(null);
            if (extFilesDir != null) {
                return extFilesDir.getAbsolutePath();
            }
        }
        File filesDir = context.getFilesDir();
        return filesDir.getAbsolutePath();
    }

    /**
     * 处理服务器返回的json数据
     *
     * @param response
     */
    private void parseData(String response) {
        // Expects {"Return":{"Code":..},"Response":{"sdkkeys":..,"twoCode":..}}. A missing Code
        // reads as -1 and falls back to the cache. A JSONException, for example a missing "Return"
        // object, is only printed, so no QR image is loaded in that case.
        dismissDialog();
        try {
            JSONObject jsonObj = new JSONObject(response);
            JSONObject returnObj = jsonObj.getJSONObject("Return");
            int code = returnObj.optInt("Code", -1);
            returnObj.optString("Text", "");
            if (code == 0) {
                JSONObject responseObj = jsonObj.getJSONObject("Response");
                String sdkkeys = responseObj.optString("sdkkeys", "");
                // openKeys is replaced only by a non-empty key string.
                if (!StringUtil.isEmpty(sdkkeys)) {
                    openKeys = sdkkeys.split(",");
                }
                String twoCode = responseObj.optString("twoCode", "");
                // Both values are cached even when empty, overwriting earlier cached values before
                // the QR image is generated.
                SharedPreferences.Editor edit = mSp.edit();
                edit.putString("qcode", twoCode);
                edit.putString("openkeys", sdkkeys);
                edit.apply();
                createQImage(twoCode);
            } else {
                localDataToOpen();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        // Width and height are equal, so the QR image is square.
        QR_WIDTH = DpPxUtils.dip2px(this, 250);
        QR_HEIGHT = DpPxUtils.dip2px(this, 250);
        // A user who is not logged in gets the rlNoLogin overlay and no data load, so openKeys
        // stays null.
        mSp = getSharedPreferences("account", Context.MODE_APPEND);
        boolean is_login = mSp.getBoolean("is_login", false);
        if (is_login) {
            rlNoLogin.setVisibility(View.GONE);
            if (NetworkUtils.isNetConnected(this)) {
                requestNet();
            } else {
                localDataToOpen();
            }
        } else {
            rlNoLogin.setVisibility(View.VISIBLE);
        }
    }

    private void requestNet() {
        // Reads the local user row with id 1 and closes the database before the asynchronous
        // request, which needs only the user's id.
        DBUserManager dbUserManager = new DBUserManager(this);
        UserInfo userInfo = dbUserManager.queryUserById(1);
        dbUserManager.closeDB();
        getData(userInfo.getId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_home_door_operate;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.lock_color));

        // The handler must exist before any shake or tap, because both post to it straight away.
        mHandler = new MyHandler(HomeDoorOperateActivity.this);

        // One stream at a time; load is asynchronous and returns an id that is used later for
        // playback.
        mSoundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        mWeiChatAudio = mSoundPool.load(this, R.raw.weichat_audio, 1);

        mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // The back key is allowed until toOpenDoor clears this flag.
        keyBack = true;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Accelerometer values are in m/s², so a resting phone (about 9.8 on one axis) stays below
        // the 17 threshold. A sharp shake, such as x = 20, passes when the gate is open.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            //当用户摇动手机的力度足够就启动动画
            if ((Math.abs(x) > 17 || Math.abs(y) > 17 || Math.abs(z) > 17) && isShake) {
                // Posts START_SHAKE now, AGAIN_SHAKE after 500 ms and END_SHAKE after another 500
                // ms, roughly one second in all, while the door request below starts at once.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            Logger.e("onSensorChanged: shake");
                            mHandler.obtainMessage(START_SHAKE).sendToTarget();
                            Thread.sleep(500);
                            mHandler.obtainMessage(AGAIN_SHAKE).sendToTarget();
                            Thread.sleep(500);
                            mHandler.obtainMessage(END_SHAKE).sendToTarget();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
                toOpenDoor();
                initDialog(R.string.opening);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While keyBack is false the super call is skipped, so back does not finish the
            // activity during an open attempt; CANCEL sets it true again.
            return keyBack ? super.onKeyDown(keyCode, event) : keyBack;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        /**
         * 1、获取传感器管理者
         */
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        /**
         * 2、获得传感器对象
         */
        if (mSensorManager != null) {
            Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                /**
                 * 3、添加一个监听器
                 */
                mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
        isShake = true;
    }

    @Override
    public void onPause() {
        if (mSensorManager != null) {
            // Unregistering before super.onPause stops callbacks before the activity leaves the
            // foreground.
            mSensorManager.unregisterListener(this);
        }
        super.onPause();
    }

    @Override
    @OnClick({R.id.llShake, R.id.close, R.id.rlLockOpen})
    public void onClick(View view) {
        // Close and the lock area both finish the activity. The shake button disables itself until
        // resetEnableClick and then runs the same sequence as a physical shake.
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.llShake:
                // Disabling the button stops repeated taps from starting overlapping open
                // attempts.
                llShake.setEnabled(false);
                llShake.setFocusable(false);
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            Logger.e("click: shake");
                            mHandler.obtainMessage(START_SHAKE).sendToTarget();
                            Thread.sleep(500);
                            mHandler.obtainMessage(AGAIN_SHAKE).sendToTarget();
                            Thread.sleep(500);
                            mHandler.obtainMessage(END_SHAKE).sendToTarget();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
                toOpenDoor();
                initDialog(R.string.opening);
                break;
            case R.id.rlLockOpen:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Disables the lock area and the back key until the handler processes CANCEL. A null key array
     * becomes {"-1"} so the config always gets an array. The SDK reports its result through
     * listener.
     */
    private void toOpenDoor() {
        rlLockOpen.setFocusable(false);
        rlLockOpen.setClickable(false);
        rlLockOpen.setEnabled(false);
        keyBack = false;
        if (openKeys == null) {
            openKeys = new String[]{"-1"};
        }
        LLingOpenDoorConfig doorConfig = new LLingOpenDoorConfig(openDoorStyle, openKeys);
        LLingOpenDoorHandler.getSingle(this).doOpenDoor(doorConfig, listener);
    }

    private boolean keyBack;

    /**
     * 开门逻辑
     */
    private LLingOpenDoorStateListener listener = new LLingOpenDoorStateListener() {

        /**
         * 开始连接
         * @param s
         * @param s1
         * @param i
         */
        @Override
        public void onConnectting(String s, String s1, int i) {
            Logger.e(getString(R.string.start_connect));
        }

        /**
         * 发现设备
         * @param s
         * @param s1
         * @param i
         */
        @Override
        public void onFoundDevice(String s, String s1, int i) {
            Logger.e(getString(R.string.device_found));

        }

        @Override
        public void onOpenFaild(int i, int i1, String errMsg, String s2, String s3) {
            // Failure codes 2 to 5 post OPEN_FAILURE; any other code posts nothing.
            switch (i) {
                case 2:
                case 3:
                case 4:
                case 5:
                    Logger.e(getString(R.string.open_fail));
                    mHandler.obtainMessage(OPEN_FAILURE).sendToTarget();
                    break;
                default:
                    break;
            }

        }

        /**
         * 开门成功
         *
         * @param s
         * @param s1
         * @param i
         */
        @Override
        public void onOpenSuccess(String s, String s1, int i) {
            // Posting success lets the handler re-arm shaking, show the result and schedule
            // CANCEL.
            mHandler.obtainMessage(OPEN_SUCCESS).sendToTarget();

        }

        /**
         * 正在执行 开门
         */
        @Override
        public void onRunning() {

            Logger.e(getString(R.string.opening));
        }
    };

    private AlertDialog dialog;
    private TextView tvOpenStatus;
    private AlertDialog.Builder builder;
    /**
     * Builds a fresh view, builder and dialog on every call after dismissing the previous dialog.
     * The builder is always null by the check below, so a new dialog is created each time. It
     * returns early while the activity is finishing, so no window is shown for a dying activity.
     */
    private void initDialog(int resId) {
        if (isFinishing()) {
            return;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        if (builder != null) {
            builder = null;
        }
        if (dialogView != null && rlParent != null) {
            rlParent.removeView(dialogView);
        }
        dialogView = View.inflate(getApplicationContext(), R.layout.layout_open_door, null);
        tvOpenStatus = (TextView) dialogView.findViewById(R.id.tvOpenStatus);
        if (builder == null) {
            builder = new AlertDialog.Builder(this);
            builder.setView(dialogView);
            dialog = builder.create();
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        tvOpenStatus.setText("");
        // The text comes from the given string resource, such as opening, open_success or
        // open_fail.
        tvOpenStatus.setText(getString(resId));
        dialog.show();
    }

    private static final int OPENING = 4;
    private static final int OPEN_SUCCESS = 5;
    private static final int OPEN_FAILURE = 6;
    private static final int CANCEL = 7;
    private View dialogView;

    /**
     * Called on both success and failure so the next shake or tap is accepted.
     */
    private void resetEnableClick() {
        isShake = true;
        llShake.setEnabled(true);
        llShake.setFocusable(true);
    }

    /**
     * Reads the activity once from the weak reference when constructed and uses that instance for
     * vibration, sound and animation.
     */
    private class MyHandler extends Handler {
        private WeakReference<HomeDoorOperateActivity> mReference;
        private HomeDoorOperateActivity homeDoorOperateActivity;

        public MyHandler(HomeDoorOperateActivity activity) {
            mReference = new WeakReference<>(activity);
            if (mReference != null) {
                homeDoorOperateActivity = mReference.get();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                // Closes the gate first, so later sensor events are ignored until a result re-arms
                // it. Then it vibrates 300 ms, plays the sound once at full volume and normal
                // rate, and slides the images apart.
                case START_SHAKE:
                    isShake = false;
                    homeDoorOperateActivity.mVibrator.vibrate(300);
                    homeDoorOperateActivity.mSoundPool.play(mWeiChatAudio, 1, 1, 0, 0, 1);
                    homeDoorOperateActivity.startAnimation(false);
                    break;
                case AGAIN_SHAKE:
                    // Second 300 ms buzz, 500 ms after the first.
                    homeDoorOperateActivity.mVibrator.vibrate(300);
                    break;
                case END_SHAKE:
                    // Slides both images back to their resting place, ending the sequence.
                    homeDoorOperateActivity.startAnimation(true);
                    break;
                case OPENING:
                    break;
                // A success or failure message shows the result in a new dialog and schedules
                // CANCEL 1000 ms later, so the message stays visible for about a second.
                case OPEN_SUCCESS:
                    /**
                     * 恢复摇一摇状态
                     */
                    resetEnableClick();

                    Logger.e("OPEN_SUCCESS");
                    initDialog(R.string.open_success);
                    mHandler.sendEmptyMessageDelayed(CANCEL, 1000);

                    break;
                case OPEN_FAILURE:
                    Logger.e("OPEN_FAILURE");
                    initDialog(R.string.open_fail);

                    /**
                     * 恢复摇一摇状态
                     */
                    resetEnableClick();
                    mHandler.sendEmptyMessageDelayed(CANCEL, 1000);


                    break;
                // Restores the back key and the lock area that toOpenDoor disabled, and dismisses
                // the result dialog.
                case CANCEL:
                    keyBack = true;
                    rlLockOpen.setFocusable(true);
                    rlLockOpen.setClickable(true);
                    rlLockOpen.setEnabled(true);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (builder != null) {
                        builder = null;
                    }
                    if (dialogView != null) {
                        rlParent.removeView(dialogView);
                    }

                    Logger.e("CANCEL");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 摇一摇开始和结束动画
     *
     * @param isEnd
     */

    private void startAnimation(boolean isEnd) {
        // Offsets are fractions of each image's own width. The start animation moves the left
        // image from 0 to -0.5 and the right from 0 to +0.5 over 200 ms; the end animation
        // reverses this. For a 200 px image that is 100 px each way.
        float leftFrom;
        float leftTo;
        float rightFrom;
        float rightTo;

        if (isEnd) {
            leftFrom = -0.5f;
            leftTo = 0.0f;
            rightFrom = 0.5f;
            rightTo = 0.0f;
        } else {
            leftFrom = 0.0f;
            leftTo = -0.5f;
            rightFrom = 0.0f;
            rightTo = 0.5f;
        }

        TranslateAnimation translateAnimationLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, leftFrom, Animation.RELATIVE_TO_SELF, leftTo,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimationLeft.setDuration(200);
        // fillAfter keeps the images apart between START_SHAKE and END_SHAKE instead of snapping
        // back when each 200 ms animation ends.
        translateAnimationLeft.setFillAfter(true);

        TranslateAnimation translateAnimationRight = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, rightFrom, Animation.RELATIVE_TO_SELF, rightTo,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimationRight.setDuration(200);
        translateAnimationRight.setFillAfter(true);
        if (isEnd) {
            translateAnimationRight.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        ivLeft.startAnimation(translateAnimationLeft);
        ivRight.startAnimation(translateAnimationRight);
    }

    @Override
    protected void onDestroy() {
        // Frees the logo bitmap decoded in createQImage; the null check covers users who never
        // reached QR generation.
        super.onDestroy();
        if (bitmapLogo != null) {
            bitmapLogo.recycle();
        }
    }
}
