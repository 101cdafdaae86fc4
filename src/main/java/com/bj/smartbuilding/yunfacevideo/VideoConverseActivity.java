package com.bj.smartbuilding.yunfacevideo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.lanlevio.api.UCSCall;
import com.welrato.UCSManager;
import com.welrato.listener.OnSendTransRequestListener;
import com.welrato.tools.tcp.packet.common.UCSTransStock;

import app.util.EmptyUtils;
import app.util.ToastUtil;

/**
 * 视频通话界面: answers the incoming door-station call, shows the caller and the call time, opens
 * the door by sending back the secret the call carried, and hangs up.
 */
public class VideoConverseActivity extends ConverseActivity implements View.OnClickListener {

    /** Id of the call the service last saw hung up. */
    public static String IncomingCallId;

    public String callId;
    public String phoneNumber;
    public String mOpenSecret;
    public TextView mTvCallName;
    public TextView mTvCallState;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_video_converse;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callId = getIntent().getStringExtra("callId");
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        mOpenSecret = getIntent().getStringExtra("openSecret");
        String nickName = getIntent().getStringExtra("nickName");
        mTvCallName = (TextView) findViewById(R.id.tv_video_call_name);
        mTvCallState = (TextView) findViewById(R.id.tv_video_call_state);
        mTvCallName.setText(EmptyUtils.isBlank(nickName) ? phoneNumber : nickName);
        View openDoor = findViewById(R.id.video_call_open_door);
        openDoor.setVisibility(EmptyUtils.isBlank(mOpenSecret) ? View.GONE : View.VISIBLE);
        openDoor.setOnClickListener(this);
        findViewById(R.id.video_call_hangup).setOnClickListener(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction(DefineAction.ACTION_CALL_TIME);
        filter.addAction(DefineAction.ACTION_DIAL_STATE);
        filter.addAction(DefineAction.ACTION_DIAL_HANGUP);
        registerReceiver(br, filter);

        UCSCall.stopRinging(this);
        if (callId != null && callId.equals(IncomingCallId)) { // 来电已被对方挂断
            mTvCallState.setText("对方已挂机");
            finish();
            return;
        }
        UCSCall.setSpeakerphone(this, true);
        UCSCall.answer(callId);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.video_call_open_door:
                openDoor();
                break;
            case R.id.video_call_hangup:
                UCSCall.hangUp(callId);
                finish();
                break;
        }
    }

    /** Sends the secret the call carried back to the calling door station. */
    private void openDoor() {
        UCSTransStock stock = new UCSTransStock() {
            @Override
            public String onTranslate() {
                return mOpenSecret;
            }
        };
        stock.targetId = phoneNumber;
        UCSManager.sendTransData(stock, new OnSendTransRequestListener() {
            @Override
            public void onSuccess(String msgId, String content) {
                ToastUtil.showToast(VideoConverseActivity.this, "开门指令已发送");
            }

            @Override
            public void onError(int errorCode, String reason) {
                ToastUtil.showToast(VideoConverseActivity.this, "开门失败");
            }
        });
    }

    // 通话状态广播接收: shows the call time; closes when the call ends.
    public BroadcastReceiver br = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (DefineAction.ACTION_CALL_TIME.equals(intent.getAction())) {
                mTvCallState.setText(intent.getStringExtra("timer"));
                return;
            }
            int state = intent.getIntExtra("state", 0);
            if (DefineAction.dialState.containsKey(state)) {
                mTvCallState.setText(DefineAction.dialState.get(state));
            }
            // Ringing (300247) and connected (300222) go on; any other state or a hang-up ends it.
            if (state != 300247 && state != 300222) {
                finish();
            }
        }
    };

    @Override
    public void onDestroy() {
        unregisterReceiver(br);
        UCSCall.setSpeakerphone(this, false);
        super.onDestroy();
    }
}
