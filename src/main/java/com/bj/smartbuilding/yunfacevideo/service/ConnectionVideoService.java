/*
 * Runs a foreground Android service that drives a voice and video call SDK for the app, and talks
 * to the rest of the app only through broadcasts. At startup, onCreate registers this class as the
 * SDK's connection and call-state listener, initialises the SDK, registers the dial receiver and
 * connects with the cached token through pushDaemon. ACTION_DIAL broadcasts reach MyVedioReciver,
 * which places single, group or preview-image calls. SDK callbacks then feed voipSwitch, which
 * either reports a final state or redials every 3 s while the recallTimer window is open. The
 * fields callType, uid, hangupReason, isRecall and the three timers are shared between the
 * receiver, the SDK callbacks and the Timer threads.
 */
package com.bj.smartbuilding.yunfacevideo.service;

import android.support.v4.app.NotificationCompat;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.os.Process;
import android.util.Log;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.yunfacevideo.DefineAction;
import com.bj.smartbuilding.yunfacevideo.InCallActivity;
import com.bj.smartbuilding.yunfacevideo.VideoConverseActivity;
import com.bj.smartbuilding.yunfacevideo.tools.CameraWindow;
import com.bj.smartbuilding.yunfacevideo.tools.TakeCameraTool;
import com.lanlevio.api.CallType;
import com.lanlevio.api.UCSCall;
import com.lanlevio.api.UCSCameraType;
import com.lanlevio.api.UCSService;
import com.lanlevio.listenerInterface.CallStateListener;
import com.lanlevio.listenerInterface.ConnectionListener;
import com.welrato.UCSManager;
import com.welrato.data.UcsReason;
import com.welrato.listener.ILoginListener;
import com.welrato.tools.CustomLog;

import app.account.UserCache;
import app.util.EmptyUtils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 连接中心服务
 *
 */
public class ConnectionVideoService extends Service implements ILoginListener, ConnectionListener, CallStateListener {

    public static final String TAG = ConnectionVideoService.class.getName();
    /**
     * Used as the notification channel id by both onCreate and onStartCommand.
     */
    public static final String GRAY_SERVICE_ID = "1001";

    /**
     * The nested class is initialised on the first getServiceInstance call, which builds one
     * instance through the public constructor; that instance is not the one Android creates when
     * it starts this service.
     */
    public static class Holder{
        public static ConnectionVideoService helper = new ConnectionVideoService();
    }

    public static ConnectionVideoService getServiceInstance(){
        return Holder.helper;
    }

    /**
     * Dial type from the ACTION_DIAL "type" extra (1 to 5); the redial task later reads it again
     * and only redials for 1 and 3.
     */
    public int callType ;
    /**
     * Callee id from the last dial request; group and preview-image dials split it on commas into
     * several ids.
     */
    public String uid;
    /**
     * Reason code of the most recent hangup or dial failure; the recall window reports it when it
     * expires.
     */
    public int hangupReason;
    /**
     * recallTimer bounds the whole redial window, recallIntervalTimer delays each single redial
     * and timer ticks the call duration. Each one is nulled after cancel, so the matching start
     * method builds a new Timer, since a cancelled Timer cannot schedule again.
     */
    public Timer recallTimer,timer,recallIntervalTimer;
    public MyVedioReciver mVedioReciver;
    /**
     * PCM bytes loaded by initRecording and replayed in a loop by readRecordingData.
     */
    public byte[] testData;

    /** 音频回调文件名 */
    public final String playFileName = "/sdcard/playout_t.pcm";
    /** 音频回调文件流 */
    public FileOutputStream fosPlay = null;

    /**
     * dataLen is the size of testData and readIndex is the next offset to copy from.
     */
    public int dataLen = 0;
    public int readIndex = 0;

    /**
     * True while a redial window is open. It is touched from SDK callbacks and Timer threads, and
     * while it is true onIncomingCall drops incoming calls.
     */
    public AtomicBoolean isRecall = new AtomicBoolean(false);
    /**
     * Set when login fails, so pushDaemon reconnects even if UCSManager still reports a
     * connection.
     */
    public boolean isNeedConnectTcp = false;
    public ConnectionVideoService() {
    }
    /**
     * Duration counters; startCallTimer resets them and only its timer task advances them.
     */
    public int secondDuration = 0;
    public int minuteDuration = 0;
    public int hourDuration = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate执行...");
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // android 8.0 必须创建通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(GRAY_SERVICE_ID, "楼宇通", NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
            Notification notification = new NotificationCompat.Builder(this)
                    .setChannelId(GRAY_SERVICE_ID)
                    .setSmallIcon(R.mipmap.icon_small_logo)
                    .setContentTitle("楼宇通")
                    .setContentText("正在运行中轻点继续")
                    .setAutoCancel(true)
                    .build();
            startForeground(1, notification);
        }
        // SDK setup runs on a worker thread. Listeners are added before init and before the
        // connect in pushDaemon, so the SDK can deliver callbacks to this service as soon as it
        // starts.
        new Thread(new Runnable() {
            @Override
            public void run() {
                UCSService.addConnectionListener(ConnectionVideoService.this);
                /** 监听语音电话呼叫状态 */
                UCSCall.addCallStateListener(ConnectionVideoService.this);
                UCSCall.setCameraPreViewStatu(ConnectionVideoService.this,false);
                UCSCall.setExtAudioTransEnable(ConnectionVideoService.this,false);
                UCSService.init(ConnectionVideoService.this, true);
                /** 初始化广播action的包前缀 */
                DefineAction.initAction(getPackageName());
                // Must come after initAction, because the filter reads DefineAction action strings
                // that initAction builds from the package name.
                registerViderReceiver();
                pushDaemon();
            }
        }).start();
    }

    @android.support.annotation.Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy执行...");
        CustomLog.i("Yun_Face", "onDestroy ... ");
        // Tears down in the reverse order of setup: the receiver, then the SDK. After that it ends
        // the app's whole process.
        unRegisterVideoReceiver();
        UCSService.uninit();
        Process.killProcess(Process.myPid());
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand执行...");
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // android 8.0 必须创建通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(GRAY_SERVICE_ID, "楼宇通", NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
            Notification notification = new NotificationCompat.Builder(this)
                    .setChannelId(GRAY_SERVICE_ID)
                    .setSmallIcon(R.mipmap.icon_small_logo)
                    .setContentTitle("楼宇通")
                    .setContentText("正在运行中轻点继续")
                    .setAutoCancel(true)
                    .build();
            startForeground(1, notification);
            stopForeground(true);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void registerViderReceiver() {
        // Reuses an existing receiver object. On API 33 and above it is registered as not
        // exported, so broadcasts from other apps never reach it.
        if(mVedioReciver == null){
            mVedioReciver = new MyVedioReciver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(DefineAction.ACTION_DIAL);
        filter.addAction(DefineAction.ACTION_CALL_STOP_RECALL_TIMER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mVedioReciver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mVedioReciver, filter);
        }
    }

    /**
     * Does nothing when no video token is cached. The result of UCSManager.connect arrives later
     * in onLogin, which sets isNeedConnectTcp for the next call here.
     */
    public void pushDaemon(){
        String authToken = UserCache.getInstance().getVideoToken(this);
        if(EmptyUtils.isBlank(authToken)){
            return;
        }
        //若上次登陆失败或尚未连接,则重新连接
        if(isNeedConnectTcp || !UCSManager.isConnect())
            UCSManager.connect(authToken,ConnectionVideoService.this);
    }


    /** 音频回调 */
    @Override
    public int readRecordingData(byte[] audioSamples, int nSamples) {
        // Loops over testData in chunks of nSamples bytes, wrapping to 0 when a chunk would run
        // past the end. Example: with dataLen 1000 and nSamples 320 it reads at 0, 320 and 640,
        // then 960+320 > 1000, so it restarts at 0. It returns -1 whenever the data is not larger
        // than the request, including before initRecording, when dataLen is 0.
        if(dataLen > nSamples){
            if(readIndex + nSamples > dataLen){
                readIndex = 0;
            }
            System.arraycopy(testData, readIndex, audioSamples, 0, nSamples);
            readIndex += nSamples;
        }else{
            return -1;
        }

        return 0;
    }

    /** 回调音频给VoIP */
    @Override
    public int writePlayoutData(byte[] audioSamples, int size) {
        // Appends playout bytes to the file opened by initPlayout and returns -1 if no stream is
        // open. A write error is only printed, and the method still returns 0.
        if(null != fosPlay){
            try {
                fosPlay.write(audioSamples, 0, size);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            return -1;
        }

        return 0;
    }

    @Override
    public void onConnectionSuccessful() {
        Log.d("Yun_Face", "yunsdk connection successful");
        /** 设置是否打开720P */
        UCSCall.set720pEnable(getSharedPreferences("YZX_DEMO_DEFAULT", Activity.MODE_PRIVATE).getBoolean("YZX_720P", false));
    }

    @Override
    public void onConnectionFailed(UcsReason reason) {
        Log.d("Yun_Face", "yunFaceSdk connect failure...:" + reason.getReason());
        if(reason.getMsg().length() > 0){
            Log.i("Yun_Face", "CONNECTION_FAILED:" + reason.getMsg() );
        }
        // Only reason 300207 produces a kickout broadcast; every other failure code is just
        // logged.
        if(reason.getReason() == 300207){
            sendBroadcast(new Intent(DefineAction.ACTION_NET_ERROR_KICKOUT));
        }
    }

    @Override
    public void onLogin(UcsReason reason) {
        // The code treats 300107 as a successful login and stops listening for login results. Any
        // other code marks the connection to be redone on the next pushDaemon.
        if (reason.getReason() == 300107) {
            Log.d("Yun_Face", "yunFaceSdk login success");
            isNeedConnectTcp = false;
            UCSManager.removeLoginListener(this);
        }else{
            isNeedConnectTcp = true;
            Log.d("Yun_Face", "yunFaceSdk login failure...:" + reason.getReason());
        }
    }

    @Override
    public void onHangUp(String uId, UcsReason reason) {
        CustomLog.i("onHangUp CURRENT_ID:" + uId + "SERVICE:" + reason.getReason());
        // Copies the call id into the static fields of both call activities before ringing stops
        // and the reason is classified.
        VideoConverseActivity.IncomingCallId = uId;
        InCallActivity.incomingCallId = uId;
        UCSCall.stopCallRinging(this);
        voipSwitch(reason);
    }

    @Override
    public void onConnecting(String uId) {
        // Plays the asset tone while the call is being placed; onHangUp stops it.
        UCSCall.startCallRinging(this,"dialling_tone.pcm");
    }

    @Override
    public void onDialFailed(String uId, UcsReason reason) {
        CustomLog.i("onDialFailed CURRENT_ID:" + uId + "          SERVICE:" + reason.getReason() + "   MSG:" + reason.getMsg());
        voipSwitch(reason);
    }

    @Override
    public void onTransPreviewImg(String uId,byte[] previewImgData,int imgLen){
        CustomLog.v("onTransPreviewImg ...");
        // Sent as a sticky broadcast, so a receiver registered later still gets the last preview
        // image.
        sendStickyBroadcast(new Intent(DefineAction.ACTION_PREVIEW_IMG_STATE).putExtra("previewImgData",  previewImgData));
    }

    /**
     * Serves both callType 3 and 5 when preview images are enabled. It hangs up any current call,
     * takes a photo, then closes the camera window and dials a video call to every comma-separated
     * id with that image. This path never starts the recall window.
     */
    private void previewImgDial(){
        UCSCall.setHangup();//拨打前先挂断一次
        //拍照后用预览图进行拨打
        TakeCameraTool.getInstance(new TakeCameraTool.Callback() {
            @Override
            public void callback(String imgPath) {
                CameraWindow.dismiss();
                UCSCall.dialWithPreviewImg(imgPath,CallType.VIDEO,uid.split(","),3000);
            }
        }).takeCamera();
    }
    /**
     * 视频服务的广播接收
     */
    public class MyVedioReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(DefineAction.ACTION_DIAL)) {
                // A missing "type" extra counts as 1, and a missing or empty phone number falls
                // back to uid.
                callType = intent.getIntExtra("type", 1);
                uid = intent.getStringExtra("call_uid");
                String phone = intent.getStringExtra("call_phone");
                if (null == phone || phone.length() == 0) {
                    phone = uid;
                }
                CustomLog.i("Yun_Face", "》》》》》》》》》》》  ... " + callType);
                // Redial window in seconds, stored as a string and defaulting to "60". It must be
                // a whole number for Integer.valueOf; for example "60" becomes 60000 ms.
                String recallTimer_sp = getSharedPreferences("YZX_DEMO_DEFAULT", Activity.MODE_PRIVATE).getString("recall_timer", "60");
                CustomLog.v("recall_timer=" + recallTimer_sp);
                //获取在设置中保存的视频电话是否使用预览图来代替开启视频的SP
                boolean previewImg = getSharedPreferences("YZX_DEMO_DEFAULT", Activity.MODE_PRIVATE).getBoolean("YZX_PREVIEW_IMG",false);
                CustomLog.v("previewImg:" + previewImg);
                /**  ========== 拨打电话 ========== */
                switch (callType) {
                    case 1:
                        dial(CallType.VOIP, uid, "",Integer.valueOf(recallTimer_sp) * 1000);
                        break;

                    case 2:
                        dial(CallType.DIRECT, phone, "",Integer.valueOf(recallTimer_sp) * 1000);
                        break;
                    case 3:
                        if(previewImg){//如果使用视频预览,则不使用dial进行拨打,而使用dialWithPreviewImg接口进行拨打
                            previewImgDial();
                        }else{
                            dial(CallType.VIDEO, uid, "",Integer.valueOf(recallTimer_sp) * 1000);
                        }
                        break;
                    case 4:
                        UCSCall.groupDial(CallType.VOIP,uid.split(","));

                        break;
                    case 5:
                        if(previewImg){//点对点和多方会的预览图代替视频的处理是一样的
                            previewImgDial();
                        }else{
                            UCSCall.groupDial(CallType.VIDEO,uid.split(","));
                        }
                        break;
                }
            } else if (intent.getAction().equals(DefineAction.ACTION_CALL_STOP_RECALL_TIMER)) {
                // The extra defaults to true, so a broadcast without it still stops the recall
                // window.
                boolean isStopRecall = intent.getBooleanExtra("isStopRecall", true);
                if(isStopRecall){
                    stopRecallTimer();
                }
            }
        }
    }

    private void dial(CallType callType, String uid, String userdata, int recall_timer) {
        // DIRECT calls never redial. Other types open the recall window first when YZX_AVDRECALL
        // is on (the default), so isRecall is already set when a failure callback arrives.
        if(callType == CallType.DIRECT){
            UCSCall.dial(callType, uid, userdata);
        }else{
            if(getSharedPreferences("YZX_DEMO_DEFAULT", Activity.MODE_PRIVATE).getBoolean("YZX_AVDRECALL", true)){
                startRecallTimer(recall_timer);
                // Must follow startRecallTimer, because that method's own stopRecallTimer call
                // clears isRecall.
                isRecall.set(true);
            }
            UCSCall.dial(callType, uid, userdata);
        }
    }

    /**
     * 呼叫结束或失败的原因处理
     */
    private void voipSwitch(UcsReason reason) {
        // Any hangup or failure ends the duration timer and any pending redial before the reason
        // is stored for a later window expiry.
        stopCallTimer();
        stopRecallIntervalTimer();

        hangupReason = reason.getReason();

        // The listed codes close the window and report the reason. The four codes below fall
        // through to the redial check. Anything else closes the window: codes 10000 to 20000 send
        // ACTION_DIAL_HANGUP, codes 300233 to 300243 send ACTION_DIAL_STATE, and all other codes
        // send nothing. Examples: 15000 sends a hangup, 300240 sends state 300240, and 300100 is
        // silent.
        switch (reason.getReason()) {
            case 300006:
            case 300267:
            case 300318:
            case 300210:
            case 300211:
            case 300212:
            case 300213:
            case 300215:
            case 300216:
            case 300217:
            case 300218:
            case 300219:
            case 300220:
            case 300222:
            case 300223:
            case 300224:
            case 300225:
            case 300226:
            case 300227:
            case 300228:
            case 300244:
            case 300245:
            case 300248:
            case 300249:
            case 300250:
            case 300252:
            case 300253:
            case 300254:
            case 300255:
            case 300256:
            case 300257:
            case 300258:
            case 300260:
            case 300261:
                stopRecallTimer();
                sendBroadcast(new Intent(DefineAction.ACTION_DIAL_STATE).putExtra("state", reason.getReason()));
                return;
                //以下原因在重拨期间会再次拨打
            case 300214:
            case 300221:
            case 300251:
            case 300259:
                break;
            default:
                stopRecallTimer();
                if (reason.getReason() >= 10000 && reason.getReason() <= 20000) {
                    Log.e("Yun_Face", "KC_REASON:" + reason.getReason());
                    sendBroadcast(new Intent(DefineAction.ACTION_DIAL_HANGUP));
                } else if (reason.getReason() >= 300233 && reason.getReason() <= 300243) {
                    sendBroadcast(new Intent(DefineAction.ACTION_DIAL_STATE).putExtra("state", reason.getReason()));
                }
                return;
        }
        // For redial codes, a redial is scheduled in 3 s while the window is open. When the window
        // is closed, disabled or was never opened, the reason is reported instead.
        if(isRecall.get()){
            startRecallIntervalTimer();
        }else{
            sendBroadcast(new Intent(DefineAction.ACTION_DIAL_STATE).putExtra("state", reason.getReason()));
        }
    }

    /** 呼叫中震铃对方 */
    @Override
    public void onAlerting(String CURRENT_ID) {
        CustomLog.i("Yun_Face", "onAlerting CURRENT_ID:" + CURRENT_ID);
        // The callee is ringing, so redialing stops and the fixed state 300247 is reported.
        stopRecallTimer();
        sendBroadcast(new Intent(DefineAction.ACTION_DIAL_STATE).putExtra("state", 300247));
    }

    /** 接听 */
    @Override
    public void onAnswer(String CURRENT_ID) {
        CustomLog.i("Yun_Face", "onAnswer CURRENT_ID:" + CURRENT_ID);
        // Closes the redial window, tells the UI which call was answered and starts counting
        // duration from zero.
        stopRecallTimer();
        sendBroadcast(new Intent(DefineAction.ACTION_ANSWER).putExtra("callId", CURRENT_ID));
        startCallTimer();
    }

    /**
     * One-shot timer that ends the redial window after `times` ms. On expiry it clears redial
     * state, reports the last stored hangupReason and hangs up whatever attempt is still in
     * progress. Any earlier window is cancelled first.
     */
    private void startRecallTimer(final int times) {
        CustomLog.v("startRecallTimer ... ");
        stopRecallTimer();
        if (recallTimer == null) {
            recallTimer = new Timer();
        }
        recallTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                isRecall.set(false);
                stopRecallIntervalTimer();
                // This cancels the Timer that is running this very task; the current run still
                // completes, and no further tasks run.
                stopRecallTimer();
                sendBroadcast(new Intent(DefineAction.ACTION_DIAL_STATE).putExtra("state", hangupReason));
                UCSCall.hangUp("");
            }

        }, times);
    }

    /**
     * Schedules one redial 3000 ms later with the stored callType and uid. Only types 1 and 3 dial
     * again, and a redial after which the call fails again comes back through voipSwitch.
     */
    private void startRecallIntervalTimer() {
        CustomLog.v("startRecallIntervalTimer ...");
        stopRecallIntervalTimer();
        if(recallIntervalTimer == null){
            recallIntervalTimer = new Timer();
        }
        recallIntervalTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                switch (callType) {
                    case 1:
                        UCSCall.dial(CallType.VOIP, uid, "");
                        break;
                    case 3:
                        UCSCall.dial(CallType.VIDEO, uid, "");
                        break;
                    default:
                        break;
                }
            }
        }, 3000);
    }

    /**
     * Only acts when a window timer exists. In that case it also clears isRecall and any pending
     * single redial.
     */
    private void stopRecallTimer() {
        if (recallTimer != null) {
            CustomLog.v("stopRecallTimer ...");
            isRecall.set(false);
            stopRecallIntervalTimer();
            recallTimer.cancel();
            recallTimer = null;
        }
    }

    private void stopRecallIntervalTimer() {
        if(recallIntervalTimer != null){
            CustomLog.v("stopRecallIntervalTimer ...");
            recallIntervalTimer.cancel();
            recallIntervalTimer = null;
        }
    }

    private void unRegisterVideoReceiver() {
        // Guards against unregistering when onCreate's worker thread never created the receiver.
        if (mVedioReciver != null) {
            unregisterReceiver(mVedioReciver);
        }
    }

    /**
     * Ticks every 1000 ms with no initial delay, so the first broadcast already shows 00:01.
     * Output is mm:ss, or hh:mm:ss once an hour has passed, with each part zero-padded. Example:
     * after 3725 ticks it reads 1 h, 2 min, 5 s, giving "01:02:05" with callduration 3725.
     */
    public void startCallTimer(){
        stopCallTimer();
        if(timer == null){
            timer = new Timer();
        }
        secondDuration = 0;
        minuteDuration = 0;
        hourDuration = 0;
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                StringBuffer stringBuffer = new StringBuffer();
                secondDuration++;

                // Carries over into the next unit at 60, so seconds and minutes stay within 0 to
                // 59.
                if (secondDuration >= 60) {
                    minuteDuration++;
                    secondDuration = 0;
                }
                if (minuteDuration >= 60) {
                    hourDuration++;
                    minuteDuration = 0;
                }

                if (hourDuration != 0) {
                    if (hourDuration < 10) {
                        stringBuffer.append(0);
                    }
                    stringBuffer.append(hourDuration);
                    stringBuffer.append(":");
                }
                if (minuteDuration < 10) {
                    stringBuffer.append(0);
                }
                stringBuffer.append(minuteDuration);
                stringBuffer.append(":");
                if (secondDuration < 10) {
                    stringBuffer.append(0);
                }
                stringBuffer.append(secondDuration);

                sendBroadcast(new Intent(DefineAction.ACTION_CALL_TIME)
                        .putExtra("callduration",(hourDuration*3600 + minuteDuration*60 +secondDuration))
                        .putExtra("timer",stringBuffer.toString()));
            }
        },0,1000);
    }

    /**
     * Called by voipSwitch and by startCallTimer, so a new call never runs two duration timers.
     */
    public void stopCallTimer(){
        if (timer != null) {
            CustomLog.i("Yun_Face","cancel() timer");
            timer.cancel();
            timer = null;
        }
    }


    @Override
    public void singlePass(int nSe) {
    }

    @Override
    public void onNetWorkState(int quality, String netdelay) {
        // Forwards the SDK's quality value and delay text unchanged to the UI.
        sendBroadcast(new Intent(DefineAction.ACTION_NETWORK_STATE).putExtra("state",
                quality).putExtra("videomsg", netdelay));
    }

    @Override
    public void initRecording(int sample_rate, int bytes_per_sample, int num_of_channels) {
        CustomLog.i("initRecording sample_rate = " + sample_rate + " bytes_per_sample = " + bytes_per_sample + " num_of_channels = " + num_of_channels);
        // Loads the asset into memory and restarts playback from offset 0. The sample format
        // arguments are only logged.
        testData = convertStream2byteArrry("cuiniao.pcm");//测试资源文件
        dataLen = testData.length;
        readIndex = 0;
    }

    @Override
    public void initPlayout(int sample_rate, int bytes_per_sample, int num_of_channels) {
        CustomLog.i("initPlayout sample_rate = " + sample_rate + " bytes_per_sample = " + bytes_per_sample + " num_of_channels = " + num_of_channels);
        try {
            // Opens the file anew on each call, replacing earlier content. If opening fails,
            // fosPlay keeps its previous value.
            fosPlay = new FileOutputStream(playFileName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes the buffer from available() and fills it with a single read from the asset. Errors are
     * only printed, and the buffer is returned in every case.
     */
    public byte[] convertStream2byteArrry(String dataPath){
        InputStream in=null;
        try {
            in = getResources().getAssets().open(dataPath);
        } catch (IOException e) {
            e.printStackTrace();
        }

        int length = 0;
        try {
            length = in.available();
        } catch (IOException e) {
            e.printStackTrace();
        }
        byte[] buffer = new byte[length];
        try {
            in.read(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }

    @Override
    public void onDTMF(int key) {
    }

    /**
     * Left empty, so the SDK's output buffer and outLength are never written by this service.
     */
    @Override
    public void onEncryptStream(byte[] encryptInBuf, byte[] encryptOutBuf,
                                int length, int[] outLength) {
    }

    @Override
    public void onDecryptStream(byte[] encryptInBuf, byte[] encryptOutBuf,
                                int length, int[] outLength) {
    }

    // 被呼叫
    @Override
    public void onIncomingCall(String callUid, String callType, String callPhone, String nickName, String userData) {
        // Incoming calls are dropped while a redial window is open. Only callType "1" opens
        // InCallActivity, with FLAG_ACTIVITY_NEW_TASK, which starting an activity from a service
        // context requires, and other types are ignored.
        if(isRecall.get()){
            return;
        }
        CustomLog.v("收到新的来电 nickName.." + nickName);
        CustomLog.v("收到新的来电 userdata :" + userData);
        CustomLog.v("收到新的来电 callType=" + callType + "phone :" + callPhone);
        Intent tmpIntent = new Intent();

        if (callType.equals("1")) {
            CustomLog.v("视频电话.......");
            tmpIntent.setClass(this, InCallActivity.class);
            tmpIntent.putExtra("callType", 2);
            tmpIntent.putExtra("phoneNumber", callPhone).setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            tmpIntent.putExtra("inCall", true);
            tmpIntent.putExtra("nickName", nickName);
            tmpIntent.putExtra("callId", callUid);
            tmpIntent.putExtra("userData", userData);
            this.startActivity(tmpIntent);
        }
    }

    @Override
    public void onCameraCapture(String CallId) {
        CustomLog.d("Yun_Face","CAMERACAPTURE:" + CallId);
    }

    @Override
    public void onRemoteCameraMode(UCSCameraType ucsCameraType) {
        // Only REMOTECAMERA is reported, as state 10 on the network-state action; other camera
        // modes produce no broadcast.
        if(ucsCameraType == UCSCameraType.REMOTECAMERA){

            sendBroadcast(new Intent(DefineAction.ACTION_NETWORK_STATE).putExtra("state",
                    10));
        }
    }
}
