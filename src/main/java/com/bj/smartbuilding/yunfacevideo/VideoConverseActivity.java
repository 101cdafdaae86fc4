/*
 * Runs the answering side of a call. onCreate reads the call id, number and nickname from the
 * intent, registers the receiver and stops ringing. It then answers, unless the call id equals the
 * one recorded as hung up. The receiver shows the timer text or a state text, and finishes the
 * screen for any state except ringing and connected. onDestroy undoes the registration and turns
 * the speakerphone off on every exit path, including the early finish.
 */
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

import app.util.EmptyUtils;

/**
 * 视频通话界面: answers the incoming door-station call, shows the caller and the call time, and
 * hangs up.
 */
public class VideoConverseActivity extends ConverseActivity implements View.OnClickListener {

    /** Id of the call the service last saw hung up. */
    public static String IncomingCallId;

    public String callId;
    public String phoneNumber;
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
        String nickName = getIntent().getStringExtra("nickName");
        mTvCallName = (TextView) findViewById(R.id.tv_video_call_name);
        mTvCallState = (TextView) findViewById(R.id.tv_video_call_state);
        // Shows the phone number whenever isBlank holds for the nickname.
        mTvCallName.setText(EmptyUtils.isBlank(nickName) ? phoneNumber : nickName);
        findViewById(R.id.video_call_hangup).setOnClickListener(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction(DefineAction.ACTION_CALL_TIME);
        filter.addAction(DefineAction.ACTION_DIAL_STATE);
        filter.addAction(DefineAction.ACTION_DIAL_HANGUP);
        // Registered before the early return so that onDestroy's unregisterReceiver always has a
        // matching registration.
        registerReceiver(br, filter);

        // Ringing stops on both paths, whether the call is answered or already gone.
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
            case R.id.video_call_hangup:
                // Hangs up with the same id that was answered. Finishing then runs onDestroy,
                // which unregisters the receiver and turns the speaker off.
                UCSCall.hangUp(callId);
                finish();
                break;
        }
    }

    // 通话状态广播接收: shows the call time; closes when the call ends.
    public BroadcastReceiver br = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (DefineAction.ACTION_CALL_TIME.equals(intent.getAction())) {
                mTvCallState.setText(intent.getStringExtra("timer"));
                return;
            }
            // An intent without a state extra reads as 0, which is neither kept state, so it
            // closes the screen.
            int state = intent.getIntExtra("state", 0);
            if (DefineAction.dialState.containsKey(state)) {
                // For example, state 300226 shows 通话已结束 and then finishes. State 300222 is not in
                // the map, so the text keeps its last value and the screen stays open.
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
        // Pairs with the registration in onCreate, which happens on every path.
        unregisterReceiver(br);
        UCSCall.setSpeakerphone(this, false);
        super.onDestroy();
    }
}
