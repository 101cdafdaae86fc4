/*
 * Runs one audio or video call screen. onCreate loads the layout, binds the views and lets
 * initData read the call details from the launching intent; an incoming call then rings, while an
 * outgoing one plays a dial tone and broadcasts a dial request. Later progress arrives as
 * broadcasts to br, which updates the status text, switches the speaker and ringing on or off, and
 * schedules closing. The buttons call the call SDK directly, and timed closes go through
 * mHandler's AUDIO_CONVERSE_CLOSE message, which turns the speaker off before finishing. onCreate
 * turns off the system sound-effect setting, and onDestroy turns it back on.
 */
package com.bj.smartbuilding.yunfacevideo;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.lanlevio.api.UCSCall;
import com.welrato.tools.CustomLog;
import com.welrato.tools.NetWorkTools;

import app.util.EmptyUtils;

/**
 * 音视频通话界面
 */
public class InCallActivity extends ConverseActivity {

    public static final int ACTION_NETWORK_STATE = 2;

    /**
     * Message "what" code for closing the screen, handled only by mHandler.
     */
    public static final int AUDIO_CONVERSE_CLOSE = 1;
    public static final int CHAT_MODE_AUDIO = 1;
    public static final int CHAT_MODE_VIDEO = 2;
    /**
     * Taken from the callType extra. It decides whether Answer answers in place (audio) or hands
     * over to VideoConverseActivity (video).
     */
    public int mCallType = CHAT_MODE_AUDIO;
    public boolean inCall = false; // 是否是来电
    /**
     * Static, so its value is shared by every instance. onCreate compares it with this call's
     * callId extra and closes the screen when they match.
     */
    public static String incomingCallId; // 来电通话id
    /**
     * Taken from the call_type extra, default 1. It is sent with the dial broadcast, and br uses
     * it to pick which state code turns the speaker on.
     */
    public int calltype = 1;
    public String callId = "";
    /**
     * Set true when Answer is tapped on an audio call or when an ACTION_ANSWER broadcast arrives.
     */
    public boolean incallAnswer = false;


    public String userName;
    public String phoneNumber;
    public String calledPhone;
    public String calledUid;
    public AudioManager mAudioManager;
    /**
     * System sound-effects value read in onCreate. A value of 1 means onCreate switched effects
     * off and onDestroy must switch them back on. It stays 0 if the setting is missing.
     */
    public int sound = 0;
    public String nickName;
    public String mOpenSecret;//来电的时候携带的秘钥内容
    @BindView(R.id.tv_call_name)
    public TextView mTvCallName;
    @BindView(R.id.tv_call_info)
    public TextView mTvCallInfo;
    @BindView(R.id.converse_network)
    public ImageView mConverseNetwork;
    @BindView(R.id.converse_call_time)
    public TextView mConverseCallTime;
    @BindView(R.id.ll_network_call_time)
    public LinearLayout mLlNetworkCallTime;
    @BindView(R.id.converse_information_callId)
    public TextView mConverseInformationCallId;
    @BindView(R.id.audio_call_hangup)
    public ImageButton mAudioCallHangup;
    @BindView(R.id.audio_call_endcall)
    public ImageButton mAudioCallEndcall;
    @BindView(R.id.audio_call_answer)
    public ImageButton mAudioCallAnswer;
    @BindView(R.id.audio_call_rl)
    public RelativeLayout mAudioCallRl;
    @BindView(R.id.converse_main)
    public LinearLayout mConverseMain;
    @BindView(R.id.in_call_layout)
    public RelativeLayout mInCallLayout;

    /**
     * Hang-up and end-call both stop ringing, hang up and close the screen 1.5 s later. Only
     * hang-up also asks for the recall timer to stop. Answer depends on mCallType.
     */
    @OnClick({R.id.audio_call_hangup, R.id.audio_call_endcall, R.id.audio_call_answer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.audio_call_hangup://挂断
                CustomLog.v("挂断 ...");
                UCSCall.stopRinging(this);
                UCSCall.hangUp("");
                sendBroadcast(new Intent(DefineAction.ACTION_CALL_STOP_RECALL_TIMER).putExtra("isStopRecall", true));
                // The screen closes 1500 ms later through AUDIO_CONVERSE_CLOSE rather than at
                // once.
                mHandler.sendEmptyMessageDelayed(AUDIO_CONVERSE_CLOSE, 1500);
                break;
            case R.id.audio_call_endcall:
                CustomLog.v("Yun_Face", "结束电话");
                UCSCall.stopRinging(this);
                UCSCall.hangUp("");
                mHandler.sendEmptyMessageDelayed(AUDIO_CONVERSE_CLOSE, 1500);//1.5秒自动关闭
                break;
            case R.id.audio_call_answer:
                if (CHAT_MODE_AUDIO == mCallType) {
                    incallAnswer = true;
                    CustomLog.v("Yun_Face", "接通电话");
                    //结束来电响铃，语音通话开始
                    UCSCall.stopRinging(this);
                    UCSCall.answer("");
                } else if (CHAT_MODE_VIDEO == mCallType) {
                    // A video call is not answered here. startVideoActivity acts only when inCall
                    // is true, so on an outgoing call this tap does nothing.
                    startVideoActivity();//来电如果视频通话，跳转到视频通话页面
                }
                break;
        }
    }









    /**
     * Created with the default constructor, so it is bound to the looper of the thread that builds
     * the activity. The close path turns the speaker off before finish(), since ringing may have
     * turned it on.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case AUDIO_CONVERSE_CLOSE: // 自动关闭语音聊天页面
                    UCSCall.setSpeakerphone(InCallActivity.this, false);
                    finish();
                    break;
            }
        }

        ;
    };


    /**
     * Copies each call detail into its field only if that extra is present, then sets up the
     * screen for an incoming or outgoing call. It must run after ButterKnife.bind because it
     * writes to the bound views.
     */
    private void initData() {
        if (getIntent().hasExtra("call_type")) {
            calltype = getIntent().getIntExtra("call_type", 1);
        }

        if (getIntent().hasExtra("callType")) {
            mCallType = getIntent().getIntExtra("callType", CHAT_MODE_AUDIO);
        }

        if (getIntent().hasExtra("inCall")) {
            inCall = getIntent().getBooleanExtra("inCall", false);
            // A poor-network toast is shown when NetWorkTools reports type 2. This check is made
            // only when the intent carries inCall.
            if (NetWorkTools.getCurrentNetWorkType(this) == 2) {
                Toast.makeText(this, "网络状态差", Toast.LENGTH_SHORT).show();
            }
        }

        if (getIntent().hasExtra("userId")) {
            calledUid = getIntent().getStringExtra("userId");
        }
        if (getIntent().hasExtra("call_phone")) {
            calledPhone = getIntent().getStringExtra("call_phone");
        }
        if (getIntent().hasExtra("userName")) {
            userName = getIntent().getStringExtra("userName");
        }
        if (getIntent().hasExtra("phoneNumber")) {
            phoneNumber = getIntent().getStringExtra("phoneNumber");
        }
        if (getIntent().hasExtra("nickName")) {
            nickName = getIntent().getStringExtra("nickName");
        }
        if (getIntent().hasExtra("userData")) {
            String openSecret = getIntent().getStringExtra("userData");
            // A blank userData leaves mOpenSecret unchanged (null unless set before).
            if (!EmptyUtils.isBlank(openSecret)) {
                mOpenSecret = openSecret;
            }
        }
        // Outgoing name: the first non-empty value of userName, calledUid and calledPhone. If all
        // three are empty, the layout's text stays. Example: an empty userName with userId "u1"
        // shows u1.
        if (userName != null && !"".equals(userName)) {
            mTvCallName.setText(userName);
        } else if (calledUid != null && !"".equals(calledUid)) {
            mTvCallName.setText(calledUid);
        } else if (calledPhone != null && !"".equals(calledPhone)) {
            mTvCallName.setText(calledPhone);
        }
        if (inCall) {
            // Incoming calls override the name with userName, then nickName, then phoneNumber. A
            // caller with only a phone number and a userId therefore shows the number.
            if (userName != null && !"".equals(userName)) {
                mTvCallName.setText(userName);
            } else if (nickName != null && !"".equals(nickName)) {
                mTvCallName.setText(nickName);
            } else if (phoneNumber != null && !"".equals(phoneNumber)) {
                mTvCallName.setText(phoneNumber);
            }
            // Incoming: Answer and Hang-up are shown. End-call stays hidden until ACTION_ANSWER
            // swaps the buttons.
            mAudioCallAnswer.setVisibility(View.VISIBLE);
            mAudioCallHangup.setVisibility(View.VISIBLE);
            mAudioCallEndcall.setVisibility(View.GONE);
            if (CHAT_MODE_AUDIO == mCallType) {
                mTvCallInfo.setText("语音聊天");
            } else {
                mTvCallInfo.setText("视频聊天");
            }
            // The speaker is turned on for the ring. ACTION_ANSWER and the close message turn it
            // back off.
            UCSCall.setSpeakerphone(InCallActivity.this, true);
            UCSCall.startRinging(InCallActivity.this, true);
        } else {
            // Outgoing: only Hang-up is shown while the dial tone plays.
            mAudioCallAnswer.setVisibility(View.GONE);
            mAudioCallHangup.setVisibility(View.VISIBLE);
            mAudioCallEndcall.setVisibility(View.GONE);
            mTvCallInfo.setText("呼叫请求中");
            UCSCall.startCallRinging(InCallActivity.this, "dialling_tone.pcm");
            // This activity never dials itself. It broadcasts the uid, phone and calltype for
            // another receiver to place the call.
            sendBroadcast(new Intent(DefineAction.ACTION_DIAL).putExtra("call_uid", calledUid)
                    .putExtra("call_phone", calledPhone).putExtra("type", calltype));
        }
    }

    /**
     * Hands an incoming call to VideoConverseActivity with the caller details, call id and
     * openSecret, then finishes this screen. setFlags replaces any earlier flags on the intent
     * with FLAG_ACTIVITY_NEW_TASK.
     */
    private void startVideoActivity() {
        if (inCall) {
            Intent mIntent = new Intent(InCallActivity.this, VideoConverseActivity.class);
            mIntent.putExtra("phoneNumber", phoneNumber).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mIntent.putExtra("inCall", true);
            mIntent.putExtra("nickName", nickName);
            mIntent.putExtra("callId", callId);
            mIntent.putExtra("openSecret", mOpenSecret);
            startActivity(mIntent);
            finish();
        }
    }

    /**
     * The order matters: the layout must exist before binding, and binding before initData writes
     * to the views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_call);
        ButterKnife.bind(this);
        initData();

        IntentFilter mAudioChatFilter = new IntentFilter();
        mAudioChatFilter.addAction(DefineAction.ACTION_DIAL_STATE);
        mAudioChatFilter.addAction(DefineAction.ACTION_ANSWER);
        mAudioChatFilter.addAction(DefineAction.ACTION_CALL_TIME);
        mAudioChatFilter.addAction(DefineAction.ACTION_DIAL_HANGUP);
        mAudioChatFilter.addAction(DefineAction.ACTION_NETWORK_STATE);
        mAudioChatFilter.addAction(DefineAction.ACTION_PREVIEW_IMG_STATE);
        mAudioChatFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        // The receiver is registered here and unregistered in onDestroy.
        registerReceiver(br, mAudioChatFilter);



        try {
            mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            // If the setting is absent, this throws SettingNotFoundException. sound then stays 0,
            // so onDestroy restores nothing. mAudioManager is already assigned by then.
            sound = Settings.System.getInt(getContentResolver(), Settings.System.SOUND_EFFECTS_ENABLED);
            CustomLog.v("AudioConverseActivity sound: " + sound);
            if (sound == 1) {
                // Writing system settings needs the WRITE_SETTINGS permission.
                Settings.System.putInt(getContentResolver(), Settings.System.SOUND_EFFECTS_ENABLED, 0);
                mAudioManager.unloadSoundEffects();
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            CustomLog.v("SettingNotFound SOUND_EFFECTS_ENABLED ...");
        }

        if (inCall) {
            CustomLog.v("IncomingCallId = " + incomingCallId + ",callId = " + getIntent().getStringExtra("callId"));
            // Shows the raw callId extra, which is null if the extra is absent.
            mConverseInformationCallId.setText(getIntent().getStringExtra("callId"));
            if (getIntent().hasExtra("callId")) {
                callId = getIntent().getStringExtra("callId");
                // On a match the screen shows the hung-up text, stops ringing and closes after
                // 1000 ms. The return skips anything after it.
                if (callId.equals(incomingCallId)) { // 来电已被对方挂断
                    mTvCallInfo.setVisibility(View.VISIBLE);
                    mTvCallInfo.setText("对方已挂机");
                    UCSCall.stopRinging(InCallActivity.this);
                    //1s后关闭页面
                    mHandler.sendEmptyMessageDelayed(AUDIO_CONVERSE_CLOSE, 1000);
                    return;
                }
            }
        }
    }

    // 通话状态广播接收
    public BroadcastReceiver br = new BroadcastReceiver() {

        // Dispatches on the action. ACTION_DIAL_STATE carries an int state, default 0. It is shown
        // when DefineAction.dialState has text for it, then tested against fixed codes to adjust
        // the speaker and ringing and to schedule a close. Other actions handle answer, hang-up
        // and a preview image.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(DefineAction.ACTION_DIAL_STATE)) {
                int audiocallstate = intent.getIntExtra("state", 0);
                CustomLog.v("Yun_Face", "AUDIO_CALL_STATE:" + audiocallstate);

                // Codes with no entry in dialState leave the status text unchanged.
                if (DefineAction.dialState.keySet().contains(audiocallstate)) {
                    CustomLog.v(audiocallstate + DefineAction.dialState.get(audiocallstate));
                    // Only 300226 makes mTvCallInfo visible. Other codes change its text but leave
                    // its visibility as it is.
                    if(audiocallstate ==  300226){
                        mTvCallInfo.setVisibility(View.VISIBLE);
                    }
                    mTvCallInfo.setText(DefineAction.dialState.get(audiocallstate));
                }

                // The code that turns the speaker on depends on calltype: 300247 for calltype 1
                // and 300222 for calltype 5.
                if ((calltype == 1 && audiocallstate == 300247)
                        || (calltype == 5 && audiocallstate == 300222)) { // 打开免提，停止响铃
                    UCSCall.setSpeakerphone(InCallActivity.this, true);
                    UCSCall.stopRinging(InCallActivity.this);
                }

                // For calltype 2, the same 300247 stops the outgoing dial tone instead of the
                // ring.
                if (calltype == 2 && audiocallstate == 300247) {
                    UCSCall.stopCallRinging(InCallActivity.this);
                }
                // 300318 replaces any dialState text and closes the screen after 1000 ms.
                if (audiocallstate == 300318) {
                    mTvCallInfo.setText("当前处于无网络状态");
                    UCSCall.stopRinging(InCallActivity.this);
                    //1s后关闭页面
                    mHandler.sendEmptyMessageDelayed(AUDIO_CONVERSE_CLOSE, 1000);
                }
                // The listed codes stop ringing and close after 1000 ms. Otherwise, 300210–300260
                // other than 300222 and 300247, plus 300006, close without stopping the ring.
                // 300221 is left out of the range but added back, so it closes too. Example:
                // 300230 closes, while 300247 does not.
                if (audiocallstate == 300213
                        || audiocallstate == 300225
                        || audiocallstate == 300226
                        || audiocallstate == 300248
                        || audiocallstate == 300227
                        || audiocallstate == 300228
                        || audiocallstate == 300261) {
                    CustomLog.v("收到挂断信息");
                    UCSCall.stopRinging(InCallActivity.this);
                    //1s后关闭页面
                    mHandler.sendEmptyMessageDelayed(AUDIO_CONVERSE_CLOSE, 1000);

                } else if ((audiocallstate >= 300210
                        && audiocallstate <= 300260
                        && audiocallstate != 300221
                        && audiocallstate != 300222
                        && audiocallstate != 300247)
                        || audiocallstate == 300221
                        || audiocallstate == 300006
                ) { // 其余结束状态
                    //1s后关闭页面
                    mHandler.sendEmptyMessageDelayed(AUDIO_CONVERSE_CLOSE, 1000);
                }

            } else if (intent.getAction().equals(DefineAction.ACTION_ANSWER)) { // 接听
                // On answer the buttons swap to a single End-call, the dial tone and ring both
                // stop, and audio leaves the speaker.
                UCSCall.stopCallRinging(InCallActivity.this);
                mAudioCallAnswer.setVisibility(View.GONE);
                mAudioCallHangup.setVisibility(View.GONE);
                mAudioCallEndcall.setVisibility(View.VISIBLE);
                incallAnswer = true;

                UCSCall.stopRinging(InCallActivity.this);
                UCSCall.setSpeakerphone(InCallActivity.this, false);
                CustomLog.v("Speakerphone state:" + mAudioManager.isSpeakerphoneOn());
            } else if (intent.getAction().equals(DefineAction.ACTION_DIAL_HANGUP)) {//关闭提示
                //1s后关闭页面
                mHandler.sendEmptyMessageDelayed(AUDIO_CONVERSE_CLOSE, 1000);
            } else if (intent.getAction().equals(DefineAction.ACTION_PREVIEW_IMG_STATE)) {
                CustomLog.v("previewImgData ...");
                // The decoded bytes become the layout background. removeStickyBroadcast runs only
                // when data was present, and it needs the BROADCAST_STICKY permission.
                byte in[] = intent.getByteArrayExtra("previewImgData");
                if (in != null) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(in, 0, in.length);
                    BitmapDrawable drawable = new BitmapDrawable(bitmap);
                    mInCallLayout.setBackground(drawable);
                    removeStickyBroadcast(intent);
                }
            }
        }
    };




    /**
     * Unregisters br and stops the dial tone. Sound effects are restored only when onCreate
     * switched them off (sound == 1). finishCurrentActivity is inherited from ConverseActivity.
     */
    @Override
    public void onDestroy() {
        unregisterReceiver(br);
        UCSCall.stopCallRinging(this);
        CustomLog.i("audioConverseActivity onDestroy() ...");
        if (sound == 1) {
            Settings.System.putInt(getContentResolver(), Settings.System.SOUND_EFFECTS_ENABLED, 1);
            mAudioManager.loadSoundEffects();
        }
        finishCurrentActivity();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Besides the superclass call, this only logs. So does onResume.
        super.onPause();
        CustomLog.v("AudioConverseActivity onPause() ...");
    }

    @Override
    public void onResume() {
        super.onResume();
        CustomLog.v("AudioConverseActivity onResume() ...");
    }
}
